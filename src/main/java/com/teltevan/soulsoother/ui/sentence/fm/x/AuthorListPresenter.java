/*
 * Fetches one page of the authors tied to a creator user id and passes the result to a
 * CommonAuthorFm. The query values are put in a map, turned into JSON and URL-encoded into the
 * single argument the service call takes. The call is scheduled through SchedulerProvider, and the
 * observer sends a list to showAuthors and any failure to showLoadError.
 */
package com.teltevan.soulsoother.ui.sentence.fm.x;

import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonAuthorFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * x0
 */
public class AuthorListPresenter {
    /**
     * The fragment that receives the outcome; its host context is also what the observer is built
     * with.
     */
    private final CommonAuthorFm fragment;

    public AuthorListPresenter(CommonAuthorFm fragment) {
        this.fragment = fragment;
    }

    /**
     * All three values go out as strings, and page and pageSize are passed through unchanged, so
     * their starting index and limits are set by the service.
     */
    public void requestAuthors(long creatorUserId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("creatorUserId", String.valueOf(creatorUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getAuthorList(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<AuthorInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<AuthorInfo> list) {
                        fragment.showAuthors(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }
}
