/*
 * Collects a cover image, a name, a description, a category and an optional author for a new work,
 * packs them into a BookInfo and passes that with the cover path to CreateSourcePresenter. The
 * cover comes from the local picture selector, and the author from SearchAuthorActivity, whose
 * result is read under request code 9002. Both the path and the chosen AuthorInfo are saved and
 * restored across recreation, and onCreate draws the restored cover before wiring the click and
 * radio handlers. The category starts at -1 and is set by the radio group listener.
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
import com.teltevan.soulsoother.databinding.ActivityCreateSourceBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.presenter.CreateSourcePresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;

import java.util.List;

/**
 * 创建作品
 */
public class CreateSourceActivity extends BaseActivity {
    private ActivityCreateSourceBinding binding;
    private CreateSourcePresenter presenter;

    /**
     * Local cover path; null until a pick succeeds, and submit requires it.
     */
    private String filePath;
    /**
     * Author picked through search; may stay null, since submit does not require an author.
     */
    private @Nullable AuthorInfo author;
    /**
     * Category 1 to 4 from the radio group; -1 until a button is checked.
     */
    private int sourceType = -1;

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
        AppRouter.selectSourceCover(CreateSourceActivity.this);
    }

    /**
     * 更改封面点击事件
     */
    private void onChangeCoverClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        AppRouter.selectSourceCover(CreateSourceActivity.this);
    }

    /**
     * 搜索作者
     */
    private void onSearchAuthorClick(View view) {
        // Double-tap guard before opening author search; the chosen author comes back through
        // onActivityResult.
        if (ClickUtil.isFastDoubleClick())return;
        SearchAuthorActivity.start(CreateSourceActivity.this);
    }

    /**
     * 提交点击事件
     */
    private void onSubmitClick(View view) {
        if (ClickUtil.isFastDoubleClick())return;
        // Validation stops at the first missing input, checked in the order cover, name,
        // description, category, and shows one toast.
        if ( this.filePath == null) {
            ToastUtil.show(activityContext, "请添加作品封面！");
            return;
        }
        if (TextUtils.isEmpty(binding.sourceNameEdit.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入作品名称！");
            return;
        }
        if (TextUtils.isEmpty(binding.sourceDescEdit.getText().toString().trim())) {
            ToastUtil.show(activityContext, "请输入作品描述！");
            return;
        }
        if (sourceType == -1) {
            ToastUtil.show(activityContext, "请选择作品分类");
            return;
        }

        BookInfo bookInfo = new BookInfo();
        bookInfo.setBookName(binding.sourceNameEdit.getText().toString().trim());
        // The description is checked after trimming but stored as typed, while the name is stored
        // trimmed.
        bookInfo.setBookIntroduce(binding.sourceDescEdit.getText().toString());
        bookInfo.setSourceType(sourceType);
        // Without a chosen author the book carries authorId -1, and no author name is set here.
        if (author != null) {
            bookInfo.setAuthorId(author.getAuthorId());
            bookInfo.setAuthorName(author.getAuthorName());
        }else {
            bookInfo.setAuthorId(-1L);
        }
        presenter.createSource(bookInfo, this.filePath);
    }

    /**
     * 作品分类
     */
    private void onSourceTypeChanged(RadioGroup group, int id) {
        // rb1 to rb4 map onto types 1 to 4; any other id, such as -1 from a cleared group, keeps
        // the previous type.
        switch (id) {
            case R.id.rb1:
                sourceType = 1;
                break;
            case R.id.rb2:
                sourceType = 2;
                break;
            case R.id.rb3:
                sourceType = 3;
                break;
            case R.id.rb4:
                sourceType = 4;
                break;
        }
    }

    public static void start(BaseActivity context) {
        Intent intent = new Intent(context, CreateSourceActivity.class);
        // Request code 9038 identifies this screen's result to the caller.
        context.startActivityForResult(intent, 9038);
    }

    @Override
    protected void onContentReady() {
        binding.actionBackLayout.setOnClickListener(this::onBackClick);
        binding.addCoverLayout.setOnClickListener(this::onAddCoverClick);
        binding.coverImage.setOnClickListener(this::onChangeCoverClick);
        binding.authorLayout.setOnClickListener(this::onSearchAuthorClick);
        binding.actionDoneLayout.setOnClickListener(this::onSubmitClick);
        binding.radioGroup.setOnCheckedChangeListener(this::onSourceTypeChanged);
    }

    @Override
    protected void loadData() {
        presenter = new CreateSourcePresenter(this);
    }

    @Override
    protected void setupViewPager() {
        if (this.filePath != null) {
            ImageLoader.loadLocalImage(activityContext, binding.coverImage, this.filePath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 9020: local picture selector, 9002: author search
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used; an empty or null list shows a toast and
                // keeps the previous cover.
                if (images != null && images.size() > 0) {
                    this.filePath = images.get(0).getMediaPath();
                    ImageLoader.loadLocalImage(activityContext, binding.coverImage, this.filePath);
                }else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            }else if (requestCode == 9002) {
                if (data != null) {
                    AuthorInfo tempInfo = data.getParcelableExtra("AUTHOR_INFO");
                    // A result without AUTHOR_INFO, or a null Intent, leaves the earlier author
                    // and its label unchanged.
                    if (tempInfo != null) {
                        author = tempInfo;
                        binding.authorNameText.setText(author.getAuthorName());
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_source);
        if (savedInstanceState != null) {
            this.filePath = savedInstanceState.getString("FILE_PATH");
            // The restored author uses the same AUTHOR_INFO key that the search result uses.
            this.author = savedInstanceState.getParcelable("AUTHOR_INFO");
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Cleared before writing, so AUTHOR_INFO and FILE_PATH, each present only when
            // non-null, are the only keys this class adds.
            outState.clear();
            if (this.author != null) {
                outState.putParcelable("AUTHOR_INFO", this.author);
            }
            if (this.filePath != null) {
                outState.putString("FILE_PATH", this.filePath);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ignored) {
        }
    }
}
