/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, QQ number, signature, bound
 * phone and email, plus logout and account deletion. onCreate reads a UserInfo snapshot from the
 * inherited userManager, fills the views in setupViewPager, then wires the click handlers. Edits
 * go from dialog callbacks to AccountSettingPresenter, and the public update* methods apply
 * accepted values to userInfo, userManager and the views. Account deletion first asks the
 * presenter for a login type, and handleVerifyResult then picks a password, QQ or WeChat check.
 * Every public update* method sets dataChanged, and finish turns it into RESULT_OK for the caller.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityAccountSettingBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.dialog.InputDescDialog;
import com.teltevan.soulsoother.dialog.InputNicknameDialog;
import com.teltevan.soulsoother.dialog.InputPasswordDialog;
import com.teltevan.soulsoother.dialog.InputQQDialog;
import com.teltevan.soulsoother.dialog.SettingSexDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.OtherUserInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.myself.presenter.AccountSettingPresenter;
import com.teltevan.soulsoother.ui.release.NetworkImageActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.AppRouter;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.umeng.UMLoginHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class AccountSettingActivity extends BaseActivity
        implements InputNicknameDialog.NicknameCallback,
        InputDescDialog.DescCallback, InputPasswordDialog.PasswordCallback,
        UMLoginHelper.AuthListener, InputQQDialog.QqCallback, SettingSexDialog.SettingSexListener {

    private static final String TAG = AccountSettingActivity.class.getSimpleName();

    private ActivityAccountSettingBinding binding;
    private AccountSettingPresenter presenter;
    private UserInfo userInfo;
    /**
     * Becomes true once any update* method succeeds and is only read in finish(); the results
     * handled in onActivityResult never set it.
     */
    private boolean dataChanged = false;

    /**
     * Starts the screen for a result with request code 9011, so the fragment receives the
     * RESULT_OK that finish() sets when data changed.
     */
    public static void start(BaseFragment fragment) {
        Intent intent = new Intent(fragment.hostContext, AccountSettingActivity.class);
        fragment.startActivityForResult(intent, 9011);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting);
        // userInfo is the working copy that every handler below reads; a null here makes
        // setupViewPager leave the screen.
        userInfo = userManager.getUserInfo();
        // setupViewPager binds the profile to the views despite its name; onContentReady still
        // runs afterwards even if setupViewPager has already called finish().
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.layoutBack.setOnClickListener(this::onBackClick);
        binding.layoutHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;
                ImageSelectorActionDialog.showDialog(AccountSettingActivity.this, new ImageSelectorActionDialog.ActionCallback() {
                    @Override
                    public void onAlbumSelected() {
                        AppRouter.openPictureSelector(AccountSettingActivity.this);
                    }

                    @Override
                    public void onCameraSelected() {
                        NetworkImageActivity.start(AccountSettingActivity.this);
                    }
                });
            }
        });
        binding.layoutNickname.setOnClickListener(this::onNicknameClick);
        binding.layoutDesc.setOnClickListener(this::onDescClick);
        binding.layoutPhone.setOnClickListener(this::onPhoneClick);
        binding.layoutEmail.setOnClickListener(this::onBindEmailClick);
        binding.btnLogout.setOnClickListener(this::onLogoutClick);
        binding.layoutDeleteAccount.setOnClickListener(this::onDeleteAccountClick);
        binding.layoutQq.setOnClickListener(this::onQqClick);
        binding.layoutSex.setOnClickListener(this::onSexClick);
    }

    @Override
    protected void loadData() {
        // presenter is assigned only here, so every presenter call in this class needs loadData to
        // have run first.
        presenter = new AccountSettingPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // With no user session the stored user is cleared, the home screen is opened and this
        // screen closes, rather than binding empty data.
        if (userInfo == null) { //data error
            userManager.setUserInfo(null);
            HomePagerActivity.start(activityContext);
            finish();
            return;
        } else {

            // A null head URL leaves whatever image the layout shows by default.
            if (userInfo.getHeadUrl() != null) {
                ImageLoader.loadHeadImage(activityContext, binding.ivHead, userInfo.getHeadUrl());
            }

            if (userInfo.getNickname() != null)
                binding.tvNickname.setText(userInfo.getNickname());
            else
                binding.tvNickname.setText("未设置昵称");


            // Only the value 1 shows the first label; any other non-null value, such as 0 or 2,
            // shows the second; null shows the "not set" text.
            if (userInfo.getSex() != null)
                if (userInfo.getSex() == 1)
                    binding.tvSex.setText("男");
                else
                    binding.tvSex.setText("女");
            else
                binding.tvSex.setText("未设置性别");

            if (userInfo.getQqNum() != null)
                binding.tvQq.setText(userInfo.getQqNum());
            else
                binding.tvQq.setText("未设置QQ");

            if (TextUtils.isEmpty(userInfo.getDescStr()))
                binding.tvDesc.setText("未设置签名");
            else
                binding.tvDesc.setText(userInfo.getDescStr());

            // TextUtils.isEmpty also covers null. The regex masks 3+4+4 digit runs, so
            // "13812345678" becomes "138****5678", while a value that does not match is shown
            // unchanged.
            if (userInfo.getUserName() == null || TextUtils.isEmpty(userInfo.getUserName())) {
                binding.tvPhone.setText("未绑定");
            } else
                try {
                    // hide the middle four digits of the phone number
                    binding.tvPhone.setText(userInfo.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                } catch (Exception e) {
                }
            // An empty email shows a hint suggesting the user bind one, in place of the address.
            if (userInfo.getEmail() == null || TextUtils.isEmpty(userInfo.getEmail())) {
                binding.tvEmail.setText("建议绑定。可用于手机号等信息修改");
            } else
                try {
                    binding.tvEmail.setText(userInfo.getEmail());
                } catch (Exception e) {
                }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Covers every way out, including back, logout and the null-user path in setupViewPager,
        // so the caller learns about any successful edit.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    private void onNicknameClick(View view) {
        InputNicknameDialog.showDialog(this, userInfo.getNickname(), this);
    }

    @Override
    public void onNicknameSubmitted(String nickname) {
        // Only forwards the edit; the view and the session change later, in updateNickname.
        presenter.updateNickname(userInfo.getUserId(), nickname);
    }

    private void onDescClick(View view) {
        InputDescDialog.showDialog(this, userInfo.getDescStr(), this);
    }

    @Override
    public void onDescSubmitted(String desc) {
        presenter.updateDesc(userInfo.getUserId(), desc);
    }

    private void onPhoneClick(View view) {
        // No bound phone means a first binding; a bound phone, or a null userInfo, opens the
        // rebind screen.
        if (this.userInfo != null && (this.userInfo.getUserName() == null || TextUtils.isEmpty(this.userInfo.getUserName()))) {
            BindPhoneActivity.start(this);
        } else {
            ReBindPhotoActivity.start(this);
        }
    }

    private void onBindEmailClick(View view) {
        // Binding is offered only when userInfo exists and has no email yet; otherwise a toast
        // says an email is already bound.
        if (this.userInfo == null || (this.userInfo.getEmail() != null && !TextUtils.isEmpty(this.userInfo.getEmail()))) {
            ToastUtil.show(activityContext, "账号已经绑定邮箱！");
            return;
        }
        BindEmailActivity.start(this);
    }

    private void onLogoutClick(View view) {
        final UserInfo account = userManager.getUserInfo();
        // A login type of 0 or less gets a warning dialog instead of a plain confirm. Its positive
        // button goes to phone binding, and its negative button is the one that actually logs out.
        if (account.getLoginType() <= 0) { //老账号登录
            TipsDialog.show(this, "账号安全", "当前账号为老账号登录，退出登录后将无法登陆，建议先绑定手机号再进行退出登录！", "不要该账号退出", "绑定手机号", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    if (account != null && (account.getUserName() == null || TextUtils.isEmpty(account.getUserName()))) {
                        BindPhoneActivity.start(AccountSettingActivity.this);
                    } else {
                        ReBindPhotoActivity.start(AccountSettingActivity.this);
                    }
                }

                @Override
                public void onNegative() {
                    // Logout means clearing the stored user, reopening the home screen and
                    // finishing this one; the normal branch below does the same.
                    userManager.setUserInfo(null);
                    HomePagerActivity.start(activityContext);
                    finish();
                }
            });
        } else {
            TipsDialog.show(this, "退出登录", "确定退出当前账号？", "取消", "退出", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    userManager.setUserInfo(null);
                    HomePagerActivity.start(activityContext);
                    finish();
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    private void onDeleteAccountClick(View view) {
        TipsDialog.show(this, "提示", "您正在注销删除账号，删除账号后我们将清空您的所有数据与信息并且无法找回，您确定要删除账号么？", "取消", "确认", new TipsDialog.ClickListener() {
            @Override
            public void onPositive() {
                // Deletion does not start yet: it first queries how the account logs in, and
                // handleVerifyResult chooses the check from that type.
                presenter.queryLoginType(userInfo.getUserId());
            }

            @Override
            public void onNegative() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; other result codes still reach UMShareAPI at the
        // bottom.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppRouter.REQUEST_PICK_IMAGE) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    // Only the first selected item's path is uploaded; an empty or null list shows
                    // a failure toast.
                    String vurl = images.get(0).getMediaPath();
                    presenter.uploadHeadImage(userInfo.getUserId(), vurl);
                } else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            } else if (requestCode == 9021) {
                ImageInfo info = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                if (info != null && info.getImageUrl() != null) {
                    String headUrl = info.getImageUrl();
                    // URLs containing this fragment get an image-processing query appended before
                    // the presenter saves them; other URLs are passed on unchanged.
                    if (headUrl.contains("media.example")) {
                        // request a 200x200 thumbnail
                        headUrl = headUrl + "?imageView2/1/w/200/h/200";
                        info.setImageUrl(headUrl);
                    }
                    presenter.updateHeadUrl(userInfo.getUserId(), headUrl);
                } else {
                    ToastUtil.show(activityContext, "获取图片失败");
                }
            } else if (requestCode == 9012) {
                // These results change only the in-memory userInfo and the views; nothing is
                // written to userManager here.
                if (data != null) {
                    String userName = data.getStringExtra("USERNAME");
                    if (userName != null) {
                        try {
                            userInfo.setUserName(userName);
                            binding.tvPhone.setText(userName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        } catch (Exception e) {
                        }
                    } else {
                        // A result without a USERNAME extra shows "not bound" text but leaves
                        // userInfo.getUserName() as it was.
                        binding.tvPhone.setText("未绑定");
                    }
                }
            } else if (requestCode == 9013) {
                if (data != null) {
                    String email = data.getStringExtra("EMAIL");
                    if (email != null) {
                        try {
                            userInfo.setEmail(email);
                            binding.tvEmail.setText(email);
                        } catch (Exception e) {
                        }
                    } else {
                        binding.tvEmail.setText("未绑定");
                    }
                }
            } else if (requestCode == 9014) {
                if (data != null) {
                    String email = data.getStringExtra("EMAIL");
                    if (email != null) {
                        try {
                            userInfo.setEmail(email);
                            binding.tvEmail.setText(email);
                        } catch (Exception e) {
                        }
                    }
                    String username = data.getStringExtra("USERNAME");
                    if (username != null) {
                        try {
                            userInfo.setUserName(username);
                            binding.tvPhone.setText(username.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        } catch (Exception e) {
                        }
                    }


                }
            }
        }
        // Every result is passed on, whatever its code, so third-party authorisations started by
        // UMLoginHelper can reach onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what UMShareAPI holds for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onPasswordSubmitted(String pwd) {
        // Delete mode 1 sends the typed password and no third-party uid; onComplete uses modes 2
        // and 3 with a uid and no password.
        presenter.deleteAccount(userInfo.getUserId(), 1, pwd, null);
    }

    /**
     * Applies a confirmed nickname: persist it, show it, mark the change. If userInfo is missing
     * or has id 0 it is re-read from UserSession first. Any exception is swallowed, and
     * dataChanged then stays as it was.
     */
    public void updateNickname(String nickname) {
        try {
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserSession.getInstance(activityContext).getUserInfo();
            }
            userInfo.setNickname(nickname);
            userManager.setUserInfo(userInfo);
            binding.tvNickname.setText(nickname);
            dataChanged = true;
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as updateNickname, applied to the QQ number.
     */
    public void updateQqNum(String qqNum) {
        try {
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserSession.getInstance(activityContext).getUserInfo();
            }
            userInfo.setQqNum(qqNum);
            userManager.setUserInfo(userInfo);
            binding.tvQq.setText(qqNum);
            dataChanged = true;
        } catch (Exception e) {
        }
    }

    public void updateSex(int sex) {
        try {
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserSession.getInstance(activityContext).getUserInfo();
            }
            userInfo.setSex(sex);
            userManager.setUserInfo(userInfo);
            // Uses the same mapping as setupViewPager: 1 gives the first label and anything else
            // the second.
            binding.tvSex.setText(sex == 1 ? "男" : "女");
            dataChanged = true;
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as updateNickname, applied to the signature text.
     */
    public void updateDescStr(String descStr) {
        try {
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserSession.getInstance(activityContext).getUserInfo();
            }
            userInfo.setDescStr(descStr);
            userManager.setUserInfo(userInfo);
            binding.tvDesc.setText(descStr);
            dataChanged = true;
        } catch (Exception e) {
        }
    }

    public void updateHeadUrl(final String imageUrl) {
        try {
            if (userInfo == null || userInfo.getUserId() == 0) {
                userInfo = UserSession.getInstance(activityContext).getUserInfo();
            }
            userInfo.setHeadUrl(imageUrl);
            userManager.setUserInfo(userInfo);
            // The image is reloaded only for a non-null URL; a null one is still stored and still
            // marks the data as changed.
            if (userInfo.getHeadUrl() != null) {
                ImageLoader.loadHeadImage(activityContext, binding.ivHead, userInfo.getHeadUrl());
            }
            dataChanged = true;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA arg0) {
        dismissProgress();
        ToastUtil.show(activityContext, "取消校验");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, Map<String, String> data) {
        // Every callback from the authorisation flow dismisses the progress shown in onStart.
        dismissProgress();
        JsonHelper<OtherUserInfo> jsonUtil = new JsonHelper<OtherUserInfo>() {
        };

        // The platform's result map is serialised to JSON and parsed back into an OtherUserInfo to
        // read its uid.
        String userJson = JsonHelper.toJson(data);
        OtherUserInfo otherUser = jsonUtil.jsonParser(userJson);
        // QQ uses delete mode 2 and every other platform uses mode 3, matching the types
        // handleVerifyResult reacts to.
        if (platform == SHARE_MEDIA.QQ) {
            presenter.deleteAccount(userInfo.getUserId(), 2, null, otherUser.getUid());
        } else {
            presenter.deleteAccount(userInfo.getUserId(), 3, null, otherUser.getUid());
        }
    }

    @Override
    public void onError(SHARE_MEDIA arg0) {
        dismissProgress();
        ToastUtil.show(activityContext, "校验失败");
    }

    @Override
    public void onStart(SHARE_MEDIA arg0) {
        // QQ gets its own progress text; any other platform shows the WeChat text.
        if (arg0 == SHARE_MEDIA.QQ) {
            showProgress("正在拉起QQ...", null);
        } else {
            showProgress("正在拉起微信...", null);
        }
    }

    /**
     * Type 1 asks for the password, and 0, -1 and 4 only show a toast. Every other value, for
     * example 2 or 3, opens a third-party check, where 2 means QQ and anything else means WeChat.
     */
    public void handleVerifyResult(final int type) {
        if (type == 1) {
            //密码登录
            InputPasswordDialog.showDialog(this, this);
        } else if (type == 0) {
            ToastUtil.show(activityContext, "服务器内部发生错误请重试或联系管理员");
        } else if (type == -1) {
            ToastUtil.show(activityContext, "服务器内部发生错误请重试或联系管理员");
        } else if (type == 4) {
            ToastUtil.show(activityContext, "您的账号初始为苹果账号登录，无法校验注销账号合法性请使用苹果账号登录后注销或联系管理员");
        } else {
            String msg = type == 2 ? "您的账号初始为QQ登录，所以我们需要您重新获取QQ标识进行校验后执行删除账号操作！"
                    : "您的账号初始为微信登录，所以我们需要您重新获取微信标识进行校验后执行删除账号操作！";
            TipsDialog.show(this, "提示", msg, "取消", "前往校验", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    if (type == 2) {
                        // A failure to launch the third-party login is reported with a toast, and
                        // the progress is not shown in that case.
                        try {
                            UMLoginHelper.gotoLogin(AccountSettingActivity.this, SHARE_MEDIA.QQ, AccountSettingActivity.this);
                        } catch (Exception e) {
                            ToastUtil.show(activityContext, "您的设备第三方调取时出错了，请重新尝试");
                        }
                    } else {
                        try {
                            UMLoginHelper.gotoLogin(AccountSettingActivity.this, SHARE_MEDIA.WEIXIN, AccountSettingActivity.this);
                        } catch (Exception e) {
                            ToastUtil.show(activityContext, "您的设备第三方调取时出错了，请重新尝试");
                        }
                    }

                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @Override
    public void onQqSubmitted(String qq) {
        // Only forwards the value; the view changes later, in updateQqNum.
        presenter.updateQqNum(userInfo.getUserId(), qq);
    }

    private void onQqClick(View view) {
        InputQQDialog.showDialog(this, userInfo.getQqNum(), this);
    }

    private void onSexClick(View view) {
        SettingSexDialog.showDialog(this, this);
    }

    @Override
    public void onSexSelected(int sex) {
        // The presenter receives the raw sex code chosen in the dialog; updateSex later turns it
        // into the label.
        presenter.updateSex(userInfo.getUserId(), sex);
    }
}
