/*
 * Shows TransceiverInfo entries in a RecyclerView. Each row pairs an article (title, author,
 * excerpt) with a recording (title, host), plus zam, comment and share counts and a play control.
 * onBindViewHolder sets every view from the item, including the play icons from isPlaying and the
 * zam icon from getIsZam, then wires four click targets. The handlers update the row's views at
 * once and then call the TransceiverClickListener; each is gated by ClickUtil.isFastClick, and the
 * zam handler also by UserSession.isLogin.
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
import com.teltevan.soulsoother.databinding.ItemTransceiverBinding;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class TransceiverAdapter extends RecyclerView.Adapter<TransceiverAdapter.TransceiverItemViewHolder> {

    private List<TransceiverInfo> items;
    private Context context;
    private TransceiverClickListener listener;
    private UserSession userManager;

    public interface TransceiverClickListener {
        void onItemClick(TransceiverInfo item, int position);
        void onZamClick(TransceiverInfo item);
        void onPlayClick(TransceiverInfo item, boolean play);
        void onShareClick(TransceiverInfo item);
    }

    class TransceiverItemViewHolder extends RecyclerView.ViewHolder {
        public ItemTransceiverBinding binding;

        public TransceiverItemViewHolder(ItemTransceiverBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public TransceiverAdapter(Context context, List<TransceiverInfo> items, TransceiverClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The UserSession is fetched once, but isLogin is checked again on every zam tap.
        this.userManager = UserSession.getInstance(context);
    }

    public void addItems(List<TransceiverInfo> infos) {
        items.addAll(infos);
    }

    public List<TransceiverInfo> getItems() {
        return items;
    }

    public void setItems(List<TransceiverInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TransceiverItemViewHolder holder, int position) {
        ItemTransceiverBinding binding = holder.binding;
        final TransceiverInfo item = items.get(position);

        ImageLoader.loadTransceiverCover(context, binding.coverImage, item.getCoverUrl());
        binding.articleTitleText.setText(item.getArticleTitle());
        // Fixed prefixes go in front of the author and host names; a null name would appear as the
        // text 'null' through string concatenation.
        binding.articleAuthorText.setText("文/" + item.getArticleAuthorName());
        binding.articleContentText.setText(item.getSketchContent());
        binding.transceiverTitleText.setText(item.getTransceiverTitle());
        binding.transceiverAuthorText.setText("主播：" + item.getNickname());
        // All three counts go through ClipboardUtil.formatCount, the same helper the zam handler
        // uses, so bound and updated counts look the same.
        binding.zamCountText.setText(ClipboardUtil.formatCount(item.getZamCount()));
        binding.commentCountText.setText(ClipboardUtil.formatCount(item.getCommentCount()));
        binding.shareCountText.setText(ClipboardUtil.formatCount(item.getShareCount()));
        binding.zamImage.setSelected(item.getIsZam());

        // Clearing the progress here ends any loading state a play tap left on a recycled or
        // rebound row; the icons then follow item.isPlaying().
        binding.loadingProgress.setVisibility(View.GONE);
        if (item.isPlaying()) {
            binding.startImage.setVisibility(View.GONE);
            binding.stopImage.setVisibility(View.VISIBLE);
        } else {
            binding.startImage.setVisibility(View.VISIBLE);
            binding.stopImage.setVisibility(View.GONE);
        }

        binding.playActionLayout.setOnClickListener(view -> onPlayButtonClick(binding, item, view));
        binding.zamLayout.setOnClickListener(view -> onZamButtonClick(binding, item, view));
        binding.shareLayout.setOnClickListener(view -> onShareButtonClick(item, view));
        binding.getRoot().setOnClickListener(view -> onRootClick(item, position, view));
    }

    @NonNull
    @Override
    public TransceiverItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTransceiverBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_transceiver, parent, false);
        TransceiverItemViewHolder viewHolder = new TransceiverItemViewHolder(mItemBinding);
        return viewHolder;
    }

    /**
     * 列表项点播放事件处理
     */
    private void onPlayButtonClick(ItemTransceiverBinding binding, TransceiverInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        // The branch depends on which icon is visible. If start is visible, both icons hide behind
        // the progress and the listener is asked to play. If stop is visible, start returns and
        // the listener is asked to stop. If neither is visible, a load is pending and the tap is
        // ignored.
        if (binding.startImage.getVisibility() == View.VISIBLE) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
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
    private void onZamButtonClick(ItemTransceiverBinding binding, TransceiverInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        // When logged out, nothing changes and onZamClick is not called.
        if (userManager.isLogin()) {
            // Toggling uses the icon's selected state, and the new count is whatever
            // unSelectedZam() or selectedZam() returns for the item, then formatted.
            if (binding.zamImage.isSelected()) {
                binding.zamImage.setSelectedAnimated(false, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(item.unSelectedZam()));
            } else {
                binding.zamImage.setSelectedAnimated(true, true);
                binding.zamCountText.setText(ClipboardUtil.formatCount(item.selectedZam()));
            }
            // Called once for each accepted tap, after the views already show the new state.
            this.listener.onZamClick(item);
        }
    }

    /**
     * 列表项点分享事件处理
     */
    private void onShareButtonClick(TransceiverInfo item, View v) {
        if (ClickUtil.isFastClick()) return;
        this.listener.onShareClick(item);
    }

    /**
     * 列表项点击事件处理
     */
    private void onRootClick(TransceiverInfo item, int position, View v) {
        if (ClickUtil.isFastClick()) return;
        // The position passed on is the one captured when the row was bound.
        listener.onItemClick(item, position);
    }

    public void updateItem(int position, TransceiverInfo info) {
        // position must lie within 0..size-1, and the row shows the change only after it is
        // rebound.
        items.set(position, info);
    }
}
