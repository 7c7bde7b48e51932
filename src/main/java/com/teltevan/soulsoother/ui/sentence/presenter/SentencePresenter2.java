/*
 * Drives QualitySentenceFm's list for one classify through SentenceItemActions. loadSentences gets
 * the first page along with the id list, then loadMoreSentences fetches by ids. Both failures go
 * to showLoadError. Row actions pass the ItemSentenceBinding's collect views so the shared code
 * can restore them when the answer arrives.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.databinding.ItemSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sentence.QualitySentenceFm;

import java.util.List;
import java.util.Map;

import static com.teltevan.soulsoother.ui.sentence.presenter.SentenceItemActions.buildParams;

/**
 * The quality sentences of one classify (QualitySentenceFm): the shuffled id list with its first
 * page, later pages by ids, like, collect and un-collect.
 */
public class SentencePresenter2 {
    /**
     * Every call uses this fragment's host context.
     */
    private final QualitySentenceFm fragment;

    public SentencePresenter2(QualitySentenceFm fragment) {
        this.fragment = fragment;
    }

    /**
     * A null userId sends only classifyId.
     */
    public void loadSentences(Integer userId, int classifyId) {
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("classifyId", String.valueOf(classifyId));
        SentenceItemActions.firstPage(fragment.getHostContext(), ApiClient.getDefaultService().getQualitySentences(buildParams(map)),
                fragment::showSentences, fragment::showLoadError);
    }

    public void loadMoreSentences(Integer userId, List<Long> ids) {
        // Results go to appendSentences, not showSentences, so they add to the rows already shown.
        SentenceItemActions.byIds(fragment.getHostContext(), userId, ids, fragment::appendSentences, fragment::showLoadError);
    }

    /** Un-collects the sentence of a row whose collect button the adapter swapped for a spinner. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSentenceBinding binding) {
        SentenceItemActions.cancelCollect(fragment.getHostContext(), userId, sentence,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    /** The like of a sentence. */
    public void zamSentence(Integer userId, SentenceInfo sentence) {
        SentenceItemActions.zam(fragment.getHostContext(), userId, sentence);
    }

    /**
     * The answer shows layoutCollect again and hides pbCollect. Only on success does it also set
     * ivCollect and tvCollectCount.
     */
    public void addToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSentenceBinding binding) {
        SentenceItemActions.collect(fragment.getHostContext(), userId, sentence, catalogId,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }
}
