/*
 * Wraps an EditText's key listener and input connection. While the helper is enabled and
 * EmojiCompat is configured, a backspace key or an input-method delete next to an emoji is offered
 * to EmojiCompat first, and everything else falls through to the wrapped object. Both wrappers
 * read their Helper's flag on every call, so setEnabled takes effect without rebuilding them.
 */
package app.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Emoji support of an EditText through EmojiCompat: the key listener and input connection it hands
 * out delete a whole emoji at once, while enabled and once EmojiCompat is set up.
 */
public final class EmojiEditHelper {
    public final Helper helper;

    public EmojiEditHelper(EditText editText, boolean expectInitializedEmojiCompat) {
        this.helper = new Helper(editText);
    }

    public static final class Helper {
        private final EditText editText;
        private boolean enabled = true;

        Helper(EditText editText) {
            this.editText = editText;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Checked per call rather than when wrapping, so wrappers made before EmojiCompat is
         * configured begin handling emoji once it is.
         */
        boolean isActive() {
            return enabled && EmojiCompat.isConfigured();
        }

        public KeyListener getKeyListener(KeyListener keyListener) {
            // Null is returned as null, and a listener that is already wrapped is returned as is,
            // so repeated calls never nest wrappers.
            if (keyListener == null || keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(this, keyListener);
        }

        public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // Same rule as getKeyListener: null or an existing EmojiInputConnection comes back
            // unchanged, so the connection is never wrapped twice.
            if (inputConnection == null || inputConnection instanceof EmojiInputConnection) {
                return inputConnection;
            }
            return new EmojiInputConnection(this, editText, inputConnection);
        }
    }

    /** Lets EmojiCompat handle delete keys over an emoji, else the wrapped listener. */
    static final class EmojiKeyListener implements KeyListener {
        private final Helper helper;
        private final KeyListener keyListener;

        EmojiKeyListener(Helper helper, KeyListener keyListener) {
            this.helper = helper;
            this.keyListener = keyListener;
        }

        @Override
        public int getInputType() {
            return keyListener.getInputType();
        }

        @Override
        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            // When EmojiCompat consumes the key, the wrapped listener never sees it; when inactive
            // or not consumed, the key passes through unchanged.
            if (helper.isActive() && EmojiCompat.handleOnKeyDown(text, keyCode, event)) {
                return true;
            }
            return keyListener.onKeyDown(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            // Only key-down is intercepted; key-up, other keys and meta-state clearing always go
            // straight to the wrapped listener.
            return keyListener.onKeyUp(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return keyListener.onKeyOther(view, text, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            keyListener.clearMetaKeyState(view, content, states);
        }
    }

    /** Lets EmojiCompat handle surrounding-text deletes over an emoji. */
    static final class EmojiInputConnection extends InputConnectionWrapper {
        private final Helper helper;
        private final EditText editText;

        EmojiInputConnection(Helper helper, EditText editText, InputConnection target) {
            // Passing false makes the wrapper's target fixed, so setTarget cannot swap the
            // connection later.
            super(target, false);
            this.helper = helper;
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // The last argument tells EmojiCompat whether the lengths count code points: false
            // here for UTF-16 chars, true in the code-point variant below. If EmojiCompat
            // declines, the wrapped connection performs the ordinary delete.
            return (helper.isActive() && EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, false))
                    || super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
            return (helper.isActive() && EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, true))
                    || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }
    }
}
