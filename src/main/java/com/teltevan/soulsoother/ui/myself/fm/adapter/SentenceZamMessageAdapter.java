/*
 * Lists like notifications in a RecyclerView, one row per SentenceZamMessageInfo. onBindViewHolder
 * fills the liker's avatar, VIP badge, nickname, a thumbnail and the time. It then shows either
 * the liked comment, or a summary of the liked item, or neither when postId is 0. A tap anywhere
 * on the row opens the liked item by itemType through the hosting fragment, and a tap on the
 * avatar opens the liker's homepage. The message list is held by reference, and addMessages
 * appends without notifying.
 */
package com.teltevan.soulsoother.ui.myself.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemSentenceZamMessageBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.SentenceZamMessageInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.ArticleActivity;
import com.teltevan.soulsoother.ui.discover.TopicActivity;
import com.teltevan.soulsoother.ui.discover.TransceiverActivity;
import com.teltevan.soulsoother.ui.mp3.MusicActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SentenceZamMessageAdapter extends RecyclerView.Adapter<SentenceZamMessageAdapter.ItemViewHolder> {

    private List<SentenceZamMessageInfo> messages;
    private Context context;
    private BaseFragment fragment;

    /**
     * fragment.hostContext serves as the context for image loading, inflation and the homepage
     * screen, so it must be set before construction. The fragment itself starts the item screens.
     */
    public SentenceZamMessageAdapter(BaseFragment fragment, List<SentenceZamMessageInfo> messages) {
        this.messages = messages;
        this.fragment = fragment;
        this.context = fragment.hostContext;
    }

    /**
     * 用户头像点击
     * @param message
     * @param view
     */
    private void onHeadClick(SentenceZamMessageInfo message, View view) {
        // A tap flagged by ClickUtil.isFastClick() is dropped; otherwise the liker's homepage
        // opens by zUid.
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(this.context, message.getzUid());
    }


    /**
     * 消息点击
     * @param message
     * @param view
     */
    private void onContentClick(SentenceZamMessageInfo message, int position, View view) {
        if (ClickUtil.isFastClick()) return;
        // itemType picks the screen: 1 sentence details, 2 article, 3 topic, 4 music, 5
        // transceiver. Any other value makes the tap do nothing, and only the sentence screen
        // receives the position.
        if(message.getItemType() == 1) {
            SentenceDetailsActivity.start(this.fragment, message.transformToSentenceInfo(), position);
        }else if(message.getItemType() == 2){
            ArticleInfo articleInfo = message.transformToArticle();
            ArticleActivity.start(this.fragment, articleInfo);
        }else if(message.getItemType() == 3){
            TopicActivity.start(this.fragment, message.transformToTopic());
        }else if(message.getItemType() == 4){
            MusicActivity.start(this.fragment, message.transformToMusicInfo());
        }else if(message.getItemType() == 5) {
            TransceiverActivity.start(this.fragment, message.transformToTransceiverInfo());
        }
    }

    /**
     * 用户头像点击 打开用户主页
     * @param message
     * @param view
     */
    private void onNameClick(SentenceZamMessageInfo message, View view) {
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(this.context, message.getzUid());
    }

    // 追加点赞消息
    public void addMessages(List<SentenceZamMessageInfo> messages) {
        // Appends into the held list, which must be mutable. No notify happens here, so the caller
        // must notify the adapter before the new likes show.
        this.messages.addAll(messages);
    }

    public List<SentenceZamMessageInfo> getMessages() {
        // Returns the live list rather than a copy.
        return this.messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemSentenceZamMessageBinding binding;

        public ItemViewHolder(ItemSentenceZamMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemSentenceZamMessageBinding binding = holder.binding;
        SentenceZamMessageInfo message = messages.get(position);
        
        // 加载头像
        ImageLoader.loadAvatar(context, binding.avatarImage, message.getzHeadUrl());
        
        // 设置VIP标识
        if (message.getIsVip()) {
            // Both branches set visibility because a recycled holder keeps the previous row's
            // badge state.
            binding.vipIcon.setVisibility(View.VISIBLE);
        } else {
            binding.vipIcon.setVisibility(View.GONE);
        }
        
        // 设置点击事件
        binding.avatarImage.setOnClickListener(v -> onHeadClick(message, v));
        
        binding.nicknameText.setText(message.getzNickname());
        
        // 加载内容预览图片
        ImageLoader.loadThumbnail(context, binding.postImage, message.getPostPicSrc(), 300, 300);
        
        // 设置时间
        binding.timeText.setText(DateUtil.format(message.getCreateTime()));
        
        // 根据 postId 参数决定显示逻辑
        if (message.getPostId() == 0) {
            // postId 为 0，不显示点赞内容
            binding.actionText.setVisibility(View.GONE);
            // When postId is 0, the action title and both containers are hidden, so only the
            // liker's header and time remain.
            binding.commentContainer.setVisibility(View.GONE);
            binding.postContainer.setVisibility(View.GONE);
        } else if (message.getCommentContent() != null && !message.getCommentContent().isEmpty()) {
            // 点赞评论
            binding.actionText.setVisibility(View.VISIBLE);
            // A non-empty commentContent marks a liked comment. The comment container shows it,
            // and the post container is hidden so a recycled row does not show both.
            binding.commentContainer.setVisibility(View.VISIBLE);
            binding.postContainer.setVisibility(View.GONE);
            
            // 设置文本内容
            binding.commentText.setText(message.getCommentContent());
            
            // 设置标题
            binding.actionText.setText("赞了你的评论");
        } else {
            // 点赞帖子
            binding.actionText.setVisibility(View.VISIBLE);
            // With no comment content the like targets the item itself, so the roles of the two
            // containers are swapped.
            binding.commentContainer.setVisibility(View.GONE);
            binding.postContainer.setVisibility(View.VISIBLE);
            
            // Type 2 falls back to postContent when postTitle is null, and type 5 uses the audio
            // title. Every type other than 1, 2 and 5 gets the generic work label with
            // postContent.
            if (message.getItemType() == 1) {
                binding.actionText.setText("喜欢了你的摘录");
                binding.postText.setText(ClipboardUtil.cleanText(message.getPostContent()));
            } else if (message.getItemType() == 2) {
                binding.actionText.setText("喜欢了你的帖子");
                binding.postText.setText(ClipboardUtil.cleanText(message.getPostTitle() != null ? message.getPostTitle() : message.getPostContent()));
            } else if (message.getItemType() == 5) {
                binding.actionText.setText("喜欢了你的电台");
                binding.postText.setText(ClipboardUtil.cleanText(message.getPostAudioTitle()));
            } else {
                binding.actionText.setText("喜欢了你的作品");
                binding.postText.setText(ClipboardUtil.cleanText(message.getPostContent()));
            }
        }
        
        // 设置点击事件
        binding.getRoot().setOnClickListener(v -> onContentClick(message, position, v));
        binding.avatarImage.setOnClickListener(v -> onNameClick(message, v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        ItemSentenceZamMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sentence_zam_message, parent, false);
        return new ItemViewHolder(binding);
    }
}
