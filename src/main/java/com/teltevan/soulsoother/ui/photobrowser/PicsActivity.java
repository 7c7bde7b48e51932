/*
 * Runs a full-screen image browser. start wraps the given URLs into ImageData objects and passes
 * them through the intent with a start index, onCreate reads them back, and a ViewPager shows one
 * PhotoFragment per URL. The toolbar title and pageIndicator show the page as current/total. A
 * click on textView saves the current image: storage permission is requested through
 * RxPermissions, the file is downloaded on an IO thread, and the result is reported on the main
 * thread with a toast and a media scanner broadcast.
 */
package com.teltevan.soulsoother.ui.photobrowser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.permissions.RxPermissions;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityPicsBinding;
import com.teltevan.soulsoother.model.ImageData;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.FileDownloader;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PicsActivity extends BaseActivity {

    private ActivityPicsBinding binding;
    private List<ImageData> imageUrls;
    /**
     * Zero-based index of the shown page. It starts from the intent extra and is updated on every
     * page change.
     */
    private int position;
    private TextView pageIndicator;
    /**
     * Kept as a field because the download Observable, created inside the permission callback,
     * reads it from a background thread.
     */
    private String currentUrl;
    private RxPermissions permissions;

    public static void start(Context context, int position, ArrayList<String> urls) {
        // A null or empty list ends here with a toast, and no activity is started.
        if (urls == null || urls.size() <= 0) {
            ToastUtil.showToast(context, "无法获取图片链接");
            return;
        }
        List<ImageData> images = new ArrayList<>();
        for (int i = 0; i < urls.size(); i ++) {
            ImageData image = new ImageData();
            image.setUrl(urls.get(i));
            images.add(image);
        }
        Intent i = new Intent(context, PicsActivity.class);
        // The list travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate. position is not checked against the list size here.
        i.putExtra("urls", (Serializable) images);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ak);

        imageUrls = (List<ImageData>) getIntent().getSerializableExtra("urls");
        position = getIntent().getIntExtra("position", 0);
        permissions = new RxPermissions(this);

        ToolBarHelper
                .create(this, binding.getRoot())
                .setBackTitle((position + 1) + "/" + imageUrls.size());

        // Pager and click setup run only when the list extra was read.
        if (imageUrls == null) {
            ToastUtil.showToast(context, "获取图片链接失败");
        } else {
            initListeners();
            initData();
        }
    }

    @Override
    protected void initListeners() {

        pageIndicator = (TextView) binding.getRoot().findViewById(R.id.g2);
        // Set to 2 here and to 1 after setCurrentItem, and the later call is the one in effect for
        // the pager.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentStatePagerAdapter builds a new PhotoFragment for each index it needs and
                // can destroy off-screen ones, which is why PhotoFragment also keeps its URL in
                // arguments.
                return PhotoFragment.newInstance(imageUrls.get(position).getUrl());
            }

            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });

        // The jump to the start index happens before the page listener is added, so this first
        // selection does not pass through onPageSelected.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PicsActivity.this.position = position;
                binding.viewPager.setCurrentItem(position);
                // Selecting index 0 of three images shows "1/3".
                pageIndicator.setText((position + 1) + "/" + imageUrls.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCurrentImage();
            }
        });
    }

    private void saveCurrentImage() {
        // The image is chosen by the pager's current item rather than by the position field.
        currentUrl = imageUrls.get(binding.viewPager.getCurrentItem()).getUrl();
        // A null, empty or whitespace-only URL stops here, before any permission prompt.
        if (currentUrl == null || currentUrl.trim().isEmpty()) {
            ToastUtil.showToast(context, "图片地址为空无法下载");
            return;
        }

        // request permission first
        permissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        onPermissionResult(granted);
                    }

                    public void onPermissionResult(Boolean granted) {
                        // A denied permission only shows a toast, and nothing is downloaded.
                        if (granted) {
                            // The download runs on the IO scheduler while the observer runs on the
                            // main thread, so the toasts and the broadcast below happen on the UI
                            // thread.
                            Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> subscriber) {
                                    FileDownloader downloader = new FileDownloader();
                                    // Each save gets a random UUID file name with a .jpg extension
                                    // under StoragePaths.voiceDirectory, so saving the same image
                                    // twice creates two files.
                                    String path = StoragePaths.voiceDirectory + UUID.randomUUID().toString() + ".jpg";
                                    int result = downloader.downloadFile(currentUrl, path);
                                    // A result of 0 is treated as success and emits the path. Any
                                    // other value emits an error carrying the R.string.d4 text.
                                    if (result == 0) {
                                        subscriber.onNext(path);
                                    } else {
                                        subscriber.onError(new Throwable(getString(R.string.d4)));
                                    }
                                    // After onError the emitter is already terminated, so this
                                    // onComplete takes effect only on the success path.
                                    subscriber.onComplete();
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {}

                                        @Override
                                        public void onNext(String path) {
                                            onSaved(path);
                                        }

                                        @Override
                                        public void onComplete() {}

                                        @Override
                                        public void onError(Throwable e) {
                                            // The message comes either from R.string.d4 or from an
                                            // exception thrown inside subscribe, which
                                            // Observable.create routes here.
                                            ToastUtil.showToast(context, e.getMessage());
                                        }
                                        protected void onSaved(String savedPath) {
                                            ToastUtil.showToast(context, getString(R.string.fb));
                                            // ask the media scanner to index the saved file
                                            PicsActivity.this.sendBroadcast(
                                                    new Intent(
                                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                            Uri.parse("file://" + savedPath)));
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(context, "存储内存卡权限被拒绝");
                        }
                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
