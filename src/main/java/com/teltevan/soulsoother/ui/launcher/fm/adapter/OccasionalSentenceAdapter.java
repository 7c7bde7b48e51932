/*
 * Binds a list of SentenceInfo to item_occasional_sentence rows, taking the layout context from
 * the given fragment's hostContext when the adapter is built. addSentences appends to the held
 * list and setData swaps it for another; neither calls a notify method, so the owner must refresh
 * the adapter. The constructor accepts a null list, but getItemCount and addSentences read it
 * directly, so a list must be in place before either is used.
 */
package com.teltevan.soulsoother.ui.launcher.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemOccasionalSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;

import java.util.List;

/**
 * Shows one row per SentenceInfo; each row's content and actions are delegated to
 * sentenceItem.setData.
 */
public class OccasionalSentenceAdapter extends RecyclerView.Adapter<OccasionalSentenceAdapter.OccasionalSentenceViewHolder> {

    private BaseFragment fragment;
    private List<SentenceInfo> sentences;
    private Context context;
    private UserSession userSession;
    private SentenceActionListener itemListener;

    public class OccasionalSentenceViewHolder extends RecyclerView.ViewHolder {


        ItemOccasionalSentenceBinding binding;

        public OccasionalSentenceViewHolder(ItemOccasionalSentenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The context is read once here, so fragment.hostContext must already be set when the adapter
     * is created.
     */
    public OccasionalSentenceAdapter(BaseFragment fragment, UserSession userSession, @Nullable List<SentenceInfo> sentenceInfos, SentenceActionListener itemListener) {
        this.fragment = fragment;
        this.context = fragment.hostContext;
        this.userSession = userSession;
        this.sentences = sentenceInfos;
        this.itemListener = itemListener;
    }

    public void addSentences(List<SentenceInfo> sentenceList) {
        // Changes the list object held here, which may be the caller's own list.
        sentences.addAll(sentenceList);
    }

    @Override
    public void onBindViewHolder(@NonNull OccasionalSentenceViewHolder holder, int i) {
        SentenceInfo sentenceInfo = sentences.get(i);
        // The fragment, userSession and itemListener are passed unchanged to every row.
        holder.binding.sentenceItem.setData(this.fragment, userSession, sentenceInfo, itemListener);
    }

    @NonNull
    @Override
    public OccasionalSentenceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemOccasionalSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_occasional_sentence, viewGroup, false);
        return new OccasionalSentenceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    public void setData(List<SentenceInfo> sentenceInfos) {
        // Replaces the reference rather than copying, so later edits to the passed list show in
        // this adapter too.
        this.sentences = sentenceInfos;
    }

}
