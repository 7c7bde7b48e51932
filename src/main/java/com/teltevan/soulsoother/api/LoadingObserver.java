/*
 * Base Observer that pairs a request with an optional blocking progress dialog. The dialog opens
 * in onSubscribe and is dismissed in onError or onComplete, and each value goes to the subclass
 * through handleData. Failures are mapped to user-facing text and passed to showError, with
 * connection and timeout messages replaced by string resources. The constructor chosen decides
 * whether a dialog appears at all.
 */
package com.teltevan.soulsoother.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.util.DayNightUtil;

/**
 * 封装Http请求，合并加载框和观察者
 */

public abstract class LoadingObserver<T> implements Observer<T> {
    private ProgressDialog progressDialog;
    private Context context;
    private String message;
    private boolean showProgress = false;//默认是不显示加载框

    public LoadingObserver(Context context) {
        this.context = context;
    }

    /**
     * @param context 当前使用的Activity
     * @param resId   加载框 显示的内容
     */
    public LoadingObserver(Context context, int resId) {
        this.context = context;
        showProgress = true;
        this.message = context.getString(resId);
    }

    /**
     * @param context  当前使用的Activity
     * @param showload 是否显示加载提示
     */
    public LoadingObserver(Context context, boolean showload) {
        this.context = context;
        showProgress = showload;
        // Unlike the resId form, this one always uses the same string resource as the dialog text
        // and shows the dialog only when showload is true.
        this.message = context.getString(R.string.co);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        if (showProgress) {
            try {
                // Any failure creating or showing the dialog, for example with a context that
                // cannot host a window, is swallowed, and the request continues without a dialog.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setIndeterminate(true);
                // Back presses and outside touches cannot cancel the dialog, so the disposing
                // cancel listener below runs only if something calls cancel() on it.
                progressDialog.setCancelable(false);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (!d.isDisposed()) {
                            d.dispose();
                        }
                    }
                });
                progressDialog.show();
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onNext(T t) {
        try {
            handleData(t);
        } catch (Exception e) {
            // An exception thrown from handleData is routed to onError with a fixed message, so
            // the subclass reports an error and the dialog is dismissed instead of the exception
            // escaping the stream.
            onError(new Throwable("程序员马虎，数据异常了"));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e.getMessage() != null && !e.getMessage().isEmpty()) {
            // Errors are classified by matching text in the message. For a connection failure,
            // DayNightUtil.isNetworkConnected picks between d1 (offline) and d2. A message
            // containing "timeout" or "timed out" maps to d3, and any other message is shown
            // as-is.
            if (e.getMessage().contains("Failed to connect to") || e.getMessage().contains("failed to connect to")) {
                if (!DayNightUtil.isNetworkConnected(context)) {
                    showError(context.getString(R.string.d1));
                } else {
                    showError(context.getString(R.string.d2));
                }
            } else if (e.getMessage().contains("timed out") || e.getMessage().contains("timeout")) {
                showError(context.getString(R.string.d3));
            } else {
                showError(e.getMessage());
            }
        } else {
            // A null or empty message falls back to the d7 resource.
            showError(context.getString(R.string.d7));
        }
        // The dialog is dismissed after showError, and only if one was requested and actually
        // created.
        try {
            if (showProgress && progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception dex) {
        }
    }

    @Override
    public void onComplete() {
        // Dismisses the dialog on normal completion. Errors from dismissing are ignored, so a
        // window that is already gone does not crash the callback.
        try {
            if (showProgress && progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }

    protected abstract void handleData(T t);

    protected abstract void showError(String message);
}
