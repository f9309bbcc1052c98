package app.io;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

/**
 * An in-memory byte buffer written as UTF-8 text and read back as bytes (over okio's Buffer).
 */
public final class ByteSink {
    private final Buffer buffer = new Buffer();

    public void writeByte(int b) throws IOException {
        buffer.writeByte(b);
    }

    /** Writes value's characters from begin (inclusive) to end (exclusive). */
    public void writeRange(int begin, int end, String value) throws IOException {
        buffer.writeUtf8(value, begin, end);
    }

    public void writeString(String value) throws IOException {
        buffer.writeUtf8(value);
    }

    public byte readByte() throws IOException {
        return buffer.readByte();
    }

    /** Everything left in the buffer, which is then empty. */
    public ByteString readByteString() throws IOException {
        return buffer.readByteString();
    }
}
