/*
 * Sends a subscribe-toggle request for a user and a target, then updates the same binding type the
 * follow view uses. The body holds the user id, the target id and the target kind's value as JSON,
 * URL-encoded. On success the on and off layouts swap; on failure the error is toasted. Either way
 * FollowHelper.reset hides the spinners and restores both labels.
 */
package com.teltevan.soulsoother.view.common.helper;

import android.content.Context;
import android.view.View;

import com.teltevan.soulsoother.common.SentenceSource.SubscribeTarget;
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
 * Subscribes to or unsubscribes from an album, author or topic for SubscribeView: on success the
 * other half of the view shows; either way both spinners hide and both labels return.
 */
public class SubscribeHelper {
    private final Context context;

    public SubscribeHelper(Context context) {
        this.context = context;
    }

    public void changeSubscribe(long myUserId, long targetId, SubscribeTarget target, IncludeFollowViewBinding binding) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(myUserId));
        map.put("targetId", String.valueOf(targetId));
        // The kind is sent as the text of its value field, next to the id it qualifies.
        map.put("target", String.valueOf(target.value));
        ApiClient.getDefaultService().changeSubscribe(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // Only the on layout's visibility before the swap decides which way the
                        // view turns; the response body is ignored, so a success always flips the
                        // view.
                        boolean subscribed = binding.checkFollowOnLayout.getVisibility() == View.VISIBLE;
                        binding.checkFollowOnLayout.setVisibility(subscribed ? View.GONE : View.VISIBLE);
                        binding.checkFollowOffLayout.setVisibility(subscribed ? View.VISIBLE : View.GONE);
                        FollowHelper.reset(binding);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        FollowHelper.reset(binding);
                    }
                });
    }
}
