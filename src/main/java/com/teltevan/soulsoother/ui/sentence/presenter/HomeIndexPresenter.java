package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.model.HomeIndexDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.DailyIndexFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import com.teltevan.soulsoother.model.base.BaseModel;

/**
 * One day's home index (sentence, article, radio, music, topic, day sign), its likes and its
 * share counts. Likes and counts have no callback: the page has already updated its rows.
 */
public class HomeIndexPresenter {
    /**
     * Receives the index data or the error, and supplies the host context for every observer.
     */
    private final DailyIndexFm fragment;

    public HomeIndexPresenter(DailyIndexFm fragment) {
        this.fragment = fragment;
    }

    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * A null userId is left out of the request, so a signed-out viewer gets the index without
     * per-user state.
     */
    public void loadHomeIndex(Integer userId, long homeIndexId) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("homeIndexId", String.valueOf(homeIndexId));
        ApiClient.getDefaultService().getHomeIndex(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<HomeIndexDataInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(HomeIndexDataInfo data) {
                        fragment.showIndexData(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Any failure, whatever its message, is shown as a network error.
                        fragment.showNetworkError();
                    }
                });
    }

    /**
     * Subscribing is what starts the request; because both callbacks are empty, the caller never
     * learns whether the like or count succeeded.
     */
    private void send(Observable<BaseModel<String>> call) {
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * userId is typed as Object so that both the long ids of the like methods and the Integer ids
     * of the share methods fit. For example, params(7L, "articleId", 42) gives userId "7" and
     * articleId "42".
     */
    private static Map<String, String> params(Object userId, String idKey, long id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put(idKey, String.valueOf(id));
        return map;
    }

    public void zamSentence(long userId, SentenceInfo sentenceInfo) {
        // The map from params can still be changed, so authorId is added to it for the like
        // request.
        Map<String, String> map = params(userId, "sentenceId", sentenceInfo.getSentenceId());
        // The author is taken from the sentence's own user id, whereas the other like methods
        // receive authorId as an argument.
        map.put("authorId", String.valueOf(sentenceInfo.getUserId()));
        send(ApiClient.getDefaultService().zamSentence(buildParams(map)));
    }

    public void zamArticle(long userId, long articleId, long authorId) {
        Map<String, String> map = params(userId, "articleId", articleId);
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamArticle(buildParams(map)));
    }

    public void zamTransceiver(long userId, long transceiverId, long authorId) {
        Map<String, String> map = params(userId, "transceiverId", transceiverId);
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamTransceiver(buildParams(map)));
    }

    public void zamMusic(long userId, long musicId, long authorId) {
        Map<String, String> map = params(userId, "musicId", musicId);
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamMusic(buildParams(map)));
    }

    /**
     * Share-count requests carry only the user and the item id, with no authorId.
     */
    public void addArticleShareCount(Integer userId, long articleId) {
        send(ApiClient.getDefaultService().addArticleShareCount(buildParams(params(userId, "articleId", articleId))));
    }

    public void addTransceiverShareCount(Integer userId, long transceiverId) {
        send(ApiClient.getDefaultService().addTransceiverShareCount(buildParams(params(userId, "transceiverId", transceiverId))));
    }

    public void addMusicShareCount(Integer userId, long musicId) {
        send(ApiClient.getDefaultService().addMusicShareCount(buildParams(params(userId, "musicId", musicId))));
    }
}
