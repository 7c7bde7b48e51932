/*
 * Displays seven card-style thumbnails from a fixed array of mipmap resources as square cells,
 * three per row, and tracks one selected CardStyle. A cell is highlighted when its position equals
 * selectedStyle.getPosition(). A tap maps the position to CardStyle.values()[position], so array
 * index and enum ordinal must line up. On a tap, the adapter stores the new style, calls
 * CardStyleListener and then ItemClickListener, and rebinds all rows.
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
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemCardStyleBinding;
import com.teltevan.soulsoother.model.CardStyle;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class CardStyleAdapter extends RecyclerView.Adapter<CardStyleAdapter.ItemCardStyleViewHolder> {

    private Context context;
    private int itemSize;
    /**
     * Must be non-null before the first bind, because getPosition() is read for every cell.
     */
    private CardStyle selectedStyle;
    private CardStyleListener listener;

    /**
     * The order here sets the cell order; index i is shown as cell i and is paired with
     * CardStyle.values()[i] when tapped.
     */
    private int[] styleResIds = new int[]{
            R.mipmap.card_style_1,
            R.mipmap.card_style_2,
            R.mipmap.card_style_3,
            R.mipmap.card_style_4,
            R.mipmap.card_style_5,
            R.mipmap.card_style_6,
            R.mipmap.card_style_7
    };
    private ItemClickListener itemClickListener;

    public CardStyleAdapter(Context context,
                            CardStyle selectedStyle,
                            CardStyleListener listener,
                            ItemClickListener itemClickListener) {
        this.context = context;
        this.selectedStyle = selectedStyle;
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        // three square items per row
        int screenWidth = DensityUtil.getScreenWidth(context);
        int horPadding = DensityUtil.dp2px(context, 64.0F);
        // With 64 dp of padding, a 1080 px screen where dp2px returns 192 gives (1080 - 192) / 3 =
        // 296 px cells.
        itemSize = (screenWidth - horPadding) / 3;
    }


    @NonNull
    @Override
    public ItemCardStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardStyleBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_card_style,
                parent,
                false);
        return new ItemCardStyleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCardStyleViewHolder holder, final int position) {
        ItemCardStyleBinding binding = holder.binding;
        // Overrides the layout's own size so every cell is itemSize square.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        binding.getRoot().setLayoutParams(layoutParams);

        // The thumbnail comes from the local resource array, not from the enum.
        ImageLoader.loadResource(context, binding.imageView, styleResIds[position]);

        // Reset each bind so recycled holders do not carry a stale highlight.
        binding.getRoot().setSelected(selectedStyle.getPosition() == position);

        binding.imageView.setOnClickListener(v->{
            selectStyle(binding,position,v);
        });
    }

    private void selectStyle(ItemCardStyleBinding binding,int position,View v) {
        // An already selected view ignores the tap, so neither listener is called twice for the
        // same style.
        if (!binding.imageView.isSelected()) {
            selectedStyle = CardStyle.values()[position];;
            // The style listener is called before the generic item click listener.
            listener.onStyleSelected(selectedStyle);

            itemClickListener.onItemClick(selectedStyle,position);
            // A full rebind clears the old highlight and draws the new one.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the array, so the grid has as many cells as there are thumbnails.
        return styleResIds.length;
    }

    class ItemCardStyleViewHolder extends RecyclerView.ViewHolder {
        public ItemCardStyleBinding binding;

        public ItemCardStyleViewHolder(ItemCardStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CardStyleListener {
        void onStyleSelected(CardStyle style);
    }

}
