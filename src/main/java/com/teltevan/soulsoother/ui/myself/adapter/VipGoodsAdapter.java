/*
 * Feeds a grid of membership goods from one GoodsData and decides once, at construction, whether
 * activity pricing applies to every item. Each cell shows the activity name and description when
 * the activity is on and they exist, and otherwise the normal ones. The price switches on the flag
 * alone. A tap passes that same flag with the item, so the listener knows which price the cell
 * showed.
 */
package com.teltevan.soulsoother.ui.myself.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.GoodsData;
import com.teltevan.soulsoother.model.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The membership goods in VipMemberActivity's grid: name, price (the activity price while an
 * activity runs) and description; a tap reports the goods and which price applies.
 */
public class VipGoodsAdapter extends BaseAdapter {

    public interface OnGoodsClickListener {
        void onGoodsClick(boolean isActivityPrice, GoodsInfo goods);
    }

    private final Context context;
    private final boolean isActivity;
    private final List<GoodsInfo> goods;
    private final OnGoodsClickListener listener;

    public VipGoodsAdapter(Context context, GoodsData data, OnGoodsClickListener listener) {
        this.context = context;
        // A null GoodsData means no activity, and the next line gives it no goods, so the grid is
        // empty.
        this.isActivity = data != null && data.isActivity();
        // A non-null list from GoodsData is used as it is, not copied.
        this.goods = data == null || data.getGoodsInfoList() == null ? new ArrayList<>() : data.getGoodsInfoList();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return goods.get(position).getGoodsId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the grid offers one. No holder is kept, so the three
        // findViewById lookups run on every call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_vip_goods, parent, false);
        GoodsInfo info = goods.get(position);
        ((TextView) view.findViewById(R.id.tvGoodsName)).setText(isActivity && info.getActivityName() != null ? info.getActivityName() : info.getGoodsName());
        ((TextView) view.findViewById(R.id.tvGoodsPrice)).setText("￥" + (isActivity ? info.getActivityPrice() : info.getGoodsPrice()));
        ((TextView) view.findViewById(R.id.tvGoodsDesc)).setText(isActivity && info.getActivityDesc() != null ? info.getActivityDesc() : info.getGoodsDesc());
        // The listener is set again on each call, so a reused view reports the item it now shows.
        view.setOnClickListener(v -> listener.onGoodsClick(isActivity, info));
        return view;
    }
}
