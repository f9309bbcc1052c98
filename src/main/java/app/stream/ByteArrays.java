/*
 * A shared zero-length byte array, the initial buffer of ItemIdConsumer.
 */
package app.stream;

/**
 * Shared byte-array constants.
 */
public final class ByteArrays {
    public static final byte[] EMPTY = new byte[0];

    private ByteArrays() {
    }
}
