package app.pack;

import app.stream.ItemIdConsumer;

/**
 * Reads the system clock reference (SCR) of an MPEG program-stream pack header.
 */
public final class PackReader {
    /** No timestamp could be read. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private PackReader() {
    }

    /**
     * Reads the 33-bit SCR base from the 6 bytes after the pack start code, at the buffer's position,
     * which is left unchanged. TIME_UNSET when fewer than 9 bytes remain or the marker bits are wrong.
     */
    public static long readTimestamp(ItemIdConsumer buffer) {
        int position = buffer.position;
        if (buffer.limit - position < 9) {
            return TIME_UNSET;
        }
        byte[] scr = new byte[9];
        System.arraycopy(buffer.data, position, scr, 0, 9);
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return TIME_UNSET;
        }
        return (((long) scr[0] & 0x38) >> 3) << 30
                | ((long) scr[0] & 0x03) << 28
                | ((long) scr[1] & 0xFF) << 20
                | (((long) scr[2] & 0xF8) >> 3) << 15
                | ((long) scr[2] & 0x03) << 13
                | ((long) scr[3] & 0xFF) << 5
                | ((long) scr[4] & 0xF8) >> 3;
    }
}
