/*
 * Drives the sentence list of CollectSentenceActivity through four server calls, each sending a
 * map of string values that params serialises and URL-encodes. getCollectSentences records the
 * catalog it loads in catalogId, and deleteSentence reads it later, so a list must be loaded
 * before a delete. cancelCollect and moveSentence update one row's ItemSentenceBinding in place
 * and call restore on both success and failure. deleteSentence leaves the row to the activity's
 * removeSentence.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import android.view.View;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.myself.CollectSentenceActivity;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sentences of one catalog for CollectSentenceActivity: a page of them (resource type 5, a
 * catalog), un-collecting one, moving one to another catalog, and taking one out of the catalog.
 */
public class SentencePresenter {
    private static final int RESOURCE_CATALOG = 5;
    private final CollectSentenceActivity activity;
    /** The catalog whose sentences were last asked for: the open one. */
    private long catalogId;

    public SentencePresenter(CollectSentenceActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts every request map; a null userId leaves the key out, because String.valueOf would
     * otherwise send the text "null". For example, userId 42 gives {userId="42"}.
     */
    private static Map<String, String> user(Integer userId) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        return map;
    }

    /**
     * Every request body in this class passes through here: JSON first, then URL encoding of that
     * JSON text.
     */
    private static String params(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Ends a row's busy state, with the collect controls visible and the progress bar gone. Both
     * callbacks of cancelCollect and moveSentence call it, so whatever the outcome, a row never
     * stays on the spinner.
     */
    private static void restore(ItemSentenceBinding binding) {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.pbCollect.setVisibility(View.GONE);
    }

    public void getCollectSentences(Integer userId, long catalogId, int page, int pageSize) {
        // Stored before the request is sent, so catalogId names the requested catalog even if this
        // load then fails.
        this.catalogId = catalogId;
        Map<String, String> map = user(userId);
        // For example, catalogId 12, page 1 and pageSize 20 send resourceId "12", resourceType
        // "5", page "1", pageSize "20", plus userId when given.
        map.put("resourceId", String.valueOf(catalogId));
        map.put("resourceType", String.valueOf(RESOURCE_CATALOG));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getSentenceList(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceInfo>>(activity) {
                    @Override
                    protected void onSuccess(List<SentenceInfo> sentences) {
                        activity.showSentences(sentences);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.showLoadError();
                    }
                });
    }

    /** Un-collects the sentence; the row's collect button shows it. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        // Sends only the sentence and the user, with no catalogId. deleteSentence hits the same
        // endpoint but adds the open catalog.
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        ApiClient.getDefaultService().cancelCollectSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // The response string is ignored; the new count comes from the local
                        // SentenceInfo through unSelectedCollect and is formatted by
                        // ClipboardUtil.formatCount.
                        restore(binding);
                        binding.ivCollect.setSelected(false);
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.unSelectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the icon and count keep their old state; only the server's
                        // message is toasted.
                        ToastUtil.show(activity, error);
                        restore(binding);
                    }
                });
    }

    /** Collects the sentence into the chosen catalog. */
    public void moveSentence(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        // This catalogId parameter is the target catalog and shadows the field, so the open
        // catalog is not sent.
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // Mirrors the success path of cancelCollect: the icon is selected and the
                        // count comes from selectedCollect, again without using the response.
                        restore(binding);
                        binding.ivCollect.setSelected(true);
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.selectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                        restore(binding);
                    }
                });
    }

    /** Takes the sentence out of the open catalog (the sentence itself stays) and off the list. */
    public void deleteSentence(Integer userId, SentenceInfo sentence) {
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // This reads the field, meaning the catalog last loaded by getCollectSentences, and it is
        // still 0 if no list was ever loaded.
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().cancelCollectSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String s) {
                        // A fixed toast is shown, then the activity drops this same SentenceInfo
                        // object from its list.
                        ToastUtil.show(activity, "删除成功");
                        activity.removeSentence(sentence);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the sentence stays in the list and only the error text is
                        // shown.
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
