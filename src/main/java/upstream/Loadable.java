package upstream;

import java.io.IOException;

/**
 * A blocking load that can be cancelled from another thread.
 */
public interface Loadable {
    void ensureInitialized() throws IOException;

    void cancel();
}
