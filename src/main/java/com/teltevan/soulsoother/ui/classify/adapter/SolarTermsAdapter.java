/*
 * Lists solar-term entries under section headers in a RecyclerView. Every row is either a header
 * (view type 999) or a term cell (view type 0), decided only by the item's isHeader flag, and
 * create and bind branch on that code. When the list uses a GridLayoutManager, a span lookup
 * installed on attach stretches each header across the full row, while term cells keep their
 * previous span size. Tapping a term cell, after a fast-double-click check, sends the item and its
 * position to the shared ItemClickListener.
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
import com.teltevan.soulsoother.databinding.ItemSolarTermsBinding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SolarTermsAdapter extends HeaderBaseAdapter {
    private Context context;
    /**
     * Stored as passed, not copied; every callback reads it by adapter position.
     */
    private List<ChannelItemDataInfo> items;
    private ItemClickListener listener;

    public SolarTermsAdapter(Context context, List<ChannelItemDataInfo> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getHeaderPosition(int position) {
        // Returned as stored on the item, with no computation here.
        return items.get(position).getHeaderPos();
    }

    @Override
    public boolean isHeader(int position) {
        return items.get(position).isHeader();
    }

    @Override
    public boolean isTopicItem(int position) {
        // Always false, because this list never yields a topic row.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position).isHeader()){
            return 999;
        }
        // All non-header rows share one layout, whatever their data type.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Here the row's own type is tested, so each header spans the full row.
                    // Example with 4 spans and rows [header, A, B]: position 0 returns 4, and
                    // positions 1 and 2 use the original lookup.
                    if (getItemViewType(position) == 999) {
                        return gridLayoutManager.getSpanCount();
                    }

                    // Without a prior lookup, a term cell takes one span.
                    return originalLookup !=null ? originalLookup.getSpanSize(position) : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ChannelItemDataInfo pair = items.get(position);

        // Term cells show a cover, a name and the getSortDesc text.
        if(viewType == 0) {
            SolarTermsViewHolder solarTermsViewHolder = (SolarTermsViewHolder) holder;
            ItemSolarTermsBinding binding = solarTermsViewHolder.binding;
            ImageLoader.loadImage(context, binding.ivImage, pair.getCoverUrl());
            binding.tvName.setText(pair.getItemName());
            binding.tvSortDesc.setText(pair.getSortDesc());
            // The listener receives the position captured at bind time.
            binding.getRoot().setOnClickListener(v -> onItemClick(pair, position, v));
        } else {
            // Headers set only the title and attach no click handler.
            ClassifyHeaderViewHolder headerViewHolder = (ClassifyHeaderViewHolder) holder;
            ItemClassifyHeaderBinding binding = headerViewHolder.binding;

            binding.headerName.setText(pair.getItemName());
        }
    }

    /**
     * Drops the tap when ClickUtil.isFastDoubleClick reports true; otherwise forwards the item and
     * position.
     */
    private void onItemClick(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must match bind: 0 makes a term holder, and any other type makes a header holder.
        if(viewType == 0) {
            ItemSolarTermsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_solar_terms, parent, false);
            return new SolarTermsViewHolder(binding);
        } else {
            ItemClassifyHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classify_header, parent, false);
            return new ClassifyHeaderViewHolder(binding);
        }
    }

    /**
     * Holders keep the generated binding for direct view access during bind.
     */
    public class SolarTermsViewHolder extends RecyclerView.ViewHolder{
        ItemSolarTermsBinding binding;

        public SolarTermsViewHolder(ItemSolarTermsBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }

    public class ClassifyHeaderViewHolder extends RecyclerView.ViewHolder{
        ItemClassifyHeaderBinding binding;

        public ClassifyHeaderViewHolder(ItemClassifyHeaderBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
