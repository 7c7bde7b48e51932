/*
 * Binds a list of SentenceAlbumInfo to item_album rows showing the cover, the album name and an
 * 已收录N条句子 count line. Each row click passes ClickUtil.isFastClick and then reaches the
 * ItemClickListener with the album and its bound position. The adapter keeps the caller's list by
 * reference. addAlbum, addAlbums and setAlbums change the rows without sending any change notice,
 * so callers notify afterwards.
 */
package com.teltevan.soulsoother.ui.release.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemAlbumBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumItemViewHolder> {

    private Context context;
    /**
     * This is the caller's list, held by reference. It must not be null, because getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<SentenceAlbumInfo> albums;
    private ItemClickListener listener;

    public AlbumAdapter(Context context, List<SentenceAlbumInfo> albums, ItemClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    @NonNull
    public AlbumItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        ItemAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album, null, false);
        AlbumItemViewHolder groupItemViewHolder = new AlbumItemViewHolder(binding);
        return groupItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumItemViewHolder holder, int position) {
        ItemAlbumBinding binding = holder.binding;
        SentenceAlbumInfo info = albums.get(position);

        ImageLoader.loadImage(context, binding.ivCover, info.getAlbumImgUrl());
        binding.tvAlbumName.setText(info.getAlbumName());
        binding.tvAlbumDesc.setText("已收录" + info.getSentenceCount() + "条句子");

        // The click closure captures the album and the position at bind time.
        binding.getRoot().setOnClickListener(view -> onItemClick(info, position, view));
    }

    private void onItemClick(SentenceAlbumInfo info, int position, View view) {
        // A click that the fast-click check rejects is dropped and never reaches the listener.
        if (ClickUtil.isFastClick()) {
            return;
        }

        listener.onItemClick(info, position);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void addAlbum(SentenceAlbumInfo info) {
        albums.add(info);
    }

    public void addAlbums(List<SentenceAlbumInfo> albums) {
        this.albums.addAll(albums);
    }

    /**
     * Returns the live list, so edits made through it change the rows.
     */
    public List<SentenceAlbumInfo> getAlbums() {
        return albums;
    }

    public void setAlbums(List<SentenceAlbumInfo> albums) {
        // Swaps in a new list without notifying. The RecyclerView shows it only after the caller
        // sends a change notice.
        this.albums = albums;
    }

    class AlbumItemViewHolder extends RecyclerView.ViewHolder {

        ItemAlbumBinding binding;
        public AlbumItemViewHolder(ItemAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
