/*
 * Serves FollowActivity with one page of the users a user follows and with the follow toggle. It
 * also provides two package-level helpers shared with FollowMePresenter. The static changeFollow
 * posts addFollow for a given context and params map and shows the reply as a toast either way.
 * toUsers turns UserFollow rows into the UserInfo rows that UserAdapter binds.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import android.content.Context;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.FollowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for FollowActivity: the users a user follows (queryUserFollow) and the follow toggle
 * (addFollow).
 */
public class FollowPresenter extends BaseModel2 {

    private FollowActivity activity;

    public FollowPresenter(FollowActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * The user is both the owner of the list and the viewer, so isFollow tells whether the user
     * still follows each row.
     */
    public void loadFollows(int userId, int page, int pageSize) {
        params = initListeners();
        params.put("userId", userId);
        params.put("creatorId", userId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        ApiService.getApi().queryUserFollow(params).compose(BaseModelTransformer.<List<UserFollow>>unwrapModels())
                .subscribe(new LoadingObserver<List<UserFollow>>(activity, false) {
                    @Override
                    protected void handleData(List<UserFollow> data) {
                        activity.showUserList(toUsers(data));
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    /**
     * addFollow follows or unfollows, whichever is not the case yet; its reply is shown.
     */
    public void changeFollow(int userId, int followUserId) {
        // Delegates with a fresh map from initListeners instead of the params field.
        changeFollow(activity, initListeners(), userId, followUserId);
    }

    /** The toggle of FollowActivity and FollowMeActivity, with the presenter's new params map. */
    static void changeFollow(Context activity, Map<String, Object> params, int userId, int followUserId) {
        params.put("userId", userId);
        params.put("followUserId", followUserId);
        ApiService.getApi().addFollow(params).compose(BaseModelTransformer.<String>unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {
                        // On success the server's text is the only feedback. The row was already
                        // redrawn by UserAdapter before the request went out.
                        ToastUtil.showToast(activity, data);
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastUtil.showToast(activity, msg);
                    }
                });
    }

    /**
     * The list rows as the far screens' UserAdapter shows them.
     */
    static List<UserInfo> toUsers(List<UserFollow> follows) {
        List<UserInfo> users = new ArrayList<>();
        for (UserFollow follow : follows) {
            UserInfo user = new UserInfo();
            // The row id comes from the UserFollow uid. UserAdapter later passes that id to
            // onFollowClick as followUserId.
            user.setId(follow.getUid());
            user.setNickname(follow.getNickname());
            user.setHeadImg(follow.getHeadImg());
            // The int flag is copied unchanged, and UserAdapter reads it back as a boolean.
            user.setIsFollow(follow.getIsFollow());
            users.add(user);
        }
        return users;
    }
}
