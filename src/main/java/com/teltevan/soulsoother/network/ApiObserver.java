/*
 * Adapts an ApiClient response stream to two callbacks. onNext opens the BaseModel envelope and
 * chooses between them with ifSuccess. onError sends a transport failure to onFailure as well.
 * Subclasses implement only onSuccess and onFailure and get the stored context for toasts and
 * strings.
 */
package com.teltevan.soulsoother.network;

import android.content.Context;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.base.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one ApiClient call: a successful envelope gives its data to onSuccess; a failed
 * envelope gives its msg, and a failed request its error text, to onFailure.
 */
public abstract class ApiObserver<T> implements Observer<BaseModel<T>> {
    protected Context context;

    public ApiObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel<T> model) {
        if (model.ifSuccess()) {
            onSuccess(model.getData());
        } else {
            onFailure(model.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        // A throwable with a null or empty message falls back to the string resource d7, so
        // onFailure always gets text to show.
        onFailure(message == null || message.isEmpty() ? context.getString(R.string.d7) : message);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(String error);
}
