/*
 * Shows a fixed array of report reasons as a single-choice list and reports each new choice to an
 * ItemClickListener with the reason text and its index. selectedPosition holds the chosen index.
 * onReasonClick updates it and asks the RecyclerView to rebind the affected rows, and
 * onBindViewHolder draws each checkbox from it.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemReportReasonBinding;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonItemViewHolder> {
    private Context context;
    private String[] reasons;

    /**
     * -1 means nothing is chosen yet; otherwise it is an index into reasons.
     */
    private int selectedPosition = -1;
    private ItemClickListener listener;

    public ReportReasonAdapter(Context context, String[] reasons, ItemClickListener listener) {
        this.context = context;
        this.reasons = reasons;
        this.listener = listener;
    }

    /**
     * Tapping the row that is already chosen returns without calling the listener. From no
     * selection, only the new row is rebound; otherwise both rows are. For example, moving from 2
     * to 5 rebinds row 2 to clear its mark and row 5 to set it.
     */
    private void onReasonClick(int position, View view) {
        if (selectedPosition == position) {
            return;
        } else if (selectedPosition == -1) {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        } else {
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
        listener.onItemClick(reasons[position], position);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonItemViewHolder holder, final int position) {
        ItemReportReasonBinding binding = holder.binding;
        binding.tvReason.setText(reasons[position]);
        // Selection is shown through the checkbox's selected state, not a checked state, and is
        // set in both branches for recycled views.
        if (selectedPosition == position) {
            binding.checkBox.setSelected(true);
        } else {
            binding.checkBox.setSelected(false);
        }
        binding.layoutSelect.setOnClickListener(view -> onReasonClick(position, view));
    }

    @NonNull
    @Override
    public ReasonItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportReasonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_report_reason, parent, false);
        return new ReasonItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return reasons.length;
    }

    class ReasonItemViewHolder extends RecyclerView.ViewHolder {

        ItemReportReasonBinding binding;

        public ReasonItemViewHolder(ItemReportReasonBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
