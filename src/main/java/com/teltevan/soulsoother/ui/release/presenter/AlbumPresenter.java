/*
 * Fetches albums for SelectAlbumActivity through two independent requests: one page of a user's
 * albums, or a keyword search over that user's albums. Each method builds a parameter map, turns
 * it into JSON with JsonHelper.toJson, passes the result through UrlEncoder.encode as the single
 * request argument, and subscribes an ApiObserver bound to the activity after composing
 * SchedulerProvider.applySchedulers. The two requests report back through different activity
 * callbacks, so the paged list and the search results are handled separately. The only state is
 * the activity reference.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.SelectAlbumActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own albums to pick from: a page of them, or those whose name holds a keyword.
 */
public class AlbumPresenter {
    /**
     * Each request's observer uses this activity as its context and for every result and failure
     * callback.
     */
    private final SelectAlbumActivity activity;

    public AlbumPresenter(SelectAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * userId, page and pageSize go into an Object map as boxed Long and Integer values, not as
     * strings; the search presenters elsewhere in this document instead put String.valueOf(page).
     */
    public void getAlbumList(long userId, int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().getUserAlbums(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceAlbumInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SentenceAlbumInfo> list) {
                        // The list is passed to the activity as received; this method does no
                        // merging with earlier pages.
                        activity.showAlbumList(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.onLoadFailed();
                    }
                });
    }

    /**
     * No page or pageSize is sent, so a search is a single request that returns the whole list the
     * service gives for userId and searchStr.
     */
    public void searchAlbum(long userId, String searchStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("searchStr", searchStr);
        ApiClient.getDefaultService().searchUserAlbum(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceAlbumInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SentenceAlbumInfo> list) {
                        activity.showSearchResult(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showNetworkError();
                    }
                });
    }
}
