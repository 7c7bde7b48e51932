/*
 * Loads theme lists for a ThemeListFragment, deletes one theme, and sends collect and zam
 * requests, each through ApiService with the response unwrapped by
 * BaseModelTransformer.unwrapModels. Every method reassigns the inherited params map from
 * initListeners before adding its keys, then subscribes a LoadingObserver. List results go to
 * showThemes and load failures to a toast plus showLoadError. A successful delete removes the row
 * by position. The collect request only toasts the server's reply, and the zam request reports
 * nothing at all.
 */
package com.teltevan.soulsoother.ui.myself.favorite;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.fragment.ThemeListFragment;

import java.util.List;

public class ThemeFavoritePresenter extends BaseModel2 {

    private ThemeListFragment view;
    private UserSession session;

    /**
     * Passes the fragment's context to BaseModel2 and keeps the fragment for callbacks; the
     * session is obtained through the inherited context.
     */
    public ThemeFavoritePresenter(ThemeListFragment view) {
        super(view.context);
        this.view = view;
        session = UserSession.getInstance(context);
    }

    public void loadCreatorThemes(int creatorId, int page, int pageSize) {
        params = initListeners();
        // userId is added only for a logged-in viewer; for example, a logged-out call to
        // loadCreatorThemes(5, 1, 10) sends just creatorId 5, page 1 and pageSize 10.
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getThemeListByCreatorId(params).compose(BaseModelTransformer.<List<AppTheme>>unwrapModels())
                .subscribe(new LoadingObserver<List<AppTheme>>(context, false) {

                    @Override
                    protected void handleData(List<AppTheme> data) {
                        view.showThemes(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        // A toast informs the user, and showLoadError separately informs the
                        // fragment of the failed page load.
                        view.showLoadError();
                    }
                });
    }

    /**
     * position is final because the anonymous observer captures it; it is the fragment's list
     * index for removeItem, while themeId is the server-side key. userId is read from the session
     * without checking login.
     */
    public void deleteTheme(final int position, int themeId) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("themeId", themeId);

        ApiService.getInstance().deleteTheme(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, R.string.ck) {
                    @Override
                    protected void handleData(String data) {
                        ToastUtil.showToast(context, "删除成功");
                        // The row is removed only after the server confirms the delete; errors
                        // keep the list intact and only toast.
                        view.removeItem(position);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                    }
                });
    }

    /**
     * The collection shown belongs to the userId argument, not the session, and it uses the same
     * rendering and error path as the creator list.
     */
    public void loadUserThemes(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().getUserCollectThemeList(params).compose(BaseModelTransformer.<List<AppTheme>>unwrapModels())
                .subscribe(new LoadingObserver<List<AppTheme>>(context, false) {

                    @Override
                    protected void handleData(List<AppTheme> data) {
                        view.showThemes(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(context, errorMessage);
                        view.showLoadError();
                    }
                });
    }

    /**
     * The server's returned string is toasted verbatim on success; failures produce no toast and
     * no fragment callback.
     */
    public void addThemeFavorite(int userId, int themeId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("themeId", themeId);

        ApiService.getInstance().addThemeCollect(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String s) {
                        ToastUtil.showToast(context, s);
                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }

    /**
     * Both callbacks are empty, so the caller learns nothing about whether the request succeeded.
     */
    public void zamTheme(int userId, int themeId) {
        params = initListeners();
        params.put("userId", userId);
        params.put("themeId", themeId);

        ApiService.getInstance().addThemeZam(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(context, false) {
                    @Override
                    protected void handleData(String data) {

                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }
}
