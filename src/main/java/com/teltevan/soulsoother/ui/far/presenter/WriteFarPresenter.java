/*
 * Publishes a new far post from WriteFarActivity, with optional images. With images, ImageUploader
 * uploads them first, using their compressed paths. Its completion callback then posts the content
 * together with a JSON list of the upload results, and the upload's ProgressDialog is dismissed
 * once that request succeeds or fails. Without images, the content is posted directly with a
 * LoadingObserver that shows its own progress. On success the activity finishes, and on failure it
 * stays open with a toast.
 */
package com.teltevan.soulsoother.ui.far.presenter;

import android.app.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.far.WriteFarActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.List;

public class WriteFarPresenter extends BaseModel2 {

    /**
     * Context for the uploader and observers; finished after a successful post.
     */
    WriteFarActivity activity;

    public WriteFarPresenter(WriteFarActivity activity){
        super(activity);
        this.activity = activity;
    }

    /**
     * 发布内容，有图片时先上传图片再提交
     */
    public void publishFar(final int userId, final String content, List<LocalMedia> images){
        // images must be non-null; an empty list takes the direct-post branch.
        if (images.size()>0){
            ImageUploader.create(activity).uploadMedia(images, ImageUploader.PathType.COMPRESS_PATH, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(final ProgressDialog dialog, List<QnPathData> pathDatas) {
                    // Each upload result has its path cleared before serialization, so the request
                    // carries no path value in imageUrls.
                    for (int i = 0; i < pathDatas.size(); i++) {
                        pathDatas.get(i).setPath(null);
                    }
                    // params is rebuilt inside the callback, so it is filled only after the upload
                    // has finished.
                    params = initListeners();
                    params.put("userId", userId);
                    params.put("content", content);
                    String postPaths = JsonHelper.toJson(pathDatas);
                    params.put("imageUrls", postPaths);
                    // The observer gets false because the ProgressDialog handed to onComplete is
                    // still open; both outcomes dismiss it.
                    ApiService.getApi().addFar(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, false) {
                        @Override
                        protected void handleData(String data) {
                            onSuccess(data);
                        }

                        protected void onSuccess(String data) {
                            ToastUtil.showToast(activity, "发布成功");
                            dialog.dismiss();
                            activity.finish();
                        }

                        @Override
                        protected void showError(String msg) {
                            // The dialog is dismissed before the toast so the error is not left
                            // behind an open progress dialog.
                            dialog.dismiss();
                            ToastUtil.showToast(activity, msg);
                        }
                    });
                }
            });
        }else {
            params = initListeners();
            params.put("userId", userId);
            params.put("content", content);
            // Here the observer is given true, since no upload dialog exists in this branch.
            ApiService.getApi().addFar(params).compose(BaseModelTransformer.<String>unwrapModels()).subscribe(new LoadingObserver<String>(activity, true) {
                @Override
                protected void handleData(String data) {
                    onSuccess(data);
                }

                protected void onSuccess(String data) {
                    ToastUtil.showToast(activity, "发布成功");
                    // The activity is finished only on success; after an error it stays open with
                    // the typed content.
                    activity.finish();
                }

                @Override
                protected void showError(String msg) {
                    ToastUtil.showToast(activity, msg);
                }
            });
        }
    }

}
