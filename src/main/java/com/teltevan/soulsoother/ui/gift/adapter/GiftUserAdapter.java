/*
 * Binds UserInfo entries to item_gift_user rows, showing the nickname, head image and a VIP icon,
 * and opens UserHomepageActivity for the tapped user's id. Both list activities in this package
 * use it. It keeps the list by reference, so after setUsers, later addData calls append into the
 * list the caller passed, and neither method notifies the RecyclerView.
 */
package com.teltevan.soulsoother.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemGiftUserBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class GiftUserAdapter extends RecyclerView.Adapter<GiftUserAdapter.GiftUserItemViewHolder> {

    private Context context;
    private List<UserInfo> users;

    public GiftUserAdapter(Context context, List<UserInfo> users) {
        this.context = context;
        this.users = users;
    }

    /**
     * Taps are dropped when ClickUtil.isFastClick reports true.
     */
    private void onItemClick(UserInfo info, View view){
        if (ClickUtil.isFastClick()) return;
        UserHomepageActivity.start(context, info.getUserId());
    }

    /**
     * Appends in place; callers work out the inserted range from getItemCount afterwards, as
     * SignUpUserActivity does.
     */
    public void addData(List<UserInfo> list){
        users.addAll(list);
    }

    public class GiftUserItemViewHolder extends RecyclerView.ViewHolder{

        public ItemGiftUserBinding binding;

        public GiftUserItemViewHolder(ItemGiftUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public GiftUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGiftUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_gift_user, parent, false);
        return new GiftUserItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftUserItemViewHolder holder, int position) {
        ItemGiftUserBinding binding = holder.binding;
        UserInfo info = users.get(position);
        // Visibility is set in both branches because rows are recycled, and setting only one would
        // carry a previous user's icon onto this row.
        if (info.getIsVip())
            binding.vipIcon.setVisibility(View.VISIBLE);
        else binding.vipIcon.setVisibility(View.GONE);
        binding.nicknameText.setText(info.getNickname());
        ImageLoader.loadHeadImage(context, binding.headImage, info.getHeadUrl());
        // The click is rebound on each bind so it always targets the user now shown in the row.
        binding.getRoot().setOnClickListener(v->onItemClick(info, v));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Swaps the list reference without copying, so the activity's own userList field is no longer
     * the adapter's data.
     */
    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

}
