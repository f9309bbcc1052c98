package compat;

/**
 * Shared lock object for resource lookups.
 */
public final class Defaults {
    public static final Object LOCK = new Object();

    private Defaults() {
    }
}
