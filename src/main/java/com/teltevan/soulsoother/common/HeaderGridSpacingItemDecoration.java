/*
 * Works like GridSpacingItemDecoration, but asks the adapter for each position's group header and
 * counts the column from the row after it. Because of this, every group starts in column 0 and
 * gets its own first row.
 */
package com.teltevan.soulsoother.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns whose rows come in groups, each
 * after a full-width header (see HeaderBaseAdapter): an item's column is counted from its group's
 * header. Headers and full-width rows get no spacing; with includeEdge the outer edges get the
 * same spacing as the gaps.
 */
public class HeaderGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final HeaderBaseAdapter adapter;
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public HeaderGridSpacingItemDecoration(HeaderBaseAdapter adapter, int spanCount, int spacing, boolean includeEdge) {
        this.adapter = adapter;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position at or past getItemCount, a header, or a topic row gets zero offsets, and the
        // column math is skipped.
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()
                || adapter.isHeader(position) || adapter.isTopicItem(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // For a header at 4 and an item at 7, the index is 2; with spanCount 2 that item is in
        // column 0 of the group's second row.
        int index = position - adapter.getHeaderPosition(position) - 1;
        // A negative index, which happens when getHeaderPosition returns the item's own position
        // or a later one, is treated as the group's first cell.
        if (index < 0) {
            index = 0;
        }
        int column = index % spanCount;
        if (includeEdge) {
            // The left and right shares follow the same arithmetic as GridSpacingItemDecoration,
            // with index in place of the whole-list position.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // index below spanCount marks the group's first row, which takes top spacing when
            // edges are included.
            if (index < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, every row of a group except its first gets spacing above it.
            if (index >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
