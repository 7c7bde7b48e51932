/*
 * Lists every CardFontStyle as a square cell, three per row. Position 0 shows a default text label
 * with no image, and later positions load a preview picture from the style's URL. The selection
 * lives in selectedStyle and can change in two ways: a tap, which also tells FontStyleListener, or
 * setSelectedStyle from outside, which does not. Both paths rebind every row so exactly the cell
 * whose position matches selectedStyle.getPosition() is highlighted.
 */
package com.teltevan.soulsoother.ui.sharecard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemCardFontStyleBinding;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class CardFontStyleAdapter extends RecyclerView.Adapter<CardFontStyleAdapter.ItemCardFontStyleViewHolder> {

    private Context context;
    private int itemSize;
    private CardFontStyle selectedStyle;
    private FontStyleListener listener;


    public CardFontStyleAdapter(Context context,
                                CardFontStyle selectedStyle,
                                FontStyleListener listener) {
        this.context = context;
        this.selectedStyle = selectedStyle;
        this.listener = listener;
        // three square items per row
        int screenWidth = DensityUtil.getScreenWidth(context);
        int horPadding = DensityUtil.dp2px(context, 64.0F);
        // With 64 dp of padding, a 1080 px screen where dp2px returns 192 gives cells of (1080 -
        // 192) / 3 = 296 px.
        itemSize = (screenWidth - horPadding) / 3;
    }


    @NonNull
    @Override
    public ItemCardFontStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardFontStyleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_card_font_style,
                parent,
                false);
        return new ItemCardFontStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCardFontStyleViewHolder holder, final int position) {
        ItemCardFontStyleBinding binding = holder.binding;
        // Forces each cell to be square at itemSize on every bind.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        binding.getRoot().setLayoutParams(layoutParams);

        // The first cell clears its drawable because a recycled holder may still show an earlier
        // font image, and later cells hide the label for the same reason.
        if(position==0){
            binding.imageView.setImageDrawable(null);
            binding.tvDefault.setVisibility(View.VISIBLE);
        }else{
            binding.tvDefault.setVisibility(View.GONE);
            String url = CardFontStyle.values()[position].getFontPicUrl();
            // The picture loads through ImageLoader with this adapter's stored context.
            ImageLoader.loadUrl(context,binding.imageView,url);
        }

        // Reset on every bind because holders are recycled.
        binding.getRoot().setSelected(selectedStyle.getPosition() == position);

        binding.imageView.setOnClickListener(v->{
            selectStyle(binding,position,v);
        });
    }


    private void selectStyle(ItemCardFontStyleBinding binding,int position,View v) {
        // Taps on a view already in the selected state are ignored, so the listener fires only
        // when the choice actually changes.
        if (!binding.imageView.isSelected()) {
            selectedStyle = CardFontStyle.values()[position];;
            listener.onStyleSelected(selectedStyle);

            // A full rebind updates both the old and the new highlighted cell.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return CardFontStyle.values().length;
    }

    class ItemCardFontStyleViewHolder extends RecyclerView.ViewHolder {
        public ItemCardFontStyleBinding binding;

        public ItemCardFontStyleViewHolder(ItemCardFontStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FontStyleListener {
        void onStyleSelected(CardFontStyle style);
    }

    /**
     * Changes the highlight without calling the listener, for syncing the list with a choice made
     * elsewhere; a null here would fail on the next bind when getPosition() is called.
     */
    public void setSelectedStyle(CardFontStyle selectedStyle) {
        this.selectedStyle = selectedStyle;
        notifyDataSetChanged();
    }

}
