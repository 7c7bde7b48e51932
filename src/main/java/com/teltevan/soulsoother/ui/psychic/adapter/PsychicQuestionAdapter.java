/*
 * A RecyclerView adapter for psychological tests. Each row is bound through
 * ItemPsychicQuestionBinding, inflated from R.layout.d4, and shows an image, a title and a sketch
 * text. A tap opens PsychicQuestionStartActivity with that row's question. addItems appends to the
 * same list the constructor received.
 */
package com.teltevan.soulsoother.ui.psychic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemPsychicQuestionBinding;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionStartActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * The rows of PsychicQuestionListActivity (the row layout of the home page's test list); a click
 * opens PsychicQuestionStartActivity with the test.
 */
public class PsychicQuestionAdapter extends RecyclerView.Adapter<PsychicQuestionAdapter.QuestionHolder> {
    private final Context context;
    private final List<PsychicQuestion> questions;

    public PsychicQuestionAdapter(Context context, List<PsychicQuestion> questions) {
        this.context = context;
        this.questions = questions;
    }

    public void addItems(List<PsychicQuestion> items) {
        // Does not notify the adapter; the caller must, and must also rebind the former last row
        // because of the divider rule in onBindViewHolder.
        questions.addAll(items);
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPsychicQuestionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.d4, parent, false);
        return new QuestionHolder(binding);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        final PsychicQuestion question = questions.get(position);
        ImageLoader.loadPlainImage(context, holder.binding.questionImage, question.getImgUrl());
        holder.binding.titleText.setText(question.getTitle());
        holder.binding.sketchText.setText(question.getSketchContent());
        // Unlike the FM list, here only the last row hides its divider. The rule depends on the
        // count at bind time, so after 10 rows are appended to 10, row 9 keeps its hidden divider
        // until it is rebound.
        holder.binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A fresh listener on every bind holds this row's question, so recycled holders open the
        // right test.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicQuestionStartActivity.class);
                // The extra key must match the one PsychicQuestionStartActivity reads.
                intent.putExtra("PsychicQuestion", question);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final ItemPsychicQuestionBinding binding;

        QuestionHolder(ItemPsychicQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
