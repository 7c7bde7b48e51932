/*
 * Loads a page of liked articles for CommonArticleFm. The user id and paging values go into a
 * string map, which is sent as URL-encoded JSON. The answer reaches the fragment through
 * SchedulerProvider.applySchedulers and an ApiObserver on the fragment's host context.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonArticleFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles a user liked, a page at a time.
 */
public class ArticlePresenter {
    private final CommonArticleFm fragment;

    public ArticlePresenter(CommonArticleFm fragment) {
        this.fragment = fragment;
    }

    public void loadArticles(Integer userId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        // page and pageSize are sent as given, and the presenter keeps no count of pages.
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getLikedArticles(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ArticleInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<ArticleInfo> list) {
                        // A null list becomes a new empty ArrayList, so showArticles never
                        // receives null.
                        fragment.showArticles(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Failure shows only the fragment's error state; the message is not passed
                        // on.
                        fragment.showLoadError();
                    }
                });
    }
}
