package app.model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * One way to load an image's data: the key of the source and the fetcher that loads it.
 */
public final class LoadRequest {
    public final Key sourceKey;
    public final DataFetcher fetcher;

    public LoadRequest(Key sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
