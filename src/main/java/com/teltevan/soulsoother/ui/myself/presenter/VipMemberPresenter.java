/*
 * Fetches the membership goods and, for a chosen item, asks the server to create an Alipay or
 * WeChat Pay order. The returned payment data goes to VipMemberActivity to start the payment. Both
 * order calls send the same body built by order, so they differ only in endpoint and in the shape
 * of the reply. A goods load failure becomes the activity's error state, and an order failure is
 * toasted.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.GoodsData;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.VipMemberActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Loads the membership goods and creates orders on the server; the payment itself is the pay
 * SDK's, and only the server's record of a paid order makes the user a member.
 */
public class VipMemberPresenter {
    private final VipMemberActivity activity;

    public VipMemberPresenter(VipMemberActivity activity) {
        this.activity = activity;
    }

    public void loadGoods() {
        // The goods request carries no parameters, but an empty map still goes through JSON and
        // URL encoding.
        ApiClient.getDefaultService().getVipGoods(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, Object>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<GoodsData>(activity) {
                    @Override
                    protected void onSuccess(GoodsData goods) {
                        activity.showGoods(goods);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showLoadError();
                    }
                });
    }

    public void createAlipayOrder(long userId, long goodsId, boolean isActivityPrice) {
        ApiClient.getDefaultService().createAlipayOrder(order(userId, goodsId, isActivityPrice))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String payInfo) {
                        // The server's string is handed to startAlipay untouched.
                        activity.startAlipay(payInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // An order failure only toasts: no payment starts and the activity
                        // receives no call.
                        ToastUtil.show(context, error);
                    }
                });
    }

    public void createWechatOrder(long userId, long goodsId, boolean isActivityPrice) {
        ApiClient.getDefaultService().createWechatOrder(order(userId, goodsId, isActivityPrice))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<Map<String, Object>>(activity) {
                    @Override
                    protected void onSuccess(Map<String, Object> signInfo) {
                        // Copying into a TreeMap orders the entries by the keys' natural order, so
                        // startWechatPay iterates them sorted. For example, keys "b" and "a" come
                        // out as a, then b, and a null key would throw here.
                        activity.startWechatPay(new TreeMap<Object, Object>(signInfo));
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /**
     * Builds the shared body of both order endpoints. For example, userId 42, goodsId 3 and
     * isActivityPrice true give {userId=42, goodsId=3, isActivityPrice=true}, kept as numbers and
     * a boolean rather than strings, then JSON and URL encoded.
     */
    private static String order(long userId, long goodsId, boolean isActivityPrice) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("goodsId", goodsId);
        map.put("isActivityPrice", isActivityPrice);
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }
}
