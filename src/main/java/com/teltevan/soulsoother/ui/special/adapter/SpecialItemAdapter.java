/*
 * Adapts SpecialItem entries to RecyclerView rows in R.layout.d9, showing each item's title and
 * sketch text. Each bind stores the item under tag R.id.x and its position under tag R.id.y on the
 * row view. A click then hands that view to CommentActionListener.onItemClick, which reads the
 * tags instead of receiving the data directly. updateItem replaces one entry and redraws only that
 * row.
 */
package com.teltevan.soulsoother.ui.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.callback.CommentActionListener;
import com.teltevan.soulsoother.model.SpecialItem;

import java.util.List;

/**
 * Item rows in the special screen's header: title and sketch text (the topic row layout). A tap
 * reports the row view, tagged with its item (R.id.x) and position (R.id.y).
 */
public class SpecialItemAdapter extends RecyclerView.Adapter<SpecialItemAdapter.ItemViewHolder> {
    private Context context;
    private List<SpecialItem> items;
    private CommentActionListener listener;

    public SpecialItemAdapter(Context context, List<SpecialItem> items, CommentActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void updateItem(int position, SpecialItem specialItem) {
        // The list is the one given to the constructor, so the caller's list changes too; a
        // position out of range makes set throw before any redraw happens.
        items.set(position, specialItem);
        notifyItemChanged(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.d9, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SpecialItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.topic_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.topic_content)).setText(item.getSketchText());
        holder.itemView.setTag(R.id.x, item);
        // The position is autoboxed to an Integer tag and is the one from bind time; for example,
        // the third row carries 2 until it is bound again.
        holder.itemView.setTag(R.id.y, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
