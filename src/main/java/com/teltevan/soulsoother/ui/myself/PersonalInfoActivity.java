/*
 * Shows the signed-in user's avatar and nickname, and lets the user change the nickname, avatar or
 * background image, open the description screen, or log out. onCreate loads the user record from
 * the session, draws it with refreshView and then wires the row listeners. The avatar and
 * background rows store which image is wanted in pendingImageRequest and ask for storage read
 * permission. The permission callback result then opens the image picker with that request code.
 * The picked path comes back in onActivityResult and goes to the presenter for upload, while
 * nickname edits return from their own screen under a separate request code.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PersonalInfoBinding;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.util.ImagePicker;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.presenter.PersonalInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rebus.permissionutils.FullCallback;
import rebus.permissionutils.PermissionEnum;

/**
 * 个人信息界面活动类
 */
public class PersonalInfoActivity extends BaseActivity implements FullCallback {

    /**
     * Must be set before refreshView or any listener touches the views, so onCreate assigns it
     * first.
     */
    private PersonalInfoBinding binding;
    private UserInfo            userInfo;
    /**
     * Session store that owns the saved user record; every change made here is written back
     * through saveUserInfo.
     */
    private UserSession      userManager;
    private ImagePicker         imagePicker = new ImagePicker();
    private PersonalInfoPresenter presenter;

    /**
     * The three request codes differ so that onActivityResult can tell which screen or picker
     * answered.
     */
    private int headImgRequestCode    = 1001;
    private int headBgRequestCode     = 1002;
    private int nicknameRequestCode   = 1003;
    /**
     * Carries the chosen image request code across the asynchronous permission request, because
     * result has no other way to know which row was tapped. It stays 0 until a row is clicked.
     */
    private int pendingImageRequest;

    /**
     * Re-reads the record from the session before changing it, so the saved copy keeps any fields
     * stored since this screen cached userInfo. It then saves the record and redraws the round
     * avatar.
     */
    public void updateHeadImg(String path) {
        userInfo = userManager.getUserInfo();
        userInfo.setHeadImg(path);
        userManager.saveUserInfo(userInfo);
        Glide.with(context)
             .load("http://app.example/Desolate/" + userInfo.getHeadImg())
             .placeholder(R.mipmap.icon_no_head)
             .bitmapTransform(new CropCircleTransformation(context))
             .into(binding.headImage);
    }

    /**
     * Does the same read, change and save as updateHeadImg for the background image, but nothing
     * on this screen shows that image, so no view is redrawn.
     */
    public void updateHeadBgImg(String path) {
        userInfo = userManager.getUserInfo();
        userInfo.setHeadBgImg(path);
        userManager.saveUserInfo(userInfo);
    }

    @Override
    protected void refreshView() {
        // The avatar is cropped to a circle and shows the no-head placeholder until the load
        // finishes.
        Glide.with(context)
             .load("http://app.example/Desolate/" + userInfo.getHeadImg())
             .placeholder(R.mipmap.icon_no_head)
             .bitmapTransform(new CropCircleTransformation(context))
             .into(binding.headImage);
        binding.nicknameText.setText("昵称：" + userInfo.getNickname());
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalInfoPresenter(this);
    }

    @Override
    protected void bindListeners() {
        binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the negative button only closes the dialog.
                showAlertDialog(R.string.dialog_title,
                                  R.string.dialog_message_logout,
                                  R.string.dialog_button_no,
                                  new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();
                                      }
                                  },
                                  R.string.dialog_button_yes,
                                  new DialogInterface.OnClickListener() {
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          // Logging out clears the stored user record by saving
                                          // null, then closes this screen.
                                          userManager.saveUserInfo(null);
                                          finish();
                                      }
                                  });
            }
        });

        binding.nicknameRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                // The result comes back to onActivityResult under nicknameRequestCode, with the
                // new name in the nickname extra.
                startActivityForResult(intent, nicknameRequestCode);
            }
        });

        binding.personalityRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalInfoActivity.this, PersonalityActivity.class);
                // Started without a request code; that screen saves the description itself and
                // finishes, so nothing returns here.
                startActivity(intent);
            }
        });

        binding.headImageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the permission request because the answer arrives later, in
                // result.
                pendingImageRequest = headImgRequestCode;
                requestPermission(PersonalInfoActivity.this, PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        });

        binding.headBgRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingImageRequest = headBgRequestCode;
                requestPermission(PersonalInfoActivity.this, PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_info);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_personal_info);

        //加载用户信息
        userManager = UserSession.getInstance(this);
        // userManager must be fetched first, and refreshView then reads this record, so these
        // lines keep this order.
        userInfo = userManager.getUserInfo();
        refreshView();

        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (nicknameRequestCode == requestCode) {
                binding.nicknameText.setText("昵称：" + data.getStringExtra("nickname"));
            } else {
                // Any request code other than the nickname one is treated as an image pick. The
                // picker returns its choices in the select_result extra, and only the first path
                // is used.
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths != null && paths.size() != 0) {
                    //以上传的图片为头像或背景图
                    String path = paths.get(0);
                    // A pick that returns a path under an unknown request code does nothing.
                    if (headImgRequestCode == requestCode) {
                        //上传头像并保存
                        presenter.uploadHeadImg(userInfo.getId(), path);
                    } else if (headBgRequestCode == requestCode) {
                        //上传背景图片并保存
                        presenter.uploadHeadBgImg(userInfo.getId(), path);
                    }
                } else {
                    // A missing or empty selection list gets an error toast instead of an upload.
                    ToastUtil.show(context, getResources().getString(R.string.view_obtain_img_error));
                }

            }
        }
    }

    /**
     * Receives the permission outcome in four lists. Only the first three are read, and only for
     * storage read access.
     */
    @Override
    public void result(ArrayList<PermissionEnum> arrayList,
                       ArrayList<PermissionEnum> arrayList1,
                       ArrayList<PermissionEnum> arrayList2,
                       ArrayList<PermissionEnum> arrayList3) {
        // Access found in the first list opens the picker for the stored row. The second list
        // shows an image-selection error and the third shows the denied-forever toast.
        if (arrayList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            if (pendingImageRequest == headImgRequestCode) {
                // Avatar picks pass 200, 200, 1, 1. Any other pending code, including 0, takes the
                // background values 900, 540, 5, 3. In both sets the last two numbers reduce the
                // first two: 900/540 is 5/3.
                imagePicker.pick(this, pendingImageRequest, 200, 200, 1, 1);
            } else {
                imagePicker.pick(this, pendingImageRequest, 900, 540, 5, 3);
            }
        } else if (arrayList1.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            ToastUtil.show(context, R.string.error_select_img);
        } else if (arrayList2.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            ToastUtil.show(context, R.string.toast_permissions_deniedForever);
        }
    }

}
