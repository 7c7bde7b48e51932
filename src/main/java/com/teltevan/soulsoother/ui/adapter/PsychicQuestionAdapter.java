/*
 * ListView adapter that shows a list of PsychicQuestion entries using the view-holder pattern. The
 * row binding is stored in the view's tag and reused when the ListView supplies a recycled view.
 * Each bind fills the image, title and sketch text, hides the divider on the last row, and sets a
 * click handler that opens PsychicQuestionStartActivity with the tapped question as an extra.
 */
package com.teltevan.soulsoother.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemPsychicQuestionBinding;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionStartActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * 心理测试ListView的Adapter
 */

public class PsychicQuestionAdapter extends BaseAdapter {

    /**
     * The inflater is created once from the constructor's context and reused for every new row.
     */
    LayoutInflater inflater;
    Context context;
    List<PsychicQuestion> questions;

    public PsychicQuestionAdapter(Context context, List<PsychicQuestion> questions) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ItemPsychicQuestionBinding binding;
        // A new row stores its binding in the view tag, and a recycled row reads it back. Every
        // convertView must come from this adapter's own layout, or the cast fails.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.d4, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPsychicQuestionBinding) convertView.getTag();
        }

        final PsychicQuestion question = questions.get(position);
        ImageLoader.loadPlainImage(context, binding.questionImage, question.getImgUrl());
        binding.titleText.setText(question.getTitle());
        binding.sketchText.setText(question.getSketchContent());
        // Only the last row hides its divider; with 4 questions, index 3 has none and indices 0 to
        // 2 show it.
        if (position == this.getCount() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled row opens the question it
        // currently shows and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicQuestionStartActivity.class);
                // This putExtra overload resolves only because PsychicQuestion is Serializable or
                // Parcelable, so the question is marshalled into the intent.
                intent.putExtra("PsychicQuestion", question);
                context.startActivity(intent);
            }
        });

        return convertView;
    }
}
