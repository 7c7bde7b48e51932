/*
 * Shows a list of SentenceAlbumInfo items in a RecyclerView, one row per album. onCreateViewHolder
 * inflates item_user_album through data binding and keeps that binding in the holder.
 * onBindViewHolder fills the binding from the album at the given position and sends row taps
 * through a fast-click filter to the supplied ItemClickListener. The album list is held by
 * reference, and the setter and add methods change it without notifying the RecyclerView, so
 * callers must issue the notify call themselves.
 */
package com.teltevan.soulsoother.ui.sentence.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemUserAlbumBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class UserAlbumAdapter extends RecyclerView.Adapter<UserAlbumAdapter.UserAlbumItemViewHolder> {

    private Context context;
    /**
     * Stored as passed in, not copied, so changes made by the caller and by addAlbum/addAlbums
     * both alter what is shown.
     */
    private List<SentenceAlbumInfo> albums;//数据源
    private ItemClickListener listener;


    public UserAlbumAdapter(Context context, List<SentenceAlbumInfo> albums, ItemClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserAlbumItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 新建一个视图
        ItemUserAlbumBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_album, null, false);

        //新建一个ViewHolder，绑定视图
        return new UserAlbumItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UserAlbumItemViewHolder viewHolder, int position) {
        // The holder keeps the binding, so each bind reaches the row's views directly instead of
        // looking them up.
        ItemUserAlbumBinding binding = viewHolder.binding;

        //获取当前position的数据
        final SentenceAlbumInfo album = albums.get(position);

        ImageLoader.loadCoverImage(context, binding.coverImage, album.getAlbumImgUrl());

        binding.albumNameText.setText(album.getAlbumName());
        binding.albumDescText.setText(album.getAlbumDesc());
        // For an album whose getSentenceCount() is 12, this reads "已收录12条句子".
        binding.countText.setText("已收录" + album.getSentenceCount() + "条句子");

        //设置点击事件
        binding.getRoot().setOnClickListener(v -> {
            // The lambda captures the position given to this bind, so the listener receives the
            // index the row had when it was last bound.
            onItemClick(album, position,v);
        });

    }


    private void onItemClick(SentenceAlbumInfo album,int position,View view) {
        // Taps that ClickUtil.isFastClick() flags are dropped here before reaching the listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(album,position);
    }

    @Override
    public int getItemCount() {//必须重写，设置数据的个数
        return albums.size();
    }

    public void setAlbums(List<SentenceAlbumInfo> albums) {
        // Only the reference is replaced; the new list appears after the caller notifies the
        // adapter.
        this.albums = albums;
    }


    public void addAlbum(SentenceAlbumInfo album) {
        // Appends to the shared list without a notify call, so the caller must report the insert.
        this.albums.add(album);
    }

    public void addAlbums(List<SentenceAlbumInfo> albums) {
        this.albums.addAll(albums);
    }

    public List<SentenceAlbumInfo> getAlbums() {
        return albums;
    }

    class UserAlbumItemViewHolder extends RecyclerView.ViewHolder {

        ItemUserAlbumBinding binding;

        public UserAlbumItemViewHolder(ItemUserAlbumBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
