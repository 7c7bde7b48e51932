/*
 * Loads one page of albums for CommonAlbumFm. creatorUserId, requestType, page and pageSize are
 * written into a string map, then turned into JSON and URL-encoded. The result is the single
 * argument of getAlbumList. Results pass through SchedulerProvider.applySchedulers and reach
 * showAlbums. Failures call showLoadError and drop the error text.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAlbumFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * presenter0
 */
public class AlbumPresenter {
    private final CommonAlbumFm fragment;

    public AlbumPresenter(CommonAlbumFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Every value is sent as its decimal string; requestType has no meaning inside this presenter,
     * and no range is checked.
     */
    public void loadAlbums(long creatorUserId, int requestType, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("creatorUserId", String.valueOf(creatorUserId));
        map.put("requestType", String.valueOf(requestType));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getAlbumList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceAlbumInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceAlbumInfo> list) {
                        // The list is passed on as received, without the null-to-empty replacement
                        // that ArticlePresenter does.
                        fragment.showAlbums(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }
}
