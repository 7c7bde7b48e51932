/*
 * A dialog fragment sized in onStart to the screen width over 1.2, on a coloured background, with
 * two tap targets. The icon copies and closes. The label runs a chain: a storage permission
 * request, then a download inside an Observable on the io scheduler, then, back on the main
 * thread, a media-scan broadcast and a copy with a toast reporting success or failure. The dialog
 * is dismissed as soon as that chain starts, so every later step works through the context field.
 */
package com.teltevan.soulsoother.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.DialogCopyDownloadBinding;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.FileDownloader;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Offers two actions. One copies copyText to the clipboard. The other also downloads imageUrl to
 * a local .jpg once storage permission is granted. Context, text and URL are set by newInstance;
 * the text and URL are kept in the arguments too, and a recreated dialog takes its activity.
 */
public class ImageSaveDialog extends DialogFragment {
    private String imageUrl;
    /**
     * This is used only by the label's download path and is rebuilt from the activity when the
     * dialog is recreated.
     */
    private RxPermissions permissions;
    private Context context;
    private DialogCopyDownloadBinding binding;
    private String copyText;

    public static  ImageSaveDialog newInstance(Context context,
                                               RxPermissions permissions,
                                               String message,
                                               String imageUrl) {
        ImageSaveDialog d = new ImageSaveDialog();
        d.context = context;
        d.copyText = message;
        d.permissions = permissions;
        d.imageUrl =imageUrl;
        Bundle args = new Bundle();
        args.putString("text", message);
        args.putString("imageUrl", imageUrl);
        d.setArguments(args);
        return d;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.ex;
        setStyle(style, theme);
        if (getArguments() != null) {
            copyText = getArguments().getString("text");
            imageUrl = getArguments().getString("imageUrl");
        }
        // A null context means the fields were not set by newInstance, so both are rebuilt
        // together from the activity. A context given to newInstance keeps its own permissions
        // object.
        if (context == null) {
            context = getActivity();
            permissions = new RxPermissions(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.s)));
            WindowManager.LayoutParams params = window.getAttributes();
            // The sizing matches CopyTextDialog; for example, 1440 px wide gives 1200 px.
            params.width = (int) ((getResources().getDisplayMetrics().widthPixels) / 1.2);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bo, container, false);
        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If copying throws, the exception is swallowed and dismiss is skipped, so the
                // dialog stays open.
                try {
                    ClipboardUtil.copyToClipboard(context, copyText);
                    dismiss();
                } catch (Exception e) {

                }
            }
        });
        binding.idLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null or blank URL skips the whole chain, so nothing is copied and the
                    // finally block only dismisses.
                    if(imageUrl != null && !imageUrl.trim().isEmpty()) {
                        // The request emits whether the permission was granted, and the Consumer
                        // below turns that into either the download or a denial toast.
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(@NonNull Boolean granted) {
                                        onPermissionResult(granted);
                                    }

                                    public void onPermissionResult(Boolean granted) {
                                        if (granted) {
                                            Observable.create(new ObservableOnSubscribe<String>() {
                                                @Override
                                                public void subscribe(@NonNull ObservableEmitter<String> e){
                                                    FileDownloader downloader = new FileDownloader();
                                                    String ourl = imageUrl;
                                                    // The random UUID name means repeated saves of the
                                                    // same URL never overwrite each other.
                                                    String localPath = StoragePaths.voiceDirectory + UUID.randomUUID().toString()+".jpg";
                                                    // Only a return value of 0 counts as success; any
                                                    // other value becomes an error carrying the
                                                    // R.string.d4 message.
                                                    if (downloader.downloadFile(ourl, localPath) == 0) {
                                                        e.onNext(localPath);
                                                    } else {
                                                        e.onError(new Throwable(getString(R.string.d4)));
                                                    }
                                                    // After onError the emitter has already terminated,
                                                    // so this call only completes the success path.
                                                    e.onComplete();
                                                }
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Observer<String>() {
                                                        @Override
                                                        public void onSubscribe(@NonNull Disposable d) {

                                                        }

                                                        @Override
                                                        public void onNext(@NonNull String s) {
                                                            onDownloaded(s);
                                                        }

                                                        public void onDownloaded(String localPath) {
                                                            try {
                                                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                                        Uri.parse("file://" + localPath)));
                                                                // Both outcomes copy copyText; only the toast text
                                                                // differs.
                                                                ClipboardUtil.copyToClipboardWithToast(context, copyText, "复制并下载成功");
                                                            } catch (Exception e) {
                                                                ClipboardUtil.copyToClipboardWithToast(context, copyText, "图片下载失败");
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                            // This is reached when downloadFile does not return
                                                            // 0 or the io-thread work throws, and the text is
                                                            // still copied.
                                                            ClipboardUtil.copyToClipboardWithToast(context, copyText, "图片下载失败");
                                                        }

                                                        @Override
                                                        public void onComplete() {

                                                        }
                                                    });
                                        } else {
                                            // A denial copies nothing and only shows the toast.
                                            ToastUtil.showToast(context, "存储内存卡权限被拒绝");
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                    // This catches only exceptions thrown while the request chain is being set up;
                    // the asynchronous callbacks handle their own errors.
                    ClipboardUtil.copyToClipboardWithToast(context, copyText, "图片下载失败");
                } finally {
                    try {
                        // This runs right after subscribing, before the permission is answered or
                        // the download finishes, and its own exceptions are swallowed.
                        dismiss();
                    } catch (Exception e) {

                    }
                }

            }
        });
        return binding.getRoot();
    }
}
