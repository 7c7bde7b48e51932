/*
 * Handles DOWN and UP itself by finding a ClickableSpan under the touch point. It records whether
 * one was hit and returns false when none was. A text view can read handleTouch afterwards to
 * decide whether to pass the touch on.
 */
package com.teltevan.soulsoother.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling that tells whether the last touch was on a link, so a text view can let touches
 * elsewhere reach its parent (a list row's click).
 */
public class LinkMovementHelper extends LinkMovementMethod {
    /**
     * Set on every DOWN and UP; other actions leave it unchanged.
     */
    private boolean linkHit;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates: the total padding, including any
            // compound drawables, is removed and the scroll is added. A touch at x 50 with 16
            // padding and no scroll gives 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            if (widget.getLayout() == null) {
                linkHit = false;
                return false;
            }
            int line = widget.getLayout().getLineForVertical(y);
            int offset = widget.getLayout().getOffsetForHorizontal(line, x);
            // A zero-length range at the touch offset returns the spans covering that character.
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // UP fires the first span's click. DOWN only selects the span's text, to
                    // highlight it while pressed.
                    links[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                linkHit = true;
                return true;
            }
            // A miss clears any highlight, and returning false leaves the touch to other handlers.
            Selection.removeSelection(buffer);
            linkHit = false;
            return false;
        }
        // MOVE, CANCEL and other actions get LinkMovementMethod's default handling.
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * True when the last touch went to a link.
     */
    public boolean handleTouch() {
        // Reflects the most recent DOWN or UP.
        return linkHit;
    }
}
