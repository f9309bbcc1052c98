package upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Turns a loaded response into a value; this kind reads only the first line.
 */
public interface ResponseParser {
    Object readFirstLine(Uri uri, SourceInputStream stream) throws IOException;
}
