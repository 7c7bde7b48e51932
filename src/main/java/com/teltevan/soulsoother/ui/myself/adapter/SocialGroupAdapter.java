/*
 * Lists social groups as rows of the form name, full-width colon, value, each row with a copy
 * button. Pressing the button puts only the group's value on the system clipboard and shows a
 * confirmation toast. The adapter reads the list passed to its constructor and never changes it.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemQqFansBinding;
import com.teltevan.soulsoother.model.SocialGroupInfo;

import java.util.List;

public class SocialGroupAdapter extends RecyclerView.Adapter<SocialGroupAdapter.GroupViewHolder> {
    private List<SocialGroupInfo> groups;
    private Context context;

    public SocialGroupAdapter(Context context, List<SocialGroupInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's, and attachToRoot false so
        // RecyclerView attaches the row itself.
        ItemQqFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_qq_fans, parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final ItemQqFansBinding binding = holder.binding;
        final SocialGroupInfo socialGroup = groups.get(position);
        // The full-width colon separates name and value on screen; only the value is copied.
        binding.tvGroupInfo.setText(socialGroup.getName() + "：" + socialGroup.getValue());
        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is the clip's description label; the clipboard text is just
                // the group's value, without the name.
                ClipData clip = ClipData.newPlainText("Label", socialGroup.getValue());
                clipboard.setPrimaryClip(clip);
                ToastUtil.showToast(context, "复制成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private ItemQqFansBinding binding;

        public GroupViewHolder(ItemQqFansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
