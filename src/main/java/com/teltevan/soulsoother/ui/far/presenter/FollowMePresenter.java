/*
 * Loads one page of a user's fans for FollowMeActivity and sends the follow toggle for a fan.
 * loadFans calls queryUserFans and converts each UserFollow row with FollowPresenter.toUsers, so
 * the screen gets the same UserInfo rows as the follow list. changeFollow hands this activity and
 * a map from initListeners to FollowPresenter's static changeFollow, which owns the request and
 * the toast.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.FollowMeActivity;

import java.util.List;

/**
 * Presenter for FollowMeActivity: a user's fans (queryUserFans) and the follow toggle (addFollow),
 * so that the user can follow a fan back.
 */
public class FollowMePresenter extends BaseModel2 {

    private FollowMeActivity activity;

    public FollowMePresenter(FollowMeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void loadFans(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        // The same id goes out as both userId and creatorId: the user whose fans are listed is
        // also the viewer.
        params.put("creatorId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi().queryUserFans(params).compose(BaseModelTransformer.<List<UserFollow>>unwrapModels())
                .subscribe(new LoadingObserver<List<UserFollow>>(activity, false) {
                    @Override
                    protected void handleData(List<UserFollow> data) {
                        // Only the UserInfo list converted by toUsers reaches the activity, never
                        // the raw UserFollow rows.
                        activity.showUserList(FollowPresenter.toUsers(data));
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    public void changeFollow(int userId, int followUserId) {
        FollowPresenter.changeFollow(activity, initListeners(), userId, followUserId);
    }
}
