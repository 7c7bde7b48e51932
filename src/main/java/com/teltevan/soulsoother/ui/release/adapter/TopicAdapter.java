/*
 * Binds SentenceTopicInfo entries to item_sentence_topic rows with the topic name, description and
 * an 已收录N条句子 count line, without any image. Row taps pass ClickUtil.isFastClick and then reach the
 * ItemClickListener with the topic and its bound position. The list is held by reference and every
 * mutator skips change notices. SelectTopicActivity therefore edits it through getTopics or
 * setTopics and then notifies the LoadMoreWrapper that wraps this adapter.
 */
package com.teltevan.soulsoother.ui.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemSentenceTopicBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.SentenceTopicItemViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount reads it directly. It is the caller's object, so the
     * caller's own reference sees every row added here.
     */
    private List<SentenceTopicInfo> topics;
    private ItemClickListener listener;

    public TopicAdapter(Context context, List<SentenceTopicInfo> infos, ItemClickListener listener) {
        this.context = context;
        this.topics = infos;
        this.listener = listener;
    }

    @Override
    @NonNull
    public SentenceTopicItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        ItemSentenceTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sentence_topic, null, false);
        SentenceTopicItemViewHolder groupItemViewHolder = new SentenceTopicItemViewHolder(binding);
        return groupItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SentenceTopicItemViewHolder holder, int position) {
        ItemSentenceTopicBinding binding = holder.binding;
        SentenceTopicInfo info = topics.get(position);

        binding.tvTopicName.setText(info.getTopicName());
        binding.tvTopicDesc.setText(info.getTopicDesc());
        // With a sentence count of 12, the line reads 已收录12条句子.
        binding.tvSentenceCount.setText("已收录" + info.getSentenceCount() + "条句子");

        // The closure captures the topic and the position at bind time, and those are what the
        // listener receives.
        binding.getRoot().setOnClickListener(view -> onItemClick(info, position, view));
    }

    private void onItemClick(SentenceTopicInfo info, int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        listener.onItemClick(info, position);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public void addTopic(SentenceTopicInfo info) {
        topics.add(info);
    }

    public void addTopics(List<SentenceTopicInfo> infos) {
        topics.addAll(infos);
    }

    /**
     * Returns the live list. SelectTopicActivity inserts newly created topics at index 0 through
     * it.
     */
    public List<SentenceTopicInfo> getTopics() {
        return topics;
    }

    public void setTopics(List<SentenceTopicInfo> topics) {
        // Replaces the list reference only and leaves the old list object unchanged.
        this.topics = topics;
    }

    class SentenceTopicItemViewHolder extends RecyclerView.ViewHolder {

        ItemSentenceTopicBinding binding;
        public SentenceTopicItemViewHolder(ItemSentenceTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
