/*
 * Serves TopicDetailsActivity with two direct requests that build their parameter inline, the same
 * JSON-then-URL-encode steps as buildParams. loadTopic sends topicId, plus userId when known, and
 * hands the answer to bindTopic. On failure it only calls showContent, so the screen leaves its
 * loading state without topic data. loadSentences records a browse and ignores the outcome.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a topic (with its users and whether the viewer subscribes to it) for
 * TopicDetailsActivity and records the visit.
 */
public class TopicPresenter {
    /**
     * The activity also serves as the context given to each ApiObserver.
     */
    private final TopicDetailsActivity activity;

    public TopicPresenter(TopicDetailsActivity activity) {
        this.activity = activity;
    }

    public void loadTopic(long topicId, Integer userId) {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", String.valueOf(topicId));
        // A null userId leaves the key out, so the topic still loads without a viewer id.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        ApiClient.getDefaultService().getTopicInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceTopicInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceTopicInfo topicInfo) {
                        activity.bindTopic(topicInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // No toast is shown; the error text is dropped.
                        activity.showContent();
                    }
                });
    }

    /** The browse record of what the screen shows (fire and forget). */
    public void loadSentences(long sourceId, int sourceType) {
        // Only adds a browse record of sourceId and sourceType. No sentences come back and no
        // userId is sent.
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", String.valueOf(sourceId));
        map.put("sourceType", String.valueOf(sourceType));
        ApiClient.getDefaultService().addBrowseRecord(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
