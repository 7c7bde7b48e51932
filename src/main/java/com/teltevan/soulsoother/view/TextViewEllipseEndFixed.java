/*
 * TextView that shortens its text on the first draw and ends it with a fixed suffix whose last two
 * characters are coloured. setMaxLines records the limit for onDraw. The isReDraw flag limits the
 * cut to one draw until setReDraw(true) is called, for example after new text is set.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewEllipseEndFixed extends TextView {

    private int mMaxLines;
    private boolean isReDraw = true;

    public TextViewEllipseEndFixed(Context context) {
        super(context);
    }

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEllipseEndFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SpannableString getClickableSpan(String string) {
        SpannableString spanStr = new SpannableString(string);

        // Colours only the final two characters of the given string; for the six-character suffix
        // used in onDraw these are positions 4 and 5.
        int colorStart = spanStr.length() - 2;
        int colorEnd = spanStr.length();

        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#40a3ff")),
                colorStart, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (isReDraw) {
            // Cleared first because setText and append below invalidate the view; without this,
            // each redraw would cut the text again.
            isReDraw = false;
            Layout layout = super.getLayout();
            // When no limit was set through setMaxLines, the limit is treated as one line.
            int maxLines = 1;
            if (mMaxLines > 0) {
                maxLines = mMaxLines;
            }

            // The cut happens once the layout reaches the limit, not only when it goes past it.
            // With a limit of 3, the text ends three characters before the end of line index 1,
            // and the suffix is appended after it.
            if (layout.getLineCount() > maxLines - 1) {
                int max = maxLines - 2;
                int lineEnd = layout.getLineEnd(max);
                // Three characters are dropped to make room for the suffix; the result is clamped
                // at 0.
                setText(getText().subSequence(0, Math.max(lineEnd - 3, 0)).toString());
                SpannableString spannableString = getClickableSpan("... 全文".toString());
                append(spannableString);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setMaxLines(int maxlines) {
        mMaxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void setReDraw(boolean isReDraw) {
        this.isReDraw = isReDraw;
    }
}
