package util;

/**
 * Target of the input dialog's confirm button.
 */
public interface InputCallback {
}
