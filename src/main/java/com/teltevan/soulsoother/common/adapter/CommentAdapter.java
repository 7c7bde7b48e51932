/*
 * Shows comments in a RecyclerView by binding each CommentInfo to an inflated item layout and
 * passing reply, like and long-press actions to the CommentActionListener its owner supplies.
 * Reply and like first go through UserSession.checkLogin, which opens the login screen and returns
 * false when no user is stored. Avatar taps open the author's homepage directly.
 */
package com.teltevan.soulsoother.common.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemCommentBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.common.user.UserSession;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private CommentActionListener listener;
    private Context context;
    private UserSession session;
    /**
     * Shared with the caller, not copied; getItemCount and onBindViewHolder read this same list.
     */
    private List<CommentInfo> comments;

    public CommentAdapter(Context context, List<CommentInfo> comments, CommentActionListener listener) {
        this.comments = comments;
        this.context = context;
        this.listener = listener;
        session = UserSession.getInstance(context);
    }

    /**
     * Appends to the shared list but does not notify the RecyclerView, so the caller must call a
     * notify method afterwards for new rows to appear; addComment below behaves the same way.
     */
    public void addComments(List<CommentInfo> morePostList) {
        comments.addAll(morePostList);
    }

    public void addComment(CommentInfo comment) {
        comments.add(comment);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        ItemCommentBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cq, parent, false);
        return new CommentViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int i) {
        final ItemCommentBinding binding = holder.binding;
        // Views are recycled between positions, so each branch below sets both the shown and the
        // hidden state rather than relying on layout defaults.
        final CommentInfo info = comments.get(i);
        //头像
        ImageLoader.loadImage(context, binding.avatar, info.getCHeadUrl());
        //昵称
        binding.nameText.setText(info.getCNickname());
        //评论内容
        binding.contentText.setText(info.getContent());
        //时间
        try {
            // The creation time is stored as a numeric string; if it is missing or not a number,
            // the parse throws, the exception is swallowed and the time text is left as it was.
            binding.timeText.setText(DateUtils.formatRelativeTime(Long.parseLong(info.getCreatetime()), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
        }
        //点赞状态
        binding.checkBox.setChecked(info.getIsZam());
        //点赞数
        binding.likeText.setText(info.getZamNum() + "");
        //分隔线
        if (i == 0) {
            // Only position 0 hides its divider, so no line is drawn above the first comment.
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        //被回复的评论
        if (info.getPId() > 0) {
            // A positive parent id marks a reply; the quoted parent is shown as nickname, a
            // full-width colon, then content, e.g. nickname "sky" and content "hi" give "sky：hi".
            binding.layoutLeft.setVisibility(View.VISIBLE);
            binding.replyText.setText(info.getPNickname() + "：" + info.getPContent());
        } else {
            binding.layoutLeft.setVisibility(View.GONE);
        }
        // Replying needs a logged-in user and is refused with a toast when the comment's author is
        // that same user.
        binding.layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.checkLogin()) {
                    if (session.getUserId() == info.getCUid()) {
                        ToastUtil.showToast(context, "不能回复自己");
                    } else {
                        listener.onReplyClick(info);
                    }
                }
            }
        });
        // The like state and count change on screen from the checkbox's current state before the
        // listener is told, e.g. unchecked with "4" becomes checked with "5". info is not changed
        // here, so the listener must update it, or a later rebind restores the old values.
        binding.layoutMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.checkLogin()) {
                    //切换点赞状态
                    boolean isChecked = binding.checkBox.isChecked();
                    if (!isChecked) {
                        binding.likeText.setText((Integer.parseInt(binding.likeText.getText().toString()) + 1) + "");
                    } else {
                        binding.likeText.setText((Integer.parseInt(binding.likeText.getText().toString()) - 1) + "");
                    }
                    binding.checkBox.setChecked(!isChecked);
                    //通知点赞状态变化
                    listener.onLikeClick(info);
                }
            }
        });

        //查看评论用户资料
        binding.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomepageActivity.start(context, info.getCUid(), info.getCNickname(), info.getCHeadUrl());
            }
        });
        // Returning true consumes the long press so that no click fires after it.
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onItemLongClick(info);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    public interface CommentActionListener {
        void onReplyClick(CommentInfo info);

        void onLikeClick(CommentInfo info);

        void onItemLongClick(CommentInfo info);
    }

    /**
     * Keeps the data binding so onBindViewHolder reaches each child view without lookups.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        ItemCommentBinding binding;

        public CommentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
