/*
 * Shows a list of follower entries in a RecyclerView, one row per UserFollowInfo.
 * onCreateViewHolder inflates item_fans_msg through data binding, and onBindViewHolder fills each
 * row with a VIP badge, nickname, formatted time, avatar and follow button. It also makes the
 * whole row open that user's homepage. The list is held by reference, so changes made through
 * addUsers or setUsers appear only after the caller notifies the adapter.
 */
package com.teltevan.soulsoother.ui.myself.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemFansMsgBinding;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class FansMsgAdapter extends RecyclerView.Adapter<FansMsgAdapter.FansMsgItemViewHolder> {

    private List<UserFollowInfo> users;
    private Context context;
    private UserSession userSession;
    //会话用户id
    private long currentUserId;

    public FansMsgAdapter(Context context, List<UserFollowInfo> users) {
        this.context = context;
        this.users = users;
        userSession = UserSession.getInstance(context);
        currentUserId = userSession.getUserId();
    }

    /**
     * 打开用户主页页面
     *
     * @param userFollow
     * @param view
     */
    private void openHomepage(UserFollowInfo userFollow, View view) {
        // A tap that ClickUtil.isFastClick() flags is dropped before any navigation starts.
        if (ClickUtil.isFastClick()) return;
        //打开用户主页
        UserHomepageActivity.start(context, userFollow.getUserId());
    }

    public class FansMsgItemViewHolder extends RecyclerView.ViewHolder {

        public ItemFansMsgBinding binding;

        public FansMsgItemViewHolder(ItemFansMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Appends into the list instance given to the constructor or setUsers, so that list must be
     * mutable. Nothing is notified here, so the caller must notify the adapter before new rows
     * appear.
     */
    public void addUsers(List<UserFollowInfo> list) {
        this.users.addAll(list);
    }

    @Override
    public void onBindViewHolder(FansMsgItemViewHolder holder, int position) {
        ItemFansMsgBinding binding = holder.binding;
        UserFollowInfo userFollowInfo = users.get(position);
        // Both branches set visibility because a recycled holder keeps the previous row's badge
        // state; GONE also removes the badge's space.
        if (userFollowInfo.getIsVip()) {
            binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            binding.ivVip.setVisibility(View.GONE);
        }
        binding.tvNickname.setText(userFollowInfo.getNickname());
        binding.tvCreateTime.setText(DateUtil.format(userFollowInfo.getCreateTime()));

        ImageLoader.loadAvatar(context, binding.ivHeadImg, userFollowInfo.getHeadUrl());
        //关注按钮
        binding.followView.bind(userFollowInfo.getIsFollow(), false,
                userSession, currentUserId, userFollowInfo.getUserId());

        // The lambda captures this row's UserFollowInfo, and each rebind replaces the listener
        // with one for the new item.
        binding.getRoot().setOnClickListener(view -> openHomepage(userFollowInfo, view));
    }

    @Override
    public FansMsgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFansMsgBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fans_msg, parent, false);
        return new FansMsgItemViewHolder(binding);
    }

    /**
     * Swaps the list reference without notifying; later addUsers calls append to this new list.
     */
    public void setUsers(List<UserFollowInfo> users) {
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
