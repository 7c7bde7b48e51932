/*
 * An EditText that scrolls its own content inside a scrolling parent. While its text can scroll
 * and has not reached the top or bottom, it keeps the parent from intercepting touches. Once a
 * scroll reaches either edge, it lets the parent intercept and cancels the rest of that gesture
 * for itself, so the parent takes over. The edge flag resets on each new down event.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EditTextWithScrollView extends EditText {
	private boolean scrollable;
	private int scrollRange;
	private boolean scrolledToEdge = false;

	public EditTextWithScrollView(final Context context) {
		super(context);
		init();
	}

	public EditTextWithScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Each new gesture starts with the edge flag cleared, so the user can scroll the text
			// again.
			scrolledToEdge = false;
		}
		// If we're at edge then disallow touch event
		if (scrolledToEdge) {
			// The event is rewritten in place, so every later event of a gesture that has hit an
			// edge arrives as a cancel.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Scrollability is recomputed on each measure, so it reflects the size at layout time.
		scrollable = isScrollable();
	}

	/**
	 * Method called to determine if the view is scrollable.
	 *
	 * @return true if scrollable otherwise false
	 */
	private boolean isScrollable() {
		final int offset = getScrollY();
		// Range is the layout height minus the inner height. Example: layout 800, view 300,
		// compound padding 20 and 20 gives 800-260 = 540. If the text is shorter than the view,
		// the range is negative, and with offset 0 the method returns false.
		scrollRange = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());

		if (scrollRange == 0)
			return false;

		return offset > 0 || offset < scrollRange - 1;
	}

	@Override
	protected void onScrollChanged(final int horiz, final int vert, final int oldHoriz, final int oldVert) {
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);

		// This also fires when scrolling back to the top, since a vertical offset of 0 counts as
		// an edge.
		if (vert == scrollRange || vert == 0) {
			getParent().requestDisallowInterceptTouchEvent(false);
			scrolledToEdge = true;
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// The EditText's own touch handling runs first; the parent request only follows it.
		boolean handled = super.onTouchEvent(event);
		if (scrollable) {
			// Disallow the touch request for parent scroll on touch of child view
			if (!scrolledToEdge)
				getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			// Text that cannot scroll leaves the parent free to intercept.
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		return handled;
	}

}
