/*
 * Collects a cover image, a name and an optional description for a new sentence album, then passes
 * them with the user id to CreateAlbumPresenter. The cover comes either from a local file path or
 * from an ImageInfo returned by NetworkImageActivity; each successful result fills one field and
 * clears the other, and setupViewPager draws whichever is set, preferring the file. onCreate
 * restores both fields from the saved Bundle, draws the cover, then wires the click handlers, and
 * onSaveInstanceState writes them back under the same keys. The presenter is created in loadData
 * and must exist before a submit click reaches it.
 */
package com.teltevan.soulsoother.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityCreateAlbumBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.CreateAlbumPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;

import java.util.List;

/**
 * 创建专辑
 */
public class CreateAlbumActivity extends BaseActivity {
    private ActivityCreateAlbumBinding binding;
    private CreateAlbumPresenter presenter;

    /**
     * Network cover; null when none is chosen, when a local file replaced it, or when a network
     * result came back without a URL.
     */
    private @Nullable ImageInfo imageInfo;
    /**
     * Local cover path from the picture selector; null until a pick succeeds or after a valid
     * network image replaced it.
     */
    private String filePath;
    /**
     * Read from the launching Intent with default 0 and carried through saved state; the shown
     * code does not otherwise read it.
     */
    private int dataType;

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 添加封面点击事件
     */
    private void onAddCoverClick(View view) {
        // Ignores taps that ClickUtil reports as too close together, so the chooser dialog does
        // not open twice.
        if (ClickUtil.isFastDoubleClick())return;
        // The album option opens the local picker, whose result arrives under REQUEST_PICK_IMAGE;
        // the other option starts NetworkImageActivity.
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.selectCoverImage(CreateAlbumActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateAlbumActivity.this);
            }
        });
    }

    /**
     * 更改封面点击事件
     */
    private void onChangeCoverClick(View view) {
        // Tapping the existing cover opens the same chooser as the add tap, so adding and
        // replacing share one result path.
        if (ClickUtil.isFastDoubleClick())return;
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.selectCoverImage(CreateAlbumActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateAlbumActivity.this);
            }
        });
    }

    /**
     * 提交点击事件
     */
    private void onSubmitClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        // A cover is required, but either source is enough; the presenter gets both fields, and
        // after any pick or restore at most one of them is non-null.
        if ((this.filePath == null) && (this.imageInfo == null)) {
            ToastUtil.show(activityContext, "请添加封面！");
            return;
        }
        // The name is checked after trimming, so a name of only spaces counts as empty; the
        // description is optional and is sent untrimmed.
        if (TextUtils.isEmpty(binding.etAlbumName.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入专辑名称！");
            return;
        }
        SentenceAlbumInfo albumInfo = new SentenceAlbumInfo();
        albumInfo.setAlbumName(binding.etAlbumName.getText().toString().trim());
        albumInfo.setAlbumDesc(binding.etAlbumDesc.getText().toString());
        albumInfo.setUserId(userSession.getUserId());
        presenter.createAlbum(albumInfo, this.filePath, this.imageInfo);
    }

    /**
     * Launches with request code 9033 so the caller can recognize this screen's result in its own
     * onActivityResult.
     */
    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, CreateAlbumActivity.class);
        context.startActivityForResult(intent, 9033);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.layoutAddCover.setOnClickListener(this::onAddCoverClick);
        binding.ivCover.setOnClickListener(this::onChangeCoverClick);
        binding.layoutActionDone.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void loadData() {
        presenter = new CreateAlbumPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // A saved local path wins over a saved network image; with neither set, nothing is loaded.
        if (this.filePath != null) {
            ImageLoader.loadLocalImage(activityContext, binding.ivCover, this.filePath);
        }else if (this.imageInfo != null) {
            ImageLoader.loadNetworkImage(activityContext, binding.ivCover, imageInfo.getImageUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, or any result code other than RESULT_OK, leave the current cover
        // untouched.
        if (resultCode == RESULT_OK) {
            // 9020: local picture selector, 9021: network image picker
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty or null list shows a toast and
                // keeps the previous cover.
                if (images != null && images.size() > 0) {
                    this.filePath = images.get(0).getMediaPath();
                    ImageLoader.loadLocalImage(activityContext, binding.ivCover, this.filePath);
                    this.imageInfo = null;
                }else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            }else if (requestCode == 9021) {
                // A null Intent leaves both cover fields unchanged.
                if (data != null) {
                    imageInfo = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    // imageInfo is already overwritten by the extra before this check, so an
                    // invalid result drops any earlier network cover. A local path set earlier
                    // survives: for example, file picked, then an empty network result, and
                    // filePath is still the submitted cover.
                    if (imageInfo != null && imageInfo.getImageUrl() != null) {
                        this.filePath = null;
                        ImageLoader.loadNetworkImage(activityContext, binding.ivCover, imageInfo.getImageUrl());
                    }else {
                        imageInfo = null;
                        ToastUtil.show(activityContext, "获取图片失败");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_album);
        // The Intent value comes first and is then replaced by saved state; getInt yields 0 if the
        // key is absent.
        this.dataType = getIntent().getIntExtra("DATA_TYPE", 0);
        if (savedInstanceState != null) {
            this.imageInfo = savedInstanceState.getParcelable("NETWORK_IMAGE_INFO");
            this.filePath = savedInstanceState.getString("FILE_PATH");
            this.dataType = savedInstanceState.getInt("DATA_TYPE");
        }
        // Runs after the fields are restored so a recreated screen redraws its cover, and before
        // the click listeners are attached.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first and writing only non-null fields means absent cover keys restore as
            // null, matching the initial state.
            outState.clear();
            if (this.imageInfo != null) {
                outState.putParcelable("NETWORK_IMAGE_INFO", this.imageInfo);
            }
            if (this.filePath != null) {
                outState.putString("FILE_PATH", this.filePath);
            }
            outState.putInt("DATA_TYPE", this.dataType);
            super.onSaveInstanceState(outState);
        }catch (Exception ignored) {
        }
    }
}
