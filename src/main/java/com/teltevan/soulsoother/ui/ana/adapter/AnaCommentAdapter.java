/*
 * Binds a list of AnaComment objects to the two text lines of a stock list row. It passes row
 * gestures to an AnaCommentListener. The adapter holds the caller's list itself, so addComments,
 * addComment and getComments all change or expose that same list. None of them calls a notify
 * method.
 */
package com.teltevan.soulsoother.ui.ana.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.model.AnaComment;

import java.util.List;

/**
 * The comments of an ana: one row per comment (author and text). A tap on a row asks to reply to
 * it, a long press likes (zams) it.
 */
public class AnaCommentAdapter extends RecyclerView.Adapter<AnaCommentAdapter.ViewHolder> {
    private Context context;
    private List<AnaComment> comments;
    private AnaCommentListener listener;

    public interface AnaCommentListener {
        void onCommentZam(int position, AnaComment comment);

        void onCommentReply(AnaComment comment);
    }

    public AnaCommentAdapter(Context context, List<AnaComment> comments, AnaCommentListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    /**
     * Appends a loaded page after the comments already shown.
     */
    public void addComments(List<AnaComment> data) {
        comments.addAll(data);
    }

    public void addComment(AnaComment comment) {
        // Inserts at index 0, so a newly posted comment becomes the first row and every existing
        // row shifts down by one.
        comments.add(0, comment);
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<AnaComment> getComments() {
        return comments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's two-line row supplies text1 for the nickname and text2 for the content,
        // which the ViewHolder looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AnaComment comment = comments.get(position);
        holder.tvNickname.setText(comment.getNickname());
        holder.tvContent.setText(comment.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentReply(comment);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens rather than captured at bind time,
                // because addComment may have shifted rows since then. It can be NO_POSITION if
                // the row is gone.
                listener.onCommentZam(holder.getAdapterPosition(), comment);
                // Returning true consumes the long press, so the click listener does not also fire
                // and start a reply.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickname;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(android.R.id.text1);
            tvContent = itemView.findViewById(android.R.id.text2);
        }
    }
}
