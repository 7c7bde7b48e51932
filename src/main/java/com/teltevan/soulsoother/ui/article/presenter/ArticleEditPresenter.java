/*
 * Submits an edited article. Picture items whose source type is "0" and whose value is non-empty
 * are collected as local media and uploaded first. When the upload reports each local path with
 * its URL, matching picture values and the cover are rewritten to those URLs before the article is
 * posted. With nothing to upload, the article is posted directly. Both branches build the request
 * with buildParams, which serialises every item to JSON and adds a summary of at most 100
 * characters. On success they return to the home screen.
 */
package com.teltevan.soulsoother.ui.article.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.api.BaseModelTransformer;
import com.teltevan.soulsoother.api.LoadingObserver;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.QnPathData;
import com.teltevan.soulsoother.ui.article.EditArticleContentActivity;
import com.teltevan.soulsoother.ui.base.BaseModel2;
import com.teltevan.soulsoother.ui.launcher.HomePageActivity;
import com.teltevan.soulsoother.util.ImageUploader;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleEditPresenter extends BaseModel2 {
    private UserSession userSession;
    private EditArticleContentActivity activity;

    public ArticleEditPresenter(EditArticleContentActivity activity) {
        super(activity);
        this.activity = activity;
        userSession = UserSession.getInstance(activity);
    }

    /**
     * 提交文章
     * @param title 文章标题
     * @param cover 文章封面
     * @param items 文章Item
     */
    public void submitArticle(String title, String cover, List<ArticleItem> items) {

        // This must run before buildParams. Besides collecting the uploads, it sets every item's
        // source type to null, so the serialised items carry null there.
        List<LocalMedia> selectList = extractMedia(items);

        if (selectList.size() > 0) {
            // The upload callback supplies the progress dialog it showed, and both outcomes of the
            // following post dismiss it.
            ImageUploader.create(activity).uploadMedia(selectList, ImageUploader.PathType.PATH, new ImageUploader.UploadCallback() {
                @Override
                public void onComplete(ProgressDialog progressDialog, List<QnPathData> pathDataList) {
                    String wholeCoverPath = cover;

                    // Matching is by exact string equality with the uploaded local path. Every
                    // picture item equal to a path gets that path's URL, so two items sharing one
                    // local file both end up with it.
                    for (QnPathData pathData : pathDataList) {
                        for (ArticleItem item : items) {
                            if (item.getType() == 1 && item.getValue().equals(pathData.getPath())) {
                                item.setValue(pathData.getUrl());
                            }
                        }

                        // If the cover was not among the uploaded paths, wholeCoverPath keeps the
                        // cover as given, as on the direct path.
                        if (cover != null && pathData.getPath().equals(cover)) {
                            wholeCoverPath = pathData.getUrl();
                        }
                    }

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
                                    progressDialog.dismiss();

                                    Intent intent = new Intent(activity, HomePageActivity.class);
                                    // CLEAR_TOP brings an existing home screen forward and closes
                                    // the activities above it, and finish() also ends this editor.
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
            // With no local pictures, the items and the cover are sent exactly as given. This
            // observer is built with a string resource id instead of the boolean flag used on the
            // upload branch.
            Map<String, Object> builder = buildParams(title, cover, items);

            ApiService.getApi()
                    .addArticle(builder)
                    .compose(BaseModelTransformer.unwrapModels())
                    .subscribe(new LoadingObserver<String>(this.activity, R.string.cv) {

                        @Override
                        protected void handleData(String s) {
                            onSuccess(s);
                        }

                        protected void onSuccess(String message) {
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

    /**
     *
     * @param title 文章标题
     * @param cover 文章封面
     * @param items 文章item
     * @return
     */
    private Map<String, Object> buildParams(String title, String cover, List<ArticleItem> items) {
        // userId is taken from the session. cover is added only when it is non-null, so a null
        // cover sends no cover key at all.
        params = initListeners();
        params.put("userId", userSession.getUserId() );
        params.put("title", title);
        if (cover != null) {
            params.put("cover",cover);
        }
        params.put("content", JsonHelper.toJson(items));

        // Text items are appended in order until the running length passes 30, then the result is
        // cut to 100. For example, texts of 20 and 25 characters stop at 45, while 20 then 90 give
        // 110, trimmed to 100. If all the text together is 30 or fewer characters, all of it is
        // used. Line breaks are removed only after trimming, so the sent summary can end up
        // shorter than these limits.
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

        params.put("sketchText",removeLineBreaks(sketchText));

        return params;
    }


    /**
     * Only type 1 items with source type "0" and a non-empty value become uploads. Each one
     * carries the item's width, its height, and its value as the local path.
     */
    private List<LocalMedia> extractMedia(List<ArticleItem> items) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            ArticleItem item = items.get(index);
            if (item.getType() == 1 && item.getSourceType() != null && item.getSourceType().equals("0")) {
                if (!TextUtils.isEmpty(items.get(index).getValue())) {
                    LocalMedia selectedData = new LocalMedia();
                    selectedData.setWidth(item.getWidth());
                    selectedData.setHeight(item.getHeight());
                    selectedData.setPath(item.getValue());
                    selectList.add(selectedData);
                }
            }

            // This runs for every item, picture or not, after the item's source type has been
            // checked.
            item.setSourceType(null);
        }

        return selectList;
    }

    /**
     * Removes each tab, carriage return and line feed and returns an empty string for null. For
     * example, "a\tb\r\nc" becomes "abc". Spaces are kept.
     */
    public static String removeLineBreaks(String input) {
        if (input == null) return "";
        Pattern p = Pattern.compile("\t|\r|\n");
        Matcher m = p.matcher(input);
        return m.replaceAll("");
    }
}
