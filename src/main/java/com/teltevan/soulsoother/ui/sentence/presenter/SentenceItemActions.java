/*
 * Wraps the sentence screens' network calls. Each call builds a string map, turns it into one
 * URL-encoded JSON parameter through buildParams, subscribes with the shared scheduler transform,
 * and routes the answer back through callbacks or the row's views. Like and fire-and-forget calls
 * drop both outcomes. Collect and un-collect always end by showing the row's button again and
 * hiding its spinner; only on success do they change the icon's selected state and the count text.
 * The paging helpers hand a first page or a later list to a Consumer, and signal failure through a
 * Runnable that never gets the error text.
 */
package com.teltevan.soulsoother.ui.sentence.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.QualitySentenceDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The calls that the sentence lists' presenters share: like, collect into a catalog and
 * un-collect, which then restore a row's collect button (its button, spinner, icon and count),
 * and the id-list paging of the shuffled feeds.
 */
final class SentenceItemActions {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private SentenceItemActions() {
    }

    static String buildParams(Map<String, String> map) {
        // The map is serialised to JSON and then URL-encoded, so every request carries all its
        // fields as one string argument.
        return UrlEncoder.encode(JsonHelper.toJson(map));
    }

    /**
     * Joins ids with commas and no spaces, in list order: [3, 7, 12] gives "3,7,12", and an empty
     * list gives an empty string.
     */
    static String ids(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            // A comma goes before every id except the first, so the result never ends in a
            // separator.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.toString();
    }

    /** The screen has already flipped the like locally; the answer changes nothing. */
    static void zam(Context context, Object userId, SentenceInfo sentence) {
        // Unlike user(), this puts userId even when it is null, which String.valueOf turns into
        // the text "null". authorId is the sentence author's id from getUserId, not the caller's.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("authorId", String.valueOf(sentence.getUserId()));
        // A failure is ignored as well, so no toast appears.
        ApiClient.getDefaultService().zamSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * Expects the caller to have hidden button and shown spinner before the call; the answer
     * restores them. Only success marks icon selected and sets count to the formatted value of
     * sentence.selectedCollect(). Failure shows the error text and leaves icon and count as they
     * were.
     */
    static void collect(Context context, Object userId, SentenceInfo sentence, long catalogId,
                        View button, View spinner, View icon, TextView count) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        map.put("catalogId", String.valueOf(catalogId));
        ApiClient.getDefaultService().collectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        restore(button, spinner);
                        icon.setSelected(true);
                        count.setText(ClipboardUtil.formatCount(sentence.selectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        restore(button, spinner);
                    }
                });
    }

    /**
     * Mirrors collect without a catalogId. Success clears the icon's selected state and shows the
     * formatted sentence.unSelectedCollect(); failure shows the error and only restores the
     * button.
     */
    static void cancelCollect(Context context, Object userId, SentenceInfo sentence,
                              View button, View spinner, View icon, TextView count) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("sentenceId", String.valueOf(sentence.getSentenceId()));
        ApiClient.getDefaultService().cancelCollectSentence(buildParams(map))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                        restore(button, spinner);
                        icon.setSelected(false);
                        count.setText(ClipboardUtil.formatCount(sentence.unSelectedCollect()));
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(context, error);
                        restore(button, spinner);
                    }
                });
    }

    /**
     * Shared end of both collect paths. It changes visibility only, so the icon keeps whatever
     * state the outcome set.
     */
    private static void restore(View button, View spinner) {
        button.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
    }

    /** A shuffled feed's first page: its id list and first sentences. */
    static void firstPage(Context context, io.reactivex.Observable<com.teltevan.soulsoother.model.base.BaseModel<QualitySentenceDataInfo>> call,
                          Consumer<QualitySentenceDataInfo> loaded, Runnable failed) {
        // The error text is dropped; failed only learns that the call failed.
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<QualitySentenceDataInfo>(context) {
                    @Override
                    protected void onSuccess(QualitySentenceDataInfo data) {
                        loaded.accept(data);
                    }

                    @Override
                    protected void onFailure(String error) {
                        failed.run();
                    }
                });
    }

    /** A later page of a shuffled feed: the sentences of a slice of its id list. */
    static void byIds(Context context, Object userId, List<Long> ids, Consumer<List<SentenceInfo>> loaded, Runnable failed) {
        // A null userId leaves the key out. Ids [5, 9] go as "ids":"5,9", and the request runs
        // through list, so it reaches the same loaded and failed callbacks.
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        map.put("ids", ids(ids));
        list(context, ApiClient.getDefaultService().getSentencesByIds(buildParams(map)), loaded, failed);
    }

    /**
     * Success passes the list on as returned; failure runs failed without the message.
     */
    static void list(Context context, io.reactivex.Observable<com.teltevan.soulsoother.model.base.BaseModel<List<SentenceInfo>>> call,
                     Consumer<List<SentenceInfo>> loaded, Runnable failed) {
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<List<SentenceInfo>>(context) {
                    @Override
                    protected void onSuccess(List<SentenceInfo> list) {
                        loaded.accept(list);
                    }

                    @Override
                    protected void onFailure(String error) {
                        failed.run();
                    }
                });
    }

    /** Fire and forget. */
    static void send(Context context, io.reactivex.Observable<com.teltevan.soulsoother.model.base.BaseModel<String>> call) {
        // Subscribes only so that the request is made; neither the result nor the error reaches
        // the caller.
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(context) {
                    @Override
                    protected void onSuccess(String s) {
                    }

                    @Override
                    protected void onFailure(String error) {
                    }
                });
    }

    /**
     * Starts each request map with userId when one is given. It returns a fresh mutable map, so
     * callers can add their own keys after it.
     */
    static Map<String, String> user(Object userId) {
        Map<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("userId", String.valueOf(userId));
        }
        return map;
    }
}
