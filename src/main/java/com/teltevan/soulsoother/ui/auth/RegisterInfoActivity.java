/*
 * Second registration step: takes the username and password passed as extras, lets the user pick
 * an avatar and enter a nickname, then hands the completed UserInfo to RegisterInfoPresenter.
 * Tapping the image opens the avatar picker, and the result comes back through onActivityResult,
 * which shows the cropped image and stores its path as a tag under R.id.u on the image view. That
 * tag also records that an avatar was chosen: the throttled submit handler refuses to continue
 * while it is null, and passes it on as the head image path. presenter is only set in initViews,
 * which must run before submit.
 */
package com.teltevan.soulsoother.ui.auth;

import com.jakewharton.rxbinding2.view.RxView;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityRegisterInfoBinding;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.presenter.RegisterInfoPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;
import com.teltevan.soulsoother.util.ToolBarHelper;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RegisterInfoActivity extends BaseActivity {
    private ActivityRegisterInfoBinding binding;
    /**
     * Built once in initData; each valid submit writes nickname and head image onto this same
     * object before passing it on.
     */
    private UserInfo userInfo;
    private RegisterInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.as);
        ToolBarHelper.create(this,binding.getRoot()).setBackTitleWithText(R.string.ex,R.string.dv);
        initData();

    }

    @Override
    protected void initData() {
        userInfo=new UserInfo();
        userInfo.setUsername(getIntent().getStringExtra("username"));
        userInfo.setPassword(getIntent().getStringExtra("password"));

        binding.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelectorHelper.openAvatarPicker(RegisterInfoActivity.this);
            }
        });
        // throttleFirst keeps the first click and drops others for 600 ms, so a double tap cannot
        // start two uploads.
        RxView.clicks(binding.getRoot().findViewById(R.id.g5))
        .throttleFirst(600, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                String nickName=binding.mEditText.getText().toString().trim();
                if(nickName.isEmpty()){
                    ToastUtil.showToast(context,R.string.g6);
                }else if(binding.mImageView.getTag(R.id.u)==null){
                    ToastUtil.showToast(context,R.string.g5);
                }else{
                    userInfo.setNickname(nickName);
                    userInfo.setHeadImg((String) binding.mImageView.getTag(R.id.u));
                    presenter.submitRegistration(userInfo);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        presenter=new RegisterInfoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and any other request code fall through without a message; only
        // RESULT_OK with PictureConfig.CHOOSE_REQUEST is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its cropped path rather than the
                    // original file; picking again overwrites both the preview and the tag.
                    if (selectList != null && selectList.size() > 0) {
                        //使用用裁剪图
                        LocalMedia localMedia = selectList.get(0);
                        ImageLoader.loadImage(context, binding.mImageView, localMedia.getCutPath());
                        // The submit handler reads this tag back as the local file path that the
                        // presenter uploads.
                        binding.mImageView.setTag(R.id.u, localMedia.getCutPath()); //图片路径
                    }else{
                        ToastUtil.showToast(context,"获取图片失败");
                    }
            }
        }
    }
}
