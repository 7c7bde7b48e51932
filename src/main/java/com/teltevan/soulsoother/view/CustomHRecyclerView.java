/*
 * A RecyclerView that keeps its parent from intercepting while a gesture moves more vertically
 * than horizontally, and lets the parent intercept otherwise. It records its own disallow state so
 * that multi-pointer events can be dispatched with that state briefly cleared.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomHRecyclerView extends RecyclerView {

	private boolean interceptDisallowed = false;
	int lastY;
	int startY;
	int startX;

	public CustomHRecyclerView(Context context) {
		this(context, null);
	}

	public CustomHRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomHRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Start points are also recorded here because dispatch sees the down event even when a
		// child consumes it and onTouchEvent is never reached.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = (int) event.getRawY();
			lastY = (int) event.getRawY();
			startX = (int) event.getRawX();
		}
		// With two or more pointers, the disallow flag is cleared for this one dispatch and then
		// set again. The override below updates the field each time.
		if (event.getPointerCount() > 1 && interceptDisallowed) {
			requestDisallowInterceptTouchEvent(false);
			boolean handled = super.dispatchTouchEvent(event);
			requestDisallowInterceptTouchEvent(true);
			return handled;
		} else {
			return super.dispatchTouchEvent(event);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			startY = (int) e.getRawY();
			lastY = (int) e.getRawY();
			startX = (int) e.getRawX();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// Mostly vertical movement: keep the parent from intercepting
			if (Math.abs(e.getRawX() - startX) < Math.abs(e.getRawY() - startY)) {
				// Example: dx 10, dy 30 disallows; equal distances fall to the else branch and
				// allow interception.
				getParent().requestDisallowInterceptTouchEvent(true);
			} else {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			lastY = (int) e.getRawY();
		}
		return super.onTouchEvent(e);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// Records every request on this view, including those passed up from its children.
		this.interceptDisallowed = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}
}
