/*
 * Sends the music screen's requests: one page of the list, a like and a share count. All request
 * bodies are built as string maps, then turned into JSON and URL-encoded by buildParams. The list
 * answer reaches showMusicList, with null replaced by an empty list, or showLoadError on failure.
 * Like and share both go through send. Its callbacks are empty, so the rows the fragment already
 * changed stay as they are, whatever the server answers.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.base.BaseModel;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonMusicFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A music list (a creator's, or all open music when creatorUserId is not above 0), its likes and
 * share counts. Likes and counts have no callback: the list has already updated its rows.
 */
public class MusicPresenter {
    private final CommonMusicFm fragment;

    public MusicPresenter(CommonMusicFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Map to JSON to a URL-encoded string, the single argument that every request here takes.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * creatorUserId is sent as given; the server's choice between one creator's list and all music
     * rests on this value alone.
     */
    public void loadMusicList(long creatorUserId, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("creatorUserId", String.valueOf(creatorUserId));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getMusicList(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ServerMusicInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<ServerMusicInfo> list) {
                        // A null list becomes an empty ArrayList, so showMusicList never gets
                        // null.
                        fragment.showMusicList(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }

    /**
     * Shared subscription for actions whose result the screen does not use. It still goes through
     * applySchedulers and an ApiObserver on the host context, as the list request does.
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

    public void likeMusic(Integer userId, long musicId, long authorId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("musicId", String.valueOf(musicId));
        // authorId is the music's author, sent together with the liker's userId and the music id.
        map.put("authorId", String.valueOf(authorId));
        send(ApiClient.getDefaultService().zamMusic(buildParams(map)));
    }

    /**
     * Reports one share; the new count is not read back.
     */
    public void addShareCount(Integer userId, long musicId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("musicId", String.valueOf(musicId));
        send(ApiClient.getDefaultService().addMusicShareCount(buildParams(map)));
    }
}
