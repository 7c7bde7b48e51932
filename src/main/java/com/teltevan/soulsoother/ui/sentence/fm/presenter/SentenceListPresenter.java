/*
 * Drives CommonSentenceFm's requests: loading a page of sentences, plus the row actions like,
 * collect, un-collect and delete. Each request starts from user(), which holds the userId only
 * when it is known, and adds its own keys. It is then sent as URL-encoded JSON through
 * SchedulerProvider.applySchedulers, with an ApiObserver on the fragment's host context. Collect
 * and un-collect receive the row's ItemSentenceBinding and change it only once the answer arrives.
 * Success sets the icon and count, and both outcomes bring the collect button back through
 * restore. Delete removes the row from the fragment only after the server accepts it.
 */
package com.teltevan.soulsoother.ui.sentence.fm.presenter;

import android.content.Context;
import android.view.View;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sentences of one source (label, album, author, book, catalog, topic, user) for
 * CommonSentenceFm, page by page and in the asked order, and what a row offers: like, collect into
 * a catalog, un-collect, delete one's own sentence.
 */
public class SentenceListPresenter {
    private final CommonSentenceFm fragment;

    public SentenceListPresenter(CommonSentenceFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Turns the map into JSON and URL-encodes it; each request here takes this single string.
     */
    private static String params(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Starts a fresh mutable map for each request, so no keys leak between calls; a null userId
     * leaves the key out.
     */
    private static Map<String, String> user(Integer userId) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        return map;
    }

    /**
     * resourceType tells the server how to read resourceId; orderByType and the paging values pass
     * through unchecked. For example, page 2 with pageSize 20 is sent as "2" and "20".
     */
    public void loadSentences(Integer userId, long resourceId, int resourceType, int orderByType, int page, int pageSize) {
        Map<String, String> map = user(userId);
        map.put("resourceId", String.valueOf(resourceId));
        map.put("resourceType", String.valueOf(resourceType));
        map.put("orderByType", String.valueOf(orderByType));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().getSentenceList(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceInfo> sentences) {
                        // The list is passed on unchanged, with no null replacement here.
                        fragment.showSentences(sentences);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }

    /** The screen has already flipped the like locally; the answer changes nothing. */
    public void likeSentence(Integer userId, SentenceInfo sentence) {
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // authorId comes from the sentence's userId, the writer, not the liker.
        map.put("authorId", String.valueOf(sentence.getUserId()));
        ApiClient.getDefaultService().zamSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    // Both callbacks are empty, so a failed like is not reported or undone here.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /** Collects the sentence into a catalog, then restores the row's collect button. */
    public void collectToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        // Captured once, so the observer and the toast use the same context.
        final Context context = fragment.getHostContext();
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        // restore runs first, so the button reappears in the same callback that
                        // sets the icon and count.
                        restore(binding);
                        binding.ivCollect.setSelected(true);
                        // The shown count is what selectedCollect on SentenceInfo returns,
                        // formatted by ClipboardUtil.formatCount.
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.selectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Failure shows the server's text and leaves the icon and count as they
                        // were.
                        ToastUtil.show(context, error);
                        restore(binding);
                    }
                });
    }

    /** Un-collects a collected sentence (the row shows its spinner meanwhile). */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        final Context context = fragment.getHostContext();
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        ApiClient.getDefaultService().cancelCollectSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        restore(binding);
                        binding.ivCollect.setSelected(false);
                        // The shown count is what unSelectedCollect returns after un-collecting.
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.unSelectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the icon and count stay as they were; only the spinner is
                        // removed.
                        ToastUtil.show(context, error);
                        restore(binding);
                    }
                });
    }

    /**
     * Takes only the id, not a row binding, because the fragment finds and removes the row itself.
     */
    public void deleteSentence(Integer userId, long sentenceId) {
        final Context context = fragment.getHostContext();
        Map<String, String> map = user(userId);
        map.put("sentenceId", String.valueOf(sentenceId));
        ApiClient.getDefaultService().deleteSentence(params(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        ToastUtil.show(context, "删除成功");
                        // The row goes only after success, so a failed delete keeps it in the
                        // list, with a toast showing the error.
                        fragment.removeSentenceById(sentenceId);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                    }
                });
    }

    /**
     * Undoes the spinner swap the row made when the collect request began.
     */
    private static void restore(ItemSentenceBinding binding) {
        binding.layoutCollect.setVisibility(View.VISIBLE);
        binding.pbCollect.setVisibility(View.GONE);
    }
}
