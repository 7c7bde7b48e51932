/*
 * A RecyclerView adapter for FM items. Each row is bound through ItemPsychicFmBinding, inflated
 * from R.layout.d3, and shows an image, a title and an anchor. A tap starts PsychicFmActivity with
 * the whole list and the tapped index. addItems grows the constructor's list in place.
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
import com.teltevan.soulsoother.databinding.ItemPsychicFmBinding;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.ui.psychic.PsychicFmActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * The rows of PsychicFmListActivity (the row layout of the home page's FM list); a click opens
 * PsychicFmActivity with the whole list and the tapped position.
 */
public class PsychicFmAdapter extends RecyclerView.Adapter<PsychicFmAdapter.FmHolder> {
    private final Context context;
    private final List<PsychicFm> fmList;

    public PsychicFmAdapter(Context context, List<PsychicFm> fmList) {
        this.context = context;
        this.fmList = fmList;
    }

    public void addItems(List<PsychicFm> items) {
        // No notify call is made here; the caller must notify the adapter after appending.
        fmList.addAll(items);
    }

    @Override
    public FmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPsychicFmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.d3, parent, false);
        return new FmHolder(binding);
    }

    @Override
    public void onBindViewHolder(FmHolder holder, final int position) {
        PsychicFm fm = fmList.get(position);
        // The literal suffix "!300" is appended to the image URL before the cropped load.
        ImageLoader.loadCroppedImage(context, holder.binding.fmImage, fm.getImgUrl() + "!300");
        holder.binding.titleText.setText(fm.getTitle());
        // The anchor name is shown with a fixed parenthesised source note after it.
        holder.binding.anchorText.setText(fm.getAnchor() + "（来源：壹心理）");
        // Only the first row hides its divider, so dividers sit above every row after it.
        holder.binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicFmActivity.class);
                // The cast succeeds only if the list's runtime class is Serializable, as ArrayList
                // is. The entire list is sent, not just the tapped item.
                intent.putExtra("PsychicFmList", (Serializable) fmList);
                // Position indexes into the same list sent as PsychicFmList, so the two extras
                // must always describe one list.
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fmList.size();
    }

    static class FmHolder extends RecyclerView.ViewHolder {
        final ItemPsychicFmBinding binding;

        FmHolder(ItemPsychicFmBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
