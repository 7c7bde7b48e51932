/*
 * Wraps the input connection of a TEditText and catches the three ways a soft keyboard can express
 * Backspace or Enter: a key event, a one-character delete before the cursor, or a committed
 * newline. Each is offered to the listener first. When the listener returns true the wrapped
 * connection never sees the input; otherwise the call goes on unchanged.
 */
package com.teltevan.soulsoother.view.richview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * The input connection of a rich-text section (TEditText): Backspace and Enter from the soft
 * keyboard go to the KeyActionListener first, which may consume them.
 */
public class TInputConnection extends InputConnectionWrapper {
    private final KeyActionListener listener;

    public TInputConnection(InputConnection target, boolean mutable, KeyActionListener listener) {
        super(target, mutable);
        this.listener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only key-down events are offered, so the listener is asked once per press.
        if (listener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && listener.onBackspace()) {
                return true;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && listener.onEnter()) {
                return true;
            }
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Keyboards that delete text instead of sending Backspace: one character before the cursor.
        if (listener != null && beforeLength == 1 && afterLength == 0 && listener.onBackspace()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Only a commit that is exactly one newline counts as Enter. A longer commit holding a
        // newline goes through as text.
        if (listener != null && "\n".contentEquals(text) && listener.onEnter()) {
            return true;
        }
        return super.commitText(text, newCursorPosition);
    }

    /** Told of Backspace and Enter; returning true consumes the key. */
    public interface KeyActionListener {
        boolean onBackspace();

        boolean onEnter();
    }
}
