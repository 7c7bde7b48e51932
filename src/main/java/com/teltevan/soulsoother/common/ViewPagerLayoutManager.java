/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager. A PagerSnapHelper, attached when
 * the RecyclerView attaches this manager, snaps scrolling to whole pages, and page events go to a
 * PageChangeListener. Each scroll call saves its delta in scrollOffset before delegating, so the
 * child-detach callback can report which way a page left. When scrolling goes idle and only one
 * child is laid out, the listener gets the snapped page's position and whether it is the last
 * item. Forward scrolls can also register extra pages beyond the next one for prefetch.
 */
package com.teltevan.soulsoother.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：适用于ViewPager的LayoutManager
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    @SuppressWarnings("unused")
    private static final String TAG = "ViewPagerLayoutManager";

    /**
     * Created by the constructors, but it only snaps once onAttachedToWindow binds it to a
     * RecyclerView.
     */
    private PagerSnapHelper snapHelper;
    private PageChangeListener pageSelectionListener;
    /**
     * Set in onAttachedToWindow, where the child-attach listener is registered on it.
     */
    private RecyclerView recyclerView;
    /**
     * Last dx or dy passed to a scroll method. Only its sign is read; the detach callback counts
     * zero as forward.
     */
    private int scrollOffset;
    /**
     * Pages to prefetch beyond the next one, stored as the setter's argument minus one. The
     * default 0 adds nothing on top of the base class.
     */
    private int adjacentPrefetchCount = 0;

    /**
     * Built once for the orientation given at construction. It measures the edge child's end
     * against the padded end of the layout.
     */
    private OrientationHelper orientationHelper;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initHelpers();
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initHelpers();
    }

    /**
     * Both constructors call this, so both helpers exist before any layout or attach.
     */
    private void initHelpers() {
        snapHelper = new PagerSnapHelper();
        orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy,
                                                 RecyclerView.State state,
                                                 LayoutPrefetchRegistry layoutPrefetchRegistry) {
        super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        // Only the delta along the layout axis matters; the other axis is ignored.
        int delta = (getOrientation() == LinearLayoutManager.HORIZONTAL)? dx : dy;
        if (getChildCount() == 0 || delta == 0) {
            return;
        }
        // A positive delta moves toward higher positions, so the last child is the leading edge; a
        // negative delta uses the first child.
        int layoutDirection = (delta > 0) ?  1 : -1;
        final View embolden = getEdgeChild(layoutDirection);
        int currentPosition = this.getPosition(embolden);
        int indexToPrefetch = currentPosition + layoutDirection;

        // Extra pages are added only when moving forward; a backward scroll gets only what the
        // base call registered.
        if (layoutDirection == 1) {
            //计算viewPager最后一个child当前的end位置给Prefetch runner使用
            int start = orientationHelper.getDecoratedEnd(embolden)
                    - orientationHelper.getEndAfterPadding();

            // The distance passed is how far the edge child extends past the padded end, clamped
            // at 0. For example, a decorated end of 1100 against an end-after-padding of 1080
            // gives 20. The loop starts one past the adjacent item and runs adjacentPrefetchCount
            // times: with last visible position 3 and a count of 1, only position 5 is added.
            for (int i = indexToPrefetch + 1;
                 i < indexToPrefetch + 1 + adjacentPrefetchCount; i++) {
                // Positions outside the adapter range are skipped, so near the last item nothing
                // extra is registered.
                if (i >= 0 && i < state.getItemCount()) {
                    layoutPrefetchRegistry.addPosition(i, Math.max(0, start));
                }
            }
        }
    }

    /**
     * Returns the first child for direction -1 and the last child otherwise. There must be at
     * least one child, which collectAdjacentPrefetchPositions checks first.
     */
    private View getEdgeChild(int layoutDirection) {
        return this.getChildAt((layoutDirection == -1)? 0 : this.getChildCount() - 1);
    }

    public void setPageSelectionListener(PageChangeListener listener) {
        this.pageSelectionListener = listener;
    }

    /** 参数说明：
     * adjacentPrefetchCount:如果当前页为第N页，那么该参数则表示预先填充第N+1，+2...的页面
     * 默认只预先填充下一页，如果需要更早的浏览后续页面（即快速滑动到下一页时预先填充下一页的过程可能会跟不上）
     * 则可以调整该参数，如置1代表预先填充下一页，置2代表预先填充下两页
     * */
    public void setAdjacentPrefetchItemCount(int adjacentPrefetchItemCount) {
        // Values below 1 are rejected. For example, 3 is stored as 2, so pages N+2 and N+3 are
        // added on top of page N+1.
        if (adjacentPrefetchItemCount < 1) {
            throw new IllegalArgumentException("adjacentPrefetchItemCount must not smaller than 1!");
        }
        this.adjacentPrefetchCount = adjacentPrefetchItemCount - 1;
    }

    /**
     * Registered in onAttachedToWindow. It reads scrollOffset and the current child count each
     * time a child enters or leaves the window.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (null != pageSelectionListener) {
                // A single attached child means one page fills the list with no neighbour partly
                // visible, and that is reported as settled.
                if (getChildCount() == 1) {
                    pageSelectionListener.onPageSettled();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // 根据最近一次滚动方向通知被移出的页面
            if (scrollOffset >= 0) {
                if (null != pageSelectionListener) {
                    pageSelectionListener.onPageScrolled(true, getPosition(view));
                }

            } else {
                if (null != pageSelectionListener) {
                    pageSelectionListener.onPageScrolled(false, getPosition(view));
                }
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The helper needs the RecyclerView, so it can only be attached here. The child-attach
        // listener is added to the same view.
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
    }


    /**
     * Exceptions (not errors) from the base layout pass are caught and dropped, so they do not
     * reach the RecyclerView.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
        }
    }

    /**
     * 监听SCROLL_STATE_IDLE、SCROLL_STATE_DRAGGING 、SCROLL_STATE_SETTLING变化
     * 状态为SCROLL_STATE_IDLE且只剩一个子项时，通知当前选中页以及是否为最后一页
     */
    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                try {
                    //第n页面被选中,触发onPageSelected
                    View view = snapHelper.findSnapView(this);
                    // findSnapView picks the child nearest the snap point. If it returns null,
                    // getPosition throws and the catch below logs it without notifying.
                    int position = this.getPosition(view);
                    if (null != pageSelectionListener) {
                        // The second argument is true only for the last adapter item: with 5
                        // items, position 4 gives true and position 3 gives false.
                        if (getChildCount() == 1) {
                            pageSelectionListener.onPageSelected(position, !(position != getItemCount() - 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                try {
                    //处于拖拽中
                    View view = snapHelper.findSnapView(this);
                    int position = this.getPosition(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                try {
                    //处于自动滑动中
                    View view = snapHelper.findSnapView(this);
                    int position = this.getPosition(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Saved before delegating, so children detached during this scroll see its direction. On
        // an exception, 0 is returned, meaning no distance was consumed.
        scrollOffset = dx;
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same as the horizontal case: dy is saved first so detach callbacks see the direction,
        // and a failure consumes nothing.
        scrollOffset = dy;
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
