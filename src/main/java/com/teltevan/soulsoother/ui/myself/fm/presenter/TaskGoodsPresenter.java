/*
 * Score shop requests for TaskGoodsFm. loadGoods posts an empty JSON object and hands the goods
 * list to the fragment, or reports a load error. exchangeGoods posts the user, the goods id and,
 * when given, an account; on success it shows a toast and has the fragment refresh the score.
 * Exchange failures show the server's message as it comes back.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.TaskScoreGoodsInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.TaskGoodsFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the goods that score buys and exchanges one; the server checks the score again.
 */
public class TaskGoodsPresenter {
    private final TaskGoodsFm fragment;

    public TaskGoodsPresenter(TaskGoodsFm fragment) {
        this.fragment = fragment;
    }

    public void loadGoods() {
        // The request body is the encoding of an empty map, so no filter or paging values are
        // sent.
        ApiClient.getDefaultService().getScoreGoods(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, Object>())))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<TaskScoreGoodsInfo>>(fragment.hostContext) {
                    @Override
                    protected void onSuccess(List<TaskScoreGoodsInfo> goods) {
                        fragment.showGoods(goods);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }

    /**
     * account: the QQ or Alipay account that goods of type 2 go to; null for the others.
     */
    public void exchangeGoods(long userId, int scoreGoodsId, String account) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("scoreGoodsId", scoreGoodsId);
        // A null account is left out of the map entirely, so the JSON then has no account key at
        // all.
        if (account != null) {
            map.put("account", account);
        }
        ApiClient.getDefaultService().exchangeGoods(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.hostContext) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(context, "兑换成功");
                        // refreshScore runs only on success, so a refused exchange leaves the
                        // shown score as it was.
                        fragment.refreshScore();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }
}
