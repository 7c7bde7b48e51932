/*
 * Requests one page of user search results for SearchUserFm. The parameters become a string map,
 * then JSON, then a URL-encoded string. The response comes back through
 * SchedulerProvider.applySchedulers and an ApiObserver bound to the fragment's host context. It
 * either shows the users or calls showLoadError, without passing the error text.
 */
package com.teltevan.soulsoother.ui.search.fm.presenter;

import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.fm.SearchUserFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the users whose nickname holds the keyword; the signed-in user's id (absent when
 * signed out) tells the server whom the viewer follows.
 */
public class UserSearchPresenter {
    private final SearchUserFm fragment;

    public UserSearchPresenter(SearchUserFm fragment) {
        this.fragment = fragment;
    }

    public void loadUsers(Integer userId, String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // A null userId leaves the key out of the map, rather than sending it empty, so a
        // signed-out search still goes through.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchUser(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<UserFollowInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<UserFollowInfo> users) {
                        // The list is handed over unchanged, with no null check here; page and
                        // pageSize come from the caller, since the presenter keeps no paging
                        // state.
                        fragment.showUsers(users);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }
}
