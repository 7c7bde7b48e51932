/*
 * Sends a follow-toggle request for one pair of users and updates the follow view's binding when
 * it ends. The body is the two ids as JSON, URL-encoded. On success the view swaps its on and off
 * layouts; on failure the error is toasted. In both cases reset hides the two spinners and shows
 * both labels again, and SubscribeHelper uses the same reset.
 */
package com.teltevan.soulsoother.view.common.helper;

import android.content.Context;
import android.view.View;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.IncludeFollowViewBinding;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows or unfollows a user for FollowView: on success the other half of the view shows; either
 * way both spinners hide and both labels return.
 */
public class FollowHelper {
    private final Context context;

    public FollowHelper(Context context) {
        this.context = context;
    }

    public void changeFollow(long myUserId, long followUserId, IncludeFollowViewBinding binding) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(myUserId));
        map.put("followUserId", String.valueOf(followUserId));
        ApiClient.getDefaultService().changeFollow(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // The response body is not read: the on layout's current visibility
                        // decides the flip. A visible on layout (followed) is hidden and the off
                        // layout shown, and the other way round.
                        boolean followed = binding.checkFollowOnLayout.getVisibility() == View.VISIBLE;
                        binding.checkFollowOnLayout.setVisibility(followed ? View.GONE : View.VISIBLE);
                        binding.checkFollowOffLayout.setVisibility(followed ? View.VISIBLE : View.GONE);
                        reset(binding);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        reset(binding);
                    }
                });
    }

    /**
     * Package-private and static so that SubscribeHelper shares it, which means a change here
     * changes both views.
     */
    static void reset(IncludeFollowViewBinding binding) {
        binding.loading.setVisibility(View.GONE);
        binding.loading1.setVisibility(View.GONE);
        binding.tvCheckFollowOff.setVisibility(View.VISIBLE);
        binding.tvCheckFollowOn.setVisibility(View.VISIBLE);
    }
}
