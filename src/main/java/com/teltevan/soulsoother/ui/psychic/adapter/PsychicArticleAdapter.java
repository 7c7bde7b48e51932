/*
 * A RecyclerView adapter that shows one article title per row and opens PsychicArticleActivity
 * with the tapped article. It works on the very list passed to the constructor, which addData
 * grows in place; nothing is copied.
 */
package com.teltevan.soulsoother.ui.psychic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.ui.psychic.PsychicArticleActivity;

import java.util.List;

/**
 * The rows of PsychicArticleListActivity: an article's title; a tap opens PsychicArticleActivity
 * with the article.
 */
public class PsychicArticleAdapter extends RecyclerView.Adapter<PsychicArticleAdapter.ArticleHolder> {
    private final Context context;
    private final List<PsychicArticle> articles;

    public PsychicArticleAdapter(Context context, List<PsychicArticle> articles) {
        this.context = context;
        this.articles = articles;
    }

    public void addData(List<PsychicArticle> items) {
        // Appends without any notify call, so the caller must notify the adapter afterwards or the
        // new rows stay out of step with RecyclerView.
        articles.addAll(items);
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(context).inflate(R.layout.item_psychic_article, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        final PsychicArticle article = articles.get(position);
        holder.title.setText(article.getTitle());
        // Each bind sets a new listener that captures this row's article, so a recycled holder
        // always opens the article it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicArticleActivity.class);
                // The extra key must match the one PsychicArticleActivity reads.
                intent.putExtra("PsychicArticle", article);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class ArticleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ArticleHolder(View itemView) {
            super(itemView);
            // The root view of item_psychic_article must itself be a TextView; any other root
            // fails this cast with a ClassCastException.
            title = (TextView) itemView;
        }
    }
}
