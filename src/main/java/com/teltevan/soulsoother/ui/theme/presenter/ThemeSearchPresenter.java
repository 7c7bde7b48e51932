/*
 * Runs keyword searches over themes for ThemeSearchActivity and sends collect and like requests
 * from the result list. Every request resets the shared params map, calls ApiService and unwraps
 * the response through BaseModelTransformer. Search results and errors go back to the activity,
 * while collect only toasts the server's message and like ignores its reply.
 */
package com.teltevan.soulsoother.ui.theme.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.theme.ThemeSearchActivity;

import java.util.List;

public class ThemeSearchPresenter extends BaseModel2 {

    ThemeSearchActivity activity;

    UserSession userSession;

    public ThemeSearchPresenter(ThemeSearchActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * 搜索
     */
    public void searchThemes(final String keyword, final int page, int pageSize, final boolean showLoading){
        this.params = initListeners();
        // Guests can search too: userId is sent only when a user is logged in.
        if(userSession.isLoggedIn()){
            params.put("userId", userSession.getUserId());
        }
        params.put("searchStr", keyword);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getInstance().searchTheme(params)
                .compose(BaseModelTransformer.<List<AppTheme>>unwrapModels())
                .subscribe(new LoadingObserver<List<AppTheme>>(activity, showLoading) {
                    @Override
                    protected void handleData(List<AppTheme> data) {
                        // page != 1 tells the activity whether this is a later page: page 1 gives
                        // false, and page 2 gives true.
                        activity.showResults(page != 1, data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                        // A failed search shows the message and switches the activity to its retry
                        // view.
                        activity.showRetryView();
                    }
                });
    }

    /**
     * 收藏
     */
    public void collectTheme(int userId, int themeId) {
        // userId is passed by the caller, not read from the session.
        params = initListeners();
        params.put("userId", userId);
        params.put("themeId", themeId);
        ApiService.getInstance().addThemeCollect(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(String data){
                        ToastUtil.showToast(activity, data);
                    }

                    // Collect failures are silent.
                    @Override
                    protected void showError(String msg) {
                    }
                });
    }

    /**
     * 点赞主题 (addThemeZam)
     */
    public void zamTheme(int userId, int themeId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("themeId", themeId);
        // The like request's reply is ignored on both success and error.
        ApiService.getInstance().addThemeZam(params)
                .compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        onSuccess(data);
                    }

                    protected void onSuccess(String data){

                    }

                    @Override
                    protected void showError(String msg) {
                    }
                });
    }
}
