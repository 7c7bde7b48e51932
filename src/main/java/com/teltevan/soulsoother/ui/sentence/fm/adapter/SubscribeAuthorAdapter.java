/*
 * Lists AuthorInfo entries in a RecyclerView with avatar, name and description, and passes a row
 * tap to an ItemClickListener together with the item and its position. The adapter keeps the list
 * it was given: addItems appends to it and setItems swaps it, and neither notifies the
 * RecyclerView. A UserSession is obtained in the constructor and the user id is copied from it
 * once.
 */
package com.teltevan.soulsoother.ui.sentence.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemSubscribeAuthorBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class SubscribeAuthorAdapter extends RecyclerView.Adapter<SubscribeAuthorAdapter.SubscribeAuthorItemViewHolder> {

    private List<AuthorInfo> items;
    private Context context;
    private ItemClickListener listener;
    private UserSession userManager;
    private long userId;

    public SubscribeAuthorAdapter(Context context, List<AuthorInfo> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.userManager = UserSession.getInstance(context);
        // The user id is read once here, so this field keeps that value for the adapter's
        // lifetime.
        this.userId = userManager.getUserId();
    }

    public void addItems(List<AuthorInfo> infos) {
        items.addAll(infos);
    }

    public void setItems(List<AuthorInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubscribeAuthorItemViewHolder holder, int position) {
        ItemSubscribeAuthorBinding binding = holder.binding;
        final AuthorInfo item = items.get(position);

        // Each bind sets the avatar, name and description, so a recycled row keeps none of the
        // previous author's text.
        ImageLoader.loadAvatar(this.context, binding.ivAuthorHead, item.getAuthorPicSrc());
        binding.tvAuthorName.setText(item.getAuthorName());
        binding.tvAuthorDesc.setText(item.getAuthorDesc());

        binding.getRoot().setOnClickListener(view -> onRootClick(item, position, view));
    }

    @Override
    public SubscribeAuthorItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToRoot is false because RecyclerView attaches
        // the view itself.
        ItemSubscribeAuthorBinding mItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_subscribe_author, parent, false);
        SubscribeAuthorItemViewHolder viewHolder = new SubscribeAuthorItemViewHolder(mItemBinding);
        return viewHolder;
    }

    /**
     * 列表项点击事件处理
     */
    private void onRootClick(AuthorInfo item, int position, View v) {
        // A tap for which ClickUtil.isFastClick returns true is dropped before the listener is
        // called.
        if (ClickUtil.isFastClick()) return;
        listener.onItemClick(item, position);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up.
     */
    public class SubscribeAuthorItemViewHolder extends RecyclerView.ViewHolder {
        public ItemSubscribeAuthorBinding binding;

        public SubscribeAuthorItemViewHolder(ItemSubscribeAuthorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
