/*
 * Puts many framework interfaces on one object whose binding behaviour depends on an int mode
 * fixed by the constructors. Mode 0 binds a MediaMetadataRetriever or MediaExtractor to an
 * in-memory ByteBuffer, and any other mode binds it to a file descriptor. Subtitle MIME types map
 * to ExoPlayer decoders, and isTextFormatSupported accepts the same set that createSubtitleDecoder
 * handles. A shared offset is loaded once under two locks, and the first line of a stream is
 * parsed. Many remaining members give fixed answers: no-ops, constant booleans, or accessors that
 * throw.
 */
package app.subtitle;

import android.app.Activity;
import android.graphics.Canvas;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.exoplayer2.Format;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import upstream.ResponseParser;

import util.CachedOffset;
import util.Util;

public final class SubtitleDecoderProvider implements DataSourceBinder, com.bumptech.glide.manager.ActivityFrameWaiter, com.bumptech.glide.manager.Lifecycle, com.bumptech.glide.manager.StoppableWorker, com.bumptech.glide.manager.EmptyResultSource, codec.CodecListSource, codec.CodecSupport, playback.PositionSource, chunk.ChunkIterator, ResponseParser, text.DecoderFactory, upstream.Loadable, render.CanvasRenderer, config.Configurable {
    // 0 binds media sources from a ByteBuffer, other values from a ParcelFileDescriptor.
    public int mode;

    public SubtitleDecoderProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final long getBufferedPositionUs() {
        // Always throws: next() always returns false, so there is no current chunk whose position
        // could be reported. getLastSampleTimeUs behaves the same way.
        throw new NoSuchElementException();
    }

    @Override
    public final void ensureInitialized() throws IOException {
        // The loader lock serialises initialisers, so only one thread at a time can reach
        // loadOffset. A second caller waiting here then finds initialized set and returns.
        synchronized (CachedOffset.loaderLock) {
            synchronized (CachedOffset.valueLock) {
                if (CachedOffset.initialized) {
                    return;
                }
            }
            // The value lock is not held while the offset is loaded.
            long offset = CachedOffset.loadOffset();
            // The offset and the flag are published together under the value lock. If loadOffset
            // throws, this block is skipped, initialized stays false and the next call retries the
            // load.
            synchronized (CachedOffset.valueLock) {
                CachedOffset.offset = offset;
                CachedOffset.initialized = true;
            }
        }
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        // Delegates to the platform codec list, so index is expected to lie from 0 up to
        // getCodecCount() minus one.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final boolean renderFrame(Canvas canvas) {
        // Reports success without drawing anything on the canvas.
        return true;
    }

    @Override
    public final boolean isSecureDecoder(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final void j(Activity activity) {

    }

    @Override
    public final Object createEmptyResult() {
        // Returns a new ArrayList on each call, so every caller gets its own mutable list rather
        // than a shared instance.
        return new ArrayList<>();
    }

    @Override
    public final void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // No listener is stored: each one is told at once that it has started, so removeListener
        // has nothing to undo.
        listener.onStart();
    }

    @Override
    public final Object readFirstLine(Uri uri, upstream.SourceInputStream stream) throws IOException {
        // Only the first line is read, decoded with the platform default charset; an empty stream
        // passes a null line to Util.parseValue.
        return Util.parseValue(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    @Override
    public final long getLastSampleTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final boolean next() {
        return false;
    }

    @Override
    public final config.Configurable withFlag(boolean enabled) {
        // The flag is ignored and the same instance is returned, so the setting changes nothing.
        return this;
    }

    @Override
    public final void cancel() {

    }
    @Override
    public final boolean isSecureAvcDecoder(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the pair secure-playback and video/avc, and the capabilities argument is
        // not consulted. isSecureDecoder, by contrast, always answers false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever retriever, Object object) {
        // With mode 0 the object must be a ByteBuffer, otherwise a ParcelFileDescriptor; a
        // mismatched type fails with ClassCastException at the cast.
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) object;
                retriever.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
                break;
            default:
                ParcelFileDescriptor sourceFd = (ParcelFileDescriptor) object;
                retriever.setDataSource(sourceFd.getFileDescriptor());
                break;
        }
    }

    @Override
    public final void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {

    }

    @Override
    public final boolean isEnded() {
        return false;
    }

    @Override
    public final void setExtractorSource(MediaExtractor extractor, Object object) throws IOException {
        // Uses the same mode dispatch as setRetrieverSource, so one instance binds both retriever
        // and extractor to the same kind of source.
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) object;
                extractor.setDataSource(new ByteBufferMediaDataSource(byteBuffer));
                break;
            default:
                ParcelFileDescriptor sourceFd = (ParcelFileDescriptor) object;
                extractor.setDataSource(sourceFd.getFileDescriptor());
                break;
        }
    }

    public final com.google.android.exoplayer2.text.SubtitleDecoder createSubtitleDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        // A null MIME type skips the switch and reaches the exception, whose message then ends in
        // null.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new com.google.android.exoplayer2.text.dvb.DvbDecoder(format.initializationData);
                case "application/pgs":
                    return new com.google.android.exoplayer2.text.pgs.PgsDecoder();
                case "application/x-mp4-vtt":
                    return new com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder();
                case "text/vtt":
                    return new com.google.android.exoplayer2.text.webvtt.WebvttDecoder();
                case "application/x-quicktime-tx3g":
                    return new com.google.android.exoplayer2.text.tx3g.Tx3gDecoder(format.initializationData);
                case "text/x-ssa":
                    return new com.google.android.exoplayer2.text.ssa.SsaDecoder(format.initializationData);
                case "application/x-mp4-cea-608":
                case "application/cea-608":
                    // Both CEA-608 MIME types share one decoder, which is given the matched MIME
                    // string itself together with the accessibility channel.
                    return new com.google.android.exoplayer2.text.cea.Cea608Decoder(mimeType, format.accessibilityChannel, 16000L);
                case "text/x-exoplayer-cues":
                    return new text.CueDecoder();
                case "application/cea-708":
                    return new com.google.android.exoplayer2.text.cea.Cea708Decoder(format.accessibilityChannel, format.initializationData);
                case "application/x-subrip":
                    return new com.google.android.exoplayer2.text.subrip.SubripDecoder();
                case "application/ttml+xml":
                    return new com.google.android.exoplayer2.text.ttml.TtmlDecoder();
            }
        }
        // Any MIME type outside the listed cases ends here; for example, image/png gives the
        // message text followed by image/png.
        throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ".concat(String.valueOf(mimeType)));
    }

    public final boolean isTextFormatSupported(Format format) {
        String mimeType = format.sampleMimeType;
        // Accepts exactly the twelve MIME types that createSubtitleDecoder handles, so a true
        // answer means decoder creation will not throw; a null MIME type yields false. A type
        // added to only one of the two lists would break that pairing.
        return "text/vtt".equals(mimeType)
                || "text/x-ssa".equals(mimeType)
                || "application/ttml+xml".equals(mimeType)
                || "application/x-mp4-vtt".equals(mimeType)
                || "application/x-subrip".equals(mimeType)
                || "application/x-quicktime-tx3g".equals(mimeType)
                || "application/cea-608".equals(mimeType)
                || "application/x-mp4-cea-608".equals(mimeType)
                || "application/cea-708".equals(mimeType)
                || "application/dvbsubs".equals(mimeType)
                || "application/pgs".equals(mimeType)
                || "text/x-exoplayer-cues".equals(mimeType);
    }

    public SubtitleDecoderProvider(android.support.v4.media.InlineHelpers source) {
        // The source is ignored and only the mode is fixed. A null argument picks this overload
        // over the Object one because InlineHelpers is the more specific type.
        this(16);
    }

    public SubtitleDecoderProvider() {
        // Passes a non-zero mode, as the other convenience constructors do, so binding takes the
        // file descriptor path.
        this(11);
    }

    public SubtitleDecoderProvider(Object object) {
        // The argument is ignored; mode 13, being non-zero, makes both binders expect a
        // ParcelFileDescriptor.
        this(13);
    }
}
