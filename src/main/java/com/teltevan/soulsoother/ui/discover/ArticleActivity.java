/*
 * Shows one article as a scrolling page: a cover image and HTML body at the top, a paged list of
 * comments with nested replies below, and a bottom bar for liking, commenting and sharing.
 * onCreate reads the ArticleInfo, and setupViewPager builds the adapter chain and the header and
 * asks the presenter for the article body. showArticleContent renders that body, adds the comment
 * footer and requests the first comment page. The public callbacks then edit the adapter's flat
 * comment list and notify loadMoreWrapper at positions shifted past the header rows. articleInfo
 * is updated locally as counts change and is handed back to the caller in finish.
 */
package com.teltevan.soulsoother.ui.discover;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.AdvertHelper;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityArticleBinding;
import com.teltevan.soulsoother.databinding.IncludeArticleHeaderBinding;
import com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.presenter.ArticlePresenter;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.photoview.PicsActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.CommentAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.umeng.UmengShareLink;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Serves as the comment adapter's action listener, the load-more listener and the comment dialog's
 * submit listener. Each of these routes user actions to the shared ArticlePresenter.
 */
public class ArticleActivity extends BaseActivity implements
        CommentAdapter.CommentActionListener,
        LoadMoreWrapper.OnLoadMoreListener,
        PostCommentDialog.CommentListener {

    /**
     * Root binding of the activity layout. The toolbar, bottom action bar, loading and error views
     * and the RecyclerView all come from it.
     */
    private ActivityArticleBinding binding;
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Header row bindings, inflated in setupViewPager. The footer binding is only created in
     * showArticleContent, so the comment callbacks that use commonFooterBinding depend on the
     * article body having been shown first.
     */
    private IncludeArticleHeaderBinding articleHeaderBinding;
    private IncludeCommonFooterBinding commonFooterBinding;
    /**
     * Comes from the launching intent or from saved state. It is mutated as like, comment and
     * share counts change, and finish returns it to the caller.
     */
    private ArticleInfo articleInfo;
    private MyLinearLayoutManager layoutManager;
    /**
     * Read from the "ADVERT_STATE" preference, which defaults to false. It only takes effect for
     * users who are not VIP.
     */
    private boolean showAd;
    private AdvertHelper advertHelper;

    private ArticlePresenter presenter;

    private CommentAdapter commentAdapter;
    /**
     * One-based page of top-level comments. Load-more advances it, retry and reload reset it to 1,
     * and a failed later page steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private ProgressDialog shareProgressDialog;
    private PostCommentDialog commentDialog;

    /**
     * Set to true just before a share is handed to the share dialog. It is cleared 100 ms after
     * any share callback.
     */
    protected boolean sharing = false;
    /**
     * Stays null until the first load-more request. At that point it is filled once from the
     * leading run of hot comments and then reused for every later page request.
     */
    List<Long> hotCommentIds = null;

    /**
     * Sizes and loads the cover, starts the article request and installs the scroll listener that
     * fades the toolbar in. Both presenter and articleInfo must already be set when this runs.
     */
    private void setupHeader() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            ((WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        }
        // The cover height scales 118 dp by the screen's height-to-width ratio before
        // DensityUtil.dp2px converts it. For example, 2340×1080 pixels gives about 2.17 × 118 ≈
        // 256 dp, so taller screens get taller covers.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activityContext, (float) displayMetrics.heightPixels / displayMetrics.widthPixels * 118f));
        articleHeaderBinding.avatarImage.setLayoutParams(layoutParams);
        ImageLoader.loadImage(activityContext, articleHeaderBinding.avatarImage, articleInfo.getArticleCoverUrl());

        articleHeaderBinding.avatarImage.setOnClickListener((v) -> onCoverClick(v));
        // The body arrives later through showArticleContent. Until then the comment section of the
        // header stays hidden.
        presenter.loadArticle(articleInfo.getArticleId());

        articleHeaderBinding.commentList.setVisibility(View.GONE);
        articleHeaderBinding.topDivider.setVisibility(View.GONE);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Distance the toolbar already covers: 48 dp plus the status bar. It is subtracted
            // from the fade range.
            private int toolbarOffset = DensityUtil.dp2px(activityContext, 48) + DensityUtil.getStatusBarHeight(activityContext);
            private int scrolledDistance = 0;
            private float lastAlpha = 0f;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll distance is accumulated from the dy deltas rather than read from the
                // list. At or below zero the page counts as scrolled to the top.
                scrolledDistance += dy;
                if (scrolledDistance <= 0L) {
                    // At the top the toolbar is fully transparent and the bars return to the same
                    // look onCreate set up. The early return skips the fade math.
                    binding.layoutToolbar.setAlpha(0);
                    if (nightMode == 1) {
                        ImmersionBar.with(ArticleActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor)
                                .init();
                    } else {
                        ImmersionBar.with(ArticleActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1)
                                .init();
                    }
                    return;
                }
                float total = (float) scrolledDistance;
                // Alpha grows linearly over (210 dp − toolbarOffset) of scrolling. At density 3
                // with a 72 px status bar, the range is 630 − 216 = 414 px, so a scroll of 207 px
                // gives alpha 0.5. The value is clamped to 0..1.
                float maxDistance = DensityUtil.dp2px(activityContext, 210) - toolbarOffset;
                float alpha = Math.max((float) 0, Math.min(1, total / maxDistance));
                // Only a changed alpha touches the views. ImmersionBar is re-initialised only at
                // the exact ends, 1 and 0, while values in between just change the toolbar alpha.
                if (alpha != lastAlpha) {
                    lastAlpha = alpha;
                    binding.layoutToolbar.setAlpha(lastAlpha);
                    if (nightMode == 1) {
                        // In night mode the status bar font turns dark once the toolbar is fully
                        // opaque.
                        if (lastAlpha == 1f) {
                            ImmersionBar.with(ArticleActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        } else if (lastAlpha == 0f) {
                            ImmersionBar.with(ArticleActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(false)
                                    .navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        }
                    } else {
                        if (lastAlpha == 1f) {
                            ImmersionBar.with(ArticleActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(false)
                                    .navigationBarDarkIcon(false)
                                    .navigationBarColor(R.color.statusBarTextColor1)
                                    .init();
                        } else if (lastAlpha == 0f) {
                            ImmersionBar.with(ArticleActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(false)
                                    .navigationBarDarkIcon(false)
                                    .navigationBarColor(R.color.statusBarTextColor1)
                                    .init();
                        }
                    }
                }
            }
        });
    }

    /**
     * Bottom bar entry for a new top-level comment. The user must be logged in and have a user
     * name, which the dialog text ties to a bound phone. Only then does the comment dialog open,
     * with a null parent.
     */
    private void onCommentClick(View view) {
        // Debounces repeated taps through ClickUtil, like the other click handlers here.
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            // NEW_TASK is added because the intent is started from activityContext rather than
            // directly from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (TextUtils.isEmpty(userInfo.getUserName())) {
            TipsDialog.show(this,
                    "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(ArticleActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        } else {
            // The dialog is kept so dismissCommentDialog can close it after a post. Its submit
            // comes back through onSubmit with a null parent, which marks a top-level comment.
            commentDialog = PostCommentDialog.show(this, null, this);
        }
    }

    /**
     * Error-view retry for the article body. It shows the loading view again and repeats the
     * article request.
     */
    private void onRetryClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadArticle(articleInfo.getArticleId());
    }

    /**
     * Same checks and null-parent dialog as onCommentClick, wired to a second button in the
     * layout.
     */
    private void onReplyButtonClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (TextUtils.isEmpty(userInfo.getUserName())) {
            TipsDialog.show(this,
                    "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(ArticleActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        } else {
            commentDialog = PostCommentDialog.show(this, null, this);
        }
    }

    /**
     * Toggles the like optimistically. The icon and count change at once from articleInfo's
     * selectedZam or unSelectedZam results, and the presenter is then told to record the action.
     * Nothing happens if checkLogin fails.
     */
    private void onZanClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (userSession.checkLogin()) {
            if (binding.ivZam.isSelected()) {
                binding.ivZam.setSelectedAnimated(false, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(articleInfo.unSelectedZam()));
            } else {
                binding.ivZam.setSelectedAnimated(true, true);
                binding.tvZamCount.setText(ClipboardUtil.formatCount(articleInfo.selectedZam()));
            }
            // The same presenter call is made for both like and unlike. The article author's id
            // travels with it.
            presenter.zamArticle(userSession.getUserId(), articleInfo.getArticleId(), articleInfo.getUserId());
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds a share link whose data parameter is the URL-encoded JSON {"articleId":"<id>"}. The
     * storage permission check runs before the share dialog opens.
     */
    private void onShareClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        Map<String, Object> arg = new HashMap<>();
        // The id is concatenated with an empty string, so the JSON carries it as a string rather
        // than a number.
        arg.put("articleId", "" + articleInfo.getArticleId());

        String shareUrl = "http://sentence.example/SentenceProject/share/articleView.action?data=" + UrlEncoder.encode(JsonHelper.toJson(arg));
        checkPermissionAndShare("文章|" + articleInfo.getArticleTitle() + " 「早安语录APP」",
                articleInfo.getSketchContent(), shareUrl, articleInfo.getArticleCoverUrl());
    }

    /**
     * Opens the photo viewer on a one-item list holding the cover URL, starting at index 0.
     */
    private void onCoverClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        urls.add(articleInfo.getArticleCoverUrl());
        PicsActivity.start(this, 0, urls, true);
    }

    /**
     * Shows the progress dialog and builds an UmengShareLink whose callback clears sharing and
     * dismisses the progress. The link is then handed to the share dialog for the chosen platform.
     */
    private void shareArticle(String shareTitle, String shareDescription, String shareUrl, String shareImage, ShareDialog shareDialog, SHARE_MEDIA platform) {
        showShareProgress();
        UmengShareLink umengShareLink = new UmengShareLink(activityContext, shareTitle, shareDescription, shareUrl, shareImage, new UmengShareLink.ShareResultCallBack() {

            private void resetSharingOnSuccess(Long t) throws Exception {
                sharing = false;
            }

            private void resetSharingOnFail(Long t) throws Exception {
                sharing = false;
            }

            private void resetSharingOnCancel(Long t) throws Exception {
                sharing = false;
            }

            @Override
            public void shareCancel() {
                // The reset of sharing is posted 100 ms later on the main thread instead of
                // happening at once. The progress dialog is dismissed straight away.
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(t -> resetSharingOnCancel(t));
                dismissDialog();
            }

            @Override
            public void shareFail() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(t -> resetSharingOnFail(t));
                dismissDialog();
            }

            @Override
            public void shareSuccess() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribe(t -> resetSharingOnSuccess(t));
                dismissDialog();
                // Only a successful share is counted. The presenter records it, and the local
                // count and bottom-bar label each go up by one.
                presenter.addShareCount(userSession.getUserId(), articleInfo.getArticleId());
                articleInfo.setShareCount(articleInfo.getShareCount() + 1);
                binding.tvShareCount.setText(ClipboardUtil.formatCount(articleInfo.getShareCount()));
            }
        });
        // Set after the link object is built and before shareLink starts the share, so sharing is
        // true while the platform share is in progress.
        sharing = true;
        shareDialog.shareLink(platform, umengShareLink);
    }

    /**
     * Callback for the author link built by InfoTextBuilder in showArticleContent. It opens the
     * author's homepage from articleInfo.getUserId().
     */
    private void openAuthorHomepage() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserHomepageActivity.start(activityContext, articleInfo.getUserId());
    }

    /**
     * Footer error-view retry. It restarts the comments at page 1 with no hot-comment ids.
     */
    private void onFooterRetryClick(View view) {
        pageIndex = 1;
        commonFooterBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        commonFooterBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadComments(userSession.getUserId(), articleInfo.getArticleId(), pageIndex, pageSize, null);
    }

    /**
     * Receives the permission result. If granted, it adds a ShareDialog whose platform choice
     * calls shareArticle; otherwise it shows a toast that asks the user to enable the permission
     * in settings.
     */
    private void doShareAfterPermission(String sharePlatform, String shareImage, String shareTitle, String shareDescription, Boolean doneRequest) throws Exception {
        if (doneRequest) {
            ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false, sharePlatform, null);
            shareDialog.setPlatformListener((platform) -> {
                shareArticle(shareImage, shareTitle, shareDescription, sharePlatform, shareDialog, platform);
            });
            // commitAllowingStateLoss lets the dialog be added even if the activity state was
            // already saved. The permission result can arrive after that point, and a plain commit
            // would throw.
            getSupportFragmentManager().beginTransaction().add(shareDialog, "ShareDialog").commitAllowingStateLoss();
        } else {
            ToastUtil.show(activityContext, "没有权限，请到设置-权限管理中开启");
        }
    }

    /**
     * Launches the activity from a fragment with the article as a parcelable extra and request
     * code 9017. The updated article comes back through the result set in finish.
     */
    public static void start(BaseFragment baseFragment, ArticleInfo articleInfo) {
        Intent intent = new Intent(baseFragment.hostContext, ArticleActivity.class);
        intent.putExtra("ARTICLE_INFO", articleInfo);
        baseFragment.startActivityForResult(intent, 9017);
    }

    /**
     * Splices a newly posted comment into the adapter's flat list. Replies sit in that list
     * directly under their parent, next to the parent's childList. A parentCommentId above 0 marks
     * a reply; anything else is appended as a top-level comment. Both paths then raise the
     * article's comment count by one.
     */
    public void insertComment(CommentInfo commentInfo) {
        if (commentInfo.getParentCommentId() > 0) {
            List<CommentInfo> commentInfoList = commentAdapter.getComments();
            for (int i = 0; i < commentInfoList.size(); i++) {
                CommentInfo parentCommentInfo = commentInfoList.get(i);
                // Only the first entry whose id equals the parent id is updated. The break at the
                // end of this block stops the search.
                if (parentCommentInfo.getCommentId() == commentInfo.getParentCommentId()) {
                    // childNum is raised for every reply, even when it is not inserted into the
                    // visible list below.
                    int newChildSum = parentCommentInfo.getChildNum() + 1;
                    parentCommentInfo.setChildNum(newChildSum);
                    if (parentCommentInfo.getChildList() == null) {
                        List<CommentInfo> commentInfoChildList = new ArrayList<>();
                        commentInfoChildList.add(commentInfo);
                        parentCommentInfo.setChildList(commentInfoChildList);
                        // With no child list yet, the new reply becomes the only child and goes
                        // directly below its parent. For a parent at list index 4 this gives 4 + 1
                        // = 5. Adapter positions are the list index shifted by
                        // headerAndFooterWrapper.getHeadersCount().
                        int insertIndex = i + parentCommentInfo.getChildList().size();
                        commentInfoList.add(insertIndex, commentInfo);
                        loadMoreWrapper.notifyItemInserted(headerAndFooterWrapper.getHeadersCount() + insertIndex);
                        loadMoreWrapper.notifyItemRangeChanged(insertIndex + headerAndFooterWrapper.getHeadersCount(), commentInfoList.size());
                    } else {
                        // The reply targets another reply under the same parent. It goes right
                        // after that reply and inherits its paging indices. Example: parent at
                        // flat index 4 replying to child 1 gives arrayIndex 2 and flat index 4 + 2
                        // + 1 = 7, right behind child 1 at 6.
                        if (commentInfo.getParentCommentId() != commentInfo.getReplyCommentId()) {
                            List<CommentInfo> childList = parentCommentInfo.getChildList();
                            int arrayIndex = -1;
                            for (int j = 0; j < childList.size(); j++) {
                                if (childList.get(j).getCommentId() == commentInfo.getReplyCommentId()) {
                                    commentInfo.setCurrCommentIndex(childList.get(j).getCurrCommentIndex());
                                    commentInfo.setLoadEndIndex(childList.get(j).getLoadEndIndex());
                                    arrayIndex = j + 1;
                                    break;
                                }
                            }
                            // The replied-to child is not among the loaded children, so nothing is
                            // inserted. Only the row at parent index plus child count is rebound,
                            // which lets it reflect the higher childNum.
                            if (arrayIndex == -1) {
                                int insertIndex = i + parentCommentInfo.getChildList().size();
                                loadMoreWrapper.notifyItemChanged(insertIndex + headerAndFooterWrapper.getHeadersCount());
                            } else {
                                // offset goes up by one for each reply spliced into an existing
                                // child list. It is passed to the presenter when more replies are
                                // loaded.
                                parentCommentInfo.setOffset(parentCommentInfo.getOffset() + 1);
                                parentCommentInfo.getChildList().add(arrayIndex, commentInfo);
                                int insertIndex = i + arrayIndex + 1;
                                commentInfoList.add(insertIndex, commentInfo);
                                loadMoreWrapper.notifyItemInserted(headerAndFooterWrapper.getHeadersCount() + insertIndex - 1);
                                loadMoreWrapper.notifyItemRangeChanged(insertIndex + headerAndFooterWrapper.getHeadersCount() - 1, commentInfoList.size());
                            }
                        } else {
                            // A direct reply to the parent goes before the first loaded child with
                            // zero likes. For children with like counts [5, 2, 0], the reply lands
                            // at child index 2, which is flat index i + 3.
                            List<CommentInfo> commentInfoChildList = parentCommentInfo.getChildList();
                            int index = -1;
                            for (int j = 0; j < commentInfoChildList.size(); j++) {
                                if (commentInfoChildList.get(j).getZamNum() == 0) {
                                    index = j;
                                    break;
                                }
                            }
                            // Every loaded child has at least one like, so the reply is not
                            // inserted. Only the last child's row is rebound.
                            if (index == -1) {
                                int insertIndex = i + parentCommentInfo.getChildList().size();
                                loadMoreWrapper.notifyItemChanged(insertIndex + headerAndFooterWrapper.getHeadersCount());
                            } else {
                                parentCommentInfo.setOffset(parentCommentInfo.getOffset() + 1);
                                parentCommentInfo.getChildList().add(index, commentInfo);
                                int insertIndex = i + index + 1;
                                commentInfoList.add(insertIndex, commentInfo);
                                loadMoreWrapper.notifyItemInserted(headerAndFooterWrapper.getHeadersCount() + insertIndex);
                                loadMoreWrapper.notifyItemRangeChanged(insertIndex + headerAndFooterWrapper.getHeadersCount(), commentInfoList.size());
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            // Top-level path. The insertion is notified at the last adapter position, and the
            // footer's loading, error and empty views are hidden because the list now has content.
            commentAdapter.addComment(commentInfo);
            loadMoreWrapper.notifyItemInserted(headerAndFooterWrapper.getHeadersCount() + commentAdapter.getItemCount() - 1);
            commonFooterBinding.includeLoading.getRoot().setVisibility(View.GONE);
            commonFooterBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            commonFooterBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // Runs for both top-level comments and replies. The header label and the bottom counter
        // show the new total.
        int newCommentSum = articleInfo.getCommentCount() + 1;
        articleInfo.setCommentCount(newCommentSum);

        articleHeaderBinding.sourceText.setVisibility(View.VISIBLE);
        articleHeaderBinding.sourceText.setText("全部评论(" + articleInfo.getCommentCount() + ")");
        binding.tvCommentCount.setText("" + ClipboardUtil.formatCount(articleInfo.getCommentCount()));
    }

    /**
     * Requests page 1 again without hot-comment ids. The result replaces the list in
     * onCommentsLoaded.
     */
    public void reloadComments() {
        pageIndex = 1;
        presenter.loadComments(userSession.getUserId(), articleInfo.getArticleId(), pageIndex, pageSize, null);
    }

    /**
     * Closes the comment dialog if one was shown and the activity is still alive. Any exception
     * from the dismiss is ignored.
     */
    public void dismissCommentDialog() {
        try {
            if (!isFinishing()) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemClick(int position, CommentInfo commentInfo) {
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (commentInfo.getUserId() == userInfo.getUserId()) {
            ToastUtil.show(activityContext, "不能回复自己");
        } else if (TextUtils.isEmpty(userInfo.getUserName())) {
            TipsDialog.show(this,
                    "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(ArticleActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        } else {
            commentDialog = PostCommentDialog.show(this, commentInfo, this);
        }
    }

    @Override
    public void onItemLongClick(int position, CommentInfo commentInfo) {
        // The second argument tells the dialog whether the comment belongs to the current user.
        // The four options copy, delete, report and reply map to the four callbacks below.
        MoreActionDialog.show(this, userSession.getUserId() == commentInfo.getUserId(), new MoreActionDialog.MoreActionListener() {
            @Override
            public void onFirstOption() {
                ClipboardUtil.copy(activityContext, commentInfo.getContent());
            }

            @Override
            public void onSecondOption() {
                // Deletion goes through the presenter with the comment's post id and comment id.
                presenter.deleteComment(userSession.getUserId(), commentInfo.getPostId(), commentInfo.getCommentId());
            }

            @Override
            public void onThirdOption() {
                if (userSession.checkLogin()) {
                    // The report screen gets the comment id and the fixed type value 3, and only
                    // for a logged-in user.
                    ReportActivity.start(activityContext, commentInfo.getCommentId(), 3);
                }
            }

            @Override
            public void onFourthOption() {
                // The reply option repeats the checks in onItemClick. ArticleActivity.this is
                // needed here because plain this would be the anonymous listener.
                UserInfo userInfo = userSession.getUserInfo();
                if (userInfo == null) {
                    Intent intent = new Intent(activityContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityContext.startActivity(intent);
                    ToastUtil.show(activityContext, "请先登录");
                } else if (commentInfo.getUserId() == userInfo.getUserId()) {
                    ToastUtil.show(activityContext, "不能回复自己");
                } else if (TextUtils.isEmpty(userInfo.getUserName())) {
                    TipsDialog.show(ArticleActivity.this,
                            "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                            "取消", "前往绑定", new TipsDialog.ClickListener() {
                                @Override
                                public void onPositive() {
                                    BindPhoneActivity.start(ArticleActivity.this);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                } else {
                    commentDialog = PostCommentDialog.show(ArticleActivity.this, commentInfo, ArticleActivity.this);
                }
            }
        });
    }

    @Override
    public void onZamUpdate(CommentInfo commentInfo) {
        // Forwards a comment like to the presenter together with the comment author's id.
        presenter.zamComment(userSession.getUserId(), commentInfo.getPostId(), commentInfo.getCommentId(), commentInfo.getUserId());
    }

    @Override
    public void onLoadMoreReplies(int commentIndex, long parentCommentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        presenter.loadChildComments(commentIndex, userSession.getUserId(), parentCommentId, loadEndIndex, currCommentIndex, page, pageSize, offset);
    }

    @Override
    protected void onContentReady() {
        binding.layoutComment.setOnClickListener((v) -> onCommentClick(v));
        binding.includeEmptyNetwork.btnRetry.setOnClickListener((v) -> onRetryClick(v));
        binding.layoutSentComment.setOnClickListener((v) -> onReplyButtonClick(v));
        binding.layoutZam.setOnClickListener((v) -> onZanClick(v));
        binding.layoutActionBack.setOnClickListener((v) -> onBackClick(v));
        binding.layoutShare.setOnClickListener((v) -> onShareClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new ArticlePresenter(this);
    }

    @Override
    protected void setupViewPager() {
        binding.tvTitle.setText(articleInfo.getArticleTitle());
        binding.tvZamCount.setText(ClipboardUtil.formatCount(articleInfo.getZamCount()));
        binding.tvCommentCount.setText("" + ClipboardUtil.formatCount(articleInfo.getCommentCount()));
        binding.tvShareCount.setText("" + ClipboardUtil.formatCount(articleInfo.getShareCount()));
        binding.ivZam.setSelected(articleInfo.getIsZam());

        // Top padding equal to the status bar height keeps the toolbar content below the
        // transparent status bar. The toolbar starts invisible and fades in as the list scrolls.
        binding.layoutToolbar.setPadding(0, DensityUtil.getStatusBarHeight(this), 0, 0);
        binding.layoutToolbar.setAlpha(0);

        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(activityContext, articleInfo.getUserId(), this);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(commentAdapter);
        articleHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_article_header, null, false);
        articleHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // setupHeader runs before loadMoreWrapper exists. It must not depend on the wrapper being
        // ready.
        setupHeader();
        headerAndFooterWrapper.addHeaderView(articleHeaderBinding.getRoot());
        // The adapter chain is LoadMoreWrapper over HeaderAndFooterWrapper over CommentAdapter.
        // That is why positions sent to loadMoreWrapper are offset by headerAndFooterWrapper.getHeadersCount().
        loadMoreWrapper = new LoadMoreWrapper(headerAndFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until a full comment page arrives in onCommentsLoaded.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // Each time the screen is set up, one read is recorded for the article.
        presenter.addReadCount(articleInfo.getArticleId());

        // The advert goes into the article header only for users who are not VIP and when the
        // advert preference is on.
        if (!userSession.isVip() && showAd) {
            advertHelper = new AdvertHelper(this);
            advertHelper.show(articleHeaderBinding.headerLayout);
        }
    }

    /**
     * Hides the loading view and shows the network-error view, which carries the retry button.
     */
    public void showContentView() {
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Dismisses the share progress dialog if one was created. Any exception from the dismiss is
     * ignored.
     */
    public void dismissDialog() {
        try {
            if (shareProgressDialog != null) {
                shareProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Restores the "more replies" control for a comment's row. If the row is on screen its views
     * are changed directly; otherwise the row is rebound so the adapter redraws it.
     */
    public void showLoadMore(int commentIndex) {
        try {
            // commentIndex is a position in the comment list, so the header count is added to get
            // the RecyclerView position.
            View childView = layoutManager.findViewByPosition(commentIndex + headerAndFooterWrapper.getHeadersCount());
            if (childView != null) {
                LinearLayout loadMoreLayout = childView.findViewById(R.id.layoutMore);
                ProgressBar progressBar = childView.findViewById(R.id.loading);
                loadMoreLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                loadMoreWrapper.notifyItemChanged(commentIndex + headerAndFooterWrapper.getHeadersCount());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Appends a page of loaded replies under their parent. commentIndex is moved to an adapter
     * position for the view lookups, while the parent is found in the flat list by
     * parentCommentId.
     */
    public void onChildCommentsLoaded(int commentIndex, long parentCommentId, CommentDataInfo commentDataInfo) {
        List<CommentInfo> commentDataInfoList = commentDataInfo.getCommentList();
        commentIndex += headerAndFooterWrapper.getHeadersCount();
        List<CommentInfo> commentInfoList = commentAdapter.getComments();
        // An empty page means no more replies. A visible row just hides its load-more area. An
        // off-screen parent gets childNum set to its loaded child count and is rebound, so the
        // control is not drawn again.
        if (commentDataInfoList.size() == 0) {
            View childView = layoutManager.findViewByPosition(commentIndex);
            if (childView != null) {
                FrameLayout loadMoreLayout = childView.findViewById(R.id.layoutMoreParent);
                loadMoreLayout.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < commentInfoList.size(); i++) {
                    CommentInfo loadMoreCommentInfo = commentInfoList.get(i);
                    if (loadMoreCommentInfo.getCommentId() == parentCommentId) {
                        loadMoreCommentInfo.setChildNum(loadMoreCommentInfo.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(commentIndex);
            }
            return;
        }
        for (int i = 0; i < commentInfoList.size(); i++) {
            CommentInfo loadMoreCommentInfo = commentInfoList.get(i);
            if (loadMoreCommentInfo.getCommentId() == parentCommentId) {
                loadMoreCommentInfo.setLoadEndIndex(commentDataInfo.getLoadEndIndex());
                loadMoreCommentInfo.setCurrCommentIndex(commentDataInfo.getCurrCommentIndex());
                // New replies go right after the parent's already loaded children. Example: parent
                // at flat index 2 with 3 children and 5 new replies fills flat indices 6 to 10.
                int insertPosition = i + loadMoreCommentInfo.getChildList().size() + 1;
                for (int j = 0; j < commentDataInfoList.size(); j++) {
                    // Each new reply gets the page's loadEndIndex and currCommentIndex, as the
                    // parent does. Whichever row asks for the next page then reports the same
                    // position.
                    commentDataInfoList.get(j).setLoadEndIndex(commentDataInfo.getLoadEndIndex());
                    commentDataInfoList.get(j).setCurrCommentIndex(commentDataInfo.getCurrCommentIndex());
                    commentInfoList.add(insertPosition + j, commentDataInfoList.get(j));
                }
                // The childList is extended after the flat list, so both hold the same replies in
                // the same order.
                loadMoreCommentInfo.getChildList().addAll(commentDataInfoList);

                loadMoreWrapper.notifyItemRangeInserted(headerAndFooterWrapper.getHeadersCount() + insertPosition, commentDataInfoList.size());
                // Rows after the inserted block are marked changed so their bound positions are
                // refreshed.
                loadMoreWrapper.notifyItemRangeChanged(headerAndFooterWrapper.getHeadersCount() + insertPosition + commentDataInfoList.size(), commentInfoList.size() - insertPosition - commentDataInfoList.size());

                View childView = layoutManager.findViewByPosition(commentIndex);
                if (childView != null) {
                    FrameLayout loadMoreLayout = childView.findViewById(R.id.layoutMoreParent);
                    View bottomDivider = childView.findViewById(R.id.viewBottom);
                    bottomDivider.setVisibility(View.GONE);
                    loadMoreLayout.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(commentIndex);
                }
                break;
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("ARTICLE_INFO", articleInfo);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Renders the loaded body into the header and reveals the header fields. It then adds the
     * comment footer, starts the first comment page and shows the bottom action bar.
     */
    public void showArticleContent(String articleContent) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        articleHeaderBinding.timeText.setVisibility(View.VISIBLE);
        articleHeaderBinding.titleText.setVisibility(View.VISIBLE);
        articleHeaderBinding.contentText.setVisibility(View.VISIBLE);
        articleHeaderBinding.getRoot().setVisibility(View.VISIBLE);

        // timeText is given the article title, and titleText gets InfoTextBuilder's text with the
        // author link.
        articleHeaderBinding.timeText.setText(articleInfo.getArticleTitle());
        articleHeaderBinding.titleText.setText(InfoTextBuilder.build(articleInfo, () -> openAuthorHomepage()));
        // LinkMovementMethod is needed for clickable spans in titleText to react to taps,
        // including the author link that calls openAuthorHomepage.
        articleHeaderBinding.titleText.setMovementMethod(LinkMovementMethod.getInstance());

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // CRLF pairs become <br> so the line breaks survive HTML parsing. Android N and
                // later take the FROM_HTML_MODE_COMPACT flag, and older versions use the
                // one-argument fromHtml.
                articleHeaderBinding.contentText.setText(Html.fromHtml(articleContent.replace("\r\n", "<br>"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                articleHeaderBinding.contentText.setText(Html.fromHtml(articleContent.replace("\r\n", "<br>")));
            }
        } catch (Exception e) {
            // If parsing throws, a few simple tags are stripped by hand and <br> is turned back
            // into CRLF, so plain text is still shown.
            articleHeaderBinding.contentText.setText(articleContent.replace("<p>", "").replace("</p>", "").replace("<br>", "\r\n").replace("<b>", "").replace("</b>", ""));
        }
        commonFooterBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_common_footer, null, false);
        commonFooterBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer's network-error view is itself the retry target and reloads comments from
        // page 1.
        commonFooterBinding.includeEmptyNetwork.getRoot().setOnClickListener((v) -> onFooterRetryClick(v));
        headerAndFooterWrapper.addFootView(commonFooterBinding.getRoot());
        // pageIndex is still 1 on first display, so this loads the first page without hot-comment
        // ids.
        presenter.loadComments(userSession.getUserId(), articleInfo.getArticleId(), pageIndex, pageSize, null);

        binding.layoutAction.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a fresh indeterminate progress dialog for every share. Touches outside it do not
     * close it, so it stays until a share callback dismisses it.
     */
    public void showShareProgress() {
        try {
            shareProgressDialog = new ProgressDialog(activityContext);
            // 设置ProgressDialog 提示信息
            shareProgressDialog.setMessage("正在分享，请耐心等待...");
            // 设置ProgressDialog 的进度条是否不明确
            shareProgressDialog.setIndeterminate(true);

            shareProgressDialog.setCanceledOnTouchOutside(false);

            // 让ProgressDialog显示
            shareProgressDialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Applies one page of top-level comments. Page 1 replaces the list, and later pages append.
     * The load-more switch and the comment counters follow the server's total.
     */
    public void onCommentsLoaded(PageModel<List<CommentInfo>> result) {
        // The server total goes through its string form before Integer.parseInt. A value outside
        // the int range would throw here.
        articleInfo.setCommentCount(Integer.parseInt("" + result.getTotalItems()));
        List<CommentInfo> newList = result.getResult();

        if (pageIndex == 1) {
            // An empty first page keeps the footer and shows its "no comments" view. It clears the
            // adapter, hides the "全部评论" label and returns before the load-more logic.
            if (newList.size() == 0) {
                commonFooterBinding.includeLoading.getRoot().setVisibility(View.GONE);
                commonFooterBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                commonFooterBinding.includeEmptyComment.getRoot().setVisibility(View.VISIBLE);
                commentAdapter.setComments(newList);
                articleHeaderBinding.sourceText.setVisibility(View.GONE);
                binding.tvCommentCount.setText(ClipboardUtil.formatCount(articleInfo.getCommentCount()));
                loadMoreWrapper.notifyDataSetChanged();

                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {

                }
                return;
            } else {
                // A non-empty first page removes the footer, so its loading or error view no
                // longer trails the comments.
                headerAndFooterWrapper.clearFootViews();
            }
        }


        // A full page suggests more may exist. With pageSize 15, a page of 15 enables load-more
        // and a page of 14 disables it.
        if (newList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (pageIndex == 1) {
            commentAdapter.setComments(newList);
            loadMoreWrapper.notifyDataSetChanged();
            try {
                binding.recyclerView.scrollToPosition(0);
            } catch (Exception e) {

            }
        } else {
            if (newList.size() > 0) {
                // The old item count is taken before appending, so the inserted range starts where
                // the previous list ended, shifted past the headers.
                int start = commentAdapter.getItemCount();
                commentAdapter.addComments(newList);
                loadMoreWrapper.notifyItemRangeInserted(start + headerAndFooterWrapper.getHeadersCount(), commentAdapter.getItemCount() - start);
            } else {
                // An empty later page inserts nothing. The last comment row is rebound so the
                // load-more state can update.
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() + headerAndFooterWrapper.getHeadersCount() - 1);
            }
        }
        articleHeaderBinding.sourceText.setVisibility(View.VISIBLE);
        articleHeaderBinding.sourceText.setText("全部评论(" + articleInfo.getCommentCount() + ")");
        binding.tvCommentCount.setText(ClipboardUtil.formatCount(articleInfo.getCommentCount()));
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A failed first page shows the footer's error view for retry. A failed later page moves
     * pageIndex back, so the next load-more asks for the same page again; for example, a failing
     * page 3 resets to 2 and is retried as 3.
     */
    public void onCommentsLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        if (pageIndex == 1) {
            commonFooterBinding.includeLoading.getRoot().setVisibility(View.GONE);
            commonFooterBinding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            pageIndex -= 1;
        }
    }

    /**
     * 检查存储权限后弹出分享对话框
     */
    public void checkPermissionAndShare(String sharePlatform, String shareImage, String shareTitle, String shareDescription) {
        // Skipped while the activity is finishing, since the result would try to add a dialog to
        // an activity that is going away.
        if (!isFinishing()) {
            new PermissionRequester(this)
                    .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(doneRequest -> doShareAfterPermission(shareTitle, shareDescription, sharePlatform, shareImage, doneRequest));
        }
    }

    @Override
    public void onSubmit(CommentInfo parentCommentInfo, String contentText) {
        presenter.postComment(userSession.getUserId(), parentCommentInfo, articleInfo, contentText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results from other apps come back to this activity. Forwarding them to UMShareAPI
        // lets the share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs. The status and navigation bars are configured by this
        // activity itself just below.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article);

        // Night mode uses dark navigation icons on one bar color, and day mode uses light icons on
        // another. The status bar stays transparent with light text in both.
        if (nightMode == 1) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.statusBarTextColor)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .navigationBarColor(R.color.statusBarTextColor1)
                    .init();
        }
        // The intent extra wins. Saved state is only read when the intent yields no article.
        articleInfo = getIntent().getParcelableExtra("ARTICLE_INFO");
        if (savedInstanceState != null && articleInfo == null) {
            articleInfo = savedInstanceState.getParcelable("ARTICLE_INFO");
        }
        showAd = prefs.getBoolean("ADVERT_STATE", false);

        // setupViewPager runs before onContentReady, because the click wiring needs the bound
        // views and the header to exist.
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity and tears down the advert if one was
        // shown.
        UMShareAPI.get(this).release();
        if (advertHelper != null) {
            advertHelper.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared first, so only ARTICLE_INFO plus whatever the superclass then
            // adds is saved. Any exception while saving is ignored.
            outState.clear();
            outState.putParcelable("ARTICLE_INFO", articleInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoadMoreRequested() {
        List<CommentInfo> commentInfoList = commentAdapter.getComments();
        if (hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();
            // Only the unbroken run of hot comments at the head of the list is collected. The
            // first non-hot comment ends the scan.
            for (int i=0;i< commentInfoList.size();i++) {
                CommentInfo commentInfo = commentInfoList.get(i);
                if (commentInfo.getIsHot()) {
                    hotCommentIds.add(commentInfo.getCommentId());
                } else {
                    break;
                }
            }
        }
        pageIndex++;
        presenter.loadComments(userSession.getUserId(), articleInfo.getArticleId(), pageIndex, pageSize, hotCommentIds);
    }
}
