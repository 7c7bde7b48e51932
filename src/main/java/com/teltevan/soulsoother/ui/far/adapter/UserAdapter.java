/*
 * Binds a list of UserInfo rows to item_fans views for a RecyclerView, showing one of two buttons
 * according to isFollow. A tap on either button flips the row's own UserInfo, swaps the visible
 * button and passes the user's id to the UserItemActionListener, which sends the request. The
 * adapter holds the caller's list, so addData and the caller share one list.
 */
package com.teltevan.soulsoother.ui.far.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemFansBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

/**
 * Users of the far screens' follow lists (FollowActivity, FollowMeActivity), in the row layout of
 * the fans list: avatar, nickname and a follow or unfollow button after isFollow.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
    private Context context;
    private List<UserInfo> users;
    private UserItemActionListener listener;

    public UserAdapter(Context context, List<UserInfo> users, UserItemActionListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    /**
     * Appends to the shared list without notifying the adapter, so the caller must notify
     * RecyclerView afterwards or the new rows stay hidden.
     */
    public void addData(List<UserInfo> list) {
        users.addAll(list);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fans, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        final UserInfo user = users.get(position);
        holder.binding.tvNickname.setText(user.getNickname());
        ImageLoader.loadImage(context, holder.binding.ivAvatar, user.getHeadImg());
        // Exactly one button is visible: a followed user (isFollow true) shows only btnUnfollow,
        // anyone else only btnFollow.
        holder.binding.btnFollow.setVisibility(user.isFollow() ? View.GONE : View.VISIBLE);
        holder.binding.btnUnfollow.setVisibility(user.isFollow() ? View.VISIBLE : View.GONE);
        // A new listener is made on every bind and captures this row's UserInfo rather than the
        // position, so a recycled holder always toggles the user it currently shows.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row shows the new state at once; the server's reply follows as a toast.
                user.setIsFollow(user.isFollow() ? 0 : 1);
                holder.binding.btnFollow.setVisibility(user.isFollow() ? View.GONE : View.VISIBLE);
                holder.binding.btnUnfollow.setVisibility(user.isFollow() ? View.VISIBLE : View.GONE);
                // The listener gets only the id, so the request does not depend on the state the
                // row now shows.
                listener.onFollowClick(user.getId());
            }
        };
        holder.binding.btnFollow.setOnClickListener(toggle);
        holder.binding.btnUnfollow.setOnClickListener(toggle);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public interface UserItemActionListener {
        void onFollowClick(int id);
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final ItemFansBinding binding;

        UserViewHolder(ItemFansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
