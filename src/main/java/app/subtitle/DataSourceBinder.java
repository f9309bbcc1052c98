/*
 * Lets a caller bind a MediaMetadataRetriever or a MediaExtractor to a source object whose
 * concrete type the implementation decides.
 */
package app.subtitle;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface DataSourceBinder {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object object);

    void setExtractorSource(MediaExtractor extractor, Object object) throws IOException;
}
