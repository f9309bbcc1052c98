/*
 * Gets the offset from one SNTP exchange. loadOffset sends a 48-byte client request stamped with
 * the local time, then reads the server's receive and transmit timestamps from the answer. It uses
 * the elapsed-realtime ticks to work out when the answer arrived and returns the corrected NTP
 * time minus those ticks. The helpers convert between Unix milliseconds and the NTP format, which
 * counts seconds since 1900 followed by a 32-bit fraction of a second.
 */
package util;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Offset between the device's elapsed-realtime clock and NTP time, loaded once over SNTP and then
 * kept. Readers take valueLock; a loader also holds loaderLock so only one query runs at a time.
 */
public final class CachedOffset {
    public static final Object loaderLock = new Object();
    public static final Object valueLock = new Object();
    public static boolean initialized;
    /** NTP time minus elapsedRealtime, in ms. */
    public static long offset;

    private static final String NTP_HOST = "time.android.com";
    private static final int NTP_PORT = 123;
    /**
     * If no answer comes within 10 s, receive throws an IOException.
     */
    private static final int TIMEOUT_MS = 10_000;
    /**
     * The span covers 70 years of 365 days plus 17 leap days: 25567 days × 86400 s = 2,208,988,800
     * s.
     */
    private static final long OFFSET_1900_TO_1970 = (365L * 70L + 17L) * 24L * 60L * 60L;

    private CachedOffset() {
    }

    /** Asks the NTP server for the time and returns the offset to elapsedRealtime. */
    public static long loadOffset() throws IOException {
        InetAddress address = InetAddress.getByName(NTP_HOST);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            // The same buffer carries the request and then receives the answer, which overwrites
            // it.
            byte[] buffer = new byte[48];
            // Version 3, client mode.
            buffer[0] = 0x1B;
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The arrival time is derived from the monotonic tick difference rather than from a
            // second wall-clock read, so a clock change during the exchange does not skew it.
            long responseTime = requestTime + (responseTicks - requestTicks);
            // The low three bits give the mode, and only mode 4 (server) or mode 5 (broadcast) is
            // accepted.
            int mode = buffer[0] & 0x7;
            if (mode != 4 && mode != 5) {
                throw new IOException("SNTP: untrusted mode " + mode);
            }
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            if (transmitTime == 0) {
                throw new IOException("SNTP: zero transmit time");
            }
            // For example, originate 1000, receive 1600, transmit 1610 and response 1210 give
            // ((600) + (400)) / 2 = 500 ms, so ntpTime is 1710.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            long ntpTime = responseTime + clockOffset;
            return ntpTime - responseTicks;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // A timestamp that is all zero stays 0 rather than becoming a time before 1970; the
        // transmit-time check above relies on this.
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // The fraction counts units of 1/2^32 s, so 0x80000000 is 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static long read32(byte[] buffer, int offset) {
        // The first byte is widened to long before its shift, so a set top bit does not make the
        // result negative.
        return ((long) (buffer[offset] & 0xFF) << 24) | ((buffer[offset + 1] & 0xFF) << 16)
                | ((buffer[offset + 2] & 0xFF) << 8) | (buffer[offset + 3] & 0xFF);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        // This scales milliseconds to the 32-bit fraction, so 500 ms becomes 0x80000000.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The lowest fraction byte is random; at most 255 units of 1/2^32 s, it shifts the time by
        // under 60 ns.
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
