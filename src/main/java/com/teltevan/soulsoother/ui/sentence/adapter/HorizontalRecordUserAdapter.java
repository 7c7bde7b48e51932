/*
 * Shows a horizontal strip of user avatars from a UserInfo list, loaded with rounded corners, and
 * shows a line only after the last avatar. The adapter sets no click handling; it only reads the
 * list and the radius computed once in the constructor.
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
import com.teltevan.soulsoother.databinding.ItemRecordUserBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class HorizontalRecordUserAdapter extends RecyclerView.Adapter<HorizontalRecordUserAdapter.HorizontalRecordUserItemViewHolder> {

    private Context context;
    private List<UserInfo> users;
    private int avatarRadius;

    public HorizontalRecordUserAdapter(Context context, List<UserInfo> users) {
        this.context = context;
        this.users = users;
        // A 3 dp corner radius is converted to pixels once here, rather than on every bind, and
        // used for every avatar.
        avatarRadius = DensityUtil.dp2px(context, 3.0F);
    }

    @NonNull
    @Override
    public HorizontalRecordUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecordUserBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_record_user, parent, false);
        return new HorizontalRecordUserItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalRecordUserItemViewHolder holder, int position) {
        ItemRecordUserBinding binding = holder.binding;

        UserInfo u = users.get(position);
        ImageLoader.loadRoundImage(context, binding.headImage, u.getHeadUrl(), avatarRadius);

        // Only the last cell shows viewLine, and every bind sets it either way, so a recycled
        // holder never keeps the previous row's line. With 5 users, only position 4 shows it.
        if (getItemCount() - 1 == position) {
            binding.viewLine.setVisibility(View.VISIBLE);
        } else {
            binding.viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class HorizontalRecordUserItemViewHolder extends RecyclerView.ViewHolder {
        ItemRecordUserBinding binding;

        public HorizontalRecordUserItemViewHolder(ItemRecordUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
