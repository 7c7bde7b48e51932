/*
 * Shows a caller-supplied array of ThemeCardStyle as square thumbnail cells, three per row, and
 * tracks one selected theme. Unlike index-based selection, a cell is highlighted when its themeId
 * equals selectedStyle's themeId, so the array may hold any themes in any order. A tap on an
 * unhighlighted cell stores that array element, calls ThemeStyleListener and then
 * ItemClickListener, and rebinds all rows. setSelectedStyle changes the highlight from outside
 * without calling either listener.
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
import com.teltevan.soulsoother.model.ThemeCardStyle;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

public class ThemeStyleAdapter extends RecyclerView.Adapter<ThemeStyleAdapter.ItemCardStyleViewHolder> {

    private Context context;
    private int itemSize;
    private ThemeCardStyle selectedStyle;
    private ThemeStyleListener listener;

    /**
     * Supplies both the item count and each cell's thumbnail and theme, so the adapter shows
     * exactly the themes passed in.
     */
    private ThemeCardStyle[] themeStyles;
    private ItemClickListener itemClickListener;

    public ThemeStyleAdapter(Context context,
                             ThemeCardStyle[] themeStyles,
                             ThemeCardStyle selectedStyle,
                             ThemeStyleListener listener,
                             ItemClickListener itemClickListener) {
        this.context = context;
        this.themeStyles = themeStyles;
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
        // Forces each cell to be itemSize square on every bind.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        binding.getRoot().setLayoutParams(layoutParams);

        // Each theme supplies its own thumbnail resource id.
        ImageLoader.loadResource(context, binding.imageView, themeStyles[position].getThumbResId());

        // Matching is by themeId rather than by instance or index, so a style passed in from
        // elsewhere still highlights the right cell; entries that share an id would all be
        // highlighted.
        binding.getRoot().setSelected(selectedStyle.getThemeId() == themeStyles[position].getThemeId());

        binding.imageView.setOnClickListener(v->{
            selectStyle(binding,position,v);
        });
    }

    private void selectStyle(ItemCardStyleBinding binding,int position,View v) {
        // A tap on an already selected view does nothing, so the listeners do not fire again for
        // the current theme.
        if (!binding.imageView.isSelected()) {
            // The stored element comes straight from the array, so it is always one of the
            // displayed themes.
            selectedStyle = themeStyles[position];
            listener.onThemeSelected(selectedStyle);

            itemClickListener.onItemClick(selectedStyle,position);
            // A full rebind updates both the old and the new highlighted cell.
            notifyDataSetChanged();
        }
    }

    public void setSelectedStyle(ThemeCardStyle style){
        // A null style would fail on the next bind, when getThemeId() is read for each cell.
        this.selectedStyle = style;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return themeStyles.length;
    }

    class ItemCardStyleViewHolder extends RecyclerView.ViewHolder {
        public ItemCardStyleBinding binding;

        public ItemCardStyleViewHolder(ItemCardStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ThemeStyleListener {
        void onThemeSelected(ThemeCardStyle style);
    }

}
