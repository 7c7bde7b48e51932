/*
 * Shows article items in a compact one-layout list for reordering. Text items show their text and
 * picture items a small thumbnail. As the item-move listener of a touch callback, the adapter
 * swaps entries in the list it was given, so the caller's list is reordered in place as rows are
 * dragged.
 */
package com.teltevan.soulsoother.ui.article.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.touch.TouchCallback;
import com.teltevan.soulsoother.databinding.ItemSortBinding;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.Collections;
import java.util.List;

public class ArticleSortAdapter extends RecyclerView.Adapter implements TouchCallback.ItemMoveListener {
    private Context context;
    private List<ArticleItem> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSortViewHolder((SortViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSortViewHolder(parent, viewType);
    }

    public ArticleSortAdapter(Context context, List<ArticleItem> items) {
        this.context = context;
        // The caller's list is kept by reference, so each move writes straight into it.
        this.items = items;
    }

    public SortViewHolder createSortViewHolder(ViewGroup parent, int viewType) {
        ItemSortBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.d6,parent,false);
        return new SortViewHolder(binding);
    }

    public void bindSortViewHolder(SortViewHolder holder, int position) {
        ArticleItem item = items.get(position);
        ItemSortBinding binding = holder.binding;
        // Type 0 means text and any other type a picture. Both branches set the visibility of both
        // views because holders are recycled.
        if (item.getType() == 0) {
            binding.picture.setVisibility(View.GONE);
            binding.text.setVisibility(View.VISIBLE);
            binding.text.setText(item.getValue());
            // The row view is tagged with 0 for text or 1 for a picture under a fixed key, so the
            // kind can be read from the view itself.
            holder.itemView.setTag(R.id.u, 0);
        } else {
            binding.picture.setVisibility(View.VISIBLE);
            binding.text.setVisibility(View.GONE);
            ImageLoader.loadSmallThumbnail(context, binding.picture, item.getValue());
            holder.itemView.setTag(R.id.u, 1);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        private ItemSortBinding binding;

        public SortViewHolder(ItemSortBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The two entries are swapped in the list before RecyclerView is told the row moved, which
        // keeps the data and the display in the same order.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSwiped(int position) {

    }
}
