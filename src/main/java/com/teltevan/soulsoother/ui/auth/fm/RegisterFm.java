/*
 * Drives the registration screen: the user picks an avatar from the album or from a network image
 * list, then fills in nickname, phone, SMS code and password. onRegisterClick checks these in
 * order and hands them to RegisterPresenter.register. The chosen avatar is stored in the
 * ImageView's R.id.tag_first tag as a path or URL, and hasNetworkAvatar tells the two apart;
 * onActivityResult sets both. The code field depends on tvSentCode, which sends the SMS and holds
 * the code id that registration requires. As on the login screen, navigator and pageType come from
 * newInstance or are recovered on recreation, and goToMain passes a finished registration to
 * navigator.
 */
package com.teltevan.soulsoother.ui.auth.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmRegisterBinding;
import com.teltevan.soulsoother.dialog.ImageSelectorActionDialog;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.ui.auth.AuthNavigator;
import com.teltevan.soulsoother.ui.auth.f.RegisterPresenter;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.SponsorActivity;
import com.teltevan.soulsoother.ui.release.NetworkImageActivity;
import com.teltevan.soulsoother.util.AppRouter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.PhoneUtil;

import java.util.List;

public class RegisterFm extends BaseFragment {

    private FmRegisterBinding binding;

    private int pageType;
    private AuthNavigator navigator;

    private RegisterPresenter presenter;

    /**
     * True when the avatar tag holds a network image URL and false when it holds a local album
     * path; each successful pick in onActivityResult resets it.
     */
    private boolean hasNetworkAvatar = false;

    public static RegisterFm newInstance(AuthNavigator navigator, int type){
        RegisterFm fm = new RegisterFm();
        fm.navigator = navigator;
        fm.pageType = type;

        return fm;
    }

    private void onLoginClick(View view) {
        if (ClickUtil.isFastClick())
            return;
        navigator.switchTab(pageType);
    }

    private void onSendCodeClick(View view) {
        if (ClickUtil.isFastClick())
            return;
        // The SMS is sent only for a non-empty, well-formed trimmed number; otherwise a toast says
        // which check failed.
        if (!binding.etMobileNum.getText().toString().trim().isEmpty()) {
            if (PhoneUtil.isMobile(binding.etMobileNum.getText().toString().trim())){
                // tvSentCode both sends the code and keeps the code id that onRegisterClick checks
                // later; the first argument is passed through unchanged.
                binding.tvSentCode.sendSmsCode("1",binding.etMobileNum.getText().toString().trim());
            }else{
                ToastUtil.show(this.hostContext, "手机号码格式错误");
            }
        } else {
            ToastUtil.show(this.hostContext, "请输入手机号码");
        }
    }

    private void onRegisterClick(View view) {
        if (ClickUtil.isFastClick())
            return;
        // A null tag means no avatar has been picked yet; onActivityResult sets it for both image
        // sources.
        if(binding.ivHeadImg.getTag(R.id.tag_first) == null){
            ToastUtil.show(this.hostContext, "请设置头像");
            return;
        }

        if (binding.etNickname.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请设置昵称");
            return;
        }

        if (binding.etMobileNum.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请输入手机号码");
            return;
        }

        if (!PhoneUtil.isMobile(binding.etMobileNum.getText().toString().trim())) {
            ToastUtil.show(this.hostContext, "手机号码格式错误");
            return;
        }

        // Registration needs a code id from tvSentCode, so the user must request an SMS code
        // before submitting.
        if (binding.tvSentCode.getCodeId() == null) {
            ToastUtil.show(this.hostContext, "请先发送验证码到手机");
            return;
        }

        if (binding.etCode.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请输入验证码");
            return;
        }

        // Codes shorter than 4 trimmed characters, such as "123", are rejected here.
        if (binding.etCode.getText().toString().trim().length() < 4) {
            ToastUtil.show(this.hostContext, "验证码错误");
            return;
        }

        if (binding.etPassword.getText().toString().trim().isEmpty()) {
            ToastUtil.show(this.hostContext, "请输入密码");
            return;
        }

        // The same 6-character minimum as login: a length of 5 is rejected and 6 passes.
        if (binding.etPassword.getText().toString().trim().length() < 6) {
            ToastUtil.show(this.hostContext, "密码长度必须大于6位");
            return;
        }

        if(!binding.cbCheck.isChecked()){
            ToastUtil.show(this.hostContext, "请先阅读并同意隐私政策后再注册");
            return;
        }

        // The invitation code is the only field sent without any check, so it may be an empty
        // string; hasNetworkAvatar travels with the tag string so the two avatar sources stay
        // distinguishable.
        this.presenter.register(
                hasNetworkAvatar,
                (String) binding.ivHeadImg.getTag(R.id.tag_first),
                binding.etNickname.getText().toString().trim(),
                binding.tvSentCode.getCodeId(),
                binding.etMobileNum.getText().toString().trim(),
                binding.etCode.getText().toString().trim(),
                binding.etPassword.getText().toString().trim(),
                binding.etInvitationCode.getText().toString().trim()
                );
    }

    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked){
        binding.etPassword.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after switching between masked and plain
        // display.
        binding.etPassword.setSelection(binding.etPassword.getText().length());
    }


    @Override
    protected void createPresenter() {
        this.presenter = new RegisterPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment is built without newInstance, so pageType is 0 and is restored from
        // the bundle key that onSaveInstanceState writes.
        if(savedInstanceState!= null && pageType == 0){
            pageType  = savedInstanceState.getInt(" PAGE_TYPE");
        }

        // If the host activity does not implement AuthNavigator, the failed cast is ignored and
        // navigator stays null.
        try {
            if(navigator == null)
                navigator = (AuthNavigator) getActivity();
        }catch (Exception ex){}

        // The view is inflated and wired only once; later calls return the cached rootView without
        // binding listeners again.
        if (rootView == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fm_register, container, false);
            this.rootView = binding.getRoot();

            this.setupLayoutManager();
            this.bindListeners();
        }
        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first leaves only PAGE_TYPE (when nonzero) and the superclass state in the
            // bundle; any exception is ignored.
            outState.clear();
            if (pageType != 0) {
                outState.putInt(" PAGE_TYPE", pageType);
            }
            super.onSaveInstanceState(outState);
        }catch (Exception ex){ }
    }

    @Override
    protected void bindListeners() {
        binding.tvBackLogin.setOnClickListener(this::onLoginClick);
        binding.tvSentCode.setOnClickListener(this::onSendCodeClick);
        binding.tvRegister.setOnClickListener(this::onRegisterClick);
        // Tapping the avatar opens a chooser: the album option calls AppRouter.openImagePicker,
        // and onCameraSelected opens NetworkImageActivity.
        binding.ivHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick())
                    return;

                // The cast requires the host activity to be an AppCompatActivity.
                ImageSelectorActionDialog.showDialog((AppCompatActivity) RegisterFm.this.getActivity(), new ImageSelectorActionDialog.ActionCallback() {
                    @Override
                    public void onAlbumSelected() {
                        AppRouter.openImagePicker(RegisterFm.this.getActivity());
                    }

                    @Override
                    public void onCameraSelected() {
                        NetworkImageActivity.start(RegisterFm.this.getActivity());
                    }
                });
            }
        });
        binding.cbShowPassword.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意");
        SpannableString spannableString = new SpannableString("隐私政策");
        spanBuilder.append(spannableString);
        // The prefix is 7 characters and the link 4, so the clickable span covers positions 7 to
        // 11, the link text only.
        spanBuilder.setSpan(new InfoTextBuilder.ClickableLinkSpan(this::openPrivacyPolicy,"#6fb8fc"), spanBuilder.length() - spannableString.length(), spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvCheck.setText(spanBuilder);
        // LinkMovementMethod lets the clickable span receive taps.
        binding.tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPrivacyPolicy(){
        if (ClickUtil.isFastClick())
            return;

        SponsorActivity.start(hostContext,false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or an unknown request code
        // leaves the current avatar as it is.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // avatar picked from the local album
                case AppRouter.REQUEST_PICK_IMAGE:{
                    // Only the first selected item is used; a null or empty list shows a failure
                    // toast and keeps any earlier avatar.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(selectList != null && selectList.size() > 0){
                        ImageLoader.loadImage(this.hostContext,binding.ivHeadImg,selectList.get(0).getMediaPath());
                        // The tag stores the same path that was loaded, so onRegisterClick sends
                        // the image the user sees.
                        binding.ivHeadImg.setTag(R.id.tag_first,selectList.get(0).getMediaPath());
                        hasNetworkAvatar = false;
                    }else{
                        ToastUtil.show(this.hostContext, "获取图片失败");
                    }
                    break;
                }
                // avatar picked from the network image list
                case 9021:{
                    // The picked image arrives as an ImageInfo in the NETWORK_IMAGE_INFO extra; a
                    // missing object or URL leaves the avatar unchanged.
                    ImageInfo imageInfo = data.getParcelableExtra("NETWORK_IMAGE_INFO");
                    if(imageInfo != null && imageInfo.getImageUrl() != null){
                        // For URLs containing the matched host fragment, a fixed query suffix with
                        // w/200/h/200 is appended before loading and tagging, so the stored URL
                        // carries it too.
                        if(imageInfo.getImageUrl().contains("media.example")){
                            imageInfo.setImageUrl(imageInfo.getImageUrl() + "?imageView2/1/w/200/h/200");
                        }

                        ImageLoader.loadImage(this.hostContext,binding.ivHeadImg,imageInfo.getImageUrl());
                        binding.ivHeadImg.setTag(R.id.tag_first,imageInfo.getImageUrl());
                        hasNetworkAvatar = true;
                    }else{
                        ToastUtil.show(this.hostContext, "获取图片失败");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called once registration finishes; it reports success through the same
     * navigator.onLoginSuccess that the login screen uses.
     */
    public void goToMain() {
        navigator.onLoginSuccess();
    }
}
