/*
 * Sends a gift activity's user and activity ids to three server calls: detail, sign-up and share.
 * Each call gets its one argument from params, runs through the shared schedulers and is answered
 * by an ApiObserver bound to the owning GiftContentActivity. Every result goes straight back to
 * that screen: the detail or an empty view, a signed-up mark, a score dialog or a toast. Nothing
 * is kept between calls, so the methods may be called any number of times and in any order.
 */
package com.teltevan.soulsoother.ui.gift.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.gift.GiftContentActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * A gift activity's details for the viewer, signing up (which costs the activity's sign score)
 * and recording a share.
 */
public class GiftContentPresenter {
    /** The server's msg when the user's score is below the activity's sign score. */
    static final String SCORE_NOT_ENOUGH = "积分不足";

    /**
     * The screen that receives every result; it is also handed to each ApiObserver.
     */
    private final GiftContentActivity activity;

    public GiftContentPresenter(GiftContentActivity activity) {
        this.activity = activity;
    }

    public void loadActivityDetail(long userId, long activityId) {
        ApiClient.getDefaultService().getGiftActivityDetail(params(userId, activityId))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<GiftActivityInfo>(activity) {
                    @Override
                    protected void onSuccess(GiftActivityInfo info) {
                        // A success without a body is shown the same way as a failure, with the
                        // empty view.
                        if (info == null) {
                            activity.showEmptyView();
                        } else {
                            activity.showActivityDetail(info);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showEmptyView();
                    }
                });
    }

    public void signUp(long userId, long activityId) {
        ApiClient.getDefaultService().signUpGiftActivity(params(userId, activityId))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        // Any message body is ignored; the toast comes first, then the screen
                        // marks itself signed up.
                        ToastUtil.show(context, "报名成功");
                        activity.markSignedUp();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Only a msg that begins with the not-enough-score text opens the dialog;
                        // anything else, including null, goes to the toast as it is.
                        if (error != null && error.startsWith(SCORE_NOT_ENOUGH)) {
                            activity.showScoreNotEnoughDialog();
                        } else {
                            ToastUtil.show(context, error);
                        }
                    }
                });
    }

    /**
     * Both callbacks are empty, so the screen never hears whether the share was recorded.
     */
    public void recordShare(long userId, long activityId) {
        ApiClient.getDefaultService().recordGiftShare(params(userId, activityId))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * Builds the single request argument: the two ids are put in a map, turned into JSON and
     * URL-encoded. For example, ids 7 and 42 give a JSON object with userId 7 and activityId 42,
     * which is then encoded.
     */
    private static String params(long userId, long activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("activityId", activityId);
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }
}
