/*
 * Loads a user's fans or followed users into a FansOrFollowActivity and sends follow requests,
 * each through ApiService with the response unwrapped by BaseModelTransformer.unwrapModels. Every
 * method reassigns the params map inherited from BaseModel2 from initListeners, adds keys, and
 * subscribes a LoadingObserver built with false. Both list loaders deliver UserFollow lists to the
 * same activity method, showArticles, and report failure with a toast plus showLoadError. The
 * session supplies the viewer's userId.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.FansOrFollowActivity;

import java.util.List;

public class FollowListPresenter extends BaseModel2 {

    private FansOrFollowActivity activity;
    private UserSession session;

    /**
     * The activity serves both as the context for BaseModel2 and the session, and as the receiver
     * of list results.
     */
    public FollowListPresenter(FansOrFollowActivity activity) {
        super(activity);
        this.activity = activity;
        session = UserSession.getInstance(activity);
    }

    public void loadFans(int creatorId, int page, int pageSize) {
        params = initListeners();
        // A logged-out viewer still gets the list; only creatorId, page and pageSize are sent.
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().queryUserFans(params).compose(BaseModelTransformer.<List<UserFollow>>unwrapModels())
                .subscribe(new LoadingObserver<List<UserFollow>>(activity, false) {

                    @Override
                    protected void handleData(List<UserFollow> data) {
                        // Fans and follows share this single activity entry point, so the
                        // activity, not the presenter, knows which list it asked for.
                        activity.showArticles(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                        activity.showLoadError();
                    }
                });
    }

    /**
     * Same request shape as loadFans, but sent to queryUserFollow instead of queryUserFans.
     */
    public void loadFollows(int creatorId, int page, int pageSize) {
        params = initListeners();
        if (session.isLoggedIn()) {
            params.put("userId", session.getUserId());
        }
        params.put("creatorId", creatorId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiService.getInstance().queryUserFollow(params).compose(BaseModelTransformer.<List<UserFollow>>unwrapModels())
                .subscribe(new LoadingObserver<List<UserFollow>>(activity, false) {

                    @Override
                    protected void handleData(List<UserFollow> data) {
                        activity.showArticles(data);
                    }

                    @Override
                    protected void showError(String errorMessage) {
                        ToastUtil.showToast(activity, errorMessage);
                        activity.showLoadError();
                    }
                });
    }

    /**
     * The follower is always the session's user, read without a login check, and followUserId is
     * the target. Both callbacks are empty, so the activity gets no signal whether the follow took
     * effect.
     */
    public void followUser(int followUserId) {
        params = initListeners();
        params.put("userId", session.getUserId());
        params.put("followUserId", followUserId);

        ApiService.getInstance().addFollow(params).compose(BaseModelTransformer.unwrapModels())
                .subscribe(new LoadingObserver<String>(activity, false) {
                    @Override
                    protected void handleData(String data) {

                    }

                    @Override
                    protected void showError(String errorMessage) {

                    }
                });
    }
}
