/*
 * Binds a flat list of ChannelItemDataInfo in which group header rows and label rows interleave,
 * giving headers view type 999 and labels type 0. Through HeaderBaseAdapter's methods it reports,
 * for each position, whether it is a header and which header index it belongs to, using the
 * headerPos stored on each item. When the adapter is attached to a grid, headers span the whole
 * row while labels keep the previous span rule. Label rows show a cover image and name and pass
 * taps, after a fast-click check, to the ItemClickListener given at construction.
 */
package com.teltevan.soulsoother.ui.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.HeaderBaseAdapter;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemClassifyHeaderBinding;
import com.teltevan.soulsoother.databinding.ItemLabelBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class LabelAdapter extends HeaderBaseAdapter {
    private Context context;
    /**
     * Held by reference; positions in every method index directly into this list.
     */
    private List<ChannelItemDataInfo> items;
    private ItemClickListener listener;

    public LabelAdapter(Context context, List<ChannelItemDataInfo> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item flagged as a header is type 999; onCreateViewHolder treats every type other
        // than 0 as a header.
        if (items.get(position).isHeader()) {
            return 999;
        } else {
            return 0;
        }
    }

    @Override
    public int getHeaderPosition(int position) {
        // For label rows this is the index of their group's header, as set by the fragment that
        // built the list.
        return items.get(position).getHeaderPos();
    }

    @Override
    public boolean isHeader(int position) {
        return items.get(position).isHeader();
    }

    @Override
    public boolean isTopicItem(int position) {
        // No row of this adapter is reported as a topic item.
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_label, parent, false);
            LabelViewHolder viewHolder = new LabelViewHolder(binding);
            return viewHolder;
        } else {
            ItemClassifyHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classify_header, parent, false);
            ClassifyHeaderViewHolder viewHolder = new ClassifyHeaderViewHolder(binding);
            return viewHolder;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // Kept so non-header rows still use whatever span rule was set before this adapter
            // attached.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 2, a header takes 2 spans and a label takes the old lookup's
                    // size, or 1 when there is none.
                    return getItemViewType(position) == 999 ? gridManager.getSpanCount() : (originalLookup != null ? originalLookup.getSpanSize(position) : 1);
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            final int viewType = getItemViewType(position);
            // Any exception while binding, such as a holder of the wrong type, is printed and the
            // rest of that bind is skipped.
            final ChannelItemDataInfo item = items.get(position);
            if (viewType == 0) {
                LabelViewHolder viewHolder = (LabelViewHolder) holder;
                ItemLabelBinding binding = viewHolder.binding;
                ImageLoader.loadImage(context, binding.image, item.getCoverUrl());
                binding.labelName.setText(item.getItemName());
                // The lambda captures the item and the position at bind time.
                binding.getRoot().setOnClickListener(v -> onItemClick(item, position, v));
            } else {
                ClassifyHeaderViewHolder viewHolder = (ClassifyHeaderViewHolder) holder;
                ItemClassifyHeaderBinding binding = viewHolder.binding;
                binding.headerName.setText(item.getItemName());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClick(ChannelItemDataInfo item, int position, View v) {
        // Taps within ClickUtil's fast-click window are dropped before they reach the listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(item, position);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {
        ItemLabelBinding binding;

        public LabelViewHolder(ItemLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ClassifyHeaderViewHolder extends RecyclerView.ViewHolder {
        ItemClassifyHeaderBinding binding;

        public ClassifyHeaderViewHolder(ItemClassifyHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
