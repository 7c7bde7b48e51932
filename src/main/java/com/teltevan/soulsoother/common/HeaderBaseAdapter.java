/*
 * Subclasses answer, for any adapter position, whether it is a header or a topic row and which
 * position holds its group's header. HeaderGridSpacingItemDecoration asks for every laid-out
 * child, so the answers must hold for all positions below getItemCount.
 */
package com.teltevan.soulsoother.common;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grouped list: each group starts with a full-width header row. Tells
 * HeaderGridSpacingItemDecoration which rows are headers (or full-width topic rows) and where the
 * header of an item's group is, so the grid's columns are counted from each header.
 */
public abstract class HeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The position of the header of the group this item belongs to. */
    public abstract int getHeaderPosition(int position);

    public abstract boolean isHeader(int position);

    /** A full-width row that is not a header. */
    public abstract boolean isTopicItem(int position);
}
