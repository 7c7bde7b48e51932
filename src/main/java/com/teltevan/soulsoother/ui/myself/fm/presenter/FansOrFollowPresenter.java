/*
 * Loads one page of a user list for FansOrFollowFm from either the follow endpoint or the fans
 * endpoint. Both paths share params, which packs viewer, target, page and pageSize into
 * URL-encoded JSON. They also share load, which subscribes on SchedulerProvider's threads and
 * hands the users and the total to showUsers. The caller chooses the list by the method it calls;
 * nothing here remembers which list was loaded last.
 */
package com.teltevan.soulsoother.ui.myself.fm.presenter;

import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.fm.FansOrFollowFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * One page of whom targetUserId follows, or of targetUserId's fans, with the total count; userId
 * (the viewer) tells the server which of them the viewer follows.
 */
public class FansOrFollowPresenter {
    private final FansOrFollowFm fragment;

    public FansOrFollowPresenter(FansOrFollowFm fragment) {
        this.fragment = fragment;
    }

    public void loadFollowing(long userId, long targetUserId, int page, int pageSize) {
        load(ApiClient.getDefaultService().getFollowList(params(userId, targetUserId, page, pageSize)));
    }

    public void loadFans(long userId, long targetUserId, int page, int pageSize) {
        load(ApiClient.getDefaultService().getFansList(params(userId, targetUserId, page, pageSize)));
    }

    /**
     * Both endpoints get the same four keys, so the two lists page the same way.
     */
    private static String params(long userId, long targetUserId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("targetUserId", String.valueOf(targetUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Taking the request as an Observable lets both lists share one result path; only the endpoint
     * differs.
     */
    private void load(Observable<BaseModel<PageModel<List<UserFollowInfo>>>> request) {
        request.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<PageModel<List<UserFollowInfo>>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(PageModel<List<UserFollowInfo>> data) {
                        // A null binding means there is no view to fill, so the answer is dropped.
                        if (fragment.binding == null) return;
                        // A null result becomes an empty list, so showUsers never gets null.
                        // getTotalItems is passed on exactly as the server sent it.
                        List<UserFollowInfo> users = data.getResult() == null ? new ArrayList<>() : data.getResult();
                        fragment.showUsers(users, data.getTotalItems());
                    }

                    @Override
                    protected void onFailure(String error) {
                        if (fragment.binding == null) return;
                        fragment.showError();
                    }
                });
    }
}
