/*
 * Reports a like or a share of a music to the server without waiting for an answer. Both methods
 * build a JSON map of user and music ids, URL-encode it and pass the service call to send. send
 * subscribes on SchedulerProvider's threads with an ApiObserver whose callbacks do nothing; the
 * activity serves only as that observer's context.
 */
package com.teltevan.soulsoother.ui.mp3.presenter;

import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.mp3.MusicActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The music screen's like and share counts. No callback: the screen has already updated itself.
 */
public class MusicStats {
    private final MusicActivity activity;

    public MusicStats(MusicActivity activity) {
        this.activity = activity;
    }

    /**
     * Success and failure are both dropped, so a failed like or share is neither retried nor
     * shown.
     */
    private void send(Observable<BaseModel<String>> call) {
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void zam(Integer userId, long musicId, long authorId) {
        Map<String, String> map = new HashMap<>();
        // userId is an Integer, so String.valueOf turns a null userId into the text "null", and
        // that text is what the server receives.
        map.put("userId", String.valueOf(userId));
        map.put("musicId", String.valueOf(musicId));
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamMusic(UrlEncoder.encode(JsonHelper.toJson(map))));
    }

    public void addShareCount(Integer userId, long musicId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("musicId", String.valueOf(musicId));
        send(ApiClient.getDefaultService().addMusicShareCount(UrlEncoder.encode(JsonHelper.toJson(map))));
    }
}
