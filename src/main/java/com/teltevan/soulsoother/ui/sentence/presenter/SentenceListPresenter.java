/*
 * Routes RankSentenceFm's requests through SentenceItemActions, always with the fragment's host
 * context, and passes the results back to the fragment's callbacks. loadRankSentences fetches the
 * first page for a rankType, then loadMoreSentences asks for the ids the fragment still needs.
 * Both report failure through onLoadError.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sentence.RankSentenceFm;

import java.util.List;
import java.util.Map;

import static com.teltevan.soulsoother.ui.sentence.presenter.SentenceItemActions.buildParams;

/**
 * A ranking's sentences (RankSentenceFm): the ranked id list with its first page, later pages by
 * ids, like, collect and un-collect.
 */
public class SentenceListPresenter {
    /**
     * The only view this presenter talks to; every call uses its host context.
     */
    private final RankSentenceFm fragment;

    public SentenceListPresenter(RankSentenceFm fragment) {
        this.fragment = fragment;
    }

    /**
     * A null userId sends only rankType, for example {"rankType":"2"}.
     */
    public void loadRankSentences(Integer userId, int rankType) {
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("rankType", String.valueOf(rankType));
        SentenceItemActions.firstPage(fragment.getHostContext(), ApiClient.getDefaultService().getRankSentences(buildParams(map)),
                fragment::onDataLoaded, fragment::onLoadError);
    }

    /**
     * Results go to onSentencesAppended, not to onDataLoaded, so they add to the list already
     * shown.
     */
    public void loadMoreSentences(Integer userId, List<Long> ids) {
        SentenceItemActions.byIds(fragment.getHostContext(), userId, ids, fragment::onSentencesAppended, fragment::onLoadError);
    }

    /** Un-collects the sentence of a row whose collect button the adapter swapped for a spinner. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        SentenceItemActions.cancelCollect(fragment.getHostContext(), userId, sentence,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    /**
     * catalogId picks the catalog the sentence goes into. The row's views are passed along so the
     * answer can restore them.
     */
    public void addToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        SentenceItemActions.collect(fragment.getHostContext(), userId, sentence, catalogId,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    /** The like of a sentence. */
    public void zamSentence(Integer userId, SentenceInfo sentence) {
        SentenceItemActions.zam(fragment.getHostContext(), userId, sentence);
    }
}
