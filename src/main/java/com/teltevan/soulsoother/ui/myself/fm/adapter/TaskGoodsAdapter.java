/*
 * Shows exchangeable goods in a RecyclerView, one row per TaskScoreGoodsInfo, with a cover image,
 * a name and a score price. Only the exchange text is clickable. A tap not flagged by
 * ClickUtil.isFastClick() goes to OnGoodsClickListener.onGoodsSelected with that row's goods. A
 * null list makes the adapter show no rows.
 */
package com.teltevan.soulsoother.ui.myself.fm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemTaskGoodsBinding;
import com.teltevan.soulsoother.model.TaskScoreGoodsInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.List;

public class TaskGoodsAdapter extends RecyclerView.Adapter<TaskGoodsAdapter.TaskGoodsItemViewHolder> {

    private Context context;
    private List<TaskScoreGoodsInfo> goods;
    private OnGoodsClickListener listener;

    public interface OnGoodsClickListener {
        void onGoodsSelected(TaskScoreGoodsInfo goodsInfo);
    }

    /**
     * 选择商品
     */
    private void onGoodsClick(TaskScoreGoodsInfo goods, View view) {
        if (ClickUtil.isFastClick()) return;
        listener.onGoodsSelected(goods);
    }

    /**
     * goods may be null. getItemCount then reports 0, so onBindViewHolder never runs against a
     * null list.
     */
    public TaskGoodsAdapter(Context context,
                            @Nullable List<TaskScoreGoodsInfo> goods,
                            OnGoodsClickListener listener) {

        this.context = context;
        this.goods = goods;
        this.listener = listener;
    }

    public class TaskGoodsItemViewHolder extends RecyclerView.ViewHolder {
        ItemTaskGoodsBinding binding;

        public TaskGoodsItemViewHolder(ItemTaskGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        // 列表可为 null
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TaskGoodsItemViewHolder holder,
                                 int position) {
        ItemTaskGoodsBinding binding = holder.binding;
        // The local variable shadows the field, so this.goods is needed to reach the list.
        TaskScoreGoodsInfo goods = this.goods.get(position);
        //封面
        ImageLoader.loadImage(context, binding.coverImage, goods.getGoodsImgUrl());
        //商品名称
        binding.goodsNameText.setText(goods.getGoodsName());
        //商品积分
        binding.goodsScoreText.setText(goods.getScoreNum() + "积分");
        //兑换
        binding.exchangeText.setOnClickListener(v -> onGoodsClick(goods, v));
    }

    @NonNull
    @Override
    public TaskGoodsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        ItemTaskGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_task_goods, parent, false);
        return new TaskGoodsItemViewHolder(binding);
    }

    public void setGoods(List<TaskScoreGoodsInfo> goods) {
        // Accepts null as well, which shows zero rows once the adapter is notified; nothing is
        // notified here.
        this.goods = goods;
    }

}
