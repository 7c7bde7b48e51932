/*
 * Backs ThemeListFragment: loads the user's theme list in one request, and sends collect and like
 * requests for a theme. Each method resets params from initListeners(), adds its fields, and
 * unwraps the response with BaseModelTransformer. Loaded themes go to showThemes, while a failure
 * toasts the message and calls showEmpty.
 */
package com.teltevan.soulsoother.ui.home.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.home.ThemeListFragment;

import java.util.List;

public class UserThemePresenter extends BaseModel2 {

    ThemeListFragment view;
    /**
     * Checked on each loadThemes call, so userId is sent only while the session is logged in.
     */
    UserSession session;


    public UserThemePresenter(ThemeListFragment view) {
        super(view.context);
        this.view=view;
        session= UserSession.getInstance(context);

    }


    /**
     * 查询用户的主题
     */
    public void loadThemes(boolean isLoading) {
        // No paging fields are sent, so the whole list arrives in one response. isLoading is
        // passed straight to LoadingObserver as its second argument.
        params=initListeners();
        if(session.isLoggedIn()){
            params.put("userId",session.getUserId());
        }
        ApiService.getInstance().getNewTheme(params).compose(BaseModelTransformer.<List<AppTheme>>unwrapModels())
                .subscribe(new LoadingObserver<List<AppTheme>>(context,isLoading) {
                    @Override
                    protected void handleData(List<AppTheme> data) {
                        view.showThemes(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(context,msg);
                        view.showEmpty();
                    }
                });
    }


    /**
     * 收藏主题 (addThemeCollect, a toggle)
     */
    public void collectTheme(int userId,int themeId){
        params = initListeners();
        params.put("userId",userId);
        params.put("themeId",themeId);
        // Sends the given userId and themeId. On success, the reply string is toasted through the
        // local showMessage.
        ApiService.getInstance().addThemeCollect(params).compose(BaseModelTransformer.unwrapModels()).subscribe(new LoadingObserver<String>(context,false) {
            @Override
            protected void handleData(String data) {
                showMessage(data);
            }
            protected void showMessage(String msg){
                ToastUtil.showToast(context,msg);
            }

            @Override
            protected void showError(String msg) {

            }
        });
    }

    /**
     * 点赞主题 (addThemeZam, a toggle)
     */
    public void zamTheme(int userId,int themeId){
        // The parameters match collectTheme exactly. Only the endpoint differs.
        params = initListeners();
        params.put("userId",userId);
        params.put("themeId",themeId);
        // Same request shape as collectTheme, but sent to addThemeZam. The reply goes to this
        // observer's own showMessage, not to ToastUtil.
        ApiService.getInstance().addThemeZam(params).compose(BaseModelTransformer.unwrapModels()).subscribe(new LoadingObserver<String>(context,false) {
            @Override
            protected void handleData(String data) {
                showMessage(data);
            }
            protected void showMessage(String msg){
            }
            @Override
            protected void showError(String msg) {

            }
        });
    }



}
