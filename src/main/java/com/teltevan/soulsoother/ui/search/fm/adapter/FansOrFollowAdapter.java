/*
 * Feeds a RecyclerView with one row per UserFollowInfo: avatar, nickname, an optional description,
 * a VIP badge, a follow button tied to the signed-in user, and a tap that opens that user's
 * homepage. The adapter holds the caller's list by reference rather than a copy, so addItems and
 * setUserFollowInfos change what getItemCount and onBindViewHolder see. Neither method calls a
 * notify method, so the caller must refresh the adapter after using them.
 */
package com.teltevan.soulsoother.ui.search.fm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemFansOrFollowBinding;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class FansOrFollowAdapter extends RecyclerView.Adapter<FansOrFollowAdapter.FansOrFollowItemViewHolder> {
    private Context context;
    private long userId;
    private UserSession currentUser;
    private List<UserFollowInfo> userFollowInfos;

    public FansOrFollowAdapter(Context context, List<UserFollowInfo> userFollowInfos) {
        this.context = context;
        this.userFollowInfos = userFollowInfos;
        // The current user id (0 when signed out) is read once here, and every row's follow button
        // is bound with this stored value.
        currentUser = UserSession.getInstance(context);
        userId = currentUser.getUserId() == null ? 0 : currentUser.getUserId();
    }

    /**
     * 处理单个被点击
     */
    private void onItemClick(UserFollowInfo userFollowInfo, View view) {
        // Taps that ClickUtil.isFastClick flags are dropped, so a quick double tap opens the
        // homepage only once.
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(context, userFollowInfo.getUserId());
    }

    public void addItems(List<UserFollowInfo> userFollowInfos) {
        // Appends to the same list object given to the constructor or setUserFollowInfos, so the
        // caller's list grows as well.
        this.userFollowInfos.addAll(userFollowInfos);
    }

    public List<UserFollowInfo> getUserFollowInfos() {
        return userFollowInfos;
    }

    public class FansOrFollowItemViewHolder extends RecyclerView.ViewHolder {
        public ItemFansOrFollowBinding binding;

        public FansOrFollowItemViewHolder(ItemFansOrFollowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public FansOrFollowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemFansOrFollowBinding itemFansOrFollowBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_fans_or_follow, parent, false);
        return new FansOrFollowItemViewHolder(itemFansOrFollowBinding);
    }

    @Override
    public void onBindViewHolder(FansOrFollowItemViewHolder holder, int position) {
        ItemFansOrFollowBinding binding = holder.binding;
        UserFollowInfo userFollowInfo = userFollowInfos.get(position);

        // Both branches set visibility because holders are recycled: a row that hid the badge for
        // one user would otherwise stay hidden when rebound to a VIP.
        if (userFollowInfo.getIsVip()) {
            binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            binding.ivVip.setVisibility(View.GONE);
        }
        binding.tvNickname.setText(userFollowInfo.getNickname());
        // A null or empty description hides the line entirely instead of leaving a blank gap under
        // the nickname.
        if(TextUtils.isEmpty(userFollowInfo.getDescStr())){
            binding.tvDesc.setVisibility(View.GONE);
        }else{
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(userFollowInfo.getDescStr());
        }

        ImageLoader.loadHeadImage(context,binding.ivHeadImg,userFollowInfo.getHeadUrl());
        binding.followView.bind(userFollowInfo.getIsFollow(), false, currentUser, userId, userFollowInfo.getUserId());

        // The listener is replaced on every bind, so a recycled row opens the user it now shows,
        // not the one it was first bound to.
        binding.getRoot().setOnClickListener(view -> onItemClick(userFollowInfo, view));
    }

    public void setUserFollowInfos(List<UserFollowInfo> userFollowInfos) {
        this.userFollowInfos = userFollowInfos;
    }

    @Override
    public int getItemCount() {
        return userFollowInfos.size();
    }
}
