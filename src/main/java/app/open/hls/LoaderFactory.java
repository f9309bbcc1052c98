/*
 * Supplies ExoPlayer HLS playlist parsers and builds a new one on each call. The no-argument
 * method gives a parser with no prior context. The two-argument method gives one built from a
 * master playlist and a previously loaded media playlist.
 */
package app.open.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class LoaderFactory implements HlsPlaylistParserFactory {
    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public final ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist postCallback, HlsMediaPlaylist loaderConfig) {
        // Both arguments are handed straight to the parser, and the interface allows the media
        // playlist to be null.
        return new HlsPlaylistParser(postCallback, loaderConfig);
    }
}
