/*
 * Lists sentence channels in a RecyclerView with at most one highlighted row, tracked by
 * selectedPosition, which starts at the first row. A tap moves the selection, rebinds every row so
 * the old highlight clears, then reports the channel and its position to ChannelSelectListener.
 */
package com.teltevan.soulsoother.ui.launcher.fm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemClassifyBinding;
import com.teltevan.soulsoother.model.SentenceChannelInfo;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.List;

/**
 * 分类列表
 */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ItemClassifyViewHolder> {

    /**
     * Held by reference; counting and binding read it directly, so changes made by the owner
     * appear after a notify.
     */
    private List<SentenceChannelInfo> channels;
    private ChannelSelectListener listener;
    //默认选择第一项
    private int selectedPosition=0;

    /**
     * 频道点击选择监听。
     */
    public interface ChannelSelectListener {
        void onChannelSelected(SentenceChannelInfo sentenceChannelInfo, int position);
    }


    class ItemClassifyViewHolder extends RecyclerView.ViewHolder {

        private ItemClassifyBinding binding;

        public ItemClassifyViewHolder(ItemClassifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public ClassifyAdapter(List<SentenceChannelInfo> channels, ChannelSelectListener listener) {
        this.channels = channels;
        this.listener = listener;
    }

    private void onItemClick(int position,SentenceChannelInfo sentenceChannelInfo, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Selection is updated and the list rebound before the listener runs, so the new highlight
        // is in place whatever the listener does next. Taps judged too fast return before
        // selection changes.
        selectedPosition=position;
        notifyDataSetChanged();
        listener.onChannelSelected(sentenceChannelInfo,position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemClassifyViewHolder holder, int i) {
        ItemClassifyBinding binding = holder.binding;
        final SentenceChannelInfo sentenceChannelInfo = channels.get(i);
        binding.tvClassifyName.setText(sentenceChannelInfo.getChannelName());
        // A selectedPosition outside the list highlights no row.
        if(i==selectedPosition){
            binding.tvClassifyName.setSelected(true);
            binding.viewIndicator.setVisibility(View.VISIBLE);
        }else{
            binding.tvClassifyName.setSelected(false);
            binding.viewIndicator.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound; each click rebinds all rows, so the
        // captured values are refreshed after every selection.
        binding.getRoot().setOnClickListener(view -> onItemClick(i,sentenceChannelInfo, view));
    }

    @NonNull
    @Override
    public ItemClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemClassifyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_classify, viewGroup, false);
        return new ItemClassifyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

}
