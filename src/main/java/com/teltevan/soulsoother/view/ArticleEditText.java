/*
 * Forwards every caret or selection change to one optional listener, after the EditText's own
 * handling.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports caret and selection moves.
 */
public class ArticleEditText extends AppCompatEditText {
    private OnSelectionChangedListener onSelectionChangedListener;

    public ArticleEditText(Context context) {
        super(context);
    }

    public ArticleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.onSelectionChangedListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The superclass runs first, so a listener already sees the new selection on the widget.
        super.onSelectionChanged(selStart, selEnd);
        // The null check matters because TextView can call onSelectionChanged during its own
        // constructor, before any listener can be set.
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    /**
     * selStart and selEnd are equal when only the caret moved.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }
}
