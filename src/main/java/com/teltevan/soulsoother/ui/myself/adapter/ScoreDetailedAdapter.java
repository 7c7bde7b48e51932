/*
 * Shows TaskScoreRecordInfo rows with a description, a formatted creation time and a signed score
 * change. Records are held by reference. addRecords, updateRecord and setRecords change or replace
 * the list without any notify call, so the caller must notify the RecyclerView.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemScoreDetailedBinding;
import com.teltevan.soulsoother.model.TaskScoreRecordInfo;
import com.teltevan.soulsoother.util.DateUtil;

import java.util.List;

public class ScoreDetailedAdapter extends RecyclerView.Adapter<ScoreDetailedAdapter.ScoreDetailedItemViewHolder> {

    private Context context;
    private List<TaskScoreRecordInfo> records;

    public ScoreDetailedAdapter(Context context, List<TaskScoreRecordInfo> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Appends to the end of the held list, which is the caller's own list if one was passed in.
     */
    public void addRecords(List<TaskScoreRecordInfo> records) {
        this.records.addAll(records);
    }

    /**
     * Replaces the item at pos in place; pos must be an existing index of the list.
     */
    public void updateRecord(int pos, TaskScoreRecordInfo scoreRecordInfo) {
        records.set(pos, scoreRecordInfo);
    }

    public void setRecords(List<TaskScoreRecordInfo> records) {
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreDetailedItemViewHolder holder, int position) {
        ItemScoreDetailedBinding binding = holder.binding;
        TaskScoreRecordInfo info = records.get(position);
        binding.textDesc.setText(info.getTaskDesc());
        binding.textTime.setText(DateUtil.formatTime(info.getCreateTime()));
        // Non-negative scores get an explicit plus sign, so 5 shows "+5" and 0 shows "+0". A score
        // of -3 already carries its minus and shows "-3".
        if (info.getScoreNum() >= 0) {
            binding.textScore.setText("+" + info.getScoreNum());
        } else {
            binding.textScore.setText(info.getScoreNum() + "");
        }
    }

    @NonNull
    @Override
    public ScoreDetailedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemScoreDetailedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_score_detailed, parent, false);
        return new ScoreDetailedItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ScoreDetailedItemViewHolder extends RecyclerView.ViewHolder {

        ItemScoreDetailedBinding binding;

        public ScoreDetailedItemViewHolder(ItemScoreDetailedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
