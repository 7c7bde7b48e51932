/*
 * A RecyclerView that declines to intercept a move whose horizontal travel from the recorded
 * pointer position exceeds both the touch slop and the vertical travel, so horizontally scrolling
 * children keep such gestures. It follows one active pointer: set on the first down, switched to a
 * pointer that goes down later, and moved to another pointer when the active one lifts. If reading
 * pointer data throws, the standard RecyclerView interception decides.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class QRecyclerView extends RecyclerView {


    public QRecyclerView(@NonNull Context context) {
        super(context);
    }

    private int lastPointerX = 0;
    private int lastPointerY = 0;
    /**
     * Only the two-argument constructor sets this from ViewConfiguration; with the one-argument
     * constructor it stays 0, so any horizontal-dominant movement counts.
     */
    private int touchSlop = 0;
    private int activePointerId = -1;

    public QRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * During a pointer-up the lifting pointer is still in the event, so when the active pointer
     * lifts, index 0 or 1 selects the other pointer and the reference coordinates move to it.
     */
    private void onPointerUp(MotionEvent e) {
        int actionIndex = e.getActionIndex();
        if (e.getPointerId(actionIndex) == activePointerId) {
            // Pick a new pointer to pick up the slack.
            int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = e.getPointerId(newIndex);
            lastPointerX = (int) (e.getX(newIndex) + 0.5f);
            lastPointerY = (int) (e.getY(newIndex) + 0.5f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            int action = e.getAction();
            int actionIndex = e.getActionIndex();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = e.getPointerId(0);
                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel.
                    lastPointerX = (int) (e.getX() + 0.5f);
                    lastPointerY = (int) (e.getY() + 0.5f);
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    activePointerId = e.getPointerId(actionIndex);
                    lastPointerX = (int) (e.getX(actionIndex) + 0.5f);
                    lastPointerY = (int) (e.getY(actionIndex) + 0.5f);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    onPointerUp(e);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The reference point is not updated on moves, so travel is measured from the
                    // down or the last pointer switch; with a slop of 16, a down at (100,100) and
                    // a move to (130,110) give dx 30 > 16 and > 10, and the method returns false.
                    int pointerIndex = e.findPointerIndex(activePointerId);

                    int x = (int) (e.getX(pointerIndex) + 0.5f);
                    int y = (int) (e.getY(pointerIndex) + 0.5f);
                    float dx = Math.abs(x - lastPointerX);
                    float dy = Math.abs(y - lastPointerY);
                    if (dx > touchSlop && dx > dy) {
                        return false;
                    }
                    break;
            }
            // All other cases, and moves that do not qualify, use RecyclerView's own interception.
            return super.onInterceptTouchEvent(e);
        }catch (Exception exception){
            return super.onInterceptTouchEvent(e);
        }
    }
}
