package upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream a loaded response is read from.
 */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
