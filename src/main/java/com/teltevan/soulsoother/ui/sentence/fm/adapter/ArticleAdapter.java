/*
 * Binds a list of ArticleInfo rows into a RecyclerView. onCreateViewHolder inflates item_article
 * through data binding, and onBindViewHolder fills each row from the item at its position: it
 * loads the cover and head images, builds a counts summary and sends a tap to the
 * ArticleClickListener. The adapter keeps the list object it was given, not a copy, so addItems,
 * setItems and updateItem change what getItemCount and binding read, and none of them notifies the
 * RecyclerView.
 */
package com.teltevan.soulsoother.ui.sentence.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemArticleBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleItemViewHolder> {

    /**
     * This is the caller's own list object, and addItems appends into it, so it must support
     * addAll.
     */
    private List<ArticleInfo> items;
    private Context context;
    private ArticleClickListener listener;

    public interface ArticleClickListener {
        void onItemClick(ArticleInfo item, int position);
    }

    class ArticleItemViewHolder extends RecyclerView.ViewHolder {
        public ItemArticleBinding binding;

        public ArticleItemViewHolder(ItemArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ArticleAdapter(Context context, List<ArticleInfo> items, ArticleClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void addItems(List<ArticleInfo> infos) {
        items.addAll(infos);
    }

    public List<ArticleInfo> getItems() {
        return items;
    }

    public void setItems(List<ArticleInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleItemViewHolder holder, int position) {
        // An exception while binding this row is caught and its stack trace printed, so the
        // remaining rows still bind.
        try {
            ItemArticleBinding binding = holder.binding;
            final ArticleInfo item = items.get(position);
            binding.setArticle(item);

            // A null or empty cover URL hides the image with GONE so it takes no space; the other
            // branch sets VISIBLE again because a recycled row may have been hidden.
            if (item.getArticleCoverUrl() == null || item.getArticleCoverUrl().isEmpty()) {
                binding.ivCover.setVisibility(View.GONE);
            } else {
                binding.ivCover.setVisibility(View.VISIBLE);
                ImageLoader.loadCornerImage(context, binding.ivCover, item.getArticleCoverUrl(), 4);
            }

            ImageLoader.loadHeadImage(context, binding.ivHeadImg, item.getHeadUrl());

            // Each count goes through ClipboardUtil.formatCount and is joined with fixed labels,
            // giving text shaped like '<looks>阅读·<comments>评论·<zams>喜欢'.
            String detailText = ClipboardUtil.formatCount(item.getLookCount()) + "阅读·"
                    + ClipboardUtil.formatCount(item.getCommentCount()) + "评论·"
                    + ClipboardUtil.formatCount(item.getZamCount()) + "喜欢";
            binding.tvDetail.setText(detailText);

            binding.getRoot().setOnClickListener(view -> onRootClick(item, position, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ArticleItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemArticleBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_article, parent, false);
        ArticleItemViewHolder viewHolder = new ArticleItemViewHolder(mItemBinding);
        return viewHolder;
    }

    /**
     * 列表项点击事件处理
     */
    private void onRootClick(ArticleInfo item, int position, View v) {
        // The listener is not null-checked, so the adapter must be built with a non-null one or a
        // tap throws NullPointerException.
        listener.onItemClick(item, position);
    }

    /**
     * Replaces the entry in place; a position outside 0..size-1 throws IndexOutOfBoundsException,
     * and the row shows the new data only after it is rebound.
     */
    public void updateItem(int position, ArticleInfo info) {
        items.set(position, info);
    }
}
