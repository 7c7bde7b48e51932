/*
 * Draws plain String text itself, spreading the characters of each wrapped line evenly across the
 * view's inner width. In multi-line text, the last line is drawn left-aligned with no extra
 * spacing. A single line is spread only when the justified attribute is set. Non-String text, such
 * as spanned text, and any exception during drawing fall back to normal TextView drawing. Because
 * drawing goes straight through getPaint, text colour changes are copied into the paint.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltevan.soulsoother.R;

public class AlignTextView extends AppCompatTextView {

	private boolean justified;

	public AlignTextView(Context context) {
		this(context, null);
	}

	public AlignTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// Reads the first attribute of the AlignTextView styleable, defaulting to false.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
		justified = a.getBoolean(0, false);
		a.recycle();
		// Re-applies the current colour so the overridden setTextColor copies it into the paint
		// before the first draw.
		setTextColor(getCurrentTextColor());
	}


	@Override
	protected void onDraw(Canvas canvas) {
		try {
			CharSequence text = getText();
			if (!(text instanceof String)) {
				super.onDraw(canvas);
				return;
			}
			String strText = (String) text;
			Layout layout = this.getLayout();

			for (int i = 0; i < layout.getLineCount(); i++) {
				// The layout baseline plus top padding gives the canvas y coordinate for the line.
				int lineY = layout.getLineBaseline(i) + getPaddingTop();
				int lineLeftIndex = layout.getLineStart(i);
				int lineRightIndex = layout.getLineEnd(i);

				// If justified is false, a single line goes to the else branch, where it counts as
				// the last line and is drawn plainly.
				if (justified && layout.getLineCount() == 1) {
					float lineWidth = StaticLayout.getDesiredWidth(strText, lineLeftIndex, lineRightIndex, getPaint());
					String line = strText.substring(lineLeftIndex, lineRightIndex);
					drawJustifiedLine(canvas, line, lineY, lineWidth);
				} else {
					if (i == layout.getLineCount() - 1) {
						// Draws from the line start to the end of the text, then stops, since no
						// later lines remain.
						String theLastLine = strText.substring(lineLeftIndex);
						canvas.drawText(theLastLine, getPaddingLeft(), lineY, getPaint());
						return;
					}

					float lineWidth = StaticLayout.getDesiredWidth(strText, lineLeftIndex, lineRightIndex, getPaint());
					String line = strText.substring(lineLeftIndex, lineRightIndex);
					drawJustifiedLine(canvas, line, lineY, lineWidth);
				}
			}
		} catch (Exception e) {
			super.onDraw(canvas);
		}
	}

	/**
	 * The gap is the inner width left after the text, divided by one less than the character
	 * count; each character is then drawn alone and x advances by its width plus the gap. Example:
	 * measured width 300, padding 10 and 10, text width 200, 5 characters gives (300-200-20)/4 =
	 * 20. Lines ending in a newline, and single characters, are drawn unspaced.
	 */
	private void drawJustifiedLine(Canvas canvas, String text, float y, float textWidth) {
		if (text.length() < 1) return;
		float x = getPaddingLeft();
		boolean endWithNewLine = text.charAt(text.length() - 1) == '\n';
		int spaceCount = text.length() - 1;
		if (endWithNewLine || spaceCount == 0) {
			canvas.drawText(text, x, y, getPaint());
			return;
		}
		float interval = (getMeasuredWidth() - textWidth - getPaddingLeft() - getPaddingRight()) / spaceCount;
		for (int i = 0; i < text.length(); i++) {
			String word = String.valueOf(text.charAt(i));
			float wordWidth = StaticLayout.getDesiredWidth(word, getPaint());
			canvas.drawText(word, x, y, getPaint());
			x += wordWidth + interval;
		}
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		// Keeps the paint in step because onDraw draws with getPaint directly.
		getPaint().setColor(color);
	}

}
