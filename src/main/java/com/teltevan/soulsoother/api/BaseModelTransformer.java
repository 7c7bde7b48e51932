/*
 * Converts server envelopes into their payloads. Each BaseModel is flat-mapped either to a
 * one-item Observable of its data or to an error whose message is the envelope's msg. Subscription
 * and disposal run on the io scheduler, and results are observed on the Android main thread, so
 * observers can update views directly.
 */
package com.teltevan.soulsoother.api;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.teltevan.soulsoother.model.base.BaseModel;

/**
 * 将 http 返回的数据转换为 RxJava 的 Observable。
 */

public class BaseModelTransformer {
    public static final <T> ObservableTransformer<BaseModel<T>, T> unwrapModels() {
        return new ObservableTransformer<BaseModel<T>, T>() {
            @Override
            public ObservableSource apply(Observable<BaseModel<T>> upstream) {
                return upstream.flatMap(new Function<BaseModel<T>, Observable<T>>() {
                    public Observable<T> mapModel(BaseModel<T> model) {
                        // A failed envelope becomes a plain Exception whose message is the server
                        // text, which LoadingObserver later shows through showError.
                        return model.ifSuccess() ? toObservable(model.getData()) : Observable.error(new Exception(model.getMsg()));
                    }

                    @Override
                    public Observable<T> apply(BaseModel<T> model) {
                        return mapModel(model);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /** 方便处理无返回数据，直接成功（data 为空的情况）。 */
    private static <T> Observable<T> toObservable(final T data) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) {
                try {
                    // A null payload is replaced by an empty string, so onNext still fires once
                    // before onComplete for endpoints with no data, such as String-typed deletes.
                    e.onNext(data == null ? (T) "" : data);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        });
    }
}
