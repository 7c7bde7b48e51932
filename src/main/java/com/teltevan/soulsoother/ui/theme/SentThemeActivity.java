/*
 * Lets the user create or edit a theme made of an image, some text and one of eight categories,
 * then hands it to SentThemePresenter. onCreate reads an optional "position" and "appTheme" from
 * the launching Intent. When a theme is passed, the form is pre-filled and its image URL is kept
 * in picSrc; a newly picked image replaces it with a local path in localImagePath. The toolbar's
 * right view checks the form and calls uploadAndSubmit for a new theme or updateTheme for an
 * existing one. finishWithResult then returns the text, category, position and an image path to
 * the caller.
 */
package com.teltevan.soulsoother.ui.theme;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivitySentThemeBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.theme.presenter.SentThemePresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class SentThemeActivity extends BaseActivity {
    private ActivitySentThemeBinding binding;
    private SentThemePresenter presenter;
    /**
     * Index passed in by the caller under "position", or -1 when absent; it is only echoed back in
     * finishWithResult.
     */
    private int position;
    private AppTheme appTheme;
    /**
     * Compressed path of a freshly picked image; setting it clears picSrc, so at most one image
     * source is held at a time.
     */
    private String localImagePath;
    private String picSrc;
    /**
     * Selected category code from 8 to 15; -1 means none is chosen and blocks submission.
     */
    private int themeType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.av);
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleWithText(R.string.f3, R.string.dx);
        position = getIntent().getIntExtra("position", -1);
        appTheme = getIntent().getParcelableExtra("appTheme");
        // Pre-filling runs before initData attaches the radio listener, so checking a button here
        // changes nothing; themeType is copied straight from the theme instead.
        initListeners();
        initData();
        initViews();
    }

    @Override
    protected void initListeners() {
        if (appTheme != null) {
            ImageLoader.loadPlainImage(context, binding.mImageView,appTheme.getPicSrc());
            picSrc = appTheme.getPicSrc();
            binding.mEditText.setText(appTheme.getContent());
            // Puts the cursor after the existing text; getContent() has to be non-null here, or
            // this call throws.
            binding.mEditText.setSelection(appTheme.getContent().length());
            themeType = appTheme.getThemeType();
            // Radio buttons 1 to 8 map to codes 8 to 15 in order, e.g. code 10 checks
            // mRadioButton3; any other code leaves every button unchecked while themeType still
            // holds it.
            switch (themeType) {
                case 8:
                    binding.mRadioButton1.setChecked(true);
                    break;
                case 9:
                    binding.mRadioButton2.setChecked(true);
                    break;
                case 10:
                    binding.mRadioButton3.setChecked(true);
                    break;
                case 11:
                    binding.mRadioButton4.setChecked(true);
                    break;
                case 12:
                    binding.mRadioButton5.setChecked(true);
                    break;
                case 13:
                    binding.mRadioButton6.setChecked(true);
                    break;
                case 14:
                    binding.mRadioButton7.setChecked(true);
                    break;
                case 15:
                    binding.mRadioButton8.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void initViews() {
        presenter = new SentThemePresenter(this);
    }

    @Override
    protected void initData() {
        binding.mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inverse of the pre-fill mapping: the eight button ids give codes 8 to 15 in
                // layout order, and an unknown id keeps the previous code.
                switch (checkedId) {
                    case R.id.gy:
                        themeType = 8;
                        break;
                    case R.id.gz:
                        themeType = 9;
                        break;
                    case R.id.h0:
                        themeType = 10;
                        break;
                    case R.id.h1:
                        themeType = 11;
                        break;
                    case R.id.h2:
                        themeType = 12;
                        break;
                    case R.id.h3:
                        themeType = 13;
                        break;
                    case R.id.h4:
                        themeType = 14;
                        break;
                    case R.id.h5:
                        themeType = 15;
                        break;
                }
            }
        });
        binding.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectorHelper.openCoverPicker(SentThemeActivity.this);
            }
        });
        // throttleFirst passes the first tap and drops further taps for 600 ms, so a quick double
        // tap submits once.
        RxView.clicks(binding.mToolbar.mRightView)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Hiding the keyboard is best effort; any failure is ignored and the
                        // checks still run.
                        try {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(binding.mEditText.getWindowToken(), 0);
                        } catch (Exception e) {
                        }
                        // Checks run in the order image, text, category; the first one that fails
                        // shows a toast and returns, so nothing is sent.
                        if (localImagePath == null && picSrc == null) {
                            ToastUtil.showToast(context, "请设置图片");
                            return;
                        }
                        if (binding.mEditText.getText().toString().trim().isEmpty()) {
                            ToastUtil.showToast(context, "请输入内容");
                            return;
                        }
                        if (themeType == -1) {
                            ToastUtil.showToast(context, "请选择分类");
                            return;
                        }
                        // When editing, both the new local path and the kept remote picSrc are
                        // passed; after the image check above exactly one of them is non-null.
                        if (appTheme == null) {//sent a new theme
                            presenter.uploadAndSubmit(localImagePath, stripLineBreaks(binding.mEditText.getText().toString()).trim(), "" + themeType);
                        } else {//edit a theme
                            presenter.updateTheme(appTheme.getThemeId(), localImagePath, picSrc, stripLineBreaks(binding.mEditText.getText().toString()).trim(), "" + themeType);
                        }

                    }
                });
    }

    /**
     * Removes every tab, carriage return and newline without inserting spaces, e.g. "a\nb\tc"
     * becomes "abc"; null gives an empty string.
     */
    public static String stripLineBreaks(String origin) {
        return origin != null ? Pattern.compile("\t|\r|\n").matcher(origin).replaceAll("") : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only the first selected item is used, and its compressed path is both shown and
            // stored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    ImageLoader.loadPlainImage(context, binding.mImageView, selectList.get(0).getCompressPath());
                    localImagePath = selectList.get(0).getCompressPath();
                    picSrc=null;
                } else {
                    ToastUtil.showToast(context, "获取图片失败");
                }
            }
        }
    }

    /**
     * Content here is the raw edit text with its line breaks, not the stripped text that was
     * submitted.
     */
    public void finishWithResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("imageUrl", path);
        intent.putExtra("position", position);
        intent.putExtra("content",binding.mEditText.getText().toString());
        intent.putExtra("themeType",themeType);

        setResult(RESULT_OK, intent);
        finish();
    }
}
