/*
 * An EditText for one section of a rich-text editor. It reports every selection change to a
 * listener and lets a KeyActionListener take Backspace and Enter first. Hardware keys reach that
 * listener through onKeyDown; soft-keyboard input reaches it through the TInputConnection this
 * view creates. addText joins text from a neighbouring section and keeps the cursor at the seam.
 */
package com.teltevan.soulsoother.view.richview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text section of the rich-text editor: reports selection changes, and hands Backspace and Enter
 * (soft or hardware keyboard) to a KeyActionListener before editing with them.
 */
public class TEditText extends AppCompatEditText {
    private OnSelectionChangedListener selectionChangedListener;
    private TInputConnection.KeyActionListener keyActionListener;

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    /**
     * The listener is handed to the input connection when that connection is created. One set
     * later reaches soft-keyboard keys only once a new connection is made, but hardware keys see
     * it at once.
     */
    public void setKeyActionListener(TInputConnection.KeyActionListener listener) {
        this.keyActionListener = listener;
    }

    /**
     * Puts text into this section beside what it holds: where 1 puts it in front (the section
     * above merged into this one), anything else after it. The cursor stays at the join.
     */
    public void addText(CharSequence text, int where) {
        // A missing Editable counts as empty, so the join still works.
        CharSequence own = getText() == null ? "" : getText();
        android.text.SpannableStringBuilder merged = new android.text.SpannableStringBuilder();
        // Example: own "ab" and text "cd". With where 1 the result is "cdab" and the cursor sits
        // at 2, after the added text. Otherwise the result is "abcd" and the cursor sits at 2,
        // after the old text.
        if (where == 1) {
            merged.append(text).append(own);
            setText(merged);
            setSelection(text.length());
        } else {
            merged.append(own).append(text);
            setText(merged);
            setSelection(own.length());
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // A null connection from the superclass is passed on as null, since there is nothing to
        // wrap. The wrapper is mutable.
        return target == null ? null : new TInputConnection(target, true, keyActionListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyActionListener != null) {
            if (keyCode == KeyEvent.KEYCODE_DEL && keyActionListener.onBackspace()) {
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyActionListener.onEnter()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Told whenever the selection (or the cursor) moves. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
}
