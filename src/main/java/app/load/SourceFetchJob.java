package app.load;

import app.model.LoadRequest;

import com.bumptech.glide.load.Key;

/**
 * One fetch of an image's source data: the load in progress, where its result goes, the key it was
 * asked for, the cache policy, and data waiting to be cached.
 */
public final class SourceFetchJob {
    public final Helper helper;
    public final FetchCallback callback;
    public LoadRequest activeLoad;
    public Key originalKey;
    public Object pendingData;

    public SourceFetchJob(Helper helper, FetchCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /** Settings of the load the job belongs to. */
    public static final class Helper {
        public final CachePolicy cachePolicy;

        public Helper(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
        }
    }
}
