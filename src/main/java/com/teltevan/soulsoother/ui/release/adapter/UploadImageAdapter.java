/*
 * Shows a grid of LocalMedia entries from the picture library in item_grid_image cells. An entry
 * whose compress path is "add" becomes the add-photo cell, and every other entry loads its media
 * path as a photo. Each tap, the placeholder included, goes straight to the ItemClickListener with
 * the entry and its bound position, with no fast-click filter. Unlike the other adapters here,
 * setMedias notifies the view itself, and a null list counts as empty.
 */
package com.teltevan.soulsoother.ui.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemGridImageBinding;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ImageViewHolder> {

    private Context context;
    /**
     * May be null. getItemCount then reports 0, so onBindViewHolder is never reached with a null
     * list.
     */
    private List<LocalMedia> medias;
    private ItemClickListener listener;

    public UploadImageAdapter(Context context, @Nullable List<LocalMedia> medias, ItemClickListener listener) {
        this.context = context;
        this.medias = medias;
        this.listener = listener;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated against parent with attachToRoot false, so the cell's layout params come from
        // the grid and RecyclerView attaches the view itself.
        ItemGridImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_grid_image, parent, false);
        ImageViewHolder groupItemViewHolder = new ImageViewHolder(binding);
        return groupItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ItemGridImageBinding binding = holder.binding;
        LocalMedia media = medias.get(position);

        // 压缩路径为 "add" 的条目是添加图片的占位项
        if (media.getCompressPath() != null && media.getCompressPath().equals("add")) {
            binding.addPhotoImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the placeholder cell keeps the photo's space.
            binding.image.setVisibility(View.INVISIBLE);
        } else {
            binding.addPhotoImage.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);

            ImageLoader.loadPhoto(context, binding.image, media.getMediaPath());
        }

        binding.getRoot().setOnClickListener(v -> onItemClick(media, position, v));
    }

    private void onItemClick(LocalMedia media, int position, View v) {
        // Both placeholder and photo taps arrive here the same way, so the listener has to tell
        // them apart itself.
        listener.onItemClick(media, position);
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ItemGridImageBinding binding;
        public ImageViewHolder(ItemGridImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
