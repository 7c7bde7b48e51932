/*
 * Groups a list of goods with a single flag, false by default, that applies to the whole list
 * rather than to each item.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class GoodsData {
    /**
     * Stays null until set, and the getter hands back this same list reference.
     */
    private List<GoodsInfo> goodsInfoList;
    private boolean isActivity = false;     //是否是活动有优惠动的价格

    public List<GoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    public boolean isActivity() {
        return isActivity;
    }

    public void setActivity(boolean activity) {
        isActivity = activity;
    }

    public void setGoodsInfoList(List<GoodsInfo> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }
}
