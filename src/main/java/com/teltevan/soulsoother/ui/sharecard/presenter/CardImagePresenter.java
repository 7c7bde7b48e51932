/*
 * Fetches one page of card images for a category and reports the list or a failure to CardImageFm.
 * The category id and paging values go into a map, which is serialized to JSON and URL-encoded
 * into the one argument of getCardImages. The observer forwards success to onImagesLoaded and
 * failure to onLoadFailed.
 */
package com.teltevan.soulsoother.ui.sharecard.presenter;

import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sharecard.CardImageFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the card images of a category.
 */
public class CardImagePresenter {
    private final CardImageFm fragment;

    public CardImagePresenter(CardImageFm fragment) {
        this.fragment = fragment;
    }

    public void loadImages(int classifyId, int page, int pageSize) {
        // The map holds Object values, so the ids go in as boxed Integers rather than as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("classifyId", classifyId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        ApiClient.getDefaultService().getCardImages(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<ImageInfo>>(fragment.getContext()) {
                    @Override
                    protected void onSuccess(List<ImageInfo> list) {
                        fragment.onImagesLoaded(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.onLoadFailed();
                    }
                });
    }
}
