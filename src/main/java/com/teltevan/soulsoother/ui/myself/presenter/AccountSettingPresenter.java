/*
 * Account screen requests. Five public setters each call update with one field name and value.
 * update posts {userId, field} as URL-encoded JSON to updateUserInfo, then shows a toast and runs
 * the Runnable that writes the saved value back into AccountSettingActivity. uploadHeadImage adds
 * an upload step before the same update and passes the upload's progress dialog so update can
 * dismiss it. queryLoginType hands a login type code to the screen, and deleteAccount clears the
 * session and restarts the home screen.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import android.app.ProgressDialog;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.myself.AccountSettingActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account screen's requests: each profile edit sends one field with the user id and hands the
 * saved value back to the screen; the login-type query and the account deletion.
 */
public class AccountSettingPresenter {
    private final AccountSettingActivity activity;

    public AccountSettingPresenter(AccountSettingActivity activity) {
        this.activity = activity;
    }

    public void updateNickname(long userId, final String nickname) {
        // null is passed for the dialog since a plain text edit has none to dismiss; the Runnable
        // captures nickname, which is why the parameter is final.
        update(userId, "nickname", nickname, null, new Runnable() {
            @Override
            public void run() {
                activity.updateNickname(nickname);
            }
        });
    }

    public void updateDesc(long userId, final String desc) {
        update(userId, "descStr", desc, null, new Runnable() {
            @Override
            public void run() {
                activity.updateDescStr(desc);
            }
        });
    }

    public void updateQqNum(long userId, final String qqNum) {
        update(userId, "qqNum", qqNum, null, new Runnable() {
            @Override
            public void run() {
                activity.updateQqNum(qqNum);
            }
        });
    }

    /**
     * sex is boxed to an Integer in the Object map, the only non-string value these setters send.
     */
    public void updateSex(long userId, final int sex) {
        update(userId, "sex", sex, null, new Runnable() {
            @Override
            public void run() {
                activity.updateSex(sex);
            }
        });
    }

    public void updateHeadUrl(long userId, final String headUrl) {
        update(userId, "headUrl", headUrl, null, new Runnable() {
            @Override
            public void run() {
                activity.updateHeadUrl(headUrl);
            }
        });
    }

    /**
     * Uploads the picked file, then saves its URL as the head image.
     */
    public void uploadHeadImage(final long userId, String path) {
        ImageUploader.create(activity).uploadPath(path, new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                // The URL of the first uploaded item becomes the head image. The uploader's
                // progressDialog is handed to update, which dismisses it whether the save succeeds
                // or fails.
                final String headUrl = list.get(0).getUrl();
                update(userId, "headUrl", headUrl, progressDialog, new Runnable() {
                    @Override
                    public void run() {
                        activity.updateHeadUrl(headUrl);
                    }
                });
            }
        });
    }

    /**
     * field names the one user property to change and value is its new value; the map holds only
     * userId and that field, so no other property is sent. onSaved runs only after a successful
     * reply, once the dialog (if any) is dismissed and the success toast shown.
     */
    private void update(long userId, String field, Object value, final ProgressDialog progressDialog, final Runnable onSaved) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put(field, value);
        ApiClient.getDefaultService().updateUserInfo(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<UserInfo>(activity) {
                    @Override
                    protected void onSuccess(UserInfo userInfo) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(activity, "修改成功");
                        onSaved.run();
                    }

                    @Override
                    protected void onFailure(String error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(activity, error);
                    }
                });
    }

    public void queryLoginType(long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        ApiClient.getDefaultService().queryLoginType(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<Integer>(activity) {
                    @Override
                    protected void onSuccess(Integer type) {
                        // A null type from the server becomes 0 and a failed request becomes -1,
                        // so handleVerifyResult always gets a plain int: for example null gives 0,
                        // 2 gives 2, and a network failure gives -1.
                        activity.handleVerifyResult(type == null ? 0 : type);
                    }

                    @Override
                    protected void onFailure(String error) {
                        activity.handleVerifyResult(-1);
                    }
                });
    }

    /**
     * Deletes the account once the server has checked the password (type 1) or the QQ / WeChat
     * uid (type 2 / 3); the stored user is then cleared and the home screen restarts, as on
     * sign-out.
     */
    public void deleteAccount(long userId, int type, String password, String uid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        // password and uid are added only when given, so with type 1 and uid null the body holds
        // userId, type and password only.
        if (password != null) {
            map.put("password", password);
        }
        if (uid != null) {
            map.put("uid", uid);
        }
        ApiClient.getDefaultService().deleteAccount(UrlEncoder.encode(JsonHelper.toJson(map)))
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<String>(activity) {
                    @Override
                    protected void onSuccess(String message) {
                        ToastUtil.show(activity, "账号已注销");
                        // The stored user is cleared before the home screen starts, and finish
                        // closes this screen only after that start.
                        UserSession.getInstance(activity).setUserInfo(null);
                        HomePagerActivity.start(activity);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
