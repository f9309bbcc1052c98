/*
 * Serves media reads from an in-memory ByteBuffer, bounded by its limit. Each read works on a
 * duplicate, so the shared buffer's position never moves.
 */
package app.subtitle;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer, for MediaMetadataRetriever and MediaExtractor.
 */
public final class ByteBufferMediaDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        int limit = buffer.limit();
        // At or past the limit, -1 marks the end of data.
        if (position >= limit) {
            return -1;
        }
        // Clamps to the bytes left: limit 100, position 90, size 32 reads 10.
        int count = (int) Math.min(size, limit - position);
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
