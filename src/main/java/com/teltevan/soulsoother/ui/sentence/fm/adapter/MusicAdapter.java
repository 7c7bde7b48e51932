/*
 * Shows ServerMusicInfo tracks in a RecyclerView with cover, title, counts and play, zam and share
 * controls, and forwards each action to a MusicClickListener. Binding sets the controls from the
 * item's isPlaying and getIsZam values. The click handlers read the current view state and change
 * it at once before calling the listener, so the row reflects a tap before any rebind. Each
 * handler first calls ClickUtil.isFastClick and drops the tap when it returns true; zam taps also
 * need a logged-in UserSession.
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
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemMusicBinding;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicItemViewHolder> {

    private List<ServerMusicInfo> items;
    private Context context;
    private MusicClickListener listener;
    private UserSession userManager;

    public interface MusicClickListener {
        void onItemClick(ServerMusicInfo item, int position);
        void onZamClick(ServerMusicInfo item);
        void onPlayClick(ServerMusicInfo item, boolean play);
        void onShareClick(ServerMusicInfo item);
    }

    class MusicItemViewHolder extends RecyclerView.ViewHolder {
        public ItemMusicBinding binding;

        public MusicItemViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MusicAdapter(Context context, List<ServerMusicInfo> items, MusicClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The UserSession is fetched once, but login state is checked on every zam tap.
        this.userManager = UserSession.getInstance(context);
    }

    public void addItems(List<ServerMusicInfo> infos) {
        items.addAll(infos);
    }

    public List<ServerMusicInfo> getItems() {
        return items;
    }

    public void setItems(List<ServerMusicInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MusicItemViewHolder holder, int position) {
        ItemMusicBinding binding = holder.binding;
        final ServerMusicInfo item = items.get(position);

        ImageLoader.loadCoverImage(context, binding.coverImage, item.getCoverUrl());
        // Joins the music name and singer with a hyphen, e.g. 'Song-Singer'.
        binding.musicTitleText.setText(item.getMusicName() + "-" + item.getSingerName());
        binding.musicTitleText.setSelected(true);
        binding.zamCountText.setText(ClipboardUtil.formatCount(item.getZamCount()));
        binding.commentCountText.setText(ClipboardUtil.formatCount(item.getCommentCount()));
        binding.shareCountText.setText(ClipboardUtil.formatCount(item.getShareCount()));
        binding.zamImage.setSelected(item.getIsZam());
        // The loading bar is hidden on every bind, so a row left loading by a play tap goes back
        // to start or stop, following item.isPlaying(), once it is rebound.
        binding.loadingBar.setVisibility(View.GONE);

        if (item.isPlaying()) {
            binding.startImage.setVisibility(View.GONE);
            binding.stopImage.setVisibility(View.VISIBLE);
        } else {
            binding.startImage.setVisibility(View.VISIBLE);
            binding.stopImage.setVisibility(View.GONE);
        }

        // The lambdas capture this holder's binding and item, so each handler changes the views of
        // the row that was tapped.
        binding.playActionLayout.setOnClickListener(view -> onPlayButtonClick(binding, item, view));
        binding.zamLayout.setOnClickListener(view -> onZamButtonClick(binding, item, view));
        binding.shareLayout.setOnClickListener(view -> onShareButtonClick(item, view));
        binding.getRoot().setOnClickListener(view -> onRootClick(item, position, view));
    }

    @NonNull
    @Override
    public MusicItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMusicBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_music, parent, false);
        MusicItemViewHolder viewHolder = new MusicItemViewHolder(mItemBinding);
        return viewHolder;
    }

    /**
     * 列表项点播放事件处理
     */
    private void onPlayButtonClick(ItemMusicBinding binding, ServerMusicInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        // The state comes from the visible icon, not the item. Start visible means begin playback
        // and show the loading bar in its place; stop visible means pause. While loading, both
        // icons are GONE, so neither branch runs and taps do nothing until the row is rebound.
        if (binding.startImage.getVisibility() == View.VISIBLE) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            binding.startImage.setVisibility(View.GONE);
            binding.stopImage.setVisibility(View.GONE);
            this.listener.onPlayClick(item, true);
        } else if (binding.stopImage.getVisibility() == View.VISIBLE){
            binding.startImage.setVisibility(View.VISIBLE);
            binding.stopImage.setVisibility(View.GONE);
            this.listener.onPlayClick(item, false);
        }
    }

    /**
     * 列表项点赞事件处理
     */
    private void onZamButtonClick(ItemMusicBinding binding, ServerMusicInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        // Without a login the tap is dropped and the listener is not called.
        if (userManager.isLogin()) {
            if (binding.zamImage.isSelected()) {
                binding.zamImage.setSelectedAnimated(false, true);
                // The icon toggles from its own selected state rather than item.getIsZam(), and
                // the shown count is whatever item.unSelectedZam() or item.selectedZam() returns.
                binding.zamCountText.setText(ClipboardUtil.formatCount(item.unSelectedZam()));
            } else {
                binding.zamImage.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(item.selectedZam()));
            }

            // The listener is called after the local update, once for each accepted tap.
            this.listener.onZamClick(item);
        }
    }

    /**
     * 列表项点分享事件处理
     */
    private void onShareButtonClick(ServerMusicInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        this.listener.onShareClick(item);
    }

    /**
     * 列表项点击事件处理
     */
    private void onRootClick(ServerMusicInfo item, int position, View v) {
        if (ClickUtil.isFastClick()) return;
        // position is the adapter position captured at bind time.
        listener.onItemClick(item, position);
    }

    public void updateItem(int position, ServerMusicInfo info) {
        // Replaces the entry without notifying the RecyclerView; position must be a valid index.
        items.set(position, info);
    }
}
