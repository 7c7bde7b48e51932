/*
 * Sends profile changes for the signed-in user to the server and pushes the returned data back
 * into one of two screens. Image changes run in two stages. ImageUploader first uploads the picked
 * file and hands back the stored URL along with its progress dialog. Then updateUserInfo saves
 * that URL under a field name, and the dialog is dismissed in both outcomes. Text changes skip the
 * upload stage. Every request reassigns the inherited params map from initListeners before adding
 * its own keys.
 */
package com.teltevan.soulsoother.ui.myself.presenter;

import android.app.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.myself.PersonalActivity;
import com.teltevan.soulsoother.ui.myself.PersonalInfoActivity;
import com.teltevan.soulsoother.util.ImageUploader;

import java.util.List;

public class PersonalInfoPresenter extends BaseModel2 {

    /**
     * Set only by the PersonalActivity constructor. updateProfile and uploadAvatar report to this
     * screen, so they need a presenter built that way.
     */
    private PersonalActivity activity;
    private UserSession userSession;

    public PersonalInfoPresenter(PersonalActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * Set only by the PersonalInfoActivity constructor. uploadHeadImg and uploadHeadBgImg go
     * through uploadAndSave, which reports to this screen, so those calls need a presenter built
     * with it.
     */
    private PersonalInfoActivity infoActivity;

    public PersonalInfoPresenter(PersonalInfoActivity activity) {
        super(activity);
        this.infoActivity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * Uploads the picked head image and saves its URL as the user's head image.
     */
    public void uploadHeadImg(int userId, String path) {
        uploadAndSave(userId, path, "headUrl", true);
    }

    /**
     * Uploads the picked background image and saves its URL as the user's background.
     */
    public void uploadHeadBgImg(int userId, String path) {
        uploadAndSave(userId, path, "headBgImg", false);
    }

    /**
     * field is the server parameter that receives the uploaded URL, such as headUrl or headBgImg.
     * headImage picks which screen update runs on success: true updates the head image and false
     * updates the background. userId comes from the caller here, unlike updateProfile and
     * uploadAvatar, which read it from the session.
     */
    private void uploadAndSave(final int userId, String path, final String field, final boolean headImage) {
        ImageUploader.create(infoActivity).uploadPath(path, new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(final ProgressDialog dialog, List<QnPathData> data) {
                // Only the first upload result is used, so this callback relies on data holding at
                // least one entry.
                final String url = data.get(0).getUrl();
                params = initListeners();
                params.put("userId", userId);
                params.put(field, url);
                ApiService.getInstance().updateUserInfo(params)
                        .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                        .subscribe(new LoadingObserver<UserInfo>(infoActivity, R.string.cv) {
                            @Override
                            protected void handleData(UserInfo user) {
                                // The upload dialog stays open through the save request and is
                                // closed here or in showError, so the user sees progress until the
                                // server answers.
                                dialog.dismiss();
                                if (headImage) {
                                    infoActivity.updateHeadImg(url);
                                } else {
                                    infoActivity.updateHeadBgImg(url);
                                }
                            }

                            @Override
                            protected void showError(String message) {
                                dialog.dismiss();
                                ToastUtil.showToast(infoActivity, message);
                            }
                        });
            }
        });
    }

    public void updateProfile(String nickname, String desc) {
        params = initListeners();

        // The id comes from the session, so this edits the signed-in user's own profile.
        params.put("userId", userSession.getUserId());
        // A null argument leaves its key out of the request. For example, updateProfile("abc",
        // null) sends userId and nickname but no descStr, so the server receives only the fields
        // being changed.
        if (nickname != null) {
            params.put("nickname", nickname);
        }
        if (desc != null) {
            params.put("descStr", desc);
        }
        ApiService.getInstance().updateUserInfo(params)
                .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                .subscribe(new LoadingObserver<UserInfo>(activity, R.string.cv) {
                    @Override
                    protected void handleData(UserInfo data) {
                        ToastUtil.showToast(activity, "修改成功");
                        // updates userInfo
                        activity.updateUserInfo(data);
                    }

                    @Override
                    protected void showError(String message) {
                        ToastUtil.showToast(activity, message);
                    }
                });
    }

    public void uploadAvatar(List<LocalMedia> medias) {
        // Uploads the picked media using their CUT_PATH paths, then saves the first resulting URL
        // as headUrl, the same field uploadHeadImg writes, but for the session user.
        ImageUploader.create(activity).uploadMedia(medias, ImageUploader.PathType.CUT_PATH, new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(final ProgressDialog dialog, List<QnPathData> data) {
                params = initListeners();

                params.put("userId", userSession.getUserId());
                // As in uploadAndSave, only the first uploaded entry is read, so at least one
                // result is expected.
                String avatarUrl = data.get(0).getUrl();
                params.put("headUrl", avatarUrl);

                ApiService.getInstance().updateUserInfo(params)
                        .compose(BaseModelTransformer.<UserInfo>unwrapModels())
                        .subscribe(new LoadingObserver<UserInfo>(activity, R.string.cv) {
                            @Override
                            protected void handleData(UserInfo data) {
                                ToastUtil.showToast(activity, "上传成功，如果图片未显示，请稍后再查看");
                                // updates userInfo
                                activity.updateUserInfo(data);
                                // The upload progress dialog is closed here once the server accepts
                                // the new avatar URL, and in showError when the update fails.
                                dialog.dismiss();
                            }

                            @Override
                            protected void showError(String message) {
                                dialog.dismiss();
                                ToastUtil.showToast(activity, message);
                            }
                        });
            }
        });

    }
}
