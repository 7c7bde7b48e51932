/*
 * Connects SubscribeFm to the subscribed-sentence feed, which pages by number rather than by ids.
 * loadSentences sends page, pageSize and loadNewData, then gives the list to showSentences or
 * calls showLoadError. markSubscribeRead is sent without waiting for any answer. The row actions
 * share the collect and like code in SentenceItemActions.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sentence.SubscribeFm;

import java.util.Map;

import static com.teltevan.soulsoother.ui.sentence.presenter.SentenceItemActions.buildParams;

/**
 * Sentences of the albums, authors and topics the user subscribes to (SubscribeFm), the read
 * mark of their new-sentence count, like, collect and un-collect.
 */
public class SentencePresenter3 {
    private final SubscribeFm fragment;

    public SentencePresenter3(SubscribeFm fragment) {
        this.fragment = fragment;
    }

    /** loadNewData asks for the newest first (a pull to refresh). */
    public void loadSentences(Integer userId, int page, int pageSize, boolean loadNewData) {
        // For example, userId 7, page 2, pageSize 20 and loadNewData false send the fields userId
        // "7", page "2", pageSize "20" and loadNewData "false", all as strings.
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("loadNewData", String.valueOf(loadNewData));
        SentenceItemActions.list(fragment.getHostContext(), ApiClient.getDefaultService().getSubscribeSentences(buildParams(map)),
                fragment::showSentences, fragment::showLoadError);
    }

    public void markSubscribeRead(Integer userId) {
        // Sends only userId; nothing reports back to the fragment.
        SentenceItemActions.send(fragment.getHostContext(),
                ApiClient.getDefaultService().markSubscribeRead(buildParams(SentenceItemActions.user(userId))));
    }

    /** Un-collects the sentence of a row whose collect button the adapter swapped for a spinner. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        SentenceItemActions.cancelCollect(fragment.getHostContext(), userId, sentence,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    public void addToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        SentenceItemActions.collect(fragment.getHostContext(), userId, sentence, catalogId,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    public void likeSentence(Integer userId, SentenceInfo sentence) {
        // Goes through zam, so the answer is ignored.
        SentenceItemActions.zam(fragment.getHostContext(), userId, sentence);
    }
}
