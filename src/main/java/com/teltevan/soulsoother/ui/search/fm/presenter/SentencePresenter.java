/*
 * Sends the search screen's sentence requests and applies the answers to the fragment or to one
 * row's binding. Every request body is built by buildParams and goes through
 * SchedulerProvider.applySchedulers. It is then handed to an ApiObserver on the fragment's host
 * context. Search results go to showSentences, or to showLoadError on failure. A like is sent and
 * its answer ignored. Collect and cancel change the row's collect icon and count only when the
 * server succeeds. A null userId stops like and collect before any request. Cancel still restores
 * the collect button in that case, so the row never keeps its spinner.
 */
package com.teltevan.soulsoother.ui.search.fm.presenter;

import android.view.View;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.search.fm.SearchSentenceFm;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sentence search results and the actions on one result: like, collect into a catalog and
 * cancel the collect. The list row has already flipped the like; collect states are shown once
 * the server agrees.
 */
public class SentencePresenter {
    /**
     * The search fragment that supplies the host context for every ApiObserver and receives the
     * results; held for the presenter's whole life.
     */
    private final SearchSentenceFm fragment;

    public SentencePresenter(SearchSentenceFm fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared encoding for every request here: the string map becomes JSON, then is URL-encoded, so
     * each endpoint takes one string argument.
     */
    private static String buildParams(Map<String, String> map) {
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    public void searchSentences(Integer userId, String searchStr, Boolean hotSearch, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // A signed-out search sends no userId key at all, rather than an empty value.
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("searchStr", searchStr);
        // A null hotSearch counts as false, so this key is always sent as "true" or "false".
        map.put("hotSearch", String.valueOf(hotSearch != null && hotSearch));
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getDefaultService().searchSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceInfo>>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(List<SentenceInfo> sentences) {
                        // The list is passed on unchanged, with no null check here; the presenter
                        // keeps no paging state, so the caller chooses page and pageSize.
                        fragment.showSentences(sentences);
                    }

                    @Override
                    protected void onFailure(String error) {
                        fragment.showLoadError();
                    }
                });
    }

    public void likeSentence(Integer userId, SentenceInfo sentence) {
        // Signed out: return before any request; the row's like state is not touched here.
        if (userId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        // authorId is the sentence's own userId, the writer, sent alongside the liker's id.
        map.put("authorId", String.valueOf(sentence.getUserId()));
        ApiClient.getDefaultService().zamSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    // Both callbacks are empty, so neither success nor failure changes the row.
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * Cancels the collect; the row showed a progress bar in place of the collect button, which
     * comes back either way.
     */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        // Signed out: no request, but the spinner is swapped back for the collect button at once.
        if (userId == null) {
            restoreCollectButton(binding);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        ApiClient.getDefaultService().cancelCollectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        binding.ivCollect.setSelected(false);
                        // The shown count is whatever unSelectedCollect on SentenceInfo returns,
                        // formatted by ClipboardUtil.formatCount.
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.unSelectedCollect()));
                        restoreCollectButton(binding);
                    }

                    @Override
                    protected void onFailure(String error) {
                        // Failure shows the server's message and leaves the icon and count as they
                        // were; only the button is restored.
                        ToastUtil.show(fragment.getHostContext(), error);
                        restoreCollectButton(binding);
                    }
                });
    }

    public void addToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        // Any null argument drops the call with no request and no change to the row.
        if (userId == null || sentence == null || binding == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(String s) {
                        // Only success marks the icon selected and shows the count from
                        // selectedCollect; failure leaves the row unchanged apart from the toast.
                        binding.ivCollect.setSelected(true);
                        binding.tvCollectCount.setText(ClipboardUtil.formatCount(sentence.selectedCollect()));
                        ToastUtil.show(fragment.getHostContext(), "收藏成功");
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(fragment.getHostContext(), error);
                    }
                });
    }

    /**
     * Hides the progress bar and shows the collect layout again; cancelCollect calls it on every
     * outcome, including its signed-out early return.
     */
    private static void restoreCollectButton(ItemSentenceBinding binding) {
        binding.pbCollect.setVisibility(View.GONE);
        binding.layoutCollect.setVisibility(View.VISIBLE);
    }
}
