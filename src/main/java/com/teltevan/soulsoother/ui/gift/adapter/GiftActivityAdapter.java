/*
 * Binds gift activity entries to item_gift_activity rows in a RecyclerView and opens
 * GiftContentActivity with the tapped entry. Each row shows the activity number and name, the
 * goods image, name, price and description, and a state label chosen from the prize flag and the
 * end time. The list is held by reference, and addData and setItems change it without notifying,
 * so the caller must make the RecyclerView notify call afterwards.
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
import com.teltevan.soulsoother.databinding.ItemGiftActivityBinding;
import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.ui.gift.GiftContentActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class GiftActivityAdapter extends RecyclerView.Adapter<GiftActivityAdapter.GiftActivityItemViewHolder> {

    private Context context;
    private List<GiftActivityInfo> items;

    public GiftActivityAdapter(Context context, List<GiftActivityInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Taps are ignored when ClickUtil.isFastClick reports true.
     */
    private void onItemClick(GiftActivityInfo info, View view){
        if (ClickUtil.isFastClick()) return;
        GiftContentActivity.start(context, info);
    }

    /**
     * Appends to the held list in place without notifying the RecyclerView.
     */
    public void addData(List<GiftActivityInfo> list){
        this.items.addAll(list);
    }

    public class GiftActivityItemViewHolder extends RecyclerView.ViewHolder{

        public ItemGiftActivityBinding binding;

        public GiftActivityItemViewHolder(ItemGiftActivityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public GiftActivityItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGiftActivityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_gift_activity, parent, false);
        return new GiftActivityItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftActivityItemViewHolder holder, int position) {
        ItemGiftActivityBinding binding = holder.binding;
        GiftActivityInfo info = items.get(position);
        // The activity id is shown as a numbered prefix before the activity name.
        binding.tvActivityName.setText("第"+info.getActivityId()+"期："+info.getActivityName());
        ImageLoader.loadImage(context, binding.ivGoodsImg, info.getGoodsImg());
        binding.tvGoodsName.setText(info.getGoodsName());
        binding.tvGoodsPrice.setText(info.getGoodsPrice()+"元");
        binding.tvGoodsDesc.setText(info.getGoodsDesc());
        // The prize flag takes priority; otherwise an end time at or before now gives the second
        // label, and a future end time gives the third.
        if (info.getIsPrize())
            binding.tvState.setText("已结束");
        else if (info.getActivityEndTime() <= System.currentTimeMillis())
            binding.tvState.setText("待开奖");
        else binding.tvState.setText("进行中");
        // The listener is set again on each bind so a recycled row opens the entry now at its
        // position.
        binding.getRoot().setOnClickListener(v->onItemClick(info, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference without copying or notifying.
     */
    public void setItems(List<GiftActivityInfo> items) {
        this.items = items;
    }

}
