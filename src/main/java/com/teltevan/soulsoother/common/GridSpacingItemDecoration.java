/*
 * Computes each cell's left, right, top and bottom offsets from its adapter position alone. The
 * column is the position modulo spanCount, and each column's left and right shares are chosen so
 * that every cell loses the same total width.
 */
package com.teltevan.soulsoother.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns; with includeEdge the outer
 * edges get the same spacing. With includeHeader the first item is a full-width header that
 * gets no spacing and is not counted in the columns.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeHeader;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, includeEdge, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeHeader) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeHeader = includeHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (includeHeader) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Stepping past the header makes the first grid item column 0.
            position--;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right of 30/10, 20/20 and
            // 10/30. Each cell loses 40, and every gap is 30. Integer division can make cells
            // differ by a pixel when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // are separated by exactly one spacing.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0, so each cell
            // loses 20 and the gaps are 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, every row but the first gets the spacing above it.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
