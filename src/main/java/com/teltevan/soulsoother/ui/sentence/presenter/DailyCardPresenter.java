package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.DailyCardFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Like, collect into a catalog and un-collect for the daily sentence card.
 */
public class DailyCardPresenter {
    /**
     * The card fragment; its host context is given to every observer, and it is told how collect
     * and un-collect turned out.
     */
    private final DailyCardFm fragment;

    public DailyCardPresenter(DailyCardFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Turns the map into JSON and URL-encodes it, which is the single-string form every service
     * call here takes.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * userId is always put in the map, unlike the loaders that leave it out when null. authorId is
     * taken from the sentence's own user id.
     */
    public void toggleZam(Integer userId, SentenceInfo sentence) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("authorId", String.valueOf(sentence.getUserId()));
        ApiClient.getDefaultService().zamSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    // Nothing is done on either outcome, so the card's displayed like state is
                    // never corrected from the reply.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void collect(Integer userId, SentenceInfo sentence, long catalogId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // catalogId names the catalog the sentence is collected into.
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        fragment.onCollectSuccess();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // context is a field inherited from ApiObserver and holds the fragment's
                        // host context passed to it above.
                        ToastUtil.show(context, error);
                        // The button is shown again so the user can retry after a failure.
                        fragment.showCollectButton();
                    }
                });
    }

    /**
     * Only the sentence id is sent, with no catalog, so the un-collect applies to the sentence as
     * a whole for this user.
     */
    public void cancelCollect(Integer userId, long sentenceId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentenceId));
        ApiClient.getDefaultService().cancelCollectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        fragment.onUncollectSuccess();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        // As with collect, a failure shows the error and brings the button back.
                        fragment.showCollectButton();
                    }
                });
    }
}
