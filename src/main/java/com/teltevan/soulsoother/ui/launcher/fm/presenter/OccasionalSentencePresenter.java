/*
 * Drives paging for the occasional sentence pager. loadSentences runs first and returns the data
 * holding the id list and the first page. The fragment then calls loadMoreSentences with the next
 * ids it wants, and the sentences returned are appended. Both loads report failure the same way,
 * through onLoadFailed. likeSentence sends a toggle for one sentence and reports nothing back.
 */
package com.teltevan.soulsoother.ui.launcher.fm.presenter;

import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.fm.OccasionalSentenceFm;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Occasional sentences: the first call returns the shuffled id list with its first page, later
 * pages are fetched by their ids. Likes toggle on the server; the page has already flipped the
 * count.
 */
public class OccasionalSentencePresenter {
    private final OccasionalSentenceFm fragment;

    public OccasionalSentencePresenter(OccasionalSentenceFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Every value is a string; the map is turned into JSON and then URL-encoded into the single
     * argument each service call takes.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    public void loadSentences(Integer userId) {
        Map<String, String> map = new HashMap<>();
        // A guest sends no userId key, so the sentences are requested without a user.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        // The first page size is fixed at 15 here. No page number is sent, because this call
        // always fetches the start of the sequence.
        map.put("pageSize", "15");
        ApiClient.getDefaultService().getOccasionalSentences(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<QualitySentenceDataInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(QualitySentenceDataInfo data) {
                        // The whole data object goes to the fragment, which keeps the id list for
                        // later loadMoreSentences calls.
                        fragment.onSentencesLoaded(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.onLoadFailed();
                    }
                });
    }

    /**
     * page and pageSize only describe the slice; the ids name the sentences to return.
     */
    public void loadMoreSentences(Integer userId, int page, int pageSize, List<Long> ids) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        // The ids are joined in list order with commas and no spaces, so [12, 5, 40] becomes
        // "12,5,40".
        StringBuilder idStr = new StringBuilder();
        for (Long id : ids) {
            if (idStr.length() > 0) {
                idStr.append(',');
            }
            idStr.append(id);
        }
        map.put("ids", idStr.toString());
        ApiClient.getDefaultService().getSentencesByIds(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceInfo> sentences) {
                        // The returned sentences are appended after the pages already shown, never
                        // placed in front of them.
                        fragment.appendSentences(sentences);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // The same failure callback as the first load, so the fragment cannot tell
                        // which of the two requests failed.
                        fragment.onLoadFailed();
                    }
                });
    }

    /**
     * A null userId returns before any request, so a guest's like is never sent.
     */
    public void likeSentence(Integer userId, SentenceInfo sentence) {
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // authorId is the sentence's author, taken from the SentenceInfo.
        map.put("authorId", String.valueOf(sentence.getUserId()));
        ApiClient.getDefaultService().zamSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }
}
