/*
 * Adapts a list of SpecialInfo to RecyclerView rows, each showing a title and content text in the
 * R.layout.d9 row. The adapter works on the very list passed to its constructor, so replaceData,
 * addData and updateItem change the caller's list as well. These methods only edit the list;
 * redrawing the rows is left to whoever calls them. A click on a bound row goes to the
 * ItemClickListener with the position and special captured when the row was bound.
 */
package com.teltevan.soulsoother.ui.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.SpecialInfo;

import java.util.List;

/**
 * Rows of the special list: title and the start of its text (the topic row layout). A tap reports
 * the row and its special.
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.SpecialViewHolder> {
    private Context context;
    private List<SpecialInfo> specials;
    private ItemClickListener listener;

    public SpecialAdapter(Context context, List<SpecialInfo> specials, ItemClickListener listener) {
        this.context = context;
        this.specials = specials;
        this.listener = listener;
    }

    public void replaceData(List<SpecialInfo> specials) {
        // Because the list is cleared first, passing this adapter's own list back in leaves it
        // empty, since addAll then has nothing to copy.
        this.specials.clear();
        this.specials.addAll(specials);
    }

    public void addData(List<SpecialInfo> specials) {
        this.specials.addAll(specials);
    }

    public void updateItem(int position, SpecialInfo specialInfo) {
        // position must be between 0 and size minus 1, or List.set throws
        // IndexOutOfBoundsException.
        specials.set(position, specialInfo);
    }

    @Override
    public SpecialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialViewHolder(LayoutInflater.from(context).inflate(R.layout.d9, parent, false));
    }

    @Override
    public void onBindViewHolder(SpecialViewHolder holder, int position) {
        final SpecialInfo special = specials.get(position);
        // The click handler reports the position as it was when this row was bound; it is not read
        // again at click time.
        final int pos = position;
        ((TextView) holder.itemView.findViewById(R.id.topic_title)).setText(special.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.topic_content)).setText(special.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(pos, special);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return specials.size();
    }

    static class SpecialViewHolder extends RecyclerView.ViewHolder {
        SpecialViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, SpecialInfo specialInfo);
    }
}
