/*
 * Fetches the playlist that follows one music id and reports it to the single LoadCallback given
 * at construction. The request body is a musicId map turned into JSON and URL-encoded.
 * SchedulerProvider.applySchedulers sets the threads, and ApiObserver splits the outcome into
 * success or failure. A null list from the server arrives as an empty list, so onLoaded never
 * receives null.
 */
package com.teltevan.soulsoother.ui.mp3.loader;

import android.content.Context;

import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the music that follows a given music (the service's playlist) and hands it to the callback
 * on the main thread.
 */
public class MusicListLoader {

    public interface LoadCallback {
        void onLoaded(List<ServerMusicInfo> serverMusicInfos);

        void onFailed();
    }

    private final Context context;
    private final LoadCallback callback;

    public MusicListLoader(Context context, LoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call starts its own request and nothing cancels an earlier one, so two quick calls each
     * reach the callback.
     */
    public void load(long musicId) {
        Map<String, String> map = new HashMap<>();
        map.put("musicId", String.valueOf(musicId));
        ApiClient.getDefaultService().getMusicPlaylist(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ServerMusicInfo>>(context) {
                    @Override
                    protected void onSuccess(List<ServerMusicInfo> list) {
                        callback.onLoaded(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The error text is dropped; the callback learns only that loading failed.
                        callback.onFailed();
                    }
                });
    }
}
