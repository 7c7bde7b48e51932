/*
 * Shows topic entries in a RecyclerView in two visual styles, plus section headers.
 * getItemViewType returns HEADER_TYPE for rows flagged as header, and otherwise the item's
 * getViewType. onCreateViewHolder and onBindViewHolder branch on the same three cases, so each
 * holder can be cast back to the class it was built as. Topic rows pass taps through a
 * fast-double-click check to the shared ItemClickListener; header rows only show their title.
 */
package com.teltevan.soulsoother.ui.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemClassifyHeaderBinding;
import com.teltevan.soulsoother.databinding.ItemSentenceTopic1Binding;
import com.teltevan.soulsoother.databinding.ItemSentenceTopic2Binding;
import com.teltevan.soulsoother.model.ChannelItemDataInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SentenceTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored as passed, not copied; every callback reads it by adapter position.
     */
    private List<ChannelItemDataInfo> items;
    private ItemClickListener listener;

    /**
     * View type codes: item getViewType values are compared with TOPIC1_TYPE and TOPIC2_TYPE, and
     * HEADER_TYPE is returned for header rows.
     */
    public final static int TOPIC1_TYPE = 0;
    public final static int TOPIC2_TYPE = 1;
    public final static int HEADER_TYPE = 999;

    public SentenceTopicAdapter(Context context, List<ChannelItemDataInfo> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag takes priority over getViewType.
        if (items.get(position).isHeader()){
            return HEADER_TYPE;
        }
        // A value other than 0, 1 or 999 still builds and binds as a header, because both create
        // and bind send every unmatched type to the header branch.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below have no guard and rely on onCreateViewHolder having built the matching
        // holder for this view type.
        int viewType = getItemViewType(position);
        ChannelItemDataInfo pair = items.get(position);

        if(viewType == TOPIC1_TYPE) {
            SentenceTopic1ViewHolder topic1ViewHolder = (SentenceTopic1ViewHolder) holder;
            ItemSentenceTopic1Binding binding = topic1ViewHolder.binding;

            // Style 1 shows a cover, a name and a description.
            ImageLoader.loadImage(context, binding.ivImage, pair.getCoverUrl());
            binding.tvTopicName.setText(pair.getItemName());
            binding.tvTopicDesc.setText(pair.getDesc());
            // The lambda captures the bind-time position, which is what the listener receives.
            binding.getRoot().setOnClickListener(v -> onTopic1Click(pair, position, v));
        } else if(viewType == TOPIC2_TYPE) {
            SentenceTopic2ViewHolder topic2ViewHolder = (SentenceTopic2ViewHolder) holder;
            ItemSentenceTopic2Binding binding = topic2ViewHolder.binding;

            // Style 2 shows only a cover and the name with a leading "#".
            ImageLoader.loadImage(context, binding.imageView, pair.getCoverUrl());
            binding.textView.setText("#"+pair.getItemName());
            binding.getRoot().setOnClickListener(v -> onTopic2Click(pair, position, v));
        } else {
            ClassifyHeaderViewHolder headerViewHolder = (ClassifyHeaderViewHolder) holder;
            ItemClassifyHeaderBinding binding = headerViewHolder.binding;

            // Header rows set only the title and get no click handler.
            binding.headerName.setText(pair.getItemName());
        }
    }

    /**
     * Both handlers drop a tap when ClickUtil.isFastDoubleClick reports true, and otherwise pass
     * the item and bind-time position to the listener.
     */
    private void onTopic1Click(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    private void onTopic2Click(ChannelItemDataInfo pair, int position, View v) {
        if (ClickUtil.isFastDoubleClick()){return;}
        listener.onItemClick(pair, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // These branches must stay in step with the casts in onBindViewHolder.
        if(viewType == TOPIC1_TYPE) {
            ItemSentenceTopic1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sentence_topic_1, parent, false);
            return new SentenceTopic1ViewHolder(binding);
        } else if(viewType == TOPIC2_TYPE) {
            ItemSentenceTopic2Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sentence_topic_2, parent, false);
            return new SentenceTopic2ViewHolder(binding);
        } else {
            ItemClassifyHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_classify_header, parent, false);
            return new ClassifyHeaderViewHolder(binding);
        }
    }

    /**
     * Holders keep the generated binding so bind code reaches views without lookups.
     */
    public class SentenceTopic1ViewHolder extends RecyclerView.ViewHolder{
        ItemSentenceTopic1Binding binding;

        public SentenceTopic1ViewHolder(ItemSentenceTopic1Binding itemView) {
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

    public class ClassifyHeaderViewHolder extends RecyclerView.ViewHolder{
        ItemClassifyHeaderBinding binding;

        public ClassifyHeaderViewHolder(ItemClassifyHeaderBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
