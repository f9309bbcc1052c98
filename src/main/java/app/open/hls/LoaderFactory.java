package app.open.hls;

import app.open.upstream.Loader;

/**
 * The no-argument loader is built without a callback or config.
 */
public final class LoaderFactory implements PlaylistLoaderFactory {
    @Override
    public final Loader createDefaultLoader() {
        return new PlaylistLoader();
    }

    @Override
    public final Loader createLoader(PostCallback postCallback, LoaderConfig loaderConfig) {
        return new PlaylistLoader(postCallback, loaderConfig);
    }
}
