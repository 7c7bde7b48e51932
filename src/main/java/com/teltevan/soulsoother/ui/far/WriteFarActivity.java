/*
 * Screen for writing a post from text and up to nine picked images, then publishing it. onCreate
 * sets the layout and toolbar, then initListeners builds the four-column image grid over
 * mediaList, and initData wires grid taps, the toolbar's right-hand publish button and a live
 * remaining-character label. Picker results come back through onActivityResult, which swaps in the
 * new selection. The publish handler passes the current text and mediaList to the presenter.
 */
package com.teltevan.soulsoother.ui.far;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.ImageGridAdapter;
import com.teltevan.soulsoother.databinding.ActivityWriteFarBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.presenter.WriteFarPresenter;
import com.teltevan.soulsoother.util.PictureSelectorHelper;
import com.teltevan.soulsoother.util.ToolBarHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WriteFarActivity extends BaseActivity {

    private ActivityWriteFarBinding binding;

    private ImageGridAdapter gridAdapter;

    private List<LocalMedia> mediaList = new ArrayList<>();

    private WriteFarPresenter presenter;

    private int maxLength = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_far);
        ToolBarHelper.create(this,binding.getRoot()).setBackTitleWithText(R.string.title_write_far,R.string.publish);
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        // Publishing goes through this presenter, so it must be created before the publish button
        // is tapped.
        presenter = new WriteFarPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Four columns with three 4dp gaps and 29dp of side space; e.g. width 1080 at density 3
        // gives (1080 - 87 - 36) / 4 = 239 px per cell.
        int itemSize = (screenWidth - ScreenUtils.dip2px(context, 29) - ScreenUtils.dip2px(context, 4) * 3) / 4;
        // The adapter gets the same mediaList reference; onActivityResult replaces the field, so
        // it must hand the new list over through setMedia.
        gridAdapter = new ImageGridAdapter(context, mediaList, itemSize);
        binding.gridPhotos.setAdapter(gridAdapter);
    }

    @Override
    protected void initData() {
        binding.gridPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // only the add-image item carries a String tag
                if (view.getTag(R.id.u) instanceof String) {
                    // Opens the multi-image picker with the current selection and a limit of 9;
                    // the result arrives in onActivityResult.
                    PictureSelectorHelper.openMultiPicker(WriteFarActivity.this, mediaList, 9);
                }
            }
        });
        // throttleFirst keeps the first tap and drops further taps for 600 ms, so a quick double
        // tap publishes once.
        RxView.clicks(binding.toolbar.tvRight).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Needs at least one image or non-empty text; text of only spaces passes, since it
                // is not trimmed.
                if (mediaList.size()>0||!binding.etContent.getText().toString().isEmpty()) {
                    try {
                        // Hiding the keyboard is best effort: any exception is swallowed so the
                        // publish call below still runs.
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    presenter.publishFar(userManager.getUserId(), binding.etContent.getText().toString(), mediaList);
                } else {
                    ToastUtil.showToast(context, "请输入内容");
                }
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Counted from the whole current text on each change; e.g. 120 characters leaves
                // 380 of maxLength.
                binding.tvWordCount.setText("可以输入 " + (maxLength - length) + " 字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 8001) {
                List<LocalMedia> selectedMedias = PictureSelector.obtainMultipleResult(data);
                if (selectedMedias != null && selectedMedias.size() > 0) {
                    // The selection replaces the old list rather than adding to it; a null or
                    // empty result keeps the old images and shows a toast instead.
                    mediaList = selectedMedias;
                    gridAdapter.setMedia(mediaList);
                    gridAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(context, "获取图片失败");
                }
            }
        }
    }
}
