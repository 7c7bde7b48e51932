/*
 * Shows a list of users with nickname, avatar and a follow/unfollow button pair, and opens a
 * user's homepage when a row is tapped. The login state is read once in the constructor and
 * decides which button a row shows when bound. Both buttons call the same FollowToggleListener
 * with the user's uid after a login check, then swap the two buttons locally.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ItemFansBinding;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class UserFollowAdapter extends RecyclerView.Adapter<UserFollowAdapter.FollowViewHolder> {
    private Context context;
    private List<UserFollow> follows;
    private UserSession loginManager;
    /**
     * Captured once at construction, so a login or logout afterwards does not change how rows are
     * bound until a new adapter is created.
     */
    private boolean loggedIn;
    private FollowToggleListener toggleListener;

    public UserFollowAdapter(Context context, List<UserFollow> follows, FollowToggleListener toggleListener) {
        this.context = context;
        this.follows = follows;
        this.toggleListener = toggleListener;
        loginManager = UserSession.getInstance(context);
        loggedIn = loginManager.isLoggedIn();
    }

    /**
     * Replaces the list reference, so later appendFollows calls add to this new list. Neither
     * method notifies the adapter; the caller must.
     */
    public void setFollows(List<UserFollow> follows) {
        this.follows = follows;
    }

    public void appendFollows(List<UserFollow> follows) {
        this.follows.addAll(follows);
    }

    @Override
    public FollowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFansBinding itemFansBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fans, parent, false);
        return new FollowViewHolder(itemFansBinding);
    }

    @Override
    public void onBindViewHolder(FollowViewHolder holder, int position) {
        final ItemFansBinding binding = holder.binding;
        final UserFollow follow = follows.get(position);
        binding.tvNickname.setText(follow.getNickname());
        ImageLoader.loadImage(context, binding.ivAvatar, follow.getHeadImg());
        if (loggedIn) {
            // Any positive follow flag counts as already followed and shows only the unfollow
            // button; zero or negative shows only the follow button.
            if (follow.getIsFollow() > 0) {
                binding.btnFollow.setVisibility(View.GONE); // hide follow button
                binding.btnUnfollow.setVisibility(View.VISIBLE); // show unfollow button
            } else {
                binding.btnFollow.setVisibility(View.VISIBLE); // show follow button
                binding.btnUnfollow.setVisibility(View.GONE); // hide unfollow button
            }
        } else {
            binding.btnFollow.setVisibility(View.VISIBLE); // show follow button
        }
        binding.btnUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin is asked on every tap, unlike the cached loggedIn flag, so a tap is
                // checked against the current session.
                if (loginManager.checkLogin()) {
                    // The listener gets only the uid, not the direction; the same call is made
                    // from both buttons, so deciding between follow and unfollow is left to the
                    // listener.
                    toggleListener.onFollowToggled(follow.getUid());
                    // Only the views change; the UserFollow's follow flag is left as it was. A
                    // later rebind of this row shows the state held in the model.
                    binding.btnFollow.setVisibility(View.VISIBLE); // show follow button
                    binding.btnUnfollow.setVisibility(View.GONE); // hide unfollow button
                }
            }
        });
        binding.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginManager.checkLogin()) {
                    toggleListener.onFollowToggled(follow.getUid());
                    binding.btnFollow.setVisibility(View.GONE); // hide follow button
                    binding.btnUnfollow.setVisibility(View.VISIBLE); // show unfollow button
                }
            }
        });
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the homepage with the nickname and avatar already known, so that screen
                // can show them right away.
                UserHomepageActivity.start(context, follow.getUid(),
                        follow.getNickname(), follow.getHeadImg());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.follows.size();
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public ItemFansBinding binding;

        public FollowViewHolder(ItemFansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FollowToggleListener {
        /**
         * The id passed is the target user's uid.
         */
        void onFollowToggled(int id);
    }
}
