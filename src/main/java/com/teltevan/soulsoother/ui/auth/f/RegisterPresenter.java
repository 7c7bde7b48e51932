/*
 * Registers a new account. It sends the form as URL-encoded JSON and passes an optional upload
 * dialog through to the private overload. The public method chooses the avatar route. A network
 * avatar goes straight to the request with no dialog. A local avatar is uploaded first, and the
 * upload callback makes the request. On success the returned user is saved to UserSession before
 * the fragment moves on.
 */
package com.teltevan.soulsoother.ui.auth.f;

import android.app.ProgressDialog;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.auth.fm.RegisterFm;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers with the SMS code. A local avatar is uploaded first and its URL sent; a network
 * avatar's URL is sent as it is. The new account is signed in at once.
 */
public class RegisterPresenter {
    private final RegisterFm fragment;

    public RegisterPresenter(RegisterFm fragment) {
        this.fragment = fragment;
    }

    public void register(boolean hasNetworkAvatar, String avatar, final String nickname, final String codeId,
                         final String mobileNum, final String code, final String password, final String invitationCode) {
        if (hasNetworkAvatar) {
            // dialog is null here because no upload ran. avatar is already a URL and is sent
            // unchanged as headUrl.
            register(null, avatar, nickname, codeId, mobileNum, code, password, invitationCode);
            return;
        }
        ImageUploader.create(fragment.getHostContext())
                .uploadPath(avatar, new ImageUploader.UploadCallback() {
                    @Override
                    public void onComplete(ProgressDialog dialog, List<QnPathData> list) {
                        // One path was uploaded, so the first result's URL becomes headUrl. The
                        // uploader's dialog stays open until the register request finishes.
                        register(dialog, list.get(0).getUrl(), nickname, codeId, mobileNum, code, password, invitationCode);
                    }
                });
    }

    private void register(final ProgressDialog dialog, String headUrl, String nickname, String codeId,
                          String mobileNum, String code, String password, String invitationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("codeId", codeId);
        map.put("mobileNum", mobileNum);
        map.put("code", code);
        map.put("password", password);
        map.put("nickname", nickname);
        map.put("headUrl", headUrl);
        map.put("invitationCode", invitationCode);
        // The whole map, including a possibly null invitationCode, is serialized to JSON and
        // URL-encoded as one argument.
        ApiClient.getDefaultService().registerByPhone(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<UserInfo>(fragment.getHostContext()) {
                    @Override
                    protected void onSuccess(UserInfo user) {
                        // The dialog exists only on the local-avatar route, so it is checked
                        // before it is dismissed on both outcomes.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The account is stored before goToMain, so the next screen starts signed
                        // in without a separate login.
                        UserSession.getInstance(context).saveUser(user);
                        ToastUtil.show(context, "注册成功");
                        fragment.goToMain();
                    }

                    @Override
                    protected void onFailure(String error) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        ToastUtil.show(context, error);
                    }
                });
    }
}
