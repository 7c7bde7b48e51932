/*
 * Collects an avatar image, a name, a description and a category for a new author, then passes
 * them to CreateAuthorPresenter. The avatar comes only from the local picture selector via
 * AppRouter.selectAuthorAvatar, and its path is the one field this class carries through saved
 * state. onCreate restores that path, draws it with setupViewPager, then wires the click and radio
 * handlers. The category starts at -1 and is set by the radio group listener; submit refuses to
 * proceed while any of the four inputs is missing.
 */
package com.teltevan.soulsoother.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityCreateAuthorBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.CreateAuthorPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;

import java.util.List;

/**
 * 创建作者
 */
public class CreateAuthorActivity extends BaseActivity {
    private ActivityCreateAuthorBinding binding;
    private CreateAuthorPresenter presenter;

    private String filePath;
    /**
     * Category chosen in the radio group, 1 to 5; -1 means nothing has been checked yet and blocks
     * submit.
     */
    private int authorType = -1;

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 添加头像点击事件
     */
    private void onAddAvatarClick(View view) {
        // Double-tap guard; the add and change taps both open the same local avatar picker, so
        // they share one result path.
        if (ClickUtil.isFastDoubleClick())return;
        AppRouter.selectAuthorAvatar(CreateAuthorActivity.this);
    }

    /**
     * 更改头像点击事件
     */
    private void onChangeAvatarClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        AppRouter.selectAuthorAvatar(CreateAuthorActivity.this);
    }

    /**
     * 提交点击事件
     */
    private void onSubmitClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        // Checks run in the order avatar, name, description, category, and the first failure shows
        // its toast and returns, so only one message appears per tap.
        if ( this.filePath == null) {
            ToastUtil.show(activityContext, "请添加作者头像！");
            return;
        }
        if (TextUtils.isEmpty(binding.etAuthorName.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入作者姓名！");
            return;
        }
        // The description must be non-blank after trimming but is sent as typed, unlike the name,
        // which is sent trimmed.
        if (TextUtils.isEmpty(binding.etAuthorDesc.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入作者描述！");
            return;
        }
        if (authorType == -1) {
            ToastUtil.show(activityContext, "请选择作者分类");
            return;
        }
        AuthorInfo authorInfo = new AuthorInfo();
        authorInfo.setAuthorName(binding.etAuthorName.getText().toString().trim());
        authorInfo.setAuthorDesc(binding.etAuthorDesc.getText().toString());
        authorInfo.setAuthorType(authorType);
        presenter.createAuthor(authorInfo, this.filePath);
    }

    /**
     * 作者分类
     */
    private void onAuthorTypeChanged(RadioGroup group, int id) {
        // Maps rb1 to rb5 onto types 1 to 5; any other id falls through and keeps the previous
        // value, so a cleared group reporting -1 leaves authorType as it was.
        switch (id) {
            case R.id.rb1:
                authorType = 1;
                break;
            case R.id.rb2:
                authorType = 2;
                break;
            case R.id.rb3:
                authorType = 3;
                break;
            case R.id.rb4:
                authorType = 4;
                break;
            case R.id.rb5:
                authorType = 5;
                break;
        }
    }

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, CreateAuthorActivity.class);
        // Request code 9037 identifies this screen's result to the caller.
        context.startActivityForResult(intent, 9037);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.layoutAddCover.setOnClickListener(this::onAddAvatarClick);
        binding.ivCover.setOnClickListener(this::onChangeAvatarClick);
        binding.layoutActionDone.setOnClickListener(this::onSubmitClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onAuthorTypeChanged);
    }

    @Override
    protected void loadData() {
        presenter = new CreateAuthorPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        if (this.filePath != null) {
            ImageLoader.loadLocalImage(activityContext, binding.ivCover, this.filePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 9020: local picture selector
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item becomes the avatar; an empty or null list shows a
                // toast and keeps the old path.
                if (images != null && images.size() > 0) {
                    this.filePath = images.get(0).getMediaPath();
                    ImageLoader.loadLocalImage(activityContext, binding.ivCover, this.filePath);
                }else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_author);
         // Restores the avatar path before setupViewPager draws it.
         if (savedInstanceState != null) {
            this.filePath = savedInstanceState.getString("FILE_PATH");
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first leaves FILE_PATH as the only key this class writes, and only when a
            // path exists.
            outState.clear();
            if (this.filePath != null) {
                outState.putString("FILE_PATH", this.filePath);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ignored) {
        }
    }
}
