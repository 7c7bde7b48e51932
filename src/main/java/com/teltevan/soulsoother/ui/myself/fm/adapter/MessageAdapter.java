/*
 * Lists comment and reply notifications in a RecyclerView, one row per MessageInfo.
 * onBindViewHolder fills the avatar, nickname, comment text, a thumbnail and a type-prefixed
 * summary of the commented item. It then chooses one of three layouts from postId and
 * parentContent and wires the matching click handlers. A tap on the avatar opens the commenter's
 * homepage, and a tap on the content block opens the item by itemType through the hosting
 * fragment. A tap on the reply block builds a CommentInfo and hands it to OnCommentReplyListener.
 * The first unread row and the first read row get header labels, so the labels depend on list
 * order.
 */
package com.teltevan.soulsoother.ui.myself.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemMessageBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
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

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ItemViewHolder> {

    private List<MessageInfo> messages;
    private Context context;
    private BaseFragment fragment;
    private OnCommentReplyListener listener;
    private UserSession userSession;

    /**
     * The context comes from fragment.hostContext, so it must be set before this adapter is built.
     * The fragment itself is kept so item screens are started from it.
     */
    public MessageAdapter(BaseFragment fragment, List<MessageInfo> messages, OnCommentReplyListener listener) {
        this.messages = messages;
        this.fragment = fragment;
        this.context = fragment.hostContext;
        this.listener = listener;
        userSession = UserSession.getInstance(context);
    }

    /**
     * 评论用户头像点击
     * @param message
     * @param view
     */
    private void onHeadClick(MessageInfo message, View view) {
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(this.context, message.getcUid());
    }

    /**
     * 我的评论 点击评论框 回复
     * @param message
     * @param view
     */
    private void onReplyClick(MessageInfo message, View view) {
        if (ClickUtil.isFastClick()) return;
        // Nothing happens when the user is not logged in. A logged-in user tapping their own
        // comment gets a toast and no callback.
        if (userSession.isLogin()) {
            if(userSession.getUserId() == message.getcUid()){
                ToastUtil.show(context, "不能回复自己");
                return;
            }
            // The message's comment fields are copied into a CommentInfo, with the commenter's id
            // and nickname as its author, and passed to the listener.
            CommentInfo comment = new CommentInfo();
            comment.setCommentId(message.getCommentId());
            comment.setContent(message.getContent());
            comment.setUserId(message.getcUid());
            comment.setPostId(message.getPostId());
            comment.setNickname(message.getcNickname());
            comment.setParentCommentId(message.getParentCommentId());
            comment.setItemType(message.getItemType());
            listener.onCommentReply(comment);
        }
    }

    private void onCommentClick(MessageInfo message, View view) {
        // Uses the same guards and builds CommentInfo from the same fields as onReplyClick. It is
        // attached in the branch where the message has no parent content.
        if (ClickUtil.isFastClick()) return;
        if (userSession.isLogin()) {
            if(userSession.getUserId() == message.getcUid()){
                ToastUtil.show(context, "不能回复自己");
                return;
            }
            CommentInfo comment = new CommentInfo();
            comment.setCommentId(message.getCommentId());
            comment.setContent(message.getContent());
            comment.setUserId(message.getcUid());
            comment.setPostId(message.getPostId());
            comment.setNickname(message.getcNickname());
            comment.setParentCommentId(message.getParentCommentId());
            comment.setItemType(message.getItemType());
            listener.onCommentReply(comment);
        }
    }

    /**
     * 消息点击
     * @param message
     * @param view
     */
    private void onContentClick(MessageInfo message, int position, View view) {
        if (ClickUtil.isFastClick()) return;
        // itemType picks the screen: 1 sentence details, 2 article, 3 topic, 4 music, 5
        // transceiver. Any other value makes the tap do nothing. Only the sentence screen also
        // receives the bind-time position.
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
     * 评论用户头像点击 打开用户主页
     * @param message
     * @param view
     */
    private void onNameClick(MessageInfo message, View view) {
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(this.context, message.getcUid());
    }

    // 追加消息
    public void addMessages(List<MessageInfo> messages) {
        // Appends into the held list without notifying, so the list must be mutable and the caller
        // must notify the adapter afterwards.
        this.messages.addAll(messages);
    }

    public List<MessageInfo> getMessages() {
        // Returns the live list, not a copy, so the caller's changes reach the adapter.
        return this.messages;
    }

    public int findFirstUnreadIndex() {
        // A linear scan for the first message whose isSee is 0. onBindViewHolder calls it for
        // every row, so each bind costs a pass over the list. It returns -1 when no message
        // matches or the list is empty.
        for (int i = 0; i < getItemCount(); i++) {
            if (messages.get(i).getIsSee() == 0) {
                return i;
            }
        }
        return -1; // 如果没有未读消息
    }

    public int findFirstReadIndex() {
        // The same scan as findFirstUnreadIndex, but matching isSee == 1; it returns -1 when no
        // message matches.
        for (int i = 0; i < getItemCount(); i++) {
            if (messages.get(i).getIsSee() == 1) {
                return i;
            }
        }
        return -1; // 如果没有已读消息
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnCommentReplyListener {
        /**
         * Called by onReplyClick and onCommentClick with a CommentInfo built from the tapped
         * message.
         */
        void onCommentReply(CommentInfo commentInfo);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemMessageBinding binding;

        public ItemViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ItemMessageBinding binding = holder.binding;
        MessageInfo message = messages.get(position);
        // firstImage holds the commenter avatar, thirdImage the VIP badge, fourthText the nickname
        // and firstText the comment itself.
        ImageLoader.loadAvatar(context,binding.firstImage, message.getcHeadUrl());
        if (message.getIsVip()) {
            binding.thirdImage.setVisibility(View.VISIBLE);
        } else {
            binding.thirdImage.setVisibility(View.GONE);
        }
        binding.firstImage.setOnClickListener(v -> onHeadClick(message, v));
        binding.fourthText.setText(message.getcNickname());
        //评论楼主的评论内容
        binding.firstText.setText(message.getContent());
        // The thumbnail is requested at 300 by 300 whatever the source size.
        ImageLoader.loadThumbnail(context,binding.secondImage, message.getPostPicSrc(), 300, 300);
        // The summary prefix follows itemType. Type 2 falls back to postContent when postTitle is
        // null; types 3 to 5 use postTitle only.
        if (message.getItemType() == 1) {
            binding.seventhText.setText("摘录-" + ClipboardUtil.cleanText(message.getPostContent()));
        } else if (message.getItemType() == 2) {
            binding.seventhText.setText("帖子-" + ClipboardUtil.cleanText(message.getPostTitle() != null ? message.getPostTitle() :message.getPostContent()));
        }else if (message.getItemType() == 3) {
            binding.seventhText.setText("话题-" + ClipboardUtil.cleanText(message.getPostTitle()));
        }else if (message.getItemType() == 4) {
            binding.seventhText.setText("音乐-" + ClipboardUtil.cleanText(message.getPostTitle()));
        }else if (message.getItemType() == 5) {
            binding.seventhText.setText("电台-" + ClipboardUtil.cleanText(message.getPostTitle()));
        }
        // The unread check runs first. For example, isSee [0, 0, 1, 1] labels position 0 as new
        // and position 2 as history. With [1, 0], position 0 is labelled history and position 1
        // new. All other rows hide the label.
        if (findFirstUnreadIndex() == position) {
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.thirdText.setText("新消息");
        } else if (findFirstReadIndex() == position) {
            binding.thirdText.setVisibility(View.VISIBLE);
            binding.thirdText.setText("历史消息");
        }else {
            binding.thirdText.setVisibility(View.GONE);
        }
        binding.secondText.setText(DateUtil.format(message.getCreateTime()));
        // postId 0 hides the item block, the reply label and the parent block. The reply block is
        // made INVISIBLE so it keeps its space, and its listener is cleared so a recycled row
        // cannot still start a reply.
        if (message.getPostId() == 0) {
            binding.secondLayout.setVisibility(View.GONE);
            binding.replyLabelText.setVisibility(View.GONE);
            binding.thirdLayout.setVisibility(View.INVISIBLE);
            binding.firstLayout.setVisibility(View.GONE);
            binding.thirdLayout.setOnClickListener(null);
        } else if (message.getParentContent() != null && !message.getParentContent().isEmpty()) {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.replyLabelText.setVisibility(View.VISIBLE);
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.firstLayout.setVisibility(View.VISIBLE);
            //被回复的评论内容
            binding.fifthText.setText(message.getParentContent());
            binding.replyLabelText.setText("回复你的评论：");
            binding.thirdLayout.setOnClickListener(v -> onReplyClick(message, v));
        } else {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.replyLabelText.setVisibility(View.VISIBLE);
            binding.thirdLayout.setVisibility(View.VISIBLE);
            binding.firstLayout.setVisibility(View.GONE);
            if (message.getItemType() == 1) {
                binding.replyLabelText.setText("评论你的摘录：");
            }else if (message.getItemType() == 5) {
                binding.replyLabelText.setText("评论你的电台：");
            }else {
                binding.replyLabelText.setText("评论你的帖子：");
            }
            binding.thirdLayout.setOnClickListener(v -> onCommentClick(message, v));
        }

        // The content block is wired in all three branches, including postId 0, where it is
        // hidden. The captured position is the one this row had at bind time.
        binding.secondLayout.setOnClickListener(v -> onContentClick(message, position ,v));
        binding.firstImage.setOnClickListener(v -> onNameClick(message, v));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_message, parent, false);
        return new ItemViewHolder(binding);
    }

}
