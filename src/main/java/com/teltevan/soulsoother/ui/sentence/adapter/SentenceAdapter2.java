/*
 * Supplies card views to the card library's CardAdapter from a list of SentenceInfo. The adapter
 * keeps the caller's list by reference. addData and updateItem change that same list, then call
 * notifyDataSetChanged to redraw. bindView reuses the data binding already attached to a recycled
 * view, or binds a new one, then fills in the picture, text and author.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.stone.card.library.CardAdapter;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * Cards of OccasionalSentenceActivity's card panel: one sentence per card (its picture, text and
 * author), drawn with the sentence row layout. The list is the caller's own list object.
 */
public class SentenceAdapter2 extends CardAdapter {

    private final Context context;
    /**
     * The caller's list object itself; any change made through this adapter is visible to the
     * caller, and the reverse.
     */
    private final List<SentenceInfo> dataList;

    public SentenceAdapter2(Context context, List<SentenceInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sentence;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void bindView(View view, int index) {
        // A recycled card view already carries its binding; a new binding is made only for a fresh
        // view.
        ItemSentenceBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }
        SentenceInfo sentence = dataList.get(index);
        ImageLoader.loadImage(context, binding.ivSentenceImage, sentence.getPicSrc());
        binding.tvContent.setText(sentence.getSentenceContent());
        // A null or empty author name falls back to the fixed placeholder text.
        binding.tvAuthorName.setText(TextUtils.isEmpty(sentence.getAuthorName()) ? "佚名" : sentence.getAuthorName());
        // The screen has its own like, collect and share buttons below the cards.
        binding.layoutZam.setVisibility(View.GONE);
        binding.layoutCollect.setVisibility(View.GONE);
        binding.layoutShare.setVisibility(View.GONE);
    }

    @Override
    public Object getItem(int index) {
        // Returns the raw SentenceInfo; an index outside the list throws, as List.get does.
        return dataList.get(index);
    }

    public List<SentenceInfo> getDataList() {
        return dataList;
    }

    public void addData(List<SentenceInfo> list) {
        // Appends after the existing cards, then redraws all of them.
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateItem(int position, SentenceInfo info) {
        // Replaces the entry at position, which must already exist, then redraws every card.
        dataList.set(position, info);
        notifyDataSetChanged();
    }
}
