/*
 * Backs ThemeListFragment2: loads one page of themes for a type id, and sends collect and like
 * requests for a theme. Every method resets the inherited params from initListeners() before
 * adding its own fields, then unwraps the response with BaseModelTransformer. Paged results go to
 * the fragment either as a first page or as an appended page, together with the total item count.
 */
package com.teltevan.soulsoother.ui.home.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.home.ThemeListFragment2;

import java.util.List;

public class ThemeListPresenter extends BaseModel2 {

    ThemeListFragment2 view;
    /**
     * Read on every loadThemeList call, so the login state at request time decides whether userId
     * is sent.
     */
    UserSession session;


    public ThemeListPresenter(ThemeListFragment2 view) {
        super(view.context);
        this.view=view;
        session= UserSession.getInstance(context);

    }


    /**
     * 查询用户的分类主题
     */
    public void loadThemeList(int typeId, int page, int pageSize, final boolean isRefresh) {
        params=initListeners();
        // Users who are not logged in get the same request without userId.
        if(session.isLoggedIn()){
            params.put("userId",session.getUserId());
        }
        params.put("typeId",typeId);
        params.put("page",page);
        params.put("pageSize",pageSize);
        ApiService.getInstance().getThemeByType(params).compose(BaseModelTransformer.<PageModel<List<AppTheme>>>unwrapModels())
                .subscribe(new LoadingObserver<PageModel<List<AppTheme>>>(context,false) {
                    @Override
                    protected void handleData(PageModel<List<AppTheme>> data) {
                        // isRefresh picks replacing versus appending. setTotalCount runs in both
                        // cases, so the fragment gets the latest total with every page.
                        if(isRefresh){
                            view.showFirstPage(data.getResult());
                        }else {
                            view.appendPage(data.getResult());
                        }
                        view.setTotalCount(data.getTotalItems());
                    }

                    @Override
                    protected void showError(String msg) {
                        // On failure the message is toasted and the fragment's showError() is
                        // called, so no page is delivered.
                        ToastUtil.showToast(context,msg);
                        view.showError();
                    }
                });
    }


    /**
     * 收藏主题 (addThemeCollect, a toggle)
     */
    public void collectTheme(int userId,int themeId){
        // Sends the caller's userId and themeId, not the session's. On success, the reply string
        // is shown as a toast.
        params = initListeners();
        params.put("userId",userId);
        params.put("themeId",themeId);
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
        // Goes to addThemeZam. The reply string reaches this observer's own showMessage rather
        // than ToastUtil.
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
