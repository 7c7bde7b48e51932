/*
 * Submits a newly written article. Every picture item is treated as a local file and uploaded
 * first. Picture values equal to an uploaded path are then replaced by its URL, and the cover
 * takes the URL of the uploaded path that equals it, before the article is posted. Without
 * pictures, the article is posted directly with the cover as given. buildParams serialises the
 * items to JSON, logs that JSON, and adds a short plain-text summary. Success returns to the home
 * screen and finishes this activity.
 */
package com.teltevan.soulsoother.ui.article.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.article.WriteArticleActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.launcher.HomePageActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WriteArticlePresenter extends BaseModel2 {

    private UserSession userSession;
    private WriteArticleActivity activity;

    public WriteArticlePresenter(WriteArticleActivity activity) {
        super(activity);
        this.activity = activity;

        userSession = UserSession.getInstance(activity);
    }

    public void submitArticle(String title, String cover, List<ArticleItem> items) {

        // Every picture item is collected, whatever its source type, and the items themselves are
        // left unchanged.
        List<LocalMedia> selectList = extractMedia(items);

        if (selectList.size() > 0) {
            // The callback receives the progress dialog the upload showed, together with the pairs
            // of local path and URL.
            ImageUploader.create(activity).uploadMedia(selectList, ImageUploader.PathType.PATH, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> pathDataList) {
                    String wholeCoverPath = null;

                    // Each picture value equal to an uploaded local path is replaced by that
                    // path's URL. Serialisation has to wait until this loop finishes so the
                    // content holds URLs.
                    for (QnPathData pathData : pathDataList) {
                        for (ArticleItem item : items) {
                            if (item.getType() == 1 && item.getValue().equals(pathData.getPath())) {
                                item.setValue(pathData.getUrl());
                            }
                        }

                        if (cover != null && pathData.getPath().equals(cover)) {
                            wholeCoverPath = pathData.getUrl();
                        }
                    }

                    // Called after the rewrite loop, so the JSON content and the cover refer to
                    // uploaded URLs.
                    Map<String, Object> builder = buildParams(title, wholeCoverPath, items);

                    ApiService.getApi()
                            .addArticle(builder)
                            .compose(BaseModelTransformer.unwrapModels())
                            .subscribe(new LoadingObserver<String>(activity, false) {
                                @Override
                                protected void handleData(String s) {
                                    onSuccess(s);
                                }

                                protected void onSuccess(String message) {
                                    ToastUtil.showToast(activity, "提交成功，等待审核");
                                    // The upload's dialog stays open until the post completes and
                                    // is dismissed on success and on error alike.
                                    progressDialog.dismiss();

                                    Intent intent = new Intent(activity, HomePageActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }

                                @Override
                                protected void showError(String message) {
                                    ToastUtil.showToast(activity, message);
                                    progressDialog.dismiss();
                                }
                            });
                }
            });
        } else {
            Map<String, Object> builder = buildParams(title, cover, items);

            ApiService.getApi()
                    .addArticle(builder)
                    .compose(BaseModelTransformer.unwrapModels())
                    .subscribe(new LoadingObserver<String>(this.activity, R.string.cv) {
                        @Override
                        protected void handleData(String message) {
                            ToastUtil.showToast(activity, "提交成功，等待审核");

                            Intent intent = new Intent(activity, HomePageActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                        @Override
                        protected void showError(String message) {
                            ToastUtil.showToast(activity, message);
                        }
                    });
        }
    }

    private Map<String, Object> buildParams(String title, String cover, List<ArticleItem> items) {
        params = initListeners();
        params.put("userId", userSession.getUserId() );
        params.put("title", title);
        if (cover != null) {
            params.put("cover", cover);
        }
        params.put("content", JsonHelper.toJson(items));

        // The full serialised content is logged at info level under the tag createParams.
        Log.i("createParams", JsonHelper.toJson(items));

        // Text items are concatenated in order until the length passes 30, and the result is then
        // capped at 100. For example, 25 plus 10 characters stop at 35, while 25 plus 90 give 115,
        // trimmed to 100. Tabs and line breaks are removed only after that cut.
        String sketchText = new String();
        for (ArticleItem item : items) {
            if (item.getType() == 0) {
                sketchText += item.getValue();
                if (sketchText.length() > 30) {
                    if (sketchText.length() > 100) {
                        sketchText = sketchText.substring(0, 100);
                    }
                    break;
                }
            }
        }

        params.put("sketchText", removeLineBreaks(sketchText));

        return params;
    }

    /**
     * Every type 1 item becomes an upload entry with its width, its height, and its value as the
     * path. No check is made on the value or the source type.
     */
    private List<LocalMedia> extractMedia(List<ArticleItem> items) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            ArticleItem item = items.get(index);
            if (item.getType() == 1) {
                LocalMedia selectedData = new LocalMedia();
                selectedData.setWidth(item.getWidth());
                selectedData.setHeight(item.getHeight());
                selectedData.setPath(item.getValue());
                selectList.add(selectedData);
            }
        }

        return selectList;
    }

    /**
     * Returns "" for null. Otherwise each tab, carriage return and line feed is removed and other
     * whitespace, such as spaces, is kept.
     */
    public static String removeLineBreaks(String input) {
        if (input == null) return "";
        Pattern p = Pattern.compile("\t|\r|\n");
        Matcher m = p.matcher(input);
        return m.replaceAll("");
    }
}
