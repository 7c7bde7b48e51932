/*
 * Shows a daily sign-in card that picks a morning or night image by the hour, lets the user switch
 * between them with a radio group, signs in through the presenter, and shares or saves the card.
 * Sharing asks for storage permission, then copies the selected image into the card directory on
 * an io thread. The copied file is decoded on the main thread and passed to a share dialog, which
 * either saves the bitmap or sends it to a platform. signImageUrl links the radio selection to
 * card generation, and progressDialog is shared by showProgress and dismissProgress.
 */
package com.teltevan.soulsoother.dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.DialogDaySignBinding;
import com.teltevan.soulsoother.dialog.presenter.DaySignPresenter;
import com.teltevan.soulsoother.model.DaySignInfo;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareBitmap;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.UUID;
import io.reactivex.schedulers.Schedulers;

public class DaySignDialog extends DialogFragment {

    /**
     * Set in onCreateView; markSignedIn and the radio listener write through it, so both need the
     * view to exist.
     */
    private DialogDaySignBinding binding;
    /**
     * Comes from newInstance on first creation and from the saved bundle under DAY_SIGN_INFO after
     * recreation; it is set as a field, not as fragment arguments.
     */
    private DaySignInfo info;
    private DaySignPresenter presenter;
    private UserSession userSession;
    /**
     * URL of the currently selected card image, set in onCreateView and by the radio listener, and
     * read by generateCard as the copy source and for the file suffix.
     */
    private String signImageUrl;
    /**
     * Only one progress dialog is tracked; dismissProgress closes it and clears the field, so a
     * second dismiss does nothing.
     */
    ProgressDialog progressDialog;

    /**
     * Emits the random .jpg file name when FontUtil.saveBitmap reports success, otherwise an error
     * whose message the subscriber toasts; the trailing onComplete has no effect after onError
     * because the RxJava create emitter is already terminated.
     */
    private void writeBitmapToFile(Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {

        String fileName = UUID.randomUUID().toString() + ".jpg";
        if (FontUtil.saveBitmap(getContext(), bitmap, fileName)) {
            emitter.onNext(fileName);
        } else {
            emitter.onError(new Throwable("保存卡片失败"));
        }

        emitter.onComplete();
    }

    /**
     * Receives the storage permission result: when granted the file write runs on the io scheduler
     * and the result toast on the main thread, when denied only a toast is shown; exceptions from
     * the toast calls are caught and dropped.
     */
    private void saveToAlbum(final Bitmap bitmap, Boolean granted) throws Exception {
        if (granted) {
            Observable.<String>create(emitter -> writeBitmapToFile(bitmap, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {

                            ToastUtil.show(getContext(), "已保存到相册");
                        }

                        @Override
                        public void onError(Throwable e) {

                            try {
                                ToastUtil.show(getContext(), e.getMessage());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            try {
                ToastUtil.show(getContext(), "存储内存卡权限被拒绝");
            } catch (Exception e) {
            }
        }
    }

    private void onCloseClick(View view) {
        // ClickUtil.isFastClick drops repeated taps; the sign and share handlers use the same
        // guard.
        if (ClickUtil.isFastClick()) return;
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    private void onSignClick(View view) {
        if (ClickUtil.isFastClick()) return;
        // With no logged-in user the tap does nothing; otherwise the presenter receives the
        // session token for the sign request.
        if (userSession.isLogin()) {

            presenter.sign(userSession.getToken());

        }
    }

    /**
     * Order is permission request, then generateCard on an io thread, then on the main thread
     * decoding the copied file and opening the share dialog.
     */
    private void onShareClick(View view) {
        if (ClickUtil.isFastClick()) return;
        PermissionRequester permissionRequester = new PermissionRequester(getActivity());
        permissionRequester.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) {
                        if (granted) {
                            Observable.<String>create(emitter -> generateCard(emitter))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The progress dialog opens as soon as the stream is
                                            // subscribed, before the copy starts; onNext and
                                            // onError both close it.
                                            showProgress("正在生成...", null);
                                        }

                                        @Override
                                        public void onNext(String path) {
                                            dismissProgress();
                                            try {
                                                // decodeFile returns null when the file cannot be
                                                // decoded; that null is passed on and turned into a
                                                // toast by saveCardToAlbum or shareToPlatform.
                                                // OutOfMemoryError is caught on its own because it
                                                // is an Error, not an Exception.
                                                Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
                                                showShareDialog(sourceBitmap);
                                            } catch (OutOfMemoryError error) {
                                                ToastUtil.show(getContext(), "内存不足，分享失败");
                                            } catch (Exception e) {
                                                ToastUtil.show(getContext(), "分享失败");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            dismissProgress();
                                            ToastUtil.show(getContext(), e.getMessage());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            ToastUtil.show(getContext(), "没有存储权限");
                        }
                    }
                });

    }

    /**
     * Builds the output path from the card directory, a random UUID and the suffix taken from
     * signImageUrl, then copies the image there; a copy result of 0 counts as success and any
     * other value becomes an error.
     */
    private void generateCard(ObservableEmitter<String> emitter) throws Exception {
        FileCopier fileCopier = new FileCopier();
        String outputPath = StoragePaths.getCardDir(getContext()) + UUID.randomUUID().toString() + FontUtil.getFileSuffix(signImageUrl);
        int cr = fileCopier.copy(signImageUrl, outputPath);
        if (cr == 0) {
            emitter.onNext(outputPath);
        } else {
            emitter.onError(new Throwable("生成日签卡片失败"));
        }
        emitter.onComplete();
    }

    /**
     * Requests storage permission again for this path and passes the result to saveToAlbum, which
     * writes a new file from the bitmap rather than reusing the copied card.
     */
    private void saveCardToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show(getContext(), "生成分享卡片失败！");
            return;
        }
        PermissionRequester permissionRequester = new PermissionRequester(getActivity());
        permissionRequester.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(det -> saveToAlbum(bitmap, det));
    }

    /**
     * With a null bitmap the share dialog is closed and nothing is sent; otherwise progress stays
     * up until one of the three callbacks reports success, failure or cancel, each of which closes
     * it.
     */
    private void shareToPlatform(Bitmap bitmap, ShareDialog dialog, SHARE_MEDIA platform) {
        if (bitmap == null) {
            ToastUtil.show(getContext(), "生成分享卡片失败！");
            dialog.dismiss();
            return;
        }
        showProgress("正在分享，请耐心等待...", null);

        UmengShareBitmap umengShareBitmap = new UmengShareBitmap(getContext(), bitmap, new UmengShareBitmap.ShareResultCallBack() {
            @Override
            public void shareSuccess() {
                dismissProgress();
            }

            @Override
            public void shareFail() {
                dismissProgress();
            }

            @Override
            public void shareCancel() {
                dismissProgress();
            }
        });
        dialog.shareBitmap(platform, umengShareBitmap);
    }

    public static DaySignDialog newInstance(DaySignInfo info) {
        DaySignDialog daySignDialog = new DaySignDialog();
        daySignDialog.info = info;
        return daySignDialog;
    }

    /**
     * Skipped while the activity is finishing; commitAllowingStateLoss lets the add happen even
     * after the activity's state was saved.
     */
    public static void show(AppCompatActivity context, DaySignInfo info) {
        if (!context.isFinishing()) {
            DaySignDialog dialog = newInstance(info);
            context.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "daySignDialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The save callback and the platform listener both use the same decoded bitmap, which may be
     * null.
     */
    public void showShareDialog(Bitmap bitmap) {
        if (!getActivity().isFinishing()) {
            ShareDialog dialog = ShareDialog.showDialog(
                    (AppCompatActivity) getActivity(),
                    true,
                    () -> saveCardToAlbum(bitmap));

            dialog.setPlatformListener(platform -> shareToPlatform(bitmap, dialog, platform));
        }
    }

    /**
     * Updates the local info and the view without a reload: marks it signed, adds one to the count
     * (41 becomes 42 and the label shows 42), and swaps the sign button for the done label.
     */
    public void markSignedIn() {
        info.setIsSign(1);
        info.setSignCount(info.getSignCount() + 1);
        binding.tvSignCount.setText(info.getSignCount() + "人签到");
        binding.tvSign.setVisibility(View.GONE);
        binding.tvSignDone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores info saved by onSaveInstanceState; all the setup below reads info, so it must
        // be present here.
        if (savedInstanceState != null) {
            info = savedInstanceState.getParcelable("DAY_SIGN_INFO");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_day_sign, container, false);
        presenter = new DaySignPresenter(this);
        userSession = UserSession.getInstance(getContext());
        // Morning card up to noon, night card afterwards
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so 12:45 still counts as morning and 13:00 is the first
        // night hour.
        if (calendar.get(Calendar.HOUR_OF_DAY) <= 12) {
            binding.radioButton1.setChecked(true);
            ImageLoader.loadImage(getContext(), binding.signImage, info.getGoodMorningUrl());
            signImageUrl = info.getGoodMorningUrl();
        } else {
            binding.radioButton2.setChecked(true);
            ImageLoader.loadImage(getContext(), binding.signImage, info.getGoodNightUrl());
            signImageUrl = info.getGoodNightUrl();
        }
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Keeps the shown image and signImageUrl in step, so sharing uses whichever card
                // the user picked; other ids are ignored.
                switch (i) {
                    case R.id.rb1:
                        ImageLoader.loadImage(getContext(), binding.signImage, info.getGoodMorningUrl());
                        signImageUrl = info.getGoodMorningUrl();
                        break;
                    case R.id.rb2:
                        ImageLoader.loadImage(getContext(), binding.signImage, info.getGoodNightUrl());
                        signImageUrl = info.getGoodNightUrl();
                        break;
                }
            }
        });
        // Exactly one of the two sign labels is visible, the same pair that markSignedIn flips.
        if (info.getIsSign()) {
            binding.tvSign.setVisibility(View.GONE);
            binding.tvSignDone.setVisibility(View.VISIBLE);
        } else {
            binding.tvSignDone.setVisibility(View.GONE);
            binding.tvSign.setVisibility(View.VISIBLE);
        }
        binding.tvSignCount.setText(info.getSignCount() + "人签到");
        binding.tvClose.setOnClickListener(this::onCloseClick);
        binding.tvSign.setOnClickListener(this::onSignClick);
        binding.tvShareOrSave.setOnClickListener(this::onShareClick);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears whatever was put in the bundle before this call, stores info, then lets the
            // base class add its own state; any exception here is dropped.
            outState.clear();
            outState.putParcelable("DAY_SIGN_INFO", info);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Width is the screen width divided by 1.2 and truncated, so a 1080 px screen gives 900
        // px; the height wraps its content.
        layoutParams.width = (int) (width / 1.2);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Alpha 0 makes the window background transparent.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(layoutParams);
    }

    /**
     * Each call replaces the field with a new indeterminate dialog that touches outside do not
     * cancel; listener receives cancels, and any exception during creation or show is dropped.
     */
    public void showProgress(String message, DialogInterface.OnCancelListener listener) {
        try {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(listener);
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    public void dismissProgress() {
        try {
            // Nothing is dismissed while the activity is finishing, and the field is cleared only
            // after a successful dismiss.
            if (!getActivity().isFinishing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception e) {
        }
    }
}
