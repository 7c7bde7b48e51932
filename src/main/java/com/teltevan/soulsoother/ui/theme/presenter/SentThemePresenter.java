/*
 * Submits a new theme or edits an existing one for SentThemeActivity, uploading a local image
 * first when no hosted URL is available. Each path fills the shared params map, sends it through
 * ApiService with BaseModelTransformer unwrapping the response, and reports back through a
 * LoadingObserver subclass. When an upload happened, the ProgressDialog handed to the upload
 * callback stays open during the request and is closed by whichever of onSuccess or showError
 * runs. Success ends the activity; the edit paths also return the image URL the theme now uses.
 */
package com.teltevan.soulsoother.ui.theme.presenter;

import android.app.ProgressDialog;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.theme.SentThemeActivity;
import com.teltevan.soulsoother.util.ImageUploader;

import java.util.List;

public class SentThemePresenter extends BaseModel2 {

    /**
     * Host screen used as the context for uploads, observers and toasts, and finished once a
     * submission succeeds.
     */
    private SentThemeActivity activity;

    private UserSession userSession;

    public SentThemePresenter(SentThemeActivity activity) {
        super(activity);
        this.activity = activity;
        // The session is looked up once here; each request reads the user id from it when its
        // params are built.
        userSession = UserSession.getInstance(activity);
    }

    /**
     * 接口调用
     * 上传图片并提交
     */
    public void uploadAndSubmit(String path, final String content, final String themeType){
        // The request is only built after the upload reports completion, so the image URL is known
        // before addTheme is called.
        ImageUploader.create(activity).uploadPath(path, new ImageUploader.UploadCallback() {
            @Override
            public void onComplete(final ProgressDialog dialog, final List<QnPathData> qnPathDatas) {
                /*把网络访问的代码放在这里*/
                params = initListeners();
                // Only the first uploaded entry is used. The callback must deliver at least one
                // QnPathData, or get(0) throws before any request is sent.
                params.put("themeImg", qnPathDatas.get(0).getUrl());
                params.put("content", content);
                params.put("themeType", themeType);
                // When the session has no user id, userId is left out of the request rather than
                // sent as null.
                if(userSession.getUserId() != null){
                    params.put("userId", userSession.getUserId());
                }
                // unwrapModels turns the response into its String payload, and handleData passes
                // that payload to the local onSuccess.
                ApiService.getInstance().addTheme(params)
                        .compose(BaseModelTransformer.<String>unwrapModels())
                        .subscribe(new LoadingObserver<String>(activity, false) {
                            @Override
                            protected void handleData(String data) {
                                onSuccess(data);
                            }

                            protected void onSuccess(String data){
                                ToastUtil.showToast(activity, "提交成功，等待审核");
                                // The upload's dialog is closed here and in showError, so it is
                                // dismissed however the request ends.
                                dialog.dismiss();
                                activity.finish();
                            }

                            @Override
                            protected void showError(String msg) {
                                dialog.dismiss();
                                ToastUtil.showToast(activity, msg);
                            }
                        });
            }
        });
    }


    /**
     * 修改已分享
     */
    public void updateTheme(final int themeId, String path, final String themeImg, final String content, final String themeType){
        // A non-null themeImg means the image is already hosted, so the upload is skipped and that
        // URL is sent as is. Otherwise path is uploaded first, as in uploadAndSubmit.
        if(themeImg != null){
            params = initListeners();
            params.put("themeId", themeId);
            params.put("themeImg", themeImg);
            params.put("content", content);
            params.put("themeType", themeType);
            if(userSession.getUserId() != null){
                params.put("userId", userSession.getUserId());
            }
            ApiService.getInstance().updateTheme(params)
                    .compose(BaseModelTransformer.<String>unwrapModels())
                    .subscribe(new LoadingObserver<String>(activity, R.string.cv) {
                        @Override
                        protected void handleData(String data) {
                            onSuccess(data);
                        }

                        protected void onSuccess(String data){
                            ToastUtil.showToast(activity, "提交成功，等待审核");
                            // The unchanged themeImg is returned to the caller, since this path
                            // produces no new image.
                            activity.finishWithResult(themeImg);
                        }

                        @Override
                        protected void showError(String msg) {
                            // This branch has no dialog, so an error only shows the message and
                            // leaves the screen open.
                            ToastUtil.showToast(activity, msg);
                        }
                    });
        }else{
            // On the upload path, the first QnPathData's URL is used both for the request and, on
            // success, as the value passed to finishWithResult.
            ImageUploader.create(activity).uploadPath(path, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(final ProgressDialog dialog, final List<QnPathData> qnPathDatas) {
                    params = initListeners();
                    params.put("themeId", themeId);
                    params.put("themeImg", qnPathDatas.get(0).getUrl());
                    params.put("content", content);
                    params.put("themeType", themeType);
                    if(userSession.getUserId() != null){
                        params.put("userId", userSession.getUserId());
                    }
                    ApiService.getInstance().updateTheme(params)
                            .compose(BaseModelTransformer.<String>unwrapModels())
                            .subscribe(new LoadingObserver<String>(activity, false) {
                                @Override
                                protected void handleData(String data) {
                                    onSuccess(data);
                                }

                                protected void onSuccess(String data){
                                    ToastUtil.showToast(activity, "提交成功，等待审核");
                                    dialog.dismiss();
                                    activity.finishWithResult(qnPathDatas.get(0).getUrl());
                                }

                                @Override
                                protected void showError(String msg) {
                                    dialog.dismiss();
                                    ToastUtil.showToast(activity, msg);
                                }
                            });
                }
            });
        }
    }

}
