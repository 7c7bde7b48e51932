/*
 * Shows figures in a RecyclerView using the platform two-line row: name in text1, sketch text in
 * text2. The adapter keeps the caller's list and changes it in place through setData (replace) or
 * addData (append). Neither method notifies the RecyclerView, so the caller must call a notify
 * method afterwards. A row tap passes its FigureInfo to the OnItemClickListener if one was given.
 */
package com.teltevan.soulsoother.ui.figure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.model.FigureInfo;

import java.util.List;

/**
 * The figure list: one row per figure (name and sketch); a tap hands the figure to the listener.
 */
public class FigureAdapter extends RecyclerView.Adapter<FigureAdapter.ViewHolder> {
    private Context context;
    private List<FigureInfo> figureList;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FigureInfo figureInfo);
    }

    public FigureAdapter(Context context, List<FigureInfo> figureList, OnItemClickListener listener) {
        this.context = context;
        this.figureList = figureList;
        this.listener = listener;
    }

    /**
     * Clears before copying, so data must not be the adapter's own list, or the result is empty.
     */
    public void setData(List<FigureInfo> data) {
        figureList.clear();
        figureList.addAll(data);
    }

    public void addData(List<FigureInfo> data) {
        figureList.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // android.R.layout.simple_list_item_2 provides the text1 and text2 views that ViewHolder
        // looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FigureInfo figureInfo = figureList.get(position);
        holder.tvName.setText(figureInfo.getName());
        holder.tvSketch.setText(figureInfo.getSketchText());
        // The click listener is replaced on each bind and captures the FigureInfo rather than the
        // position, so a recycled row reports the figure it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps are silently ignored.
                if (listener != null) {
                    listener.onItemClick(figureInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return figureList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSketch;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            tvName = itemView.findViewById(android.R.id.text1);
            tvSketch = itemView.findViewById(android.R.id.text2);
        }
    }
}
