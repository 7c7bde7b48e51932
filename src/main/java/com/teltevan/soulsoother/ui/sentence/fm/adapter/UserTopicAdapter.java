/*
 * Shows a list of SentenceTopicInfo items in a RecyclerView built from item_user_sentence_topic
 * rows. onBindViewHolder loads the topic image with ImageLoader.loadTopicImage, sets name and
 * description, builds a count line from the view and sentence counts, and hooks a row click that
 * passes a fast-click check before reaching the ItemClickListener. The topic list is shared by
 * reference with whoever passed it in, and setTopics, addTopic and addTopics modify it without
 * notifying, so the caller must notify after each change.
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
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemUserSentenceTopicBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class UserTopicAdapter extends RecyclerView.Adapter<UserTopicAdapter.UserSentenceTopicItemViewHolder> {

    private Context context;
    /**
     * Held by reference; the add methods change this same list object.
     */
    private List<SentenceTopicInfo> topics;//数据源
    private ItemClickListener listener;

    public UserTopicAdapter(Context context, List<SentenceTopicInfo> topics, ItemClickListener listener) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserSentenceTopicItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 新建一个视图
        ItemUserSentenceTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_sentence_topic, null, false);

        //新建一个ViewHolder，绑定视图
        return new UserSentenceTopicItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSentenceTopicItemViewHolder viewHolder, int position) {
        // Reuses the binding stored in the holder when it was created, so no view lookup happens
        // per bind.
        ItemUserSentenceTopicBinding binding = viewHolder.binding;

        //获取当前position的数据
        final SentenceTopicInfo sentenceTopic = topics.get(position);

        // Topics use loadTopicImage instead of the loadCoverImage call the album and catalog rows
        // use.
        ImageLoader.loadTopicImage(context,binding.ivCover, sentenceTopic.getImgUrl());

        binding.tvTopicName.setText(sentenceTopic.getTopicName());
        binding.tvTopicDesc.setText(sentenceTopic.getTopicDesc());
        // With a look count of 300 and a sentence count of 12, the text reads "300人浏览，收录12条句子".
        binding.tvCount.setText(sentenceTopic.getLookCount()+"人浏览，收录" + sentenceTopic.getSentenceCount() + "条句子");

        //设置点击事件
        binding.getRoot().setOnClickListener(v -> {
            // The position is fixed when this row is bound and is the index passed to the
            // listener.
            onItemClick(sentenceTopic, position,v);
        });

    }


    private void onItemClick(SentenceTopicInfo sentenceTopic,int position,View view) {
        // ClickUtil.isFastClick() filters rapid taps; a filtered tap returns without calling the
        // listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(sentenceTopic,position);
    }

    @Override
    public int getItemCount() {//必须重写，设置数据的个数
        return topics.size();
    }

    public void setTopics(List<SentenceTopicInfo> topics) {
        // Replacing the list needs a following notify call before the new topics are drawn.
        this.topics = topics;
    }


    public void addTopic(SentenceTopicInfo topic) {
        this.topics.add(topic);
    }

    public void addTopics(List<SentenceTopicInfo> topics) {
        // Appends without notifying; the caller must report the inserted items.
        this.topics.addAll(topics);
    }

    public List<SentenceTopicInfo> getTopics() {
        return topics;
    }

    class UserSentenceTopicItemViewHolder extends RecyclerView.ViewHolder {

        ItemUserSentenceTopicBinding binding;

        public UserSentenceTopicItemViewHolder(ItemUserSentenceTopicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
