/*
 * Shows and edits the signed-in user's avatar, nickname and signature. onCreate reads the user
 * from UserSession, then initListeners fills the avatar and text views from it and initData
 * attaches the tap handlers. An avatar tap goes through a storage permission request to the image
 * picker. The picker's result arrives in onActivityResult and is handed to
 * PersonalInfoPresenter.uploadAvatar, while the nickname and signature dialogs call updateProfile.
 * updateUserInfo, given a new UserInfo, stores it in the session and re-runs initListeners so the
 * views match it.
 */
package com.teltevan.soulsoother.ui.myself;

import android.Manifest;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityPersonalBinding;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.PersonalInfoPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PictureSelectorHelper;
import com.teltevan.soulsoother.util.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalActivity extends BaseActivity {


    private ActivityPersonalBinding binding;

    private PersonalInfoPresenter presenter;

    private UserInfo  userInfo;

    private RxPermissions permissions;

    private UserSession userSession;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.aj);

        StatusBarUtil.setTranslucentStatus(this, false);
        LightStatusBarUtils.setLightStatusBar(PersonalActivity.this, false);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        userSession = UserSession.getInstance(this);
        // initListeners reads userInfo without a null check, so a signed-in user is a precondition
        // of opening this screen.
        userInfo = userSession.getUser();

        permissions = new RxPermissions(this);
        presenter = new PersonalInfoPresenter(this);

        // Views are filled before handlers are attached; both read the same userInfo field, which
        // updateUserInfo later replaces.
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        // The handlers read the presenter field at tap time, so they use whichever instance was
        // assigned last.
        presenter = new PersonalInfoPresenter(this);
    }

    @Override
    protected void initListeners(){
        // The R.id.u tag holds the head image URL last loaded into imageViewSecond. The round
        // avatar is loaded only while that tag is null or differs from the current URL, so this
        // check must stay before setTag below.
        if(binding.imageViewSecond.getTag(R.id.u) == null || !binding.imageViewSecond.getTag(R.id.u).equals(userInfo.getHeadImg())) {
            ImageLoader.loadRoundImage(this, binding.imageViewFirst, userInfo.getHeadImg());
        }
        if(binding.imageViewSecond.getTag(R.id.u) == null || !binding.imageViewSecond.getTag(R.id.u).equals(userInfo.getHeadImg())) {
            ImageLoader.loadImage(this, binding.imageViewSecond, userInfo.getHeadImg());
            binding.imageViewSecond.setTag(R.id.u, userInfo.getHeadImg());
        }
        // Set on every call, unlike the images, so a changed nickname or signature always shows.
        binding.textViewSecond.setText(userInfo.getNickname());
        binding.textViewFirst.setText(userInfo.getDescStr());

    }

    @Override
    protected void initData(){

        binding.imageViewFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RxPermissions emits one Boolean, true only when both storage permissions are
                // granted; a refusal shows the a8 string instead of opening the picker.
                permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    PictureSelectorHelper.openAvatarPicker(PersonalActivity.this);
                                } else {
                                    ToastUtil.showToast(PersonalActivity.this, R.string.a8);
                                }
                            }
                        });
            }
        });

        binding.layoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The nickname dialog bounds input length to 2 to 8 characters and prefills
                    // the current nickname; what is entered is sent even if it equals the old one,
                    // with null in the signature slot of updateProfile.
                    int maxLength = 8;
                    new MaterialDialog.Builder(PersonalActivity.this)
                            .title("昵称")
                            .inputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                            .widgetColor(ContextCompat.getColor(context, R.color.g))
                            .inputRange(2, maxLength)
                            .positiveText("提交")
                            .input("请输入昵称", userInfo.getNickname(), new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    dialog.dismiss();
                                    presenter.updateProfile(input.toString(), null);
                                }
                            }).show();
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is reduced to this toast.
                    ToastUtil.showToast(context, "显示对话框发生错误");
                }
            }
        });

        binding.layoutFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new MaterialDialog.Builder(PersonalActivity.this)

                            .title("签名")
                            .widgetColor(ContextCompat.getColor(context, R.color.g))
                            .inputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                    | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                            .inputRange(0, 100)
                            .positiveText("提交")
                            .input("请输入签名", userInfo.getDescStr(), new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    dialog.dismiss();
                                    // Empty input is dropped even though the range allows 0
                                    // characters. Otherwise the signature is sent only when there
                                    // is none yet or it differs; for example, current "hi" and
                                    // input "hi" sends nothing.
                                    if(input.length()>0) {
                                        if (userInfo.getDescStr() == null) {
                                            presenter.updateProfile(null, input.toString());
                                        } else  if (!userInfo.getDescStr().equals(input.toString())) {
                                            presenter.updateProfile(null, input.toString());
                                        }
                                    }
                                }
                            }).show();
                } catch (Exception e) {
                    ToastUtil.showToast(context, "显示对话框发生错误");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is handled; cancelled results and other request codes fall
        // through without a message.
        if(resultCode == RESULT_OK) {
            List<LocalMedia> selectList = null;
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection gets a failure toast; otherwise the whole list is
                    // passed to the presenter.
                    if (selectList != null && selectList.size() > 0) {
                        presenter.uploadAvatar(selectList);
                    } else {
                        ToastUtil.showToast(this, "获取图片失败");
                    }
                    break;
            }
        }
    }

    /**
     * Takes a new UserInfo, makes it the session's user as well as this screen's, and repaints.
     * Because the avatar tag still holds the old URL, a changed head image is reloaded and an
     * unchanged one is not.
     */
    public void updateUserInfo(UserInfo userInfo) {

        this.userInfo = userInfo;
        userSession.saveUser(userInfo);
        initListeners();
    }
}
