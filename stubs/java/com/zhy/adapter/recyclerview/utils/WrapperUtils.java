// Stand-in for the baseAdapter library (com.zhy:base-rvadapter, Hongyang), class
// com.zhy.adapter.recyclerview.utils.WrapperUtils, which no reachable registry serves.
// Written from the app's calls: rows that a wrapper adds span the whole width of a grid.
package com.zhy.adapter.recyclerview.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapperUtils {

    /** Tells a wrapper which of its positions are its own full-width rows. */
    public interface SpanSizeCallback {
        boolean isFullSpan(int position);
    }

    /**
     * Lets the wrapper's own rows take every column of a GridLayoutManager; other rows keep
     * the span the layout manager gave them before.
     */
    public static void onAttachedToRecyclerView(RecyclerView.Adapter innerAdapter, RecyclerView recyclerView,
                                                final SpanSizeCallback callback) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup previous = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (callback.isFullSpan(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    /** Makes the holder's row take the whole width of a StaggeredGridLayoutManager. */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
