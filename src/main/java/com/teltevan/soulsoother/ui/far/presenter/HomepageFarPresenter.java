/*
 * Loads one page of the posts written by a given creator for PersonalHomepageActivity. The
 * UserSession is looked up once in the constructor, but the login check runs on every load, so a
 * login or logout between pages changes whether the viewer's id is sent. The reply is unwrapped to
 * FarInfo rows for showFarList, and errors appear as a toast.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.PersonalHomepageActivity;

import java.util.List;

/**
 * Presenter for PersonalHomepageActivity: the posts a user wrote (getFarListByCreatorId).
 */
public class HomepageFarPresenter extends BaseModel2 {

    private PersonalHomepageActivity activity;
    private UserSession session;

    public HomepageFarPresenter(PersonalHomepageActivity activity) {
        super(activity);
        this.activity = activity;
        // Kept for the presenter's lifetime, so each loadFars asks the same session object.
        session = UserSession.getInstance(activity);
    }

    /**
     * userId (the viewer, for the like and collect flags) is sent only for a logged-in session.
     */
    public void loadFars(int creatorId, int page, int pageSize) {
        params = initListeners();
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        // creatorId is always sent, so a logged-out viewer still gets the creator's posts, just
        // without the viewer-specific flags.
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi().getFarListByCreatorId(params).compose(BaseModelTransformer.<List<FarInfo>>unwrapModels())
                .subscribe(new LoadingObserver<List<FarInfo>>(activity, false) {
                    @Override
                    protected void handleData(List<FarInfo> data) {
                        activity.showFarList(data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }
}
