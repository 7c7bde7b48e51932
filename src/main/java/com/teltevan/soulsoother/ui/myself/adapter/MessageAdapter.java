/*
 * Displays the user's message list in a RecyclerView, one row per MessageInfo, with the sender's
 * avatar, the text, a thumbnail and title for the related post, and a quoted parent comment when
 * there is one. onBindViewHolder reads everything from the shared messages list. It also calls
 * findFirstUnseenIndex and findFirstSeenIndex to decide which row carries a section label. The
 * reply button builds a CommentInfo and passes it to the ReplyListener, but only after a login
 * check and only when the sender is not the current user. Tapping the post area opens a content
 * screen chosen by the message's item type.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemMessageBinding;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.article.ArticleActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.FarContentActivity;
import com.teltevan.soulsoother.ui.letter.LetterContentActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.theme.ThemeContentActivity;
import com.teltevan.soulsoother.ui.topic.TopicContentActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter
        .MessageViewHolder> {
    /**
     * The same list object the caller passed in; addMessages appends to it, so it must be mutable.
     */
    private List<MessageInfo> messages;
    private Context context;
    private ReplyListener replyListener;
    private UserSession loginManager;
    /**
     * Holds the same object as context, kept with its BaseActivity type because the content
     * screens' launch methods are called with it.
     */
    private BaseActivity activity;

    public MessageAdapter(BaseActivity context, List<MessageInfo> list, ReplyListener
            replyListener) {
        this.messages = list;
        this.activity = context;
        this.context = context;
        this.replyListener = replyListener;
        loginManager = UserSession.getInstance(this.context);
    }

    /**
     * Only appends to the backing list; the caller must notify the adapter afterwards, or the new
     * rows won't be shown.
     */
    public void addMessages(List<MessageInfo> list) {
        messages.addAll(list);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the parent's
        // layout params while RecyclerView does the attaching.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_message, parent,
                false);
        return new MessageViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        final ItemMessageBinding binding = holder.binding;
        // Holders are recycled, so every view state set below is set in every branch; otherwise a
        // row would keep images, visibility or listeners from an earlier message.
        final MessageInfo message = messages.get(position);
        ImageLoader.loadImage(context, binding.ivAvatar, message.getcHeadUrl());
        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomepageActivity.start(context, message.getcUid(), message.getcNickname(),
                        message.getcHeadUrl());
            }
        });
        binding.tvNickname.setText(message.getcNickname());
        binding.tvContent.setText(message.getContent());
        // A null or empty post picture shows the placeholder. Otherwise the source depends on item
        // type: type 1 loads the theme picture, type 2 the first far picture (placeholder if that
        // list is empty), and any other type the post picture. All are resized to 100 by 100.
        if (message.getPostPicSrc() == null || message.getPostPicSrc().isEmpty()) {
            binding.ivPostImage.setImageResource(R.mipmap.ic_image_placeholder);
        } else {
            if (message.getItemType() == 1) {
                ImageLoader.loadResizedImage(context, binding.ivPostImage, message.getThemePicSrc(), 100,
                        100);
            } else if (message.getItemType() == 2) {
                List<QnPathData> farPics = message.getFarPicSrcs();
                if (farPics.size() > 0) {
                    ImageLoader.loadResizedImage(context, binding.ivPostImage, farPics.get(0).getUrl(), 100,
                            100);
                } else {
                    binding.ivPostImage.setImageResource(R.mipmap.ic_image_placeholder);
                }
            } else {
                ImageLoader.loadResizedImage(context, binding.ivPostImage, message.getPostPicSrc(), 100,
                        100);
            }
        }
        // A null title falls back to the post content, so posts without a title still show a
        // single-line preview after stripLineBreaks.
        binding.tvPostTitle.setText(ClipboardUtil.stripLineBreaks(message.getPostTitle() == null ?
                message.getPostContent() : message.getPostTitle()));
        // Both lookups rescan the whole list on every bind. For seen flags [0, 0, 1, 1], position
        // 0 gets the unseen label and position 2 the history label. When every flag is 1, the
        // unseen index is -1 and position 0 gets the history label.
        if (findFirstUnseenIndex() == position) {
            binding.tvSectionLabel.setVisibility(View.VISIBLE);
            binding.tvSectionLabel.setText("新消息");
        } else if (findFirstSeenIndex() == position) {
            binding.tvSectionLabel.setVisibility(View.VISIBLE);
            binding.tvSectionLabel.setText("历史消息");
        } else {
            binding.tvSectionLabel.setVisibility(View.GONE);
        }
        // createtime is stored as a string of epoch milliseconds; a non-numeric value makes
        // parseLong throw NumberFormatException during binding.
        binding.tvTime.setText(DateUtils.formatRelativeTime(Long.parseLong(message.getCreatetime()),
                "yyyy-MM-dd"));
        // A post id of 0 means there is no related post. The reply button becomes INVISIBLE rather
        // than GONE, so the row keeps its layout. Its listener is cleared so a recycled holder
        // cannot reply to a previous message.
        if (message.getPostId() == 0) {
            binding.layoutPost.setVisibility(View.GONE);
            binding.tvReplyType.setVisibility(View.GONE);
            binding.btnReply.setVisibility(View.INVISIBLE);
            binding.layoutParentComment.setVisibility(View.GONE);
            binding.btnReply.setOnClickListener(null);
        } else if (message.getParentContent() == null || message.getParentContent().isEmpty()) {
            binding.layoutPost.setVisibility(View.VISIBLE);
            binding.tvReplyType.setVisibility(View.VISIBLE);
            binding.btnReply.setVisibility(View.VISIBLE);
            binding.layoutParentComment.setVisibility(View.GONE);
            binding.tvReplyType.setText("回复你的主题：");
            binding.btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // checkLogin gates the reply; when it returns false nothing else happens here.
                    if (loginManager.checkLogin()) {
                        // The sender id is compared with the logged-in user's id so users cannot
                        // reply to their own message; a toast is shown instead.
                        if (loginManager.getUserId() == message.getcUid()) {
                            ToastUtil.showToast(context, "不能回复自己");
                        } else {
                            // The message is copied field by field into a CommentInfo. The
                            // listener therefore receives the sender's id, nickname, avatar,
                            // content, time, post id and item type, with the message id as the
                            // comment id.
                            CommentInfo commentInfo = new CommentInfo();
                            commentInfo.setCId(message.getId());
                            commentInfo.setCHeadUrl(message.getcHeadUrl());
                            commentInfo.setContent(message.getContent());
                            commentInfo.setCreatetime(message.getCreatetime());
                            commentInfo.setCNickname(message.getcNickname());
                            commentInfo.setCUid(message.getcUid());
                            commentInfo.setPostId(message.getPostId());
                            commentInfo.setItemType(message.getItemType());
                            replyListener.onReply(commentInfo);
                        }
                    }
                }
            });
        } else {
            binding.layoutPost.setVisibility(View.VISIBLE);
            binding.tvReplyType.setVisibility(View.VISIBLE);
            binding.btnReply.setVisibility(View.VISIBLE);
            binding.layoutParentComment.setVisibility(View.VISIBLE);
            binding.tvParentContent.setText(message.getParentContent());
            binding.tvReplyType.setText("回复你的评论：");
            binding.btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loginManager.checkLogin()) {
                        if (loginManager.getUserId() == message.getcUid()) {
                            ToastUtil.showToast(context, "不能回复自己");
                        } else {
                            CommentInfo commentInfo = new CommentInfo();
                            commentInfo.setCId(message.getId());
                            commentInfo.setCHeadUrl(message.getcHeadUrl());
                            commentInfo.setContent(message.getContent());
                            commentInfo.setCreatetime(message.getCreatetime());
                            commentInfo.setCNickname(message.getcNickname());
                            commentInfo.setCUid(message.getcUid());
                            commentInfo.setPostId(message.getPostId());
                            commentInfo.setItemType(message.getItemType());
                            replyListener.onReply(commentInfo);
                        }
                    }
                }
            });
        }
        // This is set for every row, including post id 0; those rows hide layoutPost, so it cannot
        // be tapped.
        binding.layoutPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 2 and 4 convert the message into the screen's own model; types 3 and 5
                // pass only the post id. Any other type does nothing. The -1 passed to four of the
                // screens is the same constant in every call.
                switch (message.getItemType()) {
                    case 1:
                        ThemeContentActivity.launch(activity, message.toAppTheme(), -1);
                        break;
                    case 2:
                        FarContentActivity.start(activity, message.toAppFar(), -1);
                        break;
                    case 3:
                        ArticleActivity.launch(activity, message.getPostId(), -1);
                        break;
                    case 4:
                        LetterContentActivity.start(activity, message.toLetterInfo(), -1);
                        break;
                    case 5:
                        TopicContentActivity.start(activity, message.getPostId());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    // Position of the first message not yet seen, or -1
    public int findFirstUnseenIndex() {
        int index = -1;

        for (int i = 0; i < getItemCount(); i++) {
            // The scan stops at the first match, so the result is the lowest position whose flag
            // is 0. A flag other than 0 or 1 matches neither this method nor findFirstSeenIndex.
            if (messages.get(i).getIsSee() == 0) {
                index = i;
                break;
            }
        }

        return index;
    }

    // Position of the first message already seen, or -1
    public int findFirstSeenIndex() {
        int index = -1;

        for (int i = 0; i < getItemCount(); i++) {
            // Stops at the first flag equal to 1; the label in onBindViewHolder is placed only at
            // this position.
            if (messages.get(i).getIsSee() == 1) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        ItemMessageBinding binding;
    }

    /**
     * Implemented by the screen hosting the list, which receives the CommentInfo built from the
     * message being replied to.
     */
    public interface ReplyListener {
        void onReply(CommentInfo msg);
    }


}
