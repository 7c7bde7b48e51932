/*
 * Shows a sentence's comments as one flat list in which top-level comments and their replies are
 * rows of two view types, told apart by a parent comment id of -1. setComments and addComments
 * place each comment's loaded child list right after it, and copy the parent's load indices onto
 * each reply. When a top-level row is bound, its position is stored by comment id in
 * commentPositions. Reply rows look up their parent there to decide whether to show the
 * expand-replies entry and which page to request. Clicks, long clicks, zam toggles and expand
 * requests go to the CommentActionListener; zam toggles also update the model and row views in
 * place.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemCommentBinding;
import com.teltevan.soulsoother.databinding.ItemCommentChildBinding;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private UserSession loginManager;
    private List<CommentInfo> comments;
    /**
     * Id of the user whose comments show authorText; every other commenter's row hides it.
     */
    private long userId;
    private CommentActionListener listener;
    /**
     * Replies requested per expand click, and the divisor in the page computation in
     * onBindViewHolder.
     */
    private int pageSize = 5;
    /**
     * Maps a top-level comment id to the position it was last bound at; it is filled only when a
     * top-level row binds and cleared only by setComments, so a reply finds its parent only after
     * the parent row has been bound.
     */
    private Map<Long, Integer> commentPositions = new HashMap<>();
    /**
     * One builder shared by every bind and both row types, so each branch clears it before
     * appending.
     */
    private SpannableStringBuilder contentBuilder;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_CHILD_COMMENT = 2;
    private int childCommentWidth;
    private int commentWidth;

    /**
     * Positions passed through these callbacks are indices into the flattened list of comments and
     * replies.
     */
    public interface CommentActionListener {
        void onItemLongClick(int position, CommentInfo comment);

        void onZamUpdate(CommentInfo comment);

        /**
         * Receives the position of the reply row carrying the expand entry, the parent id, the
         * load indices copied from the parent, the computed page, pageSize and the parent's
         * offset.
         */
        void onLoadMoreReplies(int position, long parentCommentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset);

        void onItemClick(int position, CommentInfo comment);
    }

    public CommentAdapter(Context context, long userId, CommentActionListener listener) {
        this.comments = new ArrayList<>();
        this.context = context;
        this.userId = userId;
        this.listener = listener;
        this.loginManager = UserSession.getInstance(context);
        this.contentBuilder = new SpannableStringBuilder();
        // Text width handed to ClipboardUtil.buildSpannable: screen width minus 112 dp for
        // top-level rows and minus 140 dp for replies; on a 1080 px screen at density 3 that is
        // 1080 − 336 = 744 px and 1080 − 420 = 660 px.
        this.commentWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 112.0F);
        this.childCommentWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 140.0F);
    }

    /**
     * Does nothing on a rapid repeat click or when not logged in. The icon's selected state, not
     * the model, picks the direction: selected lowers zam count by one and clears the flag,
     * otherwise raises it and sets the flag. Then the icon animates, the count text (blank at zero
     * or below) and its color refresh, and the listener gets the changed model.
     */
    private void onZamClick(ItemCommentBinding binding, CommentInfo commentInfo, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (loginManager.isLogin()) {
            if (binding.zamIcon.isSelected()) {
                commentInfo.setZamNum(commentInfo.getZamNum() - 1);
                commentInfo.setIsZam(0);
            } else {
                commentInfo.setZamNum(commentInfo.getZamNum() + 1);
                commentInfo.setIsZam(1);
            }
            binding.zamIcon.setSelectedAnimated(commentInfo.getIsZam(), true);
            if (commentInfo.getZamNum() > 0) {
                binding.zamCountText.setText(commentInfo.getZamNum() + "");
            } else {
                binding.zamCountText.setText("");
            }
            if (commentInfo.getIsZam()) {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_comment_red));
            } else {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_aa));
            }
            listener.onZamUpdate(commentInfo);
        }
    }

    /**
     * Opens the commenter's homepage unless the click is a rapid repeat.
     */
    private void onAvatarClick(CommentInfo commentInfo, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(context, commentInfo.getUserId());
    }

    private void onItemClick(int position, CommentInfo comment, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(position, comment);
    }

    /**
     * Long clicks skip the repeat check; returning true consumes the event so no click follows it.
     */
    private boolean onItemLongClick(int position, CommentInfo comment, View v) {
        listener.onItemLongClick(position, comment);
        return true;
    }

    private void onChildAvatarClick(CommentInfo commentInfo, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(context, commentInfo.getUserId());
    }

    /**
     * Same toggle as onZamClick, applied to a reply row's views.
     */
    private void onChildZamClick(ItemCommentChildBinding binding, CommentInfo commentInfo, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (loginManager.isLogin()) {
            if (binding.zamIcon.isSelected()) {
                commentInfo.setZamNum(commentInfo.getZamNum() - 1);
                commentInfo.setIsZam(0);
            } else {
                commentInfo.setZamNum(commentInfo.getZamNum() + 1);
                commentInfo.setIsZam(1);
            }
            binding.zamIcon.setSelectedAnimated(commentInfo.getIsZam(), true);
            if (commentInfo.getZamNum() > 0) {
                binding.zamCountText.setText(commentInfo.getZamNum() + "");
            } else {
                binding.zamCountText.setText("");
            }
            if (commentInfo.getIsZam()) {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_comment_red));
            } else {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_aa));
            }
            listener.onZamUpdate(commentInfo);
        }
    }

    /**
     * Swaps the expand entry for the loading bar before asking for the next page; the parent id
     * and load indices come from the reply itself, copied from its parent when the list was
     * flattened.
     */
    private void onExpandReplies(ItemCommentChildBinding binding, int position, CommentInfo commentInfo, int page, int offset, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        binding.moreLayout.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        listener.onLoadMoreReplies(position, commentInfo.getParentCommentId(), commentInfo.getLoadEndIndex(), commentInfo.getCurrCommentIndex(), page, pageSize, offset);
    }

    private void onChildItemClick(int position, CommentInfo comment, View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(position, comment);
    }

    /**
     * Returns true to consume the long click, as onItemLongClick does.
     */
    private boolean onChildItemLongClick(int position, CommentInfo comment, View v) {
        listener.onItemLongClick(position, comment);
        return true;
    }

    class CommentItemViewHolder extends RecyclerView.ViewHolder {
        ItemCommentBinding binding;

        public CommentItemViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ChildCommentItemViewHolder extends RecyclerView.ViewHolder {
        ItemCommentChildBinding binding;

        public ChildCommentItemViewHolder(ItemCommentChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Appends one row without flattening its children and without any notify call; its parent
     * comment id decides its row type.
     */
    public void addComment(CommentInfo commentInfo) {
        this.comments.add(commentInfo);
    }

    // Flattens each comment followed by its loaded replies
    public void addComments(List<CommentInfo> commentInfos) {
        // Unlike setComments, keeps the existing rows and commentPositions and appends after them.
        for (int i = 0; i < commentInfos.size(); i++) {
            CommentInfo info = commentInfos.get(i);
            this.comments.add(info);
            // A null or empty child list adds only the parent row.
            if (info.getChildList() != null && info.getChildList().size() > 0) {
                for (int j = 0; j < info.getChildList().size(); j++) {
                    CommentInfo childComment = info.getChildList().get(j);
                    // Each reply takes its parent's loadEndIndex and currCommentIndex, which
                    // onExpandReplies later sends back to the listener.
                    childComment.setLoadEndIndex(info.getLoadEndIndex());
                    childComment.setCurrCommentIndex(info.getCurrCommentIndex());
                    comments.add(childComment);
                }
            }
        }
    }

    /**
     * Returns the backing list itself, so edits to it change what the adapter shows.
     */
    public List<CommentInfo> getComments() {
        return comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a parent id of exactly -1 marks a top-level comment; any other value, 0 included,
        // renders as a reply.
        if (comments.get(position).getParentCommentId() == -1) {
            return TYPE_COMMENT;
        } else {
            return TYPE_CHILD_COMMENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentItemViewHolder) {
            ItemCommentBinding binding = ((CommentItemViewHolder) holder).binding;
            CommentInfo commentInfo = comments.get(position);
            // Stored on every bind so reply rows below can find this parent; a reply bound before
            // its parent finds nothing and hides its expand entry.
            commentPositions.put(commentInfo.getCommentId(), position);
            ImageLoader.loadAvatar(context, binding.headImage, commentInfo.getHeadUrl());
            if (commentInfo.getIsVip()) {
                binding.vipIcon.setVisibility(View.VISIBLE);
            } else {
                binding.vipIcon.setVisibility(View.GONE);
            }
            binding.nickNameText.setText(commentInfo.getNickname());
            if (userId != commentInfo.getUserId()) {
                binding.authorText.setVisibility(View.GONE);
            } else {
                binding.authorText.setVisibility(View.VISIBLE);
            }
            // Text is the content plus a space, then the formatted creation time in gray at 12 dp;
            // the time span is also passed on its own to buildSpannable together with
            // commentWidth.
            contentBuilder.clear();
            contentBuilder.append(commentInfo.getContent() + " ");
            SpannableString span = new SpannableString(DateUtil.formatTime(commentInfo.getCreateTime()));
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray_aa)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(12, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentBuilder.append(span);
            binding.commentText.setText(ClipboardUtil.buildSpannable(context, contentBuilder, span, commentWidth));
            // Plain setSelected here; the animated form is used only when the user toggles.
            binding.zamIcon.setSelected(commentInfo.getIsZam());
            if (commentInfo.getZamNum() > 0) {
                binding.zamCountText.setText(commentInfo.getZamNum() + "");
            } else {
                binding.zamCountText.setText("");
            }
            if (commentInfo.getIsZam()) {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_comment_red));
            } else {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_aa));
            }
            // Listeners are set again on every bind because holders are recycled; each lambda
            // captures this bind's position and model.
            binding.zamLayout.setOnClickListener(v -> onZamClick(binding, commentInfo, v));
            binding.headImage.setOnClickListener(v -> onAvatarClick(commentInfo, v));
            binding.getRoot().setOnClickListener(v -> onItemClick(position, commentInfo, v));
            binding.getRoot().setOnLongClickListener(v -> onItemLongClick(position, commentInfo, v));
            // Only the last row of the whole list shows bottomView.
            if (position == comments.size() - 1) {
                binding.bottomView.setVisibility(View.VISIBLE);
            } else {
                binding.bottomView.setVisibility(View.GONE);
            }
        } else {
            ItemCommentChildBinding binding = ((ChildCommentItemViewHolder) holder).binding;
            CommentInfo commentInfo = comments.get(position);
            if (commentInfo.getIsVip()) {
                binding.vipIcon.setVisibility(View.VISIBLE);
            } else {
                binding.vipIcon.setVisibility(View.GONE);
            }
            ImageLoader.loadAvatar(context, binding.headImage, commentInfo.getHeadUrl());
            binding.nickNameText.setText(commentInfo.getNickname());
            if (userId != commentInfo.getUserId()) {
                binding.authorText.setVisibility(View.GONE);
            } else {
                binding.authorText.setVisibility(View.VISIBLE);
            }
            binding.zamIcon.setSelected(commentInfo.getIsZam());
            if (commentInfo.getZamNum() > 0) {
                binding.zamCountText.setText(commentInfo.getZamNum() + "");
            } else {
                binding.zamCountText.setText("");
            }
            if (commentInfo.getIsZam()) {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_comment_red));
            } else {
                binding.zamCountText.setTextColor(ContextCompat.getColor(context, R.color.color_gray_aa));
            }
            // A reply aimed at someone other than its own author gets a fixed prefix and the
            // target's nickname in gray, then a full-width colon, the content and the time; a
            // reply to oneself uses the top-level layout.
            if (commentInfo.getReplayUserId() != commentInfo.getUserId()) {
                contentBuilder.clear();
                contentBuilder.append("回复 ");
                SpannableString span = new SpannableString(commentInfo.getReplayUserNickname());
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray_aa)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(span);
                contentBuilder.append("：" + commentInfo.getContent() + " ");
                SpannableString time = new SpannableString(DateUtil.formatTime(commentInfo.getCreateTime()));
                time.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray_aa)), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                time.setSpan(new AbsoluteSizeSpan(12, true), 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(time);
                binding.commentText.setText(ClipboardUtil.buildSpannable(context, contentBuilder, time, childCommentWidth));
            } else {
                contentBuilder.clear();
                contentBuilder.append(commentInfo.getContent() + " ");
                SpannableString span = new SpannableString(DateUtil.formatTime(commentInfo.getCreateTime()));
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_gray_aa)), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(12, true), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentBuilder.append(span);
                binding.commentText.setText(ClipboardUtil.buildSpannable(context, contentBuilder, span, childCommentWidth));
            }
            binding.headImage.setOnClickListener(v -> onChildAvatarClick(commentInfo, v));
            binding.zamLayout.setOnClickListener(v -> onChildZamClick(binding, commentInfo, v));
            // Null when the parent row has not been bound since the last setComments; the expand
            // entry then stays hidden.
            Integer parentIndex = commentPositions.get(commentInfo.getParentCommentId());
            if (parentIndex != null) {
                // size is the parent's loaded reply count; e.g. a parent at position 4 with 3
                // loaded replies and getChildNum 10 puts the expand entry on the reply at position
                // 7.
                int size = comments.get(parentIndex).getChildList().size();
                int offset = comments.get(parentIndex).getOffset();
                // Last loaded reply of its parent while more replies remain: show the expand entry
                if (position - parentIndex == size && (position - parentIndex) < comments.get(parentIndex).getChildNum()) {
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.moreLayout.setVisibility(View.VISIBLE);
                    binding.moreParentLayout.setVisibility(View.VISIBLE);
                    // Counts the pages already fetched beyond the initial replies, plus one. With
                    // size equal to INITIAL_CHILD_COUNT + offset it gives 1; after a full 5-reply
                    // page size grows by 5 and it gives 2, while a partial page of 3 gives 3/5 + 1
                    // = 1 again.
                    int page = (size - (SentenceDetailsActivity.INITIAL_CHILD_COUNT + offset)) / pageSize + 1;
                    if (page == 1) {
                        // On page 1 the label names how many replies remain, childNum minus
                        // loaded; later pages use a fixed label.
                        binding.moreText.setText("展开" + (comments.get(parentIndex).getChildNum() - comments.get(parentIndex).getChildList().size()) + "条回复");
                    } else {
                        binding.moreText.setText("展开更多回复");
                    }
                    // page and offset are fixed at bind time and sent with pageSize when the entry
                    // is tapped.
                    binding.moreLayout.setOnClickListener(v -> onExpandReplies(binding, position, commentInfo, page, offset, v));
                } else {
                    // The loading bar is hidden here as well, since a recycled holder may still
                    // show it from an earlier expand tap.
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.moreLayout.setVisibility(View.GONE);
                    binding.moreParentLayout.setVisibility(View.GONE);
                }
            } else {
                binding.loadingBar.setVisibility(View.GONE);
                binding.moreLayout.setVisibility(View.GONE);
                binding.moreParentLayout.setVisibility(View.GONE);
            }
            // Reply rows take clicks on childCommentLayout, not on the root view.
            binding.childCommentLayout.setOnClickListener(v -> onChildItemClick(position, commentInfo, v));
            binding.childCommentLayout.setOnLongClickListener(v -> onChildItemLongClick(position, commentInfo, v));
            if (position == comments.size() - 1) {
                binding.bottomView.setVisibility(View.VISIBLE);
            } else {
                binding.bottomView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_COMMENT inflates the reply layout.
        if (viewType == TYPE_COMMENT) {
            ItemCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment, parent, false);
            return new CommentItemViewHolder(binding);
        } else {
            ItemCommentChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_comment_child, parent, false);
            return new ChildCommentItemViewHolder(binding);
        }
    }

    public void setComments(List<CommentInfo> commentInfos) {
        // Builds a new list and clears commentPositions, because the stored positions no longer
        // match; it flattens the same way as addComments and makes no notify call.
        this.comments = new ArrayList<>();
        this.commentPositions.clear();
        for (int i = 0; i < commentInfos.size(); i++) {
            CommentInfo info = commentInfos.get(i);
            this.comments.add(info);
            if (info.getChildList() != null && info.getChildList().size() > 0) {
                for (int j = 0; j < info.getChildList().size(); j++) {
                    CommentInfo childComment = info.getChildList().get(j);
                    childComment.setLoadEndIndex(info.getLoadEndIndex());
                    childComment.setCurrCommentIndex(info.getCurrCommentIndex());
                    comments.add(childComment);
                }
            }
        }
    }
}
