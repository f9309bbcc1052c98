package app.pack;

/**
 * Reads a big-endian 32-bit value from a byte array.
 */
public final class PackBytes {
    private PackBytes() {
    }

    public static int peekInt(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
