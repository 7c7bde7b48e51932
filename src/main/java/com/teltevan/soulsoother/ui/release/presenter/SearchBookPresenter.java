/*
 * Supplies books to SearchBookActivity in two independent ways: a paged keyword search shown by
 * showBooks, and all books of one author shown by showHorizontalBooks. Each request builds a map,
 * turns it into JSON, URL-encodes it, and subscribes an ApiObserver bound to the activity. A
 * failed search shows the error and calls revertPage on the activity, while a failed author lookup
 * is ignored.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.SearchBookActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Books for picking a source: one page of a keyword search, or all books of an author.
 */
public class SearchBookPresenter {
    private final SearchBookActivity activity;

    public SearchBookPresenter(SearchBookActivity activity) {
        this.activity = activity;
    }

    /**
     * page and pageSize are sent as strings, so page 2 with pageSize 20 is put as "2" and "20".
     */
    public void searchBooks(String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchBook(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<BookInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<BookInfo> list) {
                        activity.showBooks(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                        // Runs after every failed page request, so the activity's page state is
                        // handed back whenever the page did not arrive.
                        activity.revertPage();
                    }
                });
    }

    /**
     * authorId is put in as a boxed Long, and no paging is sent, so the whole author list comes
     * back in one reply.
     */
    public void loadAuthorBooks(long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        ApiClient.getDefaultService().getAuthorBooks(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<BookInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<BookInfo> list) {
                        activity.showHorizontalBooks(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
