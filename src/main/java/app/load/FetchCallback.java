package app.load;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Told how a source fetch ended: data ready, failed, or cached data waiting for the job to run again.
 */
public interface FetchCallback {
    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key originalKey);

    void onFetchFailed(Key originalKey, Exception error, DataFetcher fetcher, DataSource dataSource);

    /** Run the job again, so it writes the pending data to the cache and decodes it from there. */
    void reschedule();
}
