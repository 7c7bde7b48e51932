/*
 * Runs a paged author search for SearchAuthorActivity, the picker used while releasing content.
 * The keyword and paging values go into a String map, are turned into JSON, URL-encoded, and sent
 * as one argument. On success the page goes to showAuthors; on failure the error text is shown and
 * revertPage is called on the activity.
 */
package com.teltevan.soulsoother.ui.release.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.release.SearchAuthorActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the authors whose name holds the keyword, for picking an author.
 */
public class SearchAuthorPresenter {
    private final SearchAuthorActivity activity;

    public SearchAuthorPresenter(SearchAuthorActivity activity) {
        this.activity = activity;
    }

    /**
     * page and pageSize are put in as strings through String.valueOf, so page 3 is stored as "3"
     * rather than as a number.
     */
    public void searchAuthors(String searchStr, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("searchStr", searchStr);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchAuthor(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<AuthorInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<AuthorInfo> list) {
                        // Each call hands over only the requested page; combining pages is left to
                        // the activity.
                        activity.showAuthors(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                        // Called after every failed page request, so the activity's page state is
                        // handed back whenever the requested page did not arrive.
                        activity.revertPage();
                    }
                });
    }
}
