/*
 * Adapts a list of TopicInfo to RecyclerView rows, each showing a title and content text. Rows are
 * inflated from R.layout.d9 through data binding as ItemTopicBinding, but the holder keeps only
 * the binding's root, and the text is set with findViewById. setTopics and addTopics edit the same
 * list object the constructor received, and redrawing after them is left to the caller. A click
 * reports the position and topic captured when the row was bound.
 */
package com.teltevan.soulsoother.ui.topic.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemTopicBinding;
import com.teltevan.soulsoother.model.TopicInfo;

import java.util.List;

/**
 * Rows of the topic list: title and the start of the topic's text. A tap reports the topic.
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.TopicViewHolder> {
    private Context context;
    private List<TopicInfo> topics;
    private OnTopicClickListener listener;

    public TopicListAdapter(Context context, List<TopicInfo> topics, OnTopicClickListener listener) {
        this.context = context;
        this.topics = topics;
        this.listener = listener;
    }

    public void setTopics(List<TopicInfo> topics) {
        // Because the list is cleared before copying, passing this adapter's own list leaves it
        // empty.
        this.topics.clear();
        this.topics.addAll(topics);
    }

    public void addTopics(List<TopicInfo> topics) {
        this.topics.addAll(topics);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate is generic in its binding type, so its result is assigned to
        // ItemTopicBinding without an explicit cast.
        ItemTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.d9, parent, false);
        return new TopicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        final TopicInfo topic = topics.get(position);
        // Captured so that the click reports the position from bind time, not the row's position
        // when it is tapped.
        final int pos = position;
        ((TextView) holder.itemView.findViewById(R.id.topic_title)).setText(topic.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.topic_content)).setText(topic.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTopicClick(pos, topic);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class TopicViewHolder extends RecyclerView.ViewHolder {
        TopicViewHolder(ItemTopicBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(int position, TopicInfo topic);
    }
}
