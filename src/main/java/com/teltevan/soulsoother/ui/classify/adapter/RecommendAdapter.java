/*
 * Feeds a RecyclerView with a mixed list of ChannelItemDataInfo rows: section headers plus
 * festival, topic, active-user and album cells, each picked from the item's data type.
 * getItemViewType maps a row to 999 when it is flagged as a header, or else to its getDataType
 * value. onCreateViewHolder and onBindViewHolder branch on that same value, so each holder can be
 * cast back to the class it was built as. Row width is adjusted in two places: a GridLayoutManager
 * span lookup installed on attach, and a full-span flag set as each holder reaches the window;
 * both widen the row that follows a header or a topic. Taps on content cells pass a
 * fast-double-click check and then reach the shared ItemClickListener with the item and its
 * bind-time position.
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
import com.teltevan.soulsoother.databinding.ItemActiveUserBinding;
import com.teltevan.soulsoother.databinding.ItemClassifyHeaderBinding;
import com.teltevan.soulsoother.databinding.ItemFestivalBinding;
import com.teltevan.soulsoother.databinding.ItemLabelBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceTopic2Binding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.model.ClassifyDataType;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import java.util.List;

/**
 * Extends HeaderBaseAdapter, so besides the usual adapter callbacks it answers getHeaderPosition,
 * isHeader and isTopicItem for each position, all from the same items list.
 */
public class RecommendAdapter extends HeaderBaseAdapter {
    private Context context;
    /**
     * The list passed in is stored as is, not copied, so later edits by the caller change what
     * this adapter reports; every callback reads it by adapter position.
     */
    private List<ChannelItemDataInfo> items;
    /**
     * Receives taps from every content cell; header rows never set a click handler.
     */
    private ItemClickListener listener;

    public RecommendAdapter(Context context, List<ChannelItemDataInfo> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getHeaderPosition(int position) {
        // Not computed here: the value is whatever was stored on the item when the list was built.
        return items.get(position).getHeaderPos();
    }

    @Override
    public boolean isHeader(int position) {
        return items.get(position).isHeader();
    }

    @Override
    public boolean isTopicItem(int position) {
        // Goes through getItemViewType, so this check agrees with the layout chosen for the row.
        return getItemViewType(position) == ClassifyDataType.TOPIC.dataType;
    }

    /**
     * 使用多类型布局，这个必须重写
     */
    @Override
    public int getItemViewType(int position) {
        // The header flag takes priority over the data type: a header row gets 999 whatever
        // getDataType returns.
        if (items.get(position).isHeader()){
            return 999;
        }
        // A value that matches none of LABEL, TOPIC, USER or ALBUM falls to the header branch in
        // both onCreateViewHolder and onBindViewHolder.
        return items.get(position).getDataType();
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
            // Kept so that rows not forced wide still get the span size the manager would have
            // used before.
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 has no predecessor and skips the check. The test is on position -
                    // 1, so the row after a header or topic is widened, not the header itself.
                    // Example with 3 spans and rows [header, A, B]: position 0 uses the original
                    // lookup, position 1 follows a header and gets 3, and position 2 follows A and
                    // uses the original lookup.
                    if (position != 0) {
                        int type = getItemViewType(position - 1);
                        if (type == 999 || type == ClassifyDataType.TOPIC.dataType) {
                            return gridLayoutManager.getSpanCount();
                        }
                    }
                    // With no prior lookup, a row takes one span.
                    return originalLookup !=null ? originalLookup.getSpanSize(position) : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a failed holder cast, is printed and swallowed, and
        // the rest of the bind for that row is skipped.
        try {
            int viewType = getItemViewType(position);
            ChannelItemDataInfo pair = items.get(position);

            // LABEL items use the festival layout: a cover, a name, and a day count relative to
            // today.
            if(viewType == ClassifyDataType.LABEL.dataType) {
                FestivalViewHolder festivalViewHolder = (FestivalViewHolder) holder;
                ItemFestivalBinding binding = festivalViewHolder.binding;
                ImageLoader.loadImage(context, binding.ivImage, pair.getCoverUrl());
                binding.tvSolarName.setText(pair.getItemName());
                // Text from getDistanceFromToday: 3 gives "3天后", 0 gives "今日", and -2 gives
                // "已过去2天" through Math.abs.
                if(pair.getDistanceFromToday()>0) {
                    binding.tvDesc.setText(pair.getDistanceFromToday()+"天后");
                } else if(pair.getDistanceFromToday()==0) {
                    binding.tvDesc.setText("今日");
                } else {
                    binding.tvDesc.setText("已过去"+Math.abs(pair.getDistanceFromToday())+"天");
                }
                // The lambda captures position at bind time, so the listener gets the index from
                // the last bind.
                binding.getRoot().setOnClickListener(v -> onLabelClick(pair, position, v));
            } else if(viewType == ClassifyDataType.TOPIC.dataType) {
                SentenceTopic2ViewHolder topic2ViewHolder = (SentenceTopic2ViewHolder) holder;
                ItemSentenceTopic2Binding binding = topic2ViewHolder.binding;

                ImageLoader.loadImage(context, binding.imageView, pair.getCoverUrl());
                // Topic names are shown with a leading "#".
                binding.textView.setText("#"+pair.getItemName());
                binding.getRoot().setOnClickListener(v -> onTopicClick(pair, position, v));
            } else if(viewType == ClassifyDataType.USER.dataType) {
                ActiveUserViewHolder activeUserViewHolder = (ActiveUserViewHolder) holder;
                ItemActiveUserBinding binding = activeUserViewHolder.binding;

                // User rows load getHeadUrl through loadHeadImage rather than a cover URL.
                ImageLoader.loadHeadImage(context, binding.ivImage, pair.getHeadUrl());
                binding.tvNickname.setText(pair.getNickname());
                binding.getRoot().setOnClickListener(v -> onUserClick(pair, position, v));
            } else if(viewType == ClassifyDataType.ALBUM.dataType) {
                // ALBUM items are drawn with the label layout and its binding.
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                ItemLabelBinding binding = labelViewHolder.binding;

                ImageLoader.loadImage(context, binding.image, pair.getCoverUrl());
                binding.labelName.setText(pair.getItemName());
                binding.getRoot().setOnClickListener(v -> onAlbumClick(pair, position, v));
            } else {
                // Headers and any unrecognised type end up here; only the title is set, and no
                // click handler is attached.
                ClassifyHeaderViewHolder headerViewHolder = (ClassifyHeaderViewHolder) holder;
                ItemClassifyHeaderBinding binding = headerViewHolder.binding;

                binding.headerName.setText(pair.getItemName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All four click handlers drop a tap when ClickUtil.isFastDoubleClick reports true, and
     * otherwise forward the item and bind-time position. They differ only in which cell type calls
     * them.
     */
    private void onUserClick(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    private void onAlbumClick(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    private void onTopicClick(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    private void onLabelClick(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These branches must mirror onBindViewHolder, which casts the holder to the class created
        // here for the same view type.
        if(viewType == ClassifyDataType.LABEL.dataType) {
            ItemFestivalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_festival, parent, false);
            return new FestivalViewHolder(binding);
        } else if(viewType == ClassifyDataType.TOPIC.dataType) {
            ItemSentenceTopic2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sentence_topic_2, parent, false);
            return new SentenceTopic2ViewHolder(binding);
        } else if(viewType == ClassifyDataType.USER.dataType) {
            ItemActiveUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_active_user, parent, false);
            return new ActiveUserViewHolder(binding);
        } else if(viewType == ClassifyDataType.ALBUM.dataType) {
            ItemLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_label, parent, false);
            return new LabelViewHolder(binding);
        } else {
            ItemClassifyHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classify_header, parent, false);
            return new ClassifyHeaderViewHolder(binding);
        }
    }

    /** 标题或话题之后的条目占满整行 */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the layout position; row 0 is never widened here, matching the span lookup.
        int position = holder.getLayoutPosition();
        if (position == 0) return;
        int itemViewType = getItemViewType(position-1);
        if (itemViewType == 999 || itemViewType == ClassifyDataType.TOPIC.dataType) {
            // For staggered-grid layout params this marks the row full-span. A GridLayoutManager
            // span lookup does not reach staggered layouts, so both paths are needed.
            WrapperUtils.setFullSpan(holder);
        }
    }

    /**
     * Each holder keeps its generated binding so bind code can reach views directly; there is one
     * holder class per layout.
     */
    public class FestivalViewHolder extends RecyclerView.ViewHolder{
        ItemFestivalBinding binding;

        public FestivalViewHolder(ItemFestivalBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }

    public class SentenceTopic2ViewHolder extends RecyclerView.ViewHolder{
        ItemSentenceTopic2Binding binding;

        public SentenceTopic2ViewHolder(ItemSentenceTopic2Binding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }

    public class ActiveUserViewHolder extends RecyclerView.ViewHolder{
        ItemActiveUserBinding binding;

        public ActiveUserViewHolder(ItemActiveUserBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder{
        ItemLabelBinding binding;

        public LabelViewHolder(ItemLabelBinding itemView) {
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
