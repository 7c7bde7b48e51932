/*
 * Loads pages of far items for FarActivity and sends collect and like requests for a single item.
 * Each method replaces the inherited params field with the result of initListeners() and fills it.
 * It then calls an ApiService endpoint, unwraps the response with BaseModelTransformer and handles
 * it in a LoadingObserver created without a progress flag. Page results and load failures go back
 * to the activity, while collect results only appear as a toast.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.FarActivity;

import java.util.List;

public class FarListPresenter extends BaseModel2{

    /**
     * Context for the observers and the receiver of page data and load errors.
     */
    FarActivity activity;
    /**
     * Read on each page load to decide whether a userId is sent.
     */
    UserSession userSession;

    public FarListPresenter(FarActivity activity){
        super(activity);
        this.activity = activity;
        this.userSession = UserSession.getInstance(activity);
    }

    /**
     * 分页拉取列表
     */
    public void loadFarList(final int page, int pageSize){
        // Rebuilt per call because params is shared by every request this presenter makes.
        params = initListeners();
        // The userId key is added only for a logged-in session; anonymous requests carry just page
        // and pageSize.
        if (userSession.isLoggedIn()){
            params.put("userId", userSession.getUserId());
        }
        params.put("page", page);
        params.put("pageSize", pageSize);
        // Each page is passed to showFarList as received, and the activity decides how to merge it
        // with earlier pages.
        ApiService.getApi().getFarList(params).compose(BaseModelTransformer.<List<FarInfo>>unwrapModels()).subscribe(new LoadingObserver<List<FarInfo>>(activity, false) {
            @Override
            protected void handleData(List<FarInfo> data) {
                activity.showFarList(data);
            }

            @Override
            protected void showError(String msg) {
                ToastUtil.showToast(activity, msg);
                // On failure the server message is toasted and showLoadError lets the activity
                // update its list state.
                activity.showLoadError();
            }
        });
    }

    /**
     * Unlike loadFarList, the user id here comes from the caller.
     */
    public void collectFar(int userId, int farId){
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);
        ApiService.getApi().addFarCollect(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
            @Override
            protected void handleData(String data) {
                onSuccess(data);
            }

            protected void onSuccess(String data) {
                // The server's reply string is shown as the toast text.
                ToastUtil.showToast(activity, data);
            }

            @Override
            protected void showError(String msg) {

            }
        });
    }

    /**
     * Sends userId and farId to addFarZam; the reply is ignored.
     */
    public void zamFar(int userId, int farId){
        params = initListeners();
        params.put("userId", userId);
        params.put("farId", farId);
        ApiService.getApi().addFarZam(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
            @Override
            protected void handleData(String data) {
                onSuccess(data);
            }

            protected void onSuccess(String data) {

            }

            @Override
            protected void showError(String msg) {

            }
        });
    }
}
