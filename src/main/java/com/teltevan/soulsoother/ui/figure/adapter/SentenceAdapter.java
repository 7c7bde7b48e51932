/*
 * Shows sentences in a RecyclerView with the platform two-line row: content in text1, author name
 * in text2. The adapter works on the caller's list directly, and addData appends to it without
 * notifying the RecyclerView, so the caller must notify after paging in more. Rows have no click
 * handling, and binding only sets the two texts, so recycled rows carry nothing over.
 */
package com.teltevan.soulsoother.ui.figure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.model.SentenceInfo;

import java.util.List;

/**
 * The sentences of a figure or of a work: one row per sentence (content and author).
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.ViewHolder> {
    private Context context;
    private List<SentenceInfo> sentenceList;

    public SentenceAdapter(Context context, List<SentenceInfo> sentenceList) {
        this.context = context;
        this.sentenceList = sentenceList;
    }

    /**
     * Duplicates are appended as given; nothing here filters rows already present.
     */
    public void addData(List<SentenceInfo> data) {
        sentenceList.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Looked up by position on each bind, so the row follows whatever the shared list holds at
        // that index.
        SentenceInfo sentenceInfo = sentenceList.get(position);
        holder.tvContent.setText(sentenceInfo.getSentenceContent());
        holder.tvAuthor.setText(sentenceInfo.getAuthorName());
    }

    @Override
    public int getItemCount() {
        return sentenceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvAuthor;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(android.R.id.text1);
            tvAuthor = itemView.findViewById(android.R.id.text2);
        }
    }
}
