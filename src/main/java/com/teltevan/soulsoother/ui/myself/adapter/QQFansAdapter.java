/*
 * Lists SocialGroupInfo entries as "name：value" rows and gives each row one action, chosen by
 * whether the entry has an open code. Entries without one show a copy button that puts the value
 * on the system clipboard. Entries with one show an add button that builds a custom-scheme URI
 * from the code and starts an activity for it. The list is kept by reference and is never changed
 * here.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemQqFansBinding;
import com.teltevan.soulsoother.model.SocialGroupInfo;
import com.teltevan.soulsoother.util.ClickUtil;

import java.util.List;

public class QQFansAdapter extends RecyclerView.Adapter<QQFansAdapter.QQFansItemViewHolder> {
    private Context context;
    private List<SocialGroupInfo> groups;

    public QQFansAdapter(Context context, List<SocialGroupInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    private void copyToClipboard(SocialGroupInfo info, View view) {
        // Uses the adapter's context, not the view's. "Label" is the ClipData label and the copied
        // text is info.getValue(); a toast then confirms the copy.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", info.getValue());
        cmb.setPrimaryClip(clipData);
        ToastUtil.showToast(context, "复制成功");
    }

    /**
     * Ignores the tap when ClickUtil.isFastClick() is true; otherwise it opens the chat for the
     * entry's open code.
     */
    private void onOpenClick(SocialGroupInfo socialGroupInfo, final View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        openQqChat(context, socialGroupInfo.getOpenCode());
    }

    /****************开启QQ******************/
    public boolean openQqChat(Context context, String qqCode) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqCode));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtil.showToast(context, "您还没有安装QQ，请先安装软件");
        }
        return false;
    }

    @Override
    public void onBindViewHolder(QQFansItemViewHolder holder, int position) {
        ItemQqFansBinding binding = holder.binding;
        SocialGroupInfo info = groups.get(position);

        binding.textContent.setText(info.getName() + "：" + info.getValue());
        // Exactly one of the copy and add buttons is visible per row. Both visibilities are set in
        // each branch because a recycled row may come from the other case.
        if (TextUtils.isEmpty(info.getOpenCode())) {
            binding.textCopy.setVisibility(View.VISIBLE);
            binding.textAdd.setVisibility(View.GONE);
            binding.textCopy.setOnClickListener(v -> copyToClipboard(info, v));
        } else {
            binding.textCopy.setVisibility(View.GONE);
            binding.textAdd.setVisibility(View.VISIBLE);
            binding.textAdd.setOnClickListener(v -> onOpenClick(info, v));
        }
    }

    @Override
    public QQFansItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQqFansBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_qq_fans, parent, false);
        return new QQFansItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    class QQFansItemViewHolder extends RecyclerView.ViewHolder {
        private ItemQqFansBinding binding;

        public QQFansItemViewHolder(ItemQqFansBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
