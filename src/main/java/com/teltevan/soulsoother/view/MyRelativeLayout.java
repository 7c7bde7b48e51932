/*
 * A RelativeLayout that wraps a ViewPager, given through setViewPager, whose pages may be
 * OccasionalSentenceCommentFm fragments holding a RecyclerView. When a drag is mostly vertical and
 * moving down, and the current page's list is GONE or scrolled to its top, onInterceptTouchEvent
 * takes the gesture from its children. The rest of that gesture then reaches onTouchEvent, which
 * moves the list by hand with scrollToPositionWithOffset, tracking the first visible position and
 * the direction it last changed. The disallow flag is remembered, so multi-finger events can
 * release it briefly.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceCommentFm;

public class MyRelativeLayout extends RelativeLayout {
    private boolean disallowIntercept = false;
    /**
     * startX and startY hold the down point, and lastMoveY holds the previous move's Y for
     * direction checks; lastX, lastY, downX and downY are also reachable through the accessors
     * below.
     */
    int lastX, lastY, downX, downY, lastMoveY, startY, startX;
    ViewPager viewPager;
    /**
     * Set in onTouchEvent to 1 when the first visible position grew and to 2 when it shrank;
     * setTouchEventY resets it to 1.
     */
    int scrollDirection = 1; //1 滑动向下，2 向上滑
    /**
     * First visible position seen at the last position change in onTouchEvent; setTouchEventY
     * resets it to 0.
     */
    int currentPosition;
    /**
     * Raw Y from which the manual scroll offsets are measured; it is reset on a down and whenever
     * the first visible position changes.
     */
    float touchEventY;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public int getDownX() {
        return downX;
    }

    public void setDownX(int downX) {
        this.downX = downX;
    }

    public int getDownY() {
        return downY;
    }

    public void setDownY(int downY) {
        this.downY = downY;
    }

    public int getLastX() {
        return lastX;
    }

    public void setLastX(int lastX) {
        this.lastX = lastX;
    }

    public int getLastY() {
        return lastY;
    }

    public void setLastY(int lastY) {
        this.lastY = lastY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The down point is recorded before children see the event; onInterceptTouchEvent writes
        // the same values again for this down.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下屏幕，记录初始位置
            lastX = (int) (ev.getRawX());
            lastY = (int) (ev.getRawY());
            startY = (int) (ev.getRawY());
            lastMoveY = (int) (ev.getRawY());
            startX = (int) (ev.getRawX());
        }
        if (ev.getPointerCount() >1 && disallowIntercept) {
            //多点触摸切viewPager
            requestDisallowInterceptTouchEvent(false);
            boolean consume = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);

            return consume;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            // 按下屏幕，记录初始位置
            lastX = (int) (ev.getRawX());
            lastY = (int) (ev.getRawY());
            startY = (int) (ev.getRawY());
            lastMoveY = (int) (ev.getRawY());
            startX = (int) (ev.getRawX());
            // Each gesture starts by asking ancestors not to intercept, so this layout makes the
            // vertical-drag decision itself.
            getParent().requestDisallowInterceptTouchEvent(true);

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only moves that are mostly vertical are examined; for example, (200,300) to
            // (210,360) gives 60 > 10.
            if (Math.abs(ev.getRawY() - startY) > Math.abs(ev.getRawX() - startX)) {

                if (ev.getRawY() > lastMoveY) {
                    if (viewPager != null) {
                        PagerAdapter adapter = viewPager.getAdapter();
                        // instantiateItem is called with the current index to get the object shown
                        // on the current page.
                        Object object = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        if (object instanceof OccasionalSentenceCommentFm) {
                            OccasionalSentenceCommentFm fragment = (OccasionalSentenceCommentFm) object;

                            RecyclerView recyclerView = fragment.getRecyclerView();
                            if (recyclerView != null) {
                                // A GONE list counts as being at the top, so downward drags on a
                                // page with no list content are taken over as well.
                                boolean noData = recyclerView.getVisibility() == View.GONE;
                                boolean first = false;
                                if (noData) {
                                    first = true;
                                } else {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    View firstView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                                    // The list is at the top when position 0 is the first visible
                                    // item and its view's top is 0.
                                    if (firstView != null && firstView.getTop() == 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                                        first = true;
                                    }
                                }
                                // On takeover the last and down coordinates move to this event,
                                // and returning true sends the rest of the gesture to
                                // onTouchEvent.
                                if (first) {

                                    lastX = (int) (ev.getRawX());
                                    lastY = (int) (ev.getRawY());
                                    downX = (int) (ev.getRawX());
                                    downY = (int) (ev.getRawY());
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                    return true;
                                }
                            }
                        }
                    }
                }
                // Only vertical moves that were not taken over reach this line; a horizontal move
                // leaves lastMoveY at its older value.
                lastMoveY = (int) (ev.getRawY());
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Sets the reference Y and resets the direction to 1 and the tracked position to 0. At the
     * next move, a first visible position above 0 counts as a change and only sets a new baseline,
     * while position 0 goes straight to scrolling.
     */
    public void setTouchEventY(float touchEventY) {
        this.touchEventY = touchEventY;
        scrollDirection = 1;
        currentPosition = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchEventY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (viewPager.getAdapter() != null) {
                PagerAdapter adapter = viewPager.getAdapter();
                Object object = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                if (object instanceof OccasionalSentenceCommentFm) {
                    OccasionalSentenceCommentFm fragment = (OccasionalSentenceCommentFm) object;

                    RecyclerView recyclerView = fragment.getRecyclerView();
                    if (recyclerView != null) {
                        // Any exception while scrolling by hand is swallowed, and the event still
                        // goes on to super.onTouchEvent.
                        try {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int position = layoutManager.findFirstVisibleItemPosition();
                            View firstView = layoutManager.findViewByPosition(position);
                            // A move that changes the first visible item only records the
                            // direction, the position and a new baseline; no scroll happens on
                            // that move.
                            if (currentPosition != position) {
                                if (position>currentPosition) {
                                    scrollDirection= 1;
                                }else {
                                    scrollDirection= 2;
                                }
                                currentPosition = position;
                                touchEventY = (int) (event.getRawY());
                            }else {
                                if (scrollDirection == 1){
                                    // Direction 1 places item position+1 at firstView's height
                                    // minus the upward finger travel. For example, height 200,
                                    // touchEventY 800 and raw Y 750 give 200 - 50 = 150.
                                    layoutManager.scrollToPositionWithOffset(position+1,firstView.getHeight() - (int) (touchEventY- event.getRawY()));
                                }else {
                                    // Direction 2 uses the absolute distance from touchEventY as
                                    // the offset; raw Y 760 and 840 against 800 both give 40.
                                    if (touchEventY > event.getRawY()){
                                        layoutManager.scrollToPositionWithOffset(position+1, (int) (touchEventY- event.getRawY()));
                                    }else {
                                        layoutManager.scrollToPositionWithOffset(position+1, (int) (event.getRawY()- touchEventY));
                                    }
                                }
                            }
                        }catch (Exception e){

                        }

                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
