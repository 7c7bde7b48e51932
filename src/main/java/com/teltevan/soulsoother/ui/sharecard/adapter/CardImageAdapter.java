/*
 * Shows a list of ImageInfo entries as square thumbnails, three per row, and passes the tapped
 * entry to ImageListener. The list given to the constructor is kept by reference, so the caller
 * and the adapter share it. addImages appends to that list without notifying the RecyclerView, so
 * the caller must call a notify method afterward for new rows to appear. There is no selection
 * state: every tap on a cell reports that cell's image.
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
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemCardImageBinding;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class CardImageAdapter extends RecyclerView.Adapter<CardImageAdapter.ItemCardImageViewHolder> {

    private Context context;
    private int itemSize;
    /**
     * Shared with the caller and must be mutable, since addImages calls addAll on it.
     */
    private List<ImageInfo> images;
    private ImageListener listener;

    public CardImageAdapter(Context context, List<ImageInfo> images, ImageListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        // three square items per row
        int screenWidth = DensityUtil.getScreenWidth(context);
        // The padding here is 48 dp, not 64; a 1080 px screen where dp2px returns 144 gives (1080
        // - 144) / 3 = 312 px cells.
        int horPadding = DensityUtil.dp2px(context, 48.0F);
        itemSize = (screenWidth - horPadding) / 3;
    }

    public void addImages(List<ImageInfo> images) {
        this.images.addAll(images);
    }

    @NonNull
    @Override
    public ItemCardImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_card_image,
                parent,
                false);
        return new ItemCardImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemCardImageViewHolder holder, final int position) {
        ItemCardImageBinding binding = holder.binding;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemSize, itemSize);
        binding.getRoot().setLayoutParams(layoutParams);
        // Only a first entry with a non-positive image id becomes the default placeholder; a first
        // entry with a real id, and every later entry, loads its URL.
        if (position == 0 && images.get(position).getImageId() <= 0) {
            binding.tvDefault.setVisibility(View.VISIBLE);
            // The drawable is cleared so a recycled holder does not keep showing an earlier
            // thumbnail behind the label.
            binding.imageView.setImageDrawable(null);
        } else {
            ImageLoader.loadImageUrl(context, binding.imageView, images.get(position).getImageUrl());
            // The label is hidden for the same recycling reason.
            binding.tvDefault.setVisibility(View.GONE);
        }

        // The lambda captures the position from bind time; it stays correct while rows are only
        // appended.
        binding.imageView.setOnClickListener(v->onImageClicked(position,v));
    }

    private void onImageClicked(int position,View v){
        // Any exception from the lookup or the listener is caught and shown as a short toast
        // instead of propagating out of the click handler.
        try {
            listener.onImageSelected(images.get(position));
        }catch (Exception e){
            ToastUtil.show(context,"获取图片失败");
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return images.size();
    }

    class ItemCardImageViewHolder extends RecyclerView.ViewHolder {
        public ItemCardImageBinding binding;

        public ItemCardImageViewHolder(ItemCardImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ImageListener {
        void onImageSelected(ImageInfo image);
    }

}
