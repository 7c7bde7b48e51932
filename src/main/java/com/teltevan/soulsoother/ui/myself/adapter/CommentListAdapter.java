/*
 * Binds a mixed list of BaseComment rows into one RecyclerView layout and picks each row's text
 * and actions by the comment's runtime type. An AppFarComment shows its writer's nickname and its
 * far post's content, and a tap on the row opens FarContentActivity. Any other comment is cast to
 * AnaComment and shows its ana's content, with no row tap. Reply taps go to the
 * CommentReplyListener given at construction. setData and addData change the caller's list in
 * place and call no notify method, so the caller must notify the adapter after either one.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.AnaComment;
import com.teltevan.soulsoother.model.AppFarComment;
import com.teltevan.soulsoother.model.base.BaseComment;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.FarContentActivity;

import java.util.List;

/**
 * The rows of HistoryMessageActivity: comments on the user's far posts and anas, and replies to
 * the user's comments. Each row shows who wrote what, on which post, and a reply button; a far
 * comment's row opens its post.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentHolder> {
    private BaseActivity activity;
    /**
     * This is the caller's own list, not a copy, so the caller sees every change setData and
     * addData make.
     */
    private List<BaseComment> comments;
    private CommentReplyListener listener;

    public CommentListAdapter(BaseActivity activity, List<BaseComment> comments, CommentReplyListener listener) {
        this.activity = activity;
        this.comments = comments;
        this.listener = listener;
    }

    /**
     * Clear-then-add replaces the content. If the adapter's own list is passed in, it is emptied
     * first and stays empty.
     */
    public void setData(List<BaseComment> list) {
        comments.clear();
        comments.addAll(list);
    }

    /**
     * Appends after the rows already shown and does not notify the RecyclerView.
     */
    public void addData(List<BaseComment> list) {
        comments.addAll(list);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(activity).inflate(R.layout.item_history_message, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        BaseComment comment = comments.get(position);
        // Any row that is not an AppFarComment is cast to AnaComment, so any other BaseComment
        // subtype throws ClassCastException at bind time.
        if (comment instanceof AppFarComment) {
            final AppFarComment farComment = (AppFarComment) comment;
            // A missing user info shows an empty nickname rather than failing, and the source text
            // does the same when the far post is missing.
            holder.nickname.setText(farComment.getUserInfo() != null ? farComment.getUserInfo().getNickname() : "");
            holder.content.setText(farComment.getContent());
            holder.source.setText(activity.getString(R.string.history_message_on_far,
                    farComment.getAppFar() != null ? farComment.getAppFar().getContent() : ""));
            holder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null floor is reported to the listener as 0.
                    listener.onReplyFarComment(farComment, farComment.getFloor() != null ? farComment.getFloor() : 0);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code RequestCodes.FAR: the screen reloads when the post returns.
                    FarContentActivity.start(activity, farComment.getAppFar(), 0);
                }
            });
        } else {
            final AnaComment anaComment = (AnaComment) comment;
            holder.nickname.setText(anaComment.getNickname());
            holder.content.setText(anaComment.getContent());
            holder.source.setText(activity.getString(R.string.history_message_on_ana,
                    anaComment.getAppAna() != null ? anaComment.getAppAna().getContent() : ""));
            holder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyAnaComment(anaComment);
                }
            });
            // Holders are recycled, so the click must be cleared here. Otherwise a holder that
            // last showed a far comment would keep opening that post.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public interface CommentReplyListener {
        void onReplyAnaComment(AnaComment anaComment);

        void onReplyFarComment(AppFarComment farComment, int floor);
    }

    /**
     * Looks up the four views once per holder, so binding only sets text and listeners.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView content;
        final TextView source;
        final TextView reply;

        CommentHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.tvNickname);
            content = itemView.findViewById(R.id.tvContent);
            source = itemView.findViewById(R.id.tvSource);
            reply = itemView.findViewById(R.id.btnReply);
        }
    }
}
