/*
 * Shows every CardColorStyle constant as a square grid cell painted with that style's background
 * and text colors, and keeps one style as the current selection. The constructor works out the
 * cell size once from the screen width. onBindViewHolder sizes each cell, highlights it when its
 * position equals selectedStyle's position, and routes taps to selectStyle. A tap on an
 * unhighlighted cell stores the new style, calls ColorStyleListener and then ItemClickListener,
 * and rebinds every row so the old highlight clears. Adapter position doubles as the index into
 * CardColorStyle.values().
 */
package com.teltevan.soulsoother.ui.sharecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemCardColorStyleBinding;
import com.teltevan.soulsoother.model.CardColorStyle;
import com.teltevan.soulsoother.util.DensityUtil;

public class CardColorStyleAdapter extends RecyclerView.Adapter<CardColorStyleAdapter.ItemCardColorStyleViewHolder> {

    private Context context;
    /**
     * Side length in pixels of every square cell, fixed at construction and reused by each bind.
     */
    private int itemSize;
    /**
     * Compared by getPosition() against each bound position, so it must be non-null before the
     * first bind.
     */
    private CardColorStyle selectedStyle;
    private CardColorStyleAdapter.ColorStyleListener listener;
    private ItemClickListener itemClickListener;
    public CardColorStyleAdapter(Context context,
                                 CardColorStyle selectedStyle,
                                 ColorStyleListener listener,
                                 ItemClickListener itemClickListener) {
        this.context = context;
        this.selectedStyle = selectedStyle;
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        // three square items per row
        int screenWidth = DensityUtil.getScreenWidth(context);
        // Subtracts 64 dp of horizontal padding and floors a third of what remains; for example, a
        // 1080 px screen where dp2px returns 192 gives (1080 - 192) / 3 = 296 px.
        int horPadding = DensityUtil.dp2px(context, 64.0F);
        itemSize = (screenWidth - horPadding) / 3;
    }


    @NonNull
    @Override
    public ItemCardColorStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardColorStyleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_card_color_style,
                parent,
                false);
        return new ItemCardColorStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCardColorStyleViewHolder holder, final int position) {
        ItemCardColorStyleBinding binding = holder.binding;
        // Fresh square params on every bind make each cell itemSize by itemSize whatever size the
        // item layout declares.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        binding.getRoot().setLayoutParams(layoutParams);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // constant's color strings must be in a format it accepts.
        binding.bgView.setBackgroundColor(Color.parseColor(CardColorStyle.values()[position].getBgColor()));
        // Holders are recycled, so the selected state is reset on each bind; otherwise a reused
        // cell could keep another row's highlight.
        binding.getRoot().setSelected(selectedStyle.getPosition() == position);
        binding.tvColorName.setText(CardColorStyle.values()[position].getName());
        binding.tvColorName.setTextColor(Color.parseColor(CardColorStyle.values()[position].getTextColor()));

        binding.bgView.setOnClickListener(v->{
            selectStyle(binding,position,v);
        });
    }


    private void selectStyle(ItemCardColorStyleBinding binding,int position,View v) {
        // A view already in the selected state does nothing, so the listeners are not called again
        // for the style that is already chosen.
        if (!binding.bgView.isSelected()) {
            selectedStyle = CardColorStyle.values()[position];;
            listener.onStyleSelected(selectedStyle);
            itemClickListener.onItemClick(selectedStyle,position);
            // Rebinding all rows refreshes both the previously and the newly selected cell in one
            // call.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the enum, so a new constant adds a cell without changes here.
        return CardColorStyle.values().length;
    }

    class ItemCardColorStyleViewHolder extends RecyclerView.ViewHolder {
        public ItemCardColorStyleBinding binding;

        public ItemCardColorStyleViewHolder(ItemCardColorStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ColorStyleListener {
        void onStyleSelected(CardColorStyle style);
    }

}
