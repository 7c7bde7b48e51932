/*
 * Shows a list of images full screen, one FmPic fragment per path in a ViewPager, with a
 * "current/total" title and an optional save button. start and startFromQnPaths put the path list,
 * start index and download flag into the Intent; onCreate reads them, lets restored state override
 * them, finishes on an empty list, then calls setupViewPager and onContentReady. A save runs
 * startDownload, then a storage permission request, then onPermissionResult, which copies the
 * current image on the io scheduler and returns to the main thread to hide the progress dialog and
 * register the copy with the gallery.
 */
package com.teltevan.soulsoother.ui.photoview;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.StoragePaths;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityPicsBinding;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.launcher.DownloadProgressHelper;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.GalleryUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.FileCopier;
import com.teltevan.soulsoother.util.permission.PermissionRequester;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import io.reactivex.schedulers.Schedulers;

public class PicsActivity extends BaseActivity {
    /**
     * Set in onCreate; all view access after that goes through it.
     */
    private ActivityPicsBinding binding;

    /**
     * Comes from restored state or the Intent; past the check in onCreate it is non-null and
     * non-empty, so the adapter and the title can index it.
     */
    private List<String> imageList;
    /**
     * Zero-based index of the shown page: starts from the POSITION extra, is updated in
     * onPageSelected and is written out in onSaveInstanceState.
     */
    private int position;

    /**
     * Holds the most recent dialog from showProgress; dismissProgress sets it back to null.
     */
    ProgressDialog progressDialog;

    /**
     * Written by startDownload on the main thread and read by saveImage on the io scheduler.
     */
    private String currentPath;

    private boolean showDownload = true;

    private PermissionRequester permissionRequester;

    /**
     * 保存图片按钮点击事件
     *
     * @param view 视图
     */
    private void onDownloadClick(View view) {

        // A tap that ClickUtil.isFastClick reports as a rapid repeat is dropped, so one press does
        // not start two permission requests and copies.
        if(ClickUtil.isFastClick()){
            return;
        }
        startDownload();
    }

    /**
     * 返回按钮点击事件
     *
     * @param view 视图
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 保存图片
     * 将图片复制到本地目录
     */
    private void saveImage(ObservableEmitter<String> e) throws Exception {
        FileCopier copier = new FileCopier();
        // The name is a random UUID plus the suffix FontUtil.getFileSuffix takes from the source,
        // so saving the same picture twice makes two files instead of overwriting one. No
        // separator is added between the directory and the name.
        String targetFilePath = StoragePaths.getImageDir(activityContext) + UUID.randomUUID().toString() + FontUtil.getFileSuffix(currentPath);
        // FileCopier.copy returns an int; only 0 counts as success and emits the new path, and any
        // other value emits an error with a fixed message.
        int r = copier.copy(currentPath, targetFilePath);
        if(r == 0){
            e.onNext(targetFilePath);
        }else{
            e.onError(new Throwable("保存图片失败"));
        }
        e.onComplete();
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if(granted){
            // The copy runs on Schedulers.io() and the callbacks run on the main thread, where the
            // dialog, toast and gallery calls are made.
            Observable.<String>create(e -> saveImage(e))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Fires on subscribe, before the copy emits, so the dialog is up for
                            // the whole copy.
                            showProgress("正在下载...", null);
                        }

                        @Override
                        public void onNext(String x) {
                            // Success path: notify DownloadProgressHelper, close the dialog, show
                            // the toast, then make the file visible in the gallery.
                            new DownloadProgressHelper(PicsActivity.this).onDownloadFinished();
                            dismissProgress();
                            ToastUtil.show(PicsActivity.this, "已保存到相册");
                            // On API 29 and up the copied file is decoded into a Bitmap and passed
                            // with its UUID file name to FontUtil.saveBitmapToGallery; below that,
                            // the path is handed to GalleryUtil.scanFile.
                            if (Build.VERSION.SDK_INT >= 29) {
                                FontUtil.saveBitmapToGallery(activityContext, BitmapFactory.decodeFile(x), new File(x).getName());
                            } else {
                                GalleryUtil.scanFile(PicsActivity.this, x);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Covers the fixed failure message from saveImage and any exception
                            // thrown by the copy; the toast shows that throwable's message.
                            dismissProgress();
                            ToastUtil.show(PicsActivity.this, t.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            ToastUtil.show(this, "存储内存卡权限被拒绝");
        }
    }

    /**
     * 开始下载图片
     */
    private void startDownload() {
        // Reads the pager's current item, not the position field. The index is in range because
        // the adapter count is imageList.size().
        currentPath = imageList.get(binding.viewPager.getCurrentItem());
        // A null or blank path gets a toast and no permission request.
        if(currentPath == null || currentPath.trim().isEmpty()){
            ToastUtil.show(this, "图片地址为空无法下载");
            return;
        }
        // Asks for write and read storage together; the single boolean result goes to
        // onPermissionResult.
        permissionRequester
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(granted -> onPermissionResult(granted));
    }

    /**
     * pathList is cast to ArrayList for putStringArrayListExtra, so callers must pass an
     * ArrayList.
     */
    public static void start(Activity activity, int position, List<String> pathList, boolean showDownload){
        Intent intent = new Intent(activity, PicsActivity.class);
        intent.putStringArrayListExtra("IMAGE_PATH_LIST", (ArrayList<String>) pathList);
        intent.putExtra("POSITION", position);
        intent.putExtra("IS_SHOW_DOWNLOAD", showDownload);
        activity.startActivity(intent);
    }

    /**
     * Turns each QnPathData into its URL string in the same order and always turns on the save
     * button. Any Context works because only startActivity is used.
     */
    public static void startFromQnPaths(Context context, int position, List<QnPathData> paths){
        Intent intent = new Intent(context, PicsActivity.class);
        ArrayList<String> pathStrList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            pathStrList.add(paths.get(i).getUrl());
        }
        intent.putStringArrayListExtra("IMAGE_PATH_LIST", pathStrList);
        intent.putExtra("POSITION", position);
        intent.putExtra("IS_SHOW_DOWNLOAD", true);
        context.startActivity(intent);
    }


    @Override
    public void dismissProgress(){
        try {
            // Skipped while finishing. Clearing the field afterwards means a later dismiss does
            // nothing until showProgress sets a new dialog.
            if (!isFinishing()){
                if (null != progressDialog){
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        }catch (Exception ioe){

        }

    }



    @Override
    protected void onContentReady() {
        binding.layoutActionSave.setVisibility(showDownload ? View.VISIBLE : View.GONE);
        binding.layoutActionSave.setOnClickListener(v -> onDownloadClick(v));
        binding.layoutActionBack.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected void setupViewPager() {
        // onCreate sets a transparent status bar with fitsSystemWindows(false), so the toolbar is
        // padded down by the status bar height to keep it from drawing under it.
        binding.layoutToolbar.setPadding(0, DensityUtil.getStatusBarHeight(activityContext), 0, 0);
        // The title is one-based: position 0 of a 5-item list shows "1/5".
        binding.tvTitle.setText((position + 1) + "/" + imageList.size());
        binding.viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state. The state adapter can destroy fragments for far pages and rebuild them
        // from FmPic.newInstance when they return.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return FmPic.newInstance(imageList.get(i));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        // Runs after setAdapter so the pager opens on the requested index, not on page 0.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the page for onSaveInstanceState and startDownload-independent title
                // text; e.g. selecting index 2 of 4 shows "3/4".
                PicsActivity.this.position = position;
                binding.viewPager.setCurrentItem(position);
                binding.tvTitle.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showProgress(String msg, DialogInterface.OnCancelListener onCancelListener) {
        try {

            // Each call builds a new dialog and replaces the field's reference.
            progressDialog = new ProgressDialog(this);

            progressDialog.setMessage(msg);
            progressDialog.setIndeterminate(true);
            // Outside taps cannot close it; a back-press cancel calls onCancelListener, which is
            // null when the save flow calls this.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.show();

        } catch (Exception e) {

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pics);
        // Transparent status bar with light icons; the toolbar padding in setupViewPager makes up
        // for the content extending under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.statusBarTextColor1)
                .init();
        // Intent extras are read first; when restoring, the saved values replace them. Defaults
        // are position 0 and download shown.
        imageList = getIntent().getStringArrayListExtra("IMAGE_PATH_LIST");
        position = getIntent().getIntExtra("POSITION", 0);
        showDownload = getIntent().getBooleanExtra("IS_SHOW_DOWNLOAD", true);
        if (savedInstanceState != null) {
            imageList = savedInstanceState.getStringArrayList("IMAGE_PATH_LIST");
            position = savedInstanceState.getInt("POSITION");
            showDownload = savedInstanceState.getBoolean("IS_SHOW_DOWNLOAD", true);
        }

        // Returns before the PermissionRequester and pager are set up, so no later code runs with
        // a null or empty list.
        if (imageList == null || imageList.size() == 0) {
            finish();
            return;
        }
        // Has to exist before onContentReady wires the save button, since startDownload uses it.
        permissionRequester = new PermissionRequester(this);
        setupViewPager();
        onContentReady();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Writes only when there is a list. outState.clear() empties the bundle before these
            // keys are put, then super adds the view state. The ArrayList cast holds because the
            // list came from getStringArrayListExtra or getStringArrayList.
            if (imageList!= null && imageList.size() > 0) {
                outState.clear();
                outState.putStringArrayList("IMAGE_PATH_LIST", (ArrayList<String>) imageList);
                outState.putInt("POSITION", position);
                outState.putBoolean("IS_SHOW_DOWNLOAD", showDownload);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ignored) {
        }
    }
}
