/*
 * Both calls build a string map, serialise it to JSON, URL-encode it and send it as one parameter,
 * then observe the reply on the schedulers from SchedulerProvider. loadAlbumInfo drives the
 * screen, and its result decides whether showAlbumInfo or only showContent is called. The second
 * call has no effect on the screen.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads an album (with whether the viewer subscribes to it) for AlbumDetailsActivity and records
 * the visit.
 */
public class AlbumPresenter {
    /**
     * The screen that receives the album and is also the context passed to every ApiObserver.
     */
    private final AlbumDetailsActivity activity;

    public AlbumPresenter(AlbumDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * When userId is null the key is left out entirely, so the request carries only albumId, for
     * example {"albumId":"5"}, and no per-viewer state is asked for.
     */
    public void loadAlbumInfo(long albumId, Integer userId) {
        Map<String, String> map = new HashMap<>();
        map.put("albumId", String.valueOf(albumId));
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        ApiClient.getDefaultService().getAlbumInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<SentenceAlbumInfo>(activity) {
                    @Override
                    protected void onSuccess(SentenceAlbumInfo albumInfo) {
                        activity.showAlbumInfo(albumInfo);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // A failure only takes the screen out of its loading state; no album data
                        // is bound and the error text is not shown.
                        activity.showContent();
                    }
                });
    }

    /** The browse record of what the screen shows (fire and forget). */
    public void loadCatalog(long sourceId, int sourceType) {
        // Despite the method name, this posts a browse record for sourceId and sourceType rather
        // than loading a catalog.
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", String.valueOf(sourceId));
        map.put("sourceType", String.valueOf(sourceType));
        ApiClient.getDefaultService().addBrowseRecord(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    // Both callbacks are empty, so neither the result nor a failure reaches the
                    // screen.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
