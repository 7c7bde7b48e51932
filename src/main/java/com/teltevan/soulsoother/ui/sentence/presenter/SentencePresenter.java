/*
 * Serves four screens with one class. Each constructor fills exactly one of the four view fields
 * and leaves the rest null, so only the methods in that screen's section fit the instance; the
 * others call through a field that stays null. Most calls go through SentenceItemActions, using
 * the context that context() picks from whichever view is set. The occasional screen's collect and
 * un-collect are done here instead, and report to the activity rather than to row views.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import android.content.Context;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ItemSquareSentenceBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.FriendSentenceFm;
import com.teltevan.soulsoother.ui.sentence.HotSquareFm;
import com.teltevan.soulsoother.ui.sentence.LabelDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.OccasionalSentenceActivity;

import java.util.List;
import java.util.Map;

import static com.teltevan.soulsoother.ui.sentence.presenter.SentenceItemActions.buildParams;

/**
 * Sentences of the square: the friends' feed (FriendSentenceFm), the hot square
 * (HotSquareFm), the occasional sentences (OccasionalSentenceActivity), and the browse record of
 * a label (LabelDetailsActivity).
 */
public class SentencePresenter {
    /**
     * Only one of these four is non-null, set by whichever constructor was used.
     */
    private FriendSentenceFm friendFm;
    private HotSquareFm hotFm;
    private OccasionalSentenceActivity occasionalActivity;
    private LabelDetailsActivity labelActivity;

    public SentencePresenter(FriendSentenceFm fragment) {
        this.friendFm = fragment;
    }

    public SentencePresenter(HotSquareFm fragment) {
        this.hotFm = fragment;
    }

    public SentencePresenter(OccasionalSentenceActivity activity) {
        this.occasionalActivity = activity;
    }

    public SentencePresenter(LabelDetailsActivity activity) {
        this.labelActivity = activity;
    }

    /**
     * Checks the fragments first and returns their host context. For the two activities, the
     * activity itself serves as the context.
     */
    private Context context() {
        if (friendFm != null) {
            return friendFm.getHostContext();
        }
        if (hotFm != null) {
            return hotFm.getHostContext();
        }
        return occasionalActivity != null ? occasionalActivity : labelActivity;
    }

    // ---- friends' feed ----

    public void loadSquareSentences(Integer userId, int page, int pageSize) {
        // The whole page goes to updateSentenceList; a failure goes to onLoadFailed with no
        // message.
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        SentenceItemActions.list(context(), ApiClient.getDefaultService().getFriendSentences(buildParams(map)),
                list -> friendFm.updateSentenceList(list), () -> friendFm.onLoadFailed());
    }

    /** Resets the count of new friends' sentences that the tab shows. */
    public void clearSentences(Integer userId) {
        // Sends only userId and ignores the outcome.
        SentenceItemActions.send(context(), ApiClient.getDefaultService().clearFriendSentenceCount(buildParams(SentenceItemActions.user(userId))));
    }

    /**
     * Same as the shared collect, but the spinner here is the square row's collectSpinView.
     */
    public void moveToCatalog(Integer userId, SentenceInfo sentence, long catalogId, ItemSquareSentenceBinding binding) {
        SentenceItemActions.collect(context(), userId, sentence, catalogId,
                binding.layoutCollect, binding.collectSpinView, binding.ivCollect, binding.tvCollectCount);
    }

    /** Un-collects the sentence of a row whose collect button the adapter swapped for a spinner. */
    public void cancelCollect(Integer userId, SentenceInfo sentence, ItemSquareSentenceBinding binding) {
        SentenceItemActions.cancelCollect(context(), userId, sentence,
                binding.layoutCollect, binding.collectSpinView, binding.ivCollect, binding.tvCollectCount);
    }

    /**
     * userId is taken as Object and passed straight to zam.
     */
    public void zam(Object userId, SentenceInfo sentence) {
        SentenceItemActions.zam(context(), userId, sentence);
    }

    // ---- hot square (the token is the user's id) ----

    public void loadFirstPage(Integer token) {
        // The token is sent twice: once as userId through user(), and once as token. For example,
        // 42 gives {"userId":"42","token":"42"}. A null token sends an empty map.
        Map<String, String> map = SentenceItemActions.user(token);
        if (token != null) {
            map.put("token", String.valueOf(token));
        }
        SentenceItemActions.firstPage(context(), ApiClient.getDefaultService().getHotSquareSentences(buildParams(map)),
                data -> hotFm.onDataLoaded(data), () -> hotFm.onLoadFailed());
    }

    public void loadMore(Integer token, List<Long> ids) {
        // The token is used as the userId of the by-ids request.
        SentenceItemActions.byIds(context(), token, ids, list -> hotFm.onMoreLoaded(list), () -> hotFm.onLoadFailed());
    }

    public void cancelCollectSentence(Integer token, SentenceInfo sentence, ItemSquareSentenceBinding binding) {
        // Alias of cancelCollect for the hot square, whose rows use the same
        // ItemSquareSentenceBinding.
        cancelCollect(token, sentence, binding);
    }

    public void collectToCatalog(Integer token, SentenceInfo sentence, long catalogId, ItemSquareSentenceBinding binding) {
        // Alias of moveToCatalog for the hot square.
        moveToCatalog(token, sentence, catalogId, binding);
    }

    // ---- occasional sentences ----

    public void loadOccasionalSentences(Integer userId) {
        Map<String, String> map = SentenceItemActions.user(userId);
        // pageSize is fixed at 15 for this screen.
        map.put("pageSize", "15");
        SentenceItemActions.firstPage(context(), ApiClient.getDefaultService().getOccasionalSentences(buildParams(map)),
                data -> occasionalActivity.onQualityDataLoaded(data), () -> occasionalActivity.onLoadFailed());
    }

    public void loadSentencesByIds(Integer userId, List<Long> ids) {
        SentenceItemActions.byIds(context(), userId, ids,
                list -> occasionalActivity.onSentencesLoaded(list), () -> occasionalActivity.onLoadFailed());
    }

    public void zamSentence(Integer userId, SentenceInfo sentence) {
        SentenceItemActions.zam(context(), userId, sentence);
    }

    /**
     * Takes no row views. Success calls onCollectSucceeded; failure shows the error and calls
     * resetCollectView, so the activity owns the collect view's state.
     */
    public void collectSentence(Integer userId, SentenceInfo sentence, long catalogId) {
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context()) {
                    @Override
                    protected void onSuccess(String s) {
                        occasionalActivity.onCollectSucceeded();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        occasionalActivity.resetCollectView();
                    }
                });
    }

    /**
     * Success hands the sentence back to onCollectCancelled so the activity can update it; failure
     * shows the error and resets the collect view.
     */
    public void cancelCollect(Integer userId, SentenceInfo sentence) {
        Map<String, String> map = SentenceItemActions.user(userId);
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        ApiClient.getDefaultService().cancelCollectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context()) {
                    @Override
                    protected void onSuccess(String s) {
                        occasionalActivity.onCollectCancelled(sentence);
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        occasionalActivity.resetCollectView();
                    }
                });
    }

    // ---- label details ----

    /** The browse record of a label (fire and forget). */
    public void requestLabelData(long labelId, int sourceType) {
        // user(null) gives an empty map, so the record carries only sourceId and sourceType and
        // never a userId.
        Map<String, String> map = SentenceItemActions.user(null);
        map.put("sourceId", String.valueOf(labelId));
        map.put("sourceType", String.valueOf(sourceType));
        SentenceItemActions.send(context(), ApiClient.getDefaultService().addBrowseRecord(buildParams(map)));
    }
}
