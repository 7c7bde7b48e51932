/*
 * Collects a cover, a name and a description for a new sentence topic and passes them, with the
 * user id, to CreateTopicPresenter. The cover is either a local file path or an ImageInfo from
 * NetworkImageActivity; each successful result fills one field and clears the other, and
 * setupViewPager draws whichever is set, with the file taking precedence. onCreate restores both
 * fields from saved state, draws the cover, then attaches the click handlers, and
 * onSaveInstanceState writes the non-null fields back under the same keys. The presenter is built
 * in loadData and must exist before submit calls it.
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
import com.teltevan.soulsoother.databinding.ActivityCreateTopicBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.CreateTopicPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;

import java.util.List;

/**
 * 创建话题
 */
public class CreateTopicActivity extends BaseActivity {
    private ActivityCreateTopicBinding binding;
    private CreateTopicPresenter presenter;

    /**
     * Network cover; cleared when a local file is picked or when a network result lacks a URL.
     */
    private @Nullable ImageInfo networkImage;
    /**
     * Local cover path; cleared when a valid network image is chosen.
     */
    private String filePath;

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
        if (ClickUtil.isFastDoubleClick())return;
        // In the chooser dialog, the album option opens the local picker answered under
        // REQUEST_PICK_IMAGE, and the other option starts NetworkImageActivity.
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.selectCoverImage(CreateTopicActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateTopicActivity.this);
            }
        });
    }

    /**
     * 更改封面点击事件
     */
    private void onChangeCoverClick(View view) {
        // Tapping the existing cover opens the same chooser, so replacing and adding share one
        // result path.
        if (ClickUtil.isFastDoubleClick())return;
        ImageSelectorActionDialog.showDialog(this, new ImageSelectorActionDialog.ActionCallback() {
            @Override
            public void onAlbumSelected() {
                AppRouter.selectCoverImage(CreateTopicActivity.this);
            }

            @Override
            public void onCameraSelected() {
                NetworkImageActivity.start(CreateTopicActivity.this);
            }
        });
    }

    /**
     * 提交点击事件
     */
    private void onSubmitClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        // Either cover source satisfies this check; both fields go to the presenter, and at most
        // one of them is non-null at any time.
        if ((this.filePath == null) && (this.networkImage == null)) {
            ToastUtil.show(activityContext, "请添加封面！");
            return;
        }
        if (TextUtils.isEmpty(binding.topicNameEdit.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入话题名称！");
            return;
        }
        // Unlike the album screen, a description is required here; it is checked after trimming
        // but sent as typed.
        if (TextUtils.isEmpty(binding.topicDescEdit.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入话题描述！");
            return;
        }
        SentenceTopicInfo topicInfo = new SentenceTopicInfo();
        topicInfo.setTopicName(binding.topicNameEdit.getText().toString().trim());
        topicInfo.setTopicDesc(binding.topicDescEdit.getText().toString());
        topicInfo.setUserId(userSession.getUserId());
        presenter.createTopic(topicInfo, this.filePath, this.networkImage);
    }

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, CreateTopicActivity.class);
        // Request code 9035 identifies this screen's result to the caller.
        context.startActivityForResult(intent, 9035);
    }

    @Override
    protected void onContentReady() {
        binding.actionBackLayout.setOnClickListener(this::onBackClick);
        binding.addCoverLayout.setOnClickListener(this::onAddCoverClick);
        binding.coverImage.setOnClickListener(this::onChangeCoverClick);
        binding.actionDoneLayout.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void loadData() {
        presenter = new CreateTopicPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // The local path wins if both are set; with neither, nothing is loaded.
        if (this.filePath != null) {
            ImageLoader.loadLocalImage(activityContext, binding.coverImage, this.filePath);
        }else if (this.networkImage != null) {
            ImageLoader.loadNetworkImage(activityContext, binding.coverImage, networkImage.getImageUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancel, keeps the current cover.
        if (resultCode == RESULT_OK) {
            // 9020: local picture selector, 9021: network image picker
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty or null result shows a toast and
                // changes nothing.
                if (images != null && images.size() > 0) {
                    this.filePath = images.get(0).getMediaPath();
                    ImageLoader.loadLocalImage(activityContext, binding.coverImage, this.filePath);
                    this.networkImage = null;
                }else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            }else if (requestCode == 9021) {
                // A null Intent leaves both cover fields as they were.
                if (data != null) {
                    networkImage = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    // networkImage is already overwritten at this point, so a result without a URL
                    // drops any earlier network cover while an earlier local path stays. For
                    // example, a file is chosen, then an empty network result arrives: filePath
                    // remains and is still submitted.
                    if (networkImage != null && networkImage.getImageUrl() != null) {
                        this.filePath = null;
                        ImageLoader.loadNetworkImage(activityContext, binding.coverImage, networkImage.getImageUrl());
                    }else {
                        networkImage = null;
                        ToastUtil.show(activityContext, "获取图片失败");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_topic);
         // Both fields are restored before setupViewPager so the cover reappears after recreation.
         if (savedInstanceState != null) {
            this.networkImage = savedInstanceState.getParcelable("NETWORK_IMAGE_INFO");
            this.filePath = savedInstanceState.getString("FILE_PATH");
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Cleared first, then only the non-null cover fields are written, so absent keys
            // restore as null.
            outState.clear();
            if (this.networkImage != null) {
                outState.putParcelable("NETWORK_IMAGE_INFO", this.networkImage);
            }
            if (this.filePath != null) {
                outState.putString("FILE_PATH", this.filePath);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ignored) {
        }
    }
}
