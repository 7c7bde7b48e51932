/*
 * Shows a theme in four swipeable share layouts and lets the user save the visible layout as a
 * JPEG or share it. The theme comes from the Intent extra "appTheme", or from the saved state when
 * the activity is recreated, and each pager page builds its fragment from it. Both buttons go
 * through captureBitmap, which asks the pager for the visible fragment and calls its capture
 * method. Saving writes the bitmap on an IO thread and asks the media scanner to index the file;
 * sharing copies the theme text once and passes the bitmap to shareBitmap. Picked images go to the
 * visible fragment, and every activity result is forwarded to UMShareAPI, which is released in
 * onDestroy.
 */
package com.teltevan.soulsoother.ui.theme;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityShareThemeBinding;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.theme.share.ShareFragment;
import com.teltevan.soulsoother.ui.theme.share.ContentShareFragment;
import com.teltevan.soulsoother.ui.theme.share.WeatherShareFragment;
import com.teltevan.soulsoother.ui.theme.share.DateShareFragment;
import com.teltevan.soulsoother.util.BitmapMerger;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShareThemeActivity extends BaseActivity {
    private AppTheme theme;
    private ActivityShareThemeBinding binding;
    /**
     * Order must match getItem: index 0 is the date page, 1 weather, 2 image and text, 3 text
     * only; its length also sets the page count to 4.
     */
    private String[] tabTitles = {"日历", "天气", "图文", "文字"};
    /**
     * Shared by the save and share flows; each run stores a new dialog here and dismisses
     * whichever dialog the field holds when that run ends.
     */
    private ProgressDialog progressDialog;
    /**
     * Set after the first share in this activity instance, so the theme text reaches the clipboard
     * only once.
     */
    private boolean hasCopied=false;

    /**
     * Puts the theme under the "appTheme" key that onCreate and onSaveInstanceState also use.
     */
    public static void start(Context context, AppTheme theme) {
        Intent intent = new Intent(context, ShareThemeActivity.class);
        intent.putExtra("appTheme", theme);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ax);
        theme = getIntent().getParcelableExtra("appTheme");
        // The saved copy is read only when the Intent carries no theme, so an Intent value takes
        // precedence.
        if (theme == null && savedInstanceState != null) {
            theme = savedInstanceState.getParcelable("appTheme");
        }
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        // A state pager adapter may destroy off-screen fragments and build them again through
        // getItem, which reads the theme field each time it creates a page.
        binding.mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return DateShareFragment.newInstance(theme);
                } else if (position == 1) {
                    return WeatherShareFragment.newInstance(theme);
                } else if (position == 2) {
                    return ShareFragment.newInstance(theme);
                } else {
                    return ContentShareFragment.newInstance(theme);
                }
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // The tabs take their labels from getPageTitle, so tabTitles supplies both the count and
        // the names.
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
    }

    @Override
    protected void initData() {
        // First tap saves; further taps within 600 ms are dropped.
        RxView.clicks(binding.mTextFirst)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Both storage permissions are requested together; the emitted Boolean is
                        // true only if all are granted, and false shows a toast pointing to the
                        // permission settings.
                        new RxPermissions(ShareThemeActivity.this)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer() {//检查权限
                                    @Override
                                    public void accept(Object o) {
                                        if ((Boolean) o)//有权限
                                        {
                                            // The page is drawn here on the main thread; only the
                                            // file is written on the thread chosen by subscribeOn.
                                            final Bitmap bitmap = captureBitmap();
                                            Observable.create(new ObservableOnSubscribe<String>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<String> emitter) {
                                                    // Names the file by the current time in milliseconds
                                                    // plus ".jpg", inside StoragePaths.imageDir.
                                                    String filename = System.currentTimeMillis() + ".jpg";
                                                    boolean saveFinish = false;
                                                    // A null capture leaves saveFinish false, so it
                                                    // takes the error path.
                                                    if (bitmap != null)
                                                        saveFinish = BitmapMerger.saveBitmap(StoragePaths.imageDir, filename, bitmap);
                                                    if (saveFinish) {
                                                        emitter.onNext(StoragePaths.imageDir + filename);
                                                        emitter.onComplete();
                                                    } else {
                                                        // In RxJava 2, onError disposes the emitter, so the
                                                        // onComplete after it is not delivered; that is why
                                                        // onError dismisses the dialog itself.
                                                        emitter.onError(new Exception("保存失败"));
                                                        emitter.onComplete();
                                                    }
                                                }
                                            })
                                                    .subscribeOn(Schedulers.io())//被观察者执行线程
                                                    .unsubscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())//观察者执行线程
                                                    .subscribe(new Observer<String>() {
                                                        // observeOn delivers all four callbacks on the main
                                                        // thread, where the dialog and toasts are touched.
                                                        @Override
                                                        public void onSubscribe(final Disposable d) {
                                                            // The dialog is not user-cancelable, so its listener
                                                            // disposes the save only if the dialog is cancelled
                                                            // from code; errors while building or showing it are
                                                            // ignored and the save goes on.
                                                            try {
                                                                progressDialog = new ProgressDialog(context);
                                                                progressDialog.setMessage("正在保存...");
                                                                progressDialog.setIndeterminate(true);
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

                                                        @Override
                                                        public void onNext(final String url) {
                                                            ToastUtil.showToast(context, "已保存到相册");
                                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                                    Uri.parse("file://" + url)));
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            ToastUtil.showToast(context, "保存失败");
                                                            try {
                                                                if (progressDialog != null) {
                                                                    progressDialog.dismiss();
                                                                }
                                                            } catch (Exception exception) {
                                                            }
                                                        }

                                                        // Reached only after a successful onNext; the
                                                        // failure path dismisses the dialog in onError.
                                                        @Override
                                                        public void onComplete() {
                                                            try {
                                                                if (progressDialog != null) {
                                                                    progressDialog.dismiss();
                                                                }
                                                            } catch (Exception exception) {
                                                            }
                                                        }
                                                    });
                                        } else {
                                            ToastUtil.showToast(context, "没有权限，请到设置-权限管理中开启");
                                        }
                                    }
                                });
                    }
                });
        //分享
        RxView.clicks(binding.mTextSecond)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Unlike saving, nothing leaves the main thread here: subscribeOn runs
                        // this subscribe, and so the capture, on the main thread.
                        Observable.create(new ObservableOnSubscribe<Bitmap>() {
                            @Override
                            public void subscribe(ObservableEmitter<Bitmap> emitter) {
                                Bitmap bitmap = captureBitmap();
                                if (bitmap != null) {
                                    emitter.onNext(bitmap);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new Exception("分享失败"));
                                    emitter.onComplete();
                                }
                            }
                        })
                                .subscribeOn(AndroidSchedulers.mainThread())//被观察者执行线程
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())//观察者执行线程
                                .subscribe(new Observer<Bitmap>() {
                                    // Same dialog handling as the save button: non-cancelable,
                                    // stored in the shared progressDialog field, and any failure
                                    // while showing it is ignored.
                                    @Override//disposable
                                    public void onSubscribe(final Disposable d) {
                                        try {
                                            progressDialog = new ProgressDialog(context);
                                            progressDialog.setMessage("正在生成...");
                                            progressDialog.setIndeterminate(true);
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

                                    @Override
                                    public void onNext(final Bitmap bitmap) {
                                        // The first share copies theme.getContent() to the
                                        // clipboard; later shares in this instance skip the copy
                                        // but still share the bitmap.
                                        if (!hasCopied) {
                                            ClipboardUtil.copyToClipboardWithToast(context, theme.getContent(), "内容已复制到剪贴板");
                                            hasCopied = true;
                                        }
                                        shareBitmap(bitmap);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtil.showToast(context, "分享失败");
                                        try {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception exception) {
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        try {
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                        } catch (Exception exception) {
                                        }
                                    }
                                });
                    }
                });
        //backimage
        binding.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view acts as a back button and goes through the normal back handling.
                onBackPressed();
            }
        });
    }

    /**
     * Returns null when the adapter call throws, when the current page is of none of the four
     * types, or when the fragment's own capture throws; both callers turn null into their failure
     * toast.
     */
    public Bitmap captureBitmap() {
        Bitmap bitmap = null;
        try {
            // For the current index, instantiateItem returns the fragment the adapter already
            // holds, building one through getItem only if none exists yet.
            Object fragment = binding.mViewPager.getAdapter().instantiateItem(binding.mViewPager, binding.mViewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof DateShareFragment) {
                    bitmap = ((DateShareFragment) fragment).captureBitmap();
                } else if (fragment instanceof WeatherShareFragment) {
                    bitmap = ((WeatherShareFragment) fragment).captureBitmap();
                } else if (fragment instanceof ShareFragment) {
                    bitmap = ((ShareFragment) fragment).captureBitmap();
                } else if (fragment instanceof ContentShareFragment) {
                    bitmap = ((ContentShareFragment) fragment).captureBitmap();
                }

            }
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    // The first item's cropped path from getCutPath goes only to the date, weather
                    // and image-and-text pages; on the text-only page the result is dropped.
                    Object fragment = binding.mViewPager.getAdapter().instantiateItem(binding.mViewPager, binding.mViewPager.getCurrentItem());
                    if (fragment != null) {
                        if (fragment instanceof DateShareFragment) {
                            ((DateShareFragment) fragment).setImage(selectList.get(0).getCutPath());
                        } else if (fragment instanceof WeatherShareFragment) {
                            ((WeatherShareFragment) fragment).setImage(selectList.get(0).getCutPath());
                        } else if (fragment instanceof ShareFragment) {
                            ((ShareFragment) fragment).setImage(selectList.get(0).getCutPath());
                        }

                    } else {
                        // This toast appears only when no fragment is found, not when the picker
                        // returns an empty list.
                        ToastUtil.showToast(context, "获取图片失败");
                    }
                }
            }
        }
        // Runs for every result, whatever the request and result codes, so the share SDK receives
        // results from the screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's resources held for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate falls back to when the Intent has no theme.
        outState.putParcelable("appTheme", theme);
        super.onSaveInstanceState(outState);
    }
}
