/*
 * Sends the radio screen's requests: one page of the list, a like (praise) and a share report. All
 * request bodies are string maps that buildParams turns into URL-encoded JSON. The list reaches
 * showTransceivers, with null swapped for an empty list, or showLoadError on failure. praise and
 * reportShare go through send, whose callbacks are empty, so the server's answer never touches the
 * screen.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTransceiverFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A radio list (what a user made, or liked when isUserLikeData), its likes and share counts.
 * Likes and counts have no callback: the list has already updated its rows.
 */
public class TransceiverPresenter {
    private final CommonTransceiverFm fragment;

    public TransceiverPresenter(CommonTransceiverFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Map to JSON to a URL-encoded string, the single argument that each request here takes.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * The viewer's userId is left out when null, while creatorUserId, whose items are listed, is
     * always sent. isUserLikeData goes as "true" or "false" and selects liked items instead of
     * made ones.
     */
    public void loadTransceivers(Integer userId, long creatorUserId, int page, int pageSize, boolean isUserLikeData) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("creatorUserId", String.valueOf(creatorUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("isUserLikeData", String.valueOf(isUserLikeData));
        ApiClient.getDefaultService().getTransceiverList(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<TransceiverInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<TransceiverInfo> list) {
                        // null becomes an empty list, so the fragment never receives null.
                        fragment.showTransceivers(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the fragment shows its own error state.
                        fragment.showLoadError();
                    }
                });
    }

    /**
     * Shared subscription for calls whose answer is ignored; both success and failure do nothing.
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
     * authorId is the radio item's author, sent with the liker's userId and the item id.
     */
    public void praise(Integer userId, long transceiverId, long authorId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("transceiverId", String.valueOf(transceiverId));
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamTransceiver(buildParams(map)));
    }

    /**
     * Only reports the share; the count shown on screen is whatever the list already holds.
     */
    public void reportShare(Integer userId, long transceiverId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("transceiverId", String.valueOf(transceiverId));
        send(ApiClient.getDefaultService().addTransceiverShareCount(buildParams(map)));
    }
}
