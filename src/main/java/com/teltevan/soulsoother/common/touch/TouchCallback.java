/*
 * Configures ItemTouchHelper so RecyclerView items can be reordered by dragging, forwarding moves
 * and swipes to an ItemMoveListener and restyling the held item. Long-press dragging is off, so
 * the caller must begin each drag with ItemTouchHelper.startDrag. Grid layouts may drag in all
 * four directions, any other layout only up and down, and the flags never grant a swipe direction.
 * onMove and onSwiped call the listener directly, so it has to be passed through the one-argument
 * constructor.
 */
package com.teltevan.soulsoother.common.touch;

import android.graphics.Canvas;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.teltevan.soulsoother.R;

public class TouchCallback extends ItemTouchHelper.Callback {
    private ItemMoveListener moveListener;
    private ItemClearListener clearListener;

    public TouchCallback() {
    }

    public TouchCallback(ItemMoveListener listener) {
        moveListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags, swipeFlags;
        // Grid rows also neighbour items sideways, so left and right drags are added only for
        // GridLayoutManager.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            swipeFlags = 0;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Both are adapter positions; the listener has to move the item in its data and notify the
        // adapter for the views to follow, and returning true tells ItemTouchHelper the move took
        // place.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        moveListener.onItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        moveListener.onItemSwiped(position);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default drawing, which shifts the view by dX and dY, is skipped while swiping, so a
        // swiped item stays in place; drags still move it.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * @param actionState ACTION_STATE_IDLE,ACTION_STATE_SWIPE,ACTION_STATE_DRAG
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On any non-idle state the held item gets the highlight color, its child with id l9 loses
        // its background and the item is scaled to 150%. The item layout must contain that id, or
        // findViewById returns null and the call throws; clearView undoes each change.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.k));
            viewHolder.itemView.findViewById(R.id.l9).setBackgroundDrawable(null);
            viewHolder.itemView.setScaleX(1.5f);
            viewHolder.itemView.setScaleY(1.5f);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the gesture ends and restores a white background, the drawable on the same
        // child and a scale of 1.
        super.clearView(recyclerView, viewHolder);

        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        viewHolder.itemView.findViewById(R.id.l9).setBackgroundDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ai));
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);

        // clearListener is optional and only notified when set.
        if (clearListener != null) {
            clearListener.onClear();
        }
    }

    public interface ItemMoveListener {
        void onItemSwiped(int pos);

        void onItemMoved(int oldPos, int newPos);
    }

    public interface ItemClearListener {
        void onClear();
    }
}
