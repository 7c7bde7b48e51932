package com.teltevan.soulsoother.ui.sentence.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.network.ApiObserver;
import com.teltevan.soulsoother.network.SchedulerProvider;
import com.teltevan.soulsoother.ui.sentence.CreateCatalogActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import java.util.List;

import io.reactivex.Observable;

/**
 * Creates or edits a catalog, with an uploaded or a network cover (or none), and hands the saved
 * catalog back to the caller under CATALOG_INFO.
 */
public class CatalogEditPresenter {
    /**
     * The editing screen; it is the upload context, the observer context and the screen that is
     * finished on success.
     */
    private final CreateCatalogActivity activity;

    public CatalogEditPresenter(CreateCatalogActivity activity) {
        this.activity = activity;
    }

    /**
     * A file path takes precedence over imageInfo. Only when filePath is null does a non-null
     * imageInfo set the cover, and with neither, whatever coverUrl catalogInfo already holds is
     * sent.
     */
    public void createCatalog(final CatalogInfo catalogInfo, String filePath, ImageInfo imageInfo) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // The cover is set before the JSON is built on the next line, so the request
                    // carries the uploaded URL. Only the first uploaded entry is used.
                    catalogInfo.setCoverUrl(list.get(0).getUrl());
                    // The uploader's dialog is handed on so save can dismiss it once the service
                    // answers.
                    save(ApiClient.getDefaultService().createCatalog(UrlEncoder.encode(JsonHelper.toJson(catalogInfo))), progressDialog);
                }
            });
        } else {
            if (imageInfo != null) {
                catalogInfo.setCoverUrl(imageInfo.getImageUrl());
            }
            // No upload took place, so there is no dialog to dismiss and null is passed.
            save(ApiClient.getDefaultService().createCatalog(UrlEncoder.encode(JsonHelper.toJson(catalogInfo))), null);
        }
    }

    /**
     * There is no imageInfo path here; without a file, the catalog is sent with whatever coverUrl
     * it already has.
     */
    public void updateCatalog(final CatalogInfo catalogInfo, String filePath) {
        if (filePath != null) {
            ImageUploader.create(activity).uploadPath(filePath, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> list) {
                    // The cover is set before serialisation, so the update carries the newly
                    // uploaded URL.
                    catalogInfo.setCoverUrl(list.get(0).getUrl());
                    save(ApiClient.getDefaultService().updateCatalog(UrlEncoder.encode(JsonHelper.toJson(catalogInfo))), progressDialog);
                }
            });
        } else {
            save(ApiClient.getDefaultService().updateCatalog(UrlEncoder.encode(JsonHelper.toJson(catalogInfo))), null);
        }
    }

    /**
     * progressDialog is null whenever no upload took place, so both callbacks check it before
     * dismissing.
     */
    private void save(Observable<com.teltevan.soulsoother.model.base.BaseModel<CatalogInfo>> call, final ProgressDialog progressDialog) {
        call.compose(SchedulerProvider.applySchedulers())
                .subscribe(new ApiObserver<CatalogInfo>(activity) {
                    @Override
                    protected void onSuccess(CatalogInfo info) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(activity, "保存成功");
                        // The saved catalog returned by the service, not the one that was edited,
                        // is what the caller receives under CATALOG_INFO.
                        Intent intent = new Intent();
                        intent.putExtra("CATALOG_INFO", info);
                        // The result is set before finish so that it reaches the screen that
                        // started this one.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String error) {
                        // On failure the dialog is closed and the error is shown, but the screen
                        // stays open so the user can try again.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtil.show(activity, error);
                    }
                });
    }
}
