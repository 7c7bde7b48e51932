/*
 * The binding's root becomes the row's item view, and the binding stays public so the list adapter
 * can put the ad into it when the row is bound.
 */
package com.teltevan.soulsoother.common;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.databinding.ItemExpressAdBinding;

/**
 * Row of an ad item in the sentence lists: holds the binding of R.layout.item_express_ad, whose
 * adContainer receives the ad view.
 */
public class ADItemViewHolder extends RecyclerView.ViewHolder {

    public ItemExpressAdBinding binding;

    public ADItemViewHolder(ItemExpressAdBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
