package com.teltevan.soulsoother.ui.sentence.presenter;

import com.teltevan.soulsoother.databinding.ItemNewSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.NewQualitySentenceFm;

import java.util.Map;

import static com.teltevan.soulsoother.ui.sentence.presenter.SentenceItemActions.buildParams;

/**
 * The newest quality sentences (NewQualitySentenceFm): the count of new ones for the refresh
 * tip, pages of sentences, like, collect and un-collect.
 */
public class ListPresenter {
    /**
     * The list fragment; it supplies the host context and receives the load callbacks and the
     * refresh tip.
     */
    private final NewQualitySentenceFm fragment;
    /**
     * Set on the first prepare call and never cleared, so the count is asked for only once in this
     * presenter's life.
     */
    private boolean prepared;

    public ListPresenter(NewQualitySentenceFm fragment) {
        this.fragment = fragment;
    }

    /** Asks once for the count of sentences added in the last 24 hours; a positive one is shown. */
    public void prepare() {
        if (prepared) {
            return;
        }
        // The flag is set before the request starts, so a second call made while the first is in
        // flight also returns early. Because a failure does not clear it, the count is not
        // retried.
        prepared = true;
        // user(null) is used, so the count request does not depend on the signed-in user.
        ApiClient.getDefaultService().getNewSentenceCount(buildParams(SentenceItemActions.user(null)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<Long>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(Long count) {
                        // The view check skips the tip when the fragment has no view by the time
                        // the reply arrives. A null or zero count shows nothing.
                        if (count != null && count > 0 && fragment.getView() != null) {
                            fragment.showRefreshTip(count);
                        }
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    public void loadSentences(Integer userId, int page, int pageSize) {
        // page and pageSize are added to the map that user(userId) returns, then everything is
        // encoded as one parameter.
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The method references route a loaded page to onSentencesLoaded and a failure to
        // onLoadFailed.
        SentenceItemActions.list(fragment.getHostContext(), ApiClient.getDefaultService().getNewSentences(buildParams(map)),
                fragment::onSentencesLoaded, fragment::onLoadFailed);
    }

    public void likeSentence(Integer userId, SentenceInfo sentence) {
        // The like state is handled in SentenceItemActions; this presenter adds only the host
        // context.
        SentenceItemActions.zam(fragment.getHostContext(), userId, sentence);
    }

    /** Un-collects the sentence of a row whose collect button the adapter swapped for a spinner. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemNewSentenceBinding binding) {
        // The container, progress bar, icon and count views of the row are passed so that the
        // outcome can be drawn back on that row.
        SentenceItemActions.cancelCollect(fragment.getHostContext(), userId, sentence,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }

    public void addToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemNewSentenceBinding binding) {
        // Uses the same four row views as cancelCollect, with the target catalogId added.
        SentenceItemActions.collect(fragment.getHostContext(), userId, sentence, catalogId,
                binding.layoutCollect, binding.pbCollect, binding.ivCollect, binding.tvCollectCount);
    }
}
