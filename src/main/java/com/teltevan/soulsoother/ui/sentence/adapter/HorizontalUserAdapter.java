/*
 * Shows a horizontal strip of user head images from a UserInfo list. Separator lines are the
 * reverse of the other horizontal adapters: every cell shows rightViewLine except the last. A tap
 * on the head image passes the fast-click check and then goes to the shared ItemClickListener with
 * the user and position.
 */
package com.teltevan.soulsoother.ui.sentence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.ItemHorizontalUserBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class HorizontalUserAdapter extends RecyclerView.Adapter<HorizontalUserAdapter.HorizontalUserItemViewHolder> {

    private Context context;
    private List<UserInfo> users;
    private ItemClickListener listener;

    public HorizontalUserAdapter(Context context, List<UserInfo> users, ItemClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HorizontalUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHorizontalUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_horizontal_user, parent, false);
        return new HorizontalUserItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalUserItemViewHolder holder, int position) {
        ItemHorizontalUserBinding binding = holder.binding;
        UserInfo user = users.get(position);
        ImageLoader.loadHeadImage(context, binding.ivHead, user.getHeadUrl());

        // The separator is hidden only on the last cell, so with 3 users positions 0 and 1 show it
        // and position 2 does not; both branches run because holders are recycled.
        if (position == getItemCount() - 1) {
            binding.rightViewLine.setVisibility(View.GONE);
        } else {
            binding.rightViewLine.setVisibility(View.VISIBLE);
        }

        // Only the head image takes taps, and the position passed on is the one captured at this
        // bind.
        binding.ivHead.setOnClickListener(view -> onUserClick(user, position, view));
    }

    /**
     * A second tap inside ClickUtil's fast-click window returns before the listener is called.
     */
    private void onUserClick(UserInfo user, int position, View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        listener.onItemClick(user, position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class HorizontalUserItemViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalUserBinding binding;

        public HorizontalUserItemViewHolder(ItemHorizontalUserBinding bindingItemRecord) {
            super(bindingItemRecord.getRoot());
            binding = bindingItemRecord;
        }
    }
}
