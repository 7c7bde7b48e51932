/*
 * Downloads a plugin file on an IO thread and installs it with RePlugin on the main thread. The
 * Observable emits the saved path only when the downloader returns 0; any other code ends the
 * stream with an error, and no install is attempted. The call starts work and returns at once; the
 * Disposable is not kept, so the caller can neither cancel it nor see the outcome.
 */
package com.teltevan.soulsoother.ads;

import com.qihoo360.replugin.RePlugin;
import com.teltevan.soulsoother.util.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PluginInstaller {
    public static void downloadAndInstall(final String url, final String savePath){
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                FileDownloader fileDownloader = new FileDownloader();
                // A return value of 0 means success; every nonzero value is treated as a failed
                // download.
                int ret = fileDownloader.downloadFile(url, savePath);
                if(ret != 0){
                    e.onError(new Throwable(""));
                }else{
                    e.onNext(savePath);
                }
                // After onError the emitter is already terminated, so RxJava ignores this
                // onComplete; it only takes effect on the success path.
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String path) {
                        // Runs on the main thread because of observeOn, after the file has been
                        // fully written.
                        install(path);
                    }

                    // A failed download stops here without any retry or report.
                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Exceptions from RePlugin.install are swallowed, so a bad file makes no sound.
     */
    static void install(String path) {
        try {
            RePlugin.install(path);
        } catch (Exception e) {

        }
    }
}
