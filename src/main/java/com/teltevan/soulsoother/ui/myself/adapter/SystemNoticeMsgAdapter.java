/*
 * Shows system notifications with a title, content, time, an unread marker and optional reply
 * lines. A fill-in action is passed to an OnNoticeClickListener. Each bind sets every view's
 * visibility from the SystemNotificationInfo fields, covering both outcomes so recycled rows carry
 * nothing over. The list is held by reference, and addNotices and setNotices do not notify the
 * RecyclerView.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemSystemNoticeBinding;
import com.teltevan.soulsoother.model.SystemNotificationInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DateUtil;

import java.util.List;

public class SystemNoticeMsgAdapter extends RecyclerView.Adapter<SystemNoticeMsgAdapter.SystemNoticeMsgItemViewHolder> {

    private Context context;
    private List<SystemNotificationInfo> notices;
    private OnNoticeClickListener listener;

    public SystemNoticeMsgAdapter(Context context, List<SystemNotificationInfo> notices, OnNoticeClickListener listener) {
        this.context = context;
        this.notices = notices;
        this.listener = listener;
    }

    /**
     * Appends to the held list in place; the caller must notify the inserted range.
     */
    public void addNotices(List<SystemNotificationInfo> notices) {
        this.notices.addAll(notices);
    }

    public void setNotices(List<SystemNotificationInfo> notices) {
        this.notices = notices;
    }

    public List<SystemNotificationInfo> getNotices() {
        return notices;
    }

    @Override
    public void onBindViewHolder(SystemNoticeMsgItemViewHolder holder, int position) {
        ItemSystemNoticeBinding binding = holder.binding;
        final SystemNotificationInfo notice = notices.get(position);
        binding.tvTitle.setText(notice.getNotificationTitle());
        binding.tvContent.setText(notice.getNotificationContent());

        // The marker shows only when the notice was created after the stored last-look time; equal
        // times count as seen.
        if (notice.getCreateTime() > notice.getLastLookNoticeTime()) {
            binding.ivState.setVisibility(View.VISIBLE);
        } else {
            binding.ivState.setVisibility(View.GONE);
        }
        binding.tvCreateTime.setText(DateUtil.formatDate(notice.getCreateTime(), "yyyy/MM/dd HH:mm"));
        // The input button shows only when the notice needs filling in and is not yet done; every
        // other combination hides it.
        if (notice.getIsFillIn()) {
            if (notice.getIsDone()) {
                binding.tvInput.setVisibility(View.GONE);
            } else {
                binding.tvInput.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvInput.setVisibility(View.GONE);
        }

        // Adds the user's own reply line with a "your reply" prefix, and below it the system reply
        // line; each is hidden when its text is null or empty.
        if (!TextUtils.isEmpty(notice.getFillInDesc())) {
            binding.tvReply.setVisibility(View.VISIBLE);
            binding.tvReply.setText("您的回复：" + notice.getFillInDesc());
        } else {
            binding.tvReply.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(notice.getLogistics())) {
            binding.tvSystemReply.setVisibility(View.VISIBLE);
            binding.tvSystemReply.setText("系统回复：" + notice.getLogistics());
        } else {
            binding.tvSystemReply.setVisibility(View.GONE);
        }

        // The listener is set on every bind but can only fire while tvInput is visible. It passes
        // the notice object captured here, not a position, and is skipped when
        // ClickUtil.isFastClick() is true.
        binding.tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                listener.onNoticeClick(notice);
            }
        });
    }

    @Override
    public SystemNoticeMsgItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSystemNoticeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_system_notice, parent, false);
        return new SystemNoticeMsgItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public class SystemNoticeMsgItemViewHolder extends RecyclerView.ViewHolder {

        public ItemSystemNoticeBinding binding;

        public SystemNoticeMsgItemViewHolder(ItemSystemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Callback for the input button; it receives the notice whose row was tapped.
     */
    public interface OnNoticeClickListener {

        //点击
        void onNoticeClick(SystemNotificationInfo situationCopy);


    }

}
