/*
 * Shows one radio item as a detail screen: a header with cover, author avatar, article text and a
 * play toggle, followed by a paged comment list with nested replies, plus like, share and comment
 * actions. setupViewPager builds the adapter chain CommentAdapter inside HeaderAndFooterWrapper
 * inside LoadMoreWrapper and asks the presenter for the detail. showArticle fills the header, adds
 * the footer and requests comment page 1; onCommentsLoaded, onCommentsLoadFailed, insertComment
 * and onSubCommentsLoaded then edit the flat comment list and send matching adapter notifications.
 * Every adapter position is a list index plus headerFooterWrapper.getHeadersCount().
 * transceiverInfo holds the shared counts and is returned to the caller in finish().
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
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.AdvertHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityTransceiverBinding;
import com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding;
import com.teltevan.soulsoother.databinding.IncludeTransceiverHeaderBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.ShareDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.TransceiverInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.presenter.TransceiverPresenter;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicPlayerManager;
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
import com.teltevan.soulsoother.util.permission.PermissionRequester;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;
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
 * Acts as its own listener for comment row actions, load-more requests, comment submission and
 * player state. The flat list from commentAdapter.getComments() holds each top-level comment
 * followed directly by its loaded replies, and every insert here keeps that order.
 */
public class TransceiverActivity extends BaseActivity implements CommentAdapter.CommentActionListener, LoadMoreWrapper.OnLoadMoreListener, PostCommentDialog.CommentListener, MusicPlayer.PlayerListener {
    /**
     * Middle layer of the adapter chain; it adds the header view and the footer view around the
     * comment rows.
     */
    private HeaderAndFooterWrapper headerFooterWrapper;
    private ActivityTransceiverBinding transceiverBinding;
    /**
     * Item being shown, read from the intent or saved state in onCreate. Its like, share and
     * comment counts are changed locally as the user acts and go back to the caller in finish().
     */
    private TransceiverInfo transceiverInfo;
    private CommentAdapter commentAdapter;
    private IncludeTransceiverHeaderBinding headerBinding;
    private IncludeCommonFooterBinding footerBinding;
    /**
     * Used to find a row's view when it is on screen, so it can be changed in place instead of
     * being rebound.
     */
    private MyLinearLayoutManager layoutManager;
    /**
     * Outermost adapter set on the RecyclerView. All notifications go through it, so positions
     * must include the header count.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private TransceiverPresenter presenter;
    /**
     * Last comment dialog opened, kept so dismissCommentDialog can close it.
     */
    private PostCommentDialog commentDialog;
    /**
     * Created fresh by each showShareProgress call and closed by dismissDialog when a share
     * callback arrives.
     */
    private ProgressDialog progressDialog;
    private MusicPlayerManager musicPlayerManager;
    private AdvertHelper advertHelper;
    /**
     * 1-based number of the last comment page requested. onLoadMoreRequested raises it before the
     * request, and onCommentsLoadFailed lowers it again when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each comment request. onCommentsLoaded also uses it as the full-page
     * test for turning load-more on.
     */
    private int pageSize = 15;
    /**
     * True from the start of a share until 100 ms after the share library reports success, failure
     * or cancel.
     */
    protected boolean sharing = false;
    /**
     * Stays null until the first onLoadMoreRequested() call. The first page is always requested with null.
     */
    List<Long> hotCommentIds = null;
    /**
     * Read from preferences in onCreate before setupViewPager, which checks it together with the
     * VIP flag.
     */
    private boolean advertEnabled;

    /**
     * The item goes into the intent under the same key that onCreate reads and finish() writes
     * back, so the fragment's result handler gets the updated item under this request code.
     */
    public static void start(BaseFragment fragment, TransceiverInfo transceiverInfo) {
        Intent intent = new Intent(fragment.hostContext, TransceiverActivity.class);
        intent.putExtra("TRANSCEIVER_INFO", transceiverInfo);
        fragment.startActivityForResult(intent, 9024);
    }

    /**
     * Sizes the cover image from the screen aspect ratio, loads both images, wires the header
     * clicks and starts the detail request. It uses headerBinding and presenter, so both must
     * already be set.
     */
    private void setupHeader() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics on API 17 and above includes the system bars in the measured size; older
        // versions fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        // The height in dp is the screen height-to-width ratio times 118. For example, 2340 by
        // 1080 pixels gives about 2.167 × 118 ≈ 255.7 dp before dp2px turns it into pixels.
        float imageHeight = (float) metrics.heightPixels / metrics.widthPixels * 118.0f;
        // A width of -1 is MATCH_PARENT, so the cover always spans the full width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, DensityUtil.dp2px(activityContext, imageHeight));
        headerBinding.firstImage.setLayoutParams(lp);
        ImageLoader.loadImage(activityContext, headerBinding.firstImage, transceiverInfo.getCoverUrl());
        ImageLoader.loadCircleImage(activityContext, headerBinding.secondImage, transceiverInfo.getHeadUrl());
        headerBinding.secondImage.setOnClickListener(this::onAuthorClick);
        headerBinding.firstImage.setOnClickListener(this::onCoverClick);
        headerBinding.emptyNetworkLayout.btnRetry.setOnClickListener(this::onHeaderRetryClick);
        // The reply is expected to lead to showArticle or showHeaderContent, which hide the
        // loading layout.
        presenter.loadDetail(transceiverInfo.getTransceiverId());
    }

    /**
     * Opens the top-level comment dialog only for a logged-in user with a bound user name. With no
     * user it starts LoginActivity and shows a toast; with an empty user name it offers the
     * phone-binding screen instead.
     */
    private void onCommentIconClick(View v) {
        // Repeated taps within the ClickUtil window are dropped, so only one login screen or
        // dialog opens.
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            // A null comment makes the dialog post a top-level comment. onSubmit then passes that
            // null on to the presenter.
            commentDialog = PostCommentDialog.show(this, null, this);
        } else {
            TipsDialog.show(this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    BindPhoneActivity.start(TransceiverActivity.this);
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    /**
     * Applies the same login and bound-name checks as onCommentIconClick, for the comment bar at
     * the bottom of the screen.
     */
    private void onCommentBarClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            commentDialog = PostCommentDialog.show(this, null, this);
        } else {
            TipsDialog.show(this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    BindPhoneActivity.start(TransceiverActivity.this);
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    /**
     * Updates the heart and count at once, before the server replies. The same presenter call is
     * sent for liking and unliking, so the server is expected to toggle.
     */
    private void onLikeClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (userSession.checkLogin()) {
            // The heart's selected state decides the direction. unSelectedZam and selectedZam
            // return the new count, which is formatted into the label.
            if (transceiverBinding.ivZam.isSelected()) {
                transceiverBinding.ivZam.setSelectedAnimated(false, true);
                transceiverBinding.tvZamCount.setText(ClipboardUtil.formatCount(transceiverInfo.unSelectedZam()));
            } else {
                transceiverBinding.ivZam.setSelectedAnimated(true, true);
                transceiverBinding.tvZamCount.setText(ClipboardUtil.formatCount(transceiverInfo.selectedZam()));
            }
            // Sends the viewer id, the item id and the author id.
            presenter.zamTransceiver(userSession.getUserId(), transceiverInfo.getTransceiverId(), transceiverInfo.getUserId());
        }
    }

    /**
     * Goes through the finish() override, so the caller still gets the updated item.
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Builds a share link whose data parameter is the item id as JSON, URL-encoded, then goes
     * through the storage permission check before the share dialog opens.
     */
    private void onShareClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The id is added to an empty string to make a String value for the map.
        params.put("transceiverId", transceiverInfo.getTransceiverId() + "");
        String shareUrl = "http://share.app.example/SentenceProject/share/transceiverView.action?data=" + UrlEncoder.encode(JsonHelper.toJson(params));
        // The title gets a fixed prefix and suffix, and the audio URL is passed along so doShare
        // can share the audio itself.
        checkStoragePermissionAndShare("电台|" + transceiverInfo.getTransceiverTitle() + " 「早安语录APP」", transceiverInfo.getSketchContent(), shareUrl, transceiverInfo.getAudioUrl());
    }

    private void onAuthorClick(View v) {
        UserHomepageActivity.start(activityContext, transceiverInfo.getUserId());
    }

    /**
     * Opens the photo viewer on a one-item list holding the cover, starting at index 0.
     */
    private void onCoverClick(View v) {
        if (ClickUtil.isFastClick())
            return;
        List<String> photos = new ArrayList<>();
        photos.add(transceiverInfo.getCoverUrl());
        PicsActivity.start(this, 0, photos, true);
    }

    /**
     * Shows the loading layout again and hides the network error layout before asking for the
     * detail once more.
     */
    private void onHeaderRetryClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        headerBinding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        headerBinding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
        presenter.loadDetail(transceiverInfo.getTransceiverId());
    }

    /**
     * Shows a progress dialog, builds the share link with a callback and starts the share on the
     * chosen platform. Each callback closes the progress dialog at once and clears sharing 100 ms
     * later on the main thread.
     */
    private void doShare(String audioUrl, String fTitle, String content, String shareUrl, ShareDialog shareDialog, SHARE_MEDIA share_media) {
        showShareProgress();
        UmengShareLink shareLink = new UmengShareLink(activityContext, audioUrl, fTitle, content, shareUrl, new UmengShareLink.ShareResultCallBack() {
            @Override
            public void shareSuccess() {
                // The delayed reset leaves sharing true for a short time after the callback.
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::onSuccessDelay);
                dismissDialog();
                // After a successful share the server count is increased and the local count goes
                // up by one, so the label and the item returned by finish() agree without a
                // reload.
                presenter.addShareCount(userSession.getUserId(), transceiverInfo.getTransceiverId());
                transceiverInfo.setShareCount(transceiverInfo.getShareCount() + 1);
                transceiverBinding.tvShareCount.setText(ClipboardUtil.formatCount(transceiverInfo.getShareCount()));
            }

            @Override
            public void shareFail() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::onFailDelay);
                dismissDialog();
            }

            private void onSuccessDelay(Long aLong) throws Exception {
                sharing = false;
            }

            private void onFailDelay(Long aLong) throws Exception {
                sharing = false;
            }

            private void onCancelDelay(Long aLong) throws Exception {
                sharing = false;
            }

            @Override
            public void shareCancel() {
                Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::onCancelDelay);
                dismissDialog();
            }
        });
        // Set after the link is built but before shareLink starts the share, so it is already true
        // when any callback could arrive.
        sharing = true;
        shareDialog.shareLink(share_media, shareLink);
    }

    @Override
    protected void onContentReady() {
        transceiverBinding.layoutComment.setOnClickListener(this::onCommentIconClick);
        transceiverBinding.layoutSentComment.setOnClickListener(this::onCommentBarClick);
        transceiverBinding.layoutZam.setOnClickListener(this::onLikeClick);

        // Fades the toolbar in as the list scrolls away from the header
        transceiverBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Scroll offset summed from each dy, since RecyclerView reports only deltas. It can
            // drift from the real offset if the list changes under it.
            private int scrollY = 0;
            private float lastAlpha = 0f;
            // 48 dp plus the status bar height, taken from the 210 dp range that drives the fade.
            private int scrollThreshold = DensityUtil.dp2px(activityContext, 48) + DensityUtil.getStatusBarHeight(activityContext);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // At or above the top the toolbar is fully transparent and the bars get their
                // resting style. This branch returns before lastAlpha is updated.
                if (scrollY <= 0) {
                    transceiverBinding.layoutToolbar.setAlpha(0f);
                    if (nightMode == 1) {
                        ImmersionBar.with(TransceiverActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor)
                                .init();
                    } else {
                        ImmersionBar.with(TransceiverActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1)
                                .init();
                    }
                    return;
                }
                // Alpha is scrollY divided by (210 dp − threshold), clamped to 0..1. At density 3
                // with a 72 px status bar, the threshold is 144 + 72 = 216 and the divisor is 630
                // − 216 = 414, so scrollY 207 gives 0.5 and 414 or more gives 1.
                int maxScrollHeight = DensityUtil.dp2px(activityContext, 210);
                float alpha = Math.max(0f, Math.min(1, (float) scrollY / (maxScrollHeight - scrollThreshold)));
                // Only a changed alpha is applied, and the bar style is reset only at exactly
                // fully opaque or fully transparent.
                if (alpha != lastAlpha) {
                    lastAlpha = alpha;
                    transceiverBinding.layoutToolbar.setAlpha(lastAlpha);
                    if (nightMode == 1) {
                        // In night mode a fully opaque toolbar switches the status bar to dark
                        // icons; at zero it switches back to light ones.
                        if (lastAlpha == 1.0f) {
                            ImmersionBar.with(TransceiverActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        } else if (lastAlpha == 0f) {
                            ImmersionBar.with(TransceiverActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        }
                    } else {
                        // Outside night mode both ends apply the same light-icon style.
                        if (lastAlpha == 1.0f) {
                            ImmersionBar.with(TransceiverActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                                    .navigationBarColor(R.color.statusBarTextColor1)
                                    .init();
                        } else if (lastAlpha == 0f) {
                            ImmersionBar.with(TransceiverActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                                    .navigationBarColor(R.color.statusBarTextColor1)
                                    .init();
                        }
                    }
                }
            }
        });

        transceiverBinding.layoutActionBack.setOnClickListener(this::onBackClick);
        transceiverBinding.layoutShare.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void loadData() {
        presenter = new TransceiverPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        transceiverBinding.tvTitle.setText(transceiverInfo.getArticleTitle());
        transceiverBinding.tvZamCount.setText(ClipboardUtil.formatCount(transceiverInfo.getZamCount()));
        transceiverBinding.tvCommentCount.setText(ClipboardUtil.formatCount(transceiverInfo.getCommentCount()));
        transceiverBinding.tvShareCount.setText(ClipboardUtil.formatCount(transceiverInfo.getShareCount()));
        // The heart starts in the item's own like state, so onLikeClick toggles from the right
        // direction.
        transceiverBinding.ivZam.setSelected(transceiverInfo.getIsZam());
        // The toolbar is padded by the status bar height because the bars are transparent and the
        // content runs underneath them.
        transceiverBinding.layoutToolbar.setPadding(0, DensityUtil.getStatusBarHeight(activityContext), 0, 0);
        transceiverBinding.layoutToolbar.setAlpha(0f);
        layoutManager = new MyLinearLayoutManager(activityContext);
        transceiverBinding.recyclerView.setLayoutManager(layoutManager);
        // The author id is passed to the adapter together with this listener.
        commentAdapter = new CommentAdapter(activityContext, transceiverInfo.getUserId(), this);
        headerFooterWrapper = new HeaderAndFooterWrapper(commentAdapter);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_transceiver_header, null, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Setting them here, with no parent at
        // inflation, gives the header full width.
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        setupHeader();
        headerFooterWrapper.addHeaderView(headerBinding.getRoot());
        loadMoreWrapper = new LoadMoreWrapper(headerFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until onCommentsLoaded gets a full page, so the footer spinner
        // cannot start a page 2 request before page 1 arrives.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        transceiverBinding.recyclerView.setAdapter(loadMoreWrapper);
        // An advert is loaded into the header only for non-VIP users and only when the preference
        // enabled it.
        if (!userSession.isVip() && advertEnabled) {
            advertHelper = new AdvertHelper(this);
            advertHelper.loadAdvert(headerBinding.rootLayout);
        }
    }

    /**
     * Closes the share progress dialog if one was created. Any exception from the dismissal is
     * dropped.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("TRANSCEIVER_INFO", transceiverInfo);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onLoadMoreRequested() {
        List<CommentInfo> commentInfos = commentAdapter.getComments();
        if (hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();
            for (int i = 0; i < commentInfos.size(); i++) {
                if (commentInfos.get(i).getIsHot()) {
                    hotCommentIds.add(commentInfos.get(i).getCommentId());
                } else {
                    break;
                }
            }
        }

        // The page number goes up before the request; onCommentsLoadFailed lowers it if the
        // request fails.
        pageIndex++;
        presenter.loadComments(userSession.getUserId(), transceiverInfo.getTransceiverId(), pageIndex, pageSize, hotCommentIds);
    }

    @Override
    public void onProgressUpdate(int duration, int progress) {

    }

    @Override
    public void onInfoChanged(Object data) {

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the reply loading spinner and shows the more button again for a top-level row. A row
     * that is on screen is changed in place; an off-screen row is rebound when it next appears.
     */
    public void showMoreButton(int groupPosition) {
        try {
            // groupPosition is an index in the comment list, so the header count is added to get
            // the adapter position.
            View convertView = layoutManager.findViewByPosition(groupPosition + headerFooterWrapper.getHeadersCount());
            if (convertView != null) {
                LinearLayout layoutMore = convertView.findViewById(R.id.layoutMore);
                ProgressBar progressBar = convertView.findViewById(R.id.loading);
                layoutMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                loadMoreWrapper.notifyItemChanged(groupPosition + headerFooterWrapper.getHeadersCount());
            }
        } catch (Exception e) {

        }
    }

    /**
     * A new dialog is created for each share; it cannot be dismissed by touching outside.
     * Exceptions from showing it are dropped.
     */
    public void showShareProgress() {
        try {
            progressDialog = new ProgressDialog(activityContext);
            progressDialog.setMessage("正在分享，请耐心等待...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Hides the loading layout and shows the network error layout, whose retry button calls
     * onHeaderRetryClick.
     */
    public void showHeaderContent() {
        headerBinding.loadingLayout.getRoot().setVisibility(View.GONE);
        headerBinding.emptyNetworkLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library, removes the player listener added in onCreate, and destroys
        // the advert helper only if setupViewPager created one.
        UMShareAPI.get(this).release();
        MusicPlayerManager.removeListener(this);
        if(advertHelper != null){
            advertHelper.destroy();
        }
    }

    @Override
    public void onSubmit(CommentInfo commentInfo, String content) {
        presenter.postComment(userSession.getUserId(), commentInfo, transceiverInfo, content);
    }

    public void checkStoragePermissionAndShare(String fTitle, String content, String shareUrl, String audioUrl) {
        // Nothing happens while the activity is finishing, so no permission request or dialog
        // starts on a closing screen.
        if (!isFinishing()) {
            new PermissionRequester(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> onSharePermissionResult(shareUrl, audioUrl, fTitle, content, granted));
        }
    }

    /**
     * When both storage permissions are granted, opens the share dialog with a platform listener
     * that calls doShare; otherwise it shows a toast pointing to the settings.
     */
    private void onSharePermissionResult(String shareUrl, String audioUrl, String fTitle, String content, Boolean granted) throws Exception {
        if (granted) {
            ShareDialog shareDialog = ShareDialog.newInstanceWithTitle(false,shareUrl,null);
            shareDialog.setPlatformListener(share_media -> doShare(audioUrl, fTitle, content, shareUrl, shareDialog, share_media));
            // commitAllowingStateLoss lets the dialog be added even if the permission result
            // arrives after state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().add(shareDialog, "ShareDialog").commitAllowingStateLoss();
        } else {
            ToastUtil.show(activityContext, "没有权限，请到设置-权限管理中开启");
        }
    }

    /**
     * Applies one page of comments. Page 1 replaces the list or shows the empty state; later pages
     * are appended. Load-more is turned on only when the page is full.
     */
    public void onCommentsLoaded(PageModel<List<CommentInfo>> res) {
        // The total is converted through its string form; a total outside the int range makes
        // parseInt throw.
        transceiverInfo.setCommentCount(Integer.parseInt(res.getTotalItems() + ""));

        List<CommentInfo> commentInfos = res.getResult();
        if (pageIndex == 1) {
            // An empty first page shows the empty-comment footer, hides the all-comments heading
            // and returns early, so the load-more setting is left as it was.
            if (commentInfos.size() == 0) {
                footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyComment.getRoot().setVisibility(View.VISIBLE);
                commentAdapter.setComments(commentInfos);
                headerBinding.thirdText.setVisibility(View.GONE);
                transceiverBinding.tvCommentCount.setText(ClipboardUtil.formatCount(transceiverInfo.getCommentCount()));
                loadMoreWrapper.notifyDataSetChanged();
                try {
                    transceiverBinding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
                return;
            } else {
                // A non-empty first page removes the footer with its loading, error and empty
                // states, since rows now fill the list.
                headerFooterWrapper.clearFootViews();
            }
        }
        // With pageSize 15, a page of 15 turns load-more on and a page of 9 turns it off, so a
        // short page ends paging.
        if (commentInfos.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (pageIndex == 1) {
            commentAdapter.setComments(commentInfos);
            loadMoreWrapper.notifyDataSetChanged();
            try {
                transceiverBinding.recyclerView.scrollToPosition(0);
            } catch (Exception e) {
            }

        } else {
            if (commentInfos.size() > 0) {
                // New rows start at the old count plus the header count. With 1 header, 15 old
                // rows and 15 new ones, the inserted range is 16..30.
                int oldCount = commentAdapter.getItemCount();
                commentAdapter.addComments(commentInfos);
                loadMoreWrapper.notifyItemRangeInserted(oldCount + headerFooterWrapper.getHeadersCount(), commentAdapter.getItemCount() - oldCount);
            } else {
                // An empty later page inserts nothing. Only the last adapter row is rebound, and
                // pageIndex stays where onLoadMoreRequested() put it.
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() + headerFooterWrapper.getHeadersCount() - 1);
            }
        }
        // Runs for every non-empty first page and every later page, keeping the heading and both
        // count labels equal to the server total.
        headerBinding.thirdText.setVisibility(View.VISIBLE);
        headerBinding.thirdText.setText("全部评论(" + transceiverInfo.getCommentCount() + ")");
        transceiverBinding.tvCommentCount.setText(ClipboardUtil.formatCount(transceiverInfo.getCommentCount()));
        transceiverBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The visible icon tells the state. thirdImage showing means not playing, so it shows the
     * spinner and starts playback; fourthImage showing means playing, so it pauses. While only the
     * spinner shows, taps do nothing.
     */
    private void onPlayToggleClick(View v) {
        if (headerBinding.thirdImage.getVisibility() == View.VISIBLE) {
            headerBinding.thirdImage.setVisibility(View.GONE);
            headerBinding.fourthImage.setVisibility(View.GONE);
            headerBinding.progressBar.setVisibility(View.VISIBLE);
            // onPlayStateChanged replaces the spinner with the right icon once the player reports
            // its state.
            musicPlayerManager.play(transceiverInfo);
        } else if (headerBinding.fourthImage.getVisibility() == View.VISIBLE) {
            headerBinding.thirdImage.setVisibility(View.VISIBLE);
            headerBinding.fourthImage.setVisibility(View.GONE);
            headerBinding.progressBar.setVisibility(View.GONE);
            musicPlayerManager.pause();
        }
    }

    /**
     * Fills the header with the article and starts the comment flow. This is where footerBinding
     * is created and the footer added, so onCommentsLoaded, onCommentsLoadFailed and insertComment
     * depend on it running first.
     */
    public void showArticle(String text) {
        headerBinding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
        headerBinding.loadingLayout.getRoot().setVisibility(View.GONE);
        headerBinding.firstText.setVisibility(View.VISIBLE);
        headerBinding.titleText.setVisibility(View.VISIBLE);
        headerBinding.alignedText.setVisibility(View.VISIBLE);
        headerBinding.frameContainer.setVisibility(View.VISIBLE);
        headerBinding.firstText.setText(transceiverInfo.getArticleTitle());
        headerBinding.titleText.setText("文/" + transceiverInfo.getArticleAuthorName());
        try {
            // CRLF pairs become <br> so line breaks survive HTML parsing. API 24 and above takes
            // an explicit compact mode; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                headerBinding.alignedText.setText(Html.fromHtml(text.replace("\r\n", "<br>"), Html.FROM_HTML_MODE_COMPACT));
            } else {
                headerBinding.alignedText.setText(Html.fromHtml(text.replace("\r\n", "<br>")));
            }
        } catch (Exception e) {
            // If parsing throws, paragraph and bold tags are removed by hand, with each closing
            // paragraph turned into a line break.
            headerBinding.alignedText.setText(text.replace("<p>", "")
                    .replace("</p>", "\r\n")
                    .replace("<b>", "")
                    .replace("</b>", ""));
        }
        headerBinding.secondText.setText(transceiverInfo.getTransceiverTitle() + "-" + transceiverInfo.getNickname());
        headerBinding.secondText.setSelected(true);
        // The whole bottom bar toggles playback through onPlayToggleClick.
        headerBinding.bottomLayout.setOnClickListener(this::onPlayToggleClick);

        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_common_footer, null, false);
        footerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        footerBinding.includeEmptyNetwork.getRoot().setOnClickListener(this::onCommentRetryClick);
        headerFooterWrapper.addFootView(footerBinding.getRoot());
        // The first page is always requested with null hot ids, and pageIndex is still 1 here.
        presenter.loadComments(userSession.getUserId(), transceiverInfo.getTransceiverId(), pageIndex, pageSize, null);
        transceiverBinding.layoutAction.setVisibility(View.VISIBLE);
        headerBinding.alignedText.setTextIsSelectable(true);
    }

    /**
     * Restarts from page 1, shows the loading footer and reloads comments. hotCommentIds is not
     * reset here.
     */
    private void onCommentRetryClick(View v) {
        pageIndex = 1;
        footerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadComments(userSession.getUserId(), transceiverInfo.getTransceiverId(), pageIndex, pageSize, null);
    }

    /**
     * On page 1 the footer switches from loading to the retry layout. On later pages pageIndex
     * goes back by one, so the next load-more asks for the same page: 3 fails, becomes 2, and the
     * next request raises it to 3 again.
     */
    public void onCommentsLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        if (pageIndex == 1) {
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            pageIndex -= 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersionEnabled = false;
        super.onCreate(savedInstanceState);
        transceiverBinding = DataBindingUtil.setContentView(this, R.layout.activity_transceiver);
        if (nightMode == 1) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.statusBarTextColor)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar().statusBarDarkFont(false).navigationBarDarkIcon(false)
                    .navigationBarColor(R.color.statusBarTextColor1)
                    .init();
        }
        // The intent extra comes first. Saved state is used only when the extra is missing, under
        // the key written in onSaveInstanceState.
        transceiverInfo = getIntent().getParcelableExtra("TRANSCEIVER_INFO");
        if (savedInstanceState != null && transceiverInfo == null) {
            transceiverInfo = savedInstanceState.getParcelable("TRANSCEIVER_INFO");
        }
        musicPlayerManager = MusicPlayerManager.getInstance(getApplication());
        // The listener is removed again in onDestroy.
        MusicPlayerManager.addListener(this);
        advertEnabled = preferences.getBoolean("ADVERT_STATE", false);
        setupViewPager();
        onContentReady();
        musicPlayerManager.refreshState();
    }

    @Override
    public void onPlayStateChanged(MusicPlayer.PlayState playState, MusicInfo musicInfo) {
        try {
            if (musicInfo != null && musicInfo.getType() == 3) {
                if (transceiverInfo.getTransceiverId() == musicInfo.getId()) {
                    // The playing flag is true only in PLAYING; every other state clears it.
                    transceiverInfo.setPlaying(playState == MusicPlayer.PlayState.PLAYING);
                    ProgressBar progressBar = headerBinding.progressBar;
                    ImageView thirdImage = headerBinding.thirdImage;
                    ImageView fourthImage = headerBinding.fourthImage;
                    switch (playState) {
                        case IDLE:
                            progressBar.setVisibility(View.GONE);
                            fourthImage.setVisibility(View.GONE);
                            thirdImage.setVisibility(View.VISIBLE);
                            break;
                        case PLAYING:
                            progressBar.setVisibility(View.GONE);
                            thirdImage.setVisibility(View.GONE);
                            fourthImage.setVisibility(View.VISIBLE);
                            // In PLAYING the floating view is added and given a click listener
                            // that broadcasts the notification action with type 5. Its icon is
                            // loaded only if the icon view exists.
                            FloatingView.get().add();
                            FloatingView.get().listener(new MagnetViewListener() {
                                @Override
                                public void onClick(FloatingMagnetView floatingView) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.teltevan.soulsoother.notification");
                                    intent.putExtra("notification_type", 5);
                                    activityContext.sendBroadcast(intent);
                                }

                                @Override
                                public void onRemove(FloatingMagnetView floatingView) {

                                }
                            });
                            if (FloatingView.get().getIconView() != null) {
                                ImageLoader.loadIcon(this, FloatingView.get().getIconView(), musicInfo.getCoverUrl());
                            }
                            FloatingView.get().setPlaying(true);
                            break;
                        case PAUSE:
                            progressBar.setVisibility(View.GONE);
                            fourthImage.setVisibility(View.GONE);
                            thirdImage.setVisibility(View.VISIBLE);
                            FloatingView.get().setPlaying(false);
                            break;
                        case FINISH:
                            progressBar.setVisibility(View.GONE);
                            fourthImage.setVisibility(View.GONE);
                            thirdImage.setVisibility(View.VISIBLE);
                            break;
                        // RELEASE is the only state that removes the floating view; PAUSE just
                        // marks it not playing.
                        case RELEASE:
                            progressBar.setVisibility(View.GONE);
                            fourthImage.setVisibility(View.GONE);
                            thirdImage.setVisibility(View.VISIBLE);
                            FloatingView.get().remove();
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            outState.putParcelable("TRANSCEIVER_INFO", transceiverInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    /**
     * Adds a posted comment to the flat list and updates the counts. A reply goes under its parent
     * at a position chosen by reply type; a top-level comment goes at the end.
     */
    public void insertComment(CommentInfo commentInfo) {
        if (commentInfo.getParentCommentId() > 0) {
            List<CommentInfo> commentInfos = commentAdapter.getComments();
            for (int i = 0; i < commentInfos.size(); i++) {
                CommentInfo parentComment = commentInfos.get(i);
                // Parents are matched by id over the whole flat list, and the loop stops at the
                // first match.
                if (parentComment.getCommentId() == commentInfo.getParentCommentId()) {
                    // childNum goes up even when the reply is not inserted into the visible rows.
                    parentComment.setChildNum(parentComment.getChildNum() + 1);
                    if (parentComment.getChildList() != null) {
                        // When the reply id equals the parent id, the new comment replies to the
                        // parent itself.
                        if (commentInfo.getParentCommentId() == commentInfo.getReplyCommentId()) {
                            // Direct replies go before the first reply without likes
                            List<CommentInfo> childComments = parentComment.getChildList();
                            int j = -1;
                            for (int k = 0; k < childComments.size(); k++) {
                                CommentInfo subComment = childComments.get(k);
                                if (subComment.getZamNum() == 0) {
                                    j = k;
                                    break;
                                }
                            }

                            // Children at index 4 with likes [5, 2, 0, …] give j = 2, so the
                            // comment goes to flat index 4 + 2 + 1 = 7 and adapter position 7 plus
                            // headers. Everything from there to the end is rebound.
                            if (j != -1) {
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(j, commentInfo);
                                commentInfos.add(i + j + 1, commentInfo);
                                loadMoreWrapper.notifyItemInserted(i + j + 1 + headerFooterWrapper.getHeadersCount());
                                loadMoreWrapper.notifyItemRangeChanged(i + j + 1 + headerFooterWrapper.getHeadersCount(), commentInfos.size());
                            } else {
                                loadMoreWrapper.notifyItemChanged(i + parentComment.getChildList().size() + headerFooterWrapper.getHeadersCount());
                            }
                        } else {
                            // Replies to a reply go right after the replied comment
                            List<CommentInfo> childComments = parentComment.getChildList();
                            int j = -1;
                            for (int k = 0; k < childComments.size(); k++) {
                                CommentInfo subComment = childComments.get(k);

                                if (subComment.getCommentId() == commentInfo.getReplyCommentId()) {
                                    // The new reply takes the paging cursors of the comment it
                                    // answers, so later reply loads continue from the same place.
                                    commentInfo.setCurrCommentIndex(subComment.getCurrCommentIndex());
                                    commentInfo.setLoadEndIndex(subComment.getLoadEndIndex());
                                    j = k + 1;
                                    break;
                                }
                            }

                            // A replied comment at k = 1 under a parent at i = 4 gives j = 2 and
                            // flat index 7. The notifications here start at i + j plus headers,
                            // one row earlier than in the direct-reply branch.
                            if (j != -1) {
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(j, commentInfo);
                                commentInfos.add(i + j + 1, commentInfo);
                                loadMoreWrapper.notifyItemInserted(i + j + 1 - 1 + headerFooterWrapper.getHeadersCount());
                                loadMoreWrapper.notifyItemRangeChanged(i + j + 1 - 1 + headerFooterWrapper.getHeadersCount(), commentInfos.size());
                            } else {
                                loadMoreWrapper.notifyItemChanged(i + parentComment.getChildList().size() + headerFooterWrapper.getHeadersCount());
                            }
                        }
                    } else {
                        // The first loaded reply starts a new child list and goes right after the
                        // parent at flat index i + 1.
                        List<CommentInfo> commentInfos1 = new ArrayList<>();
                        commentInfos1.add(commentInfo);
                        parentComment.setChildList(commentInfos1);
                        commentInfos.add(i + parentComment.getChildList().size(), commentInfo);
                        loadMoreWrapper.notifyItemInserted(i + parentComment.getChildList().size() + headerFooterWrapper.getHeadersCount());
                        loadMoreWrapper.notifyItemRangeChanged(i + parentComment.getChildList().size() + headerFooterWrapper.getHeadersCount(), commentInfos.size());
                    }
                    break;
                }
            }
        } else {
            // A top-level comment is appended after the last row, and any empty or error footer
            // state is hidden.
            commentAdapter.addComment(commentInfo);
            loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + commentAdapter.getItemCount() - 1);
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
            transceiverBinding.recyclerView.setVisibility(View.VISIBLE);
        }


        // The total is raised locally by one, without a reload, for both replies and top-level
        // comments.
        transceiverInfo.setCommentCount(transceiverInfo.getCommentCount() + 1);
        headerBinding.thirdText.setVisibility(View.VISIBLE);
        headerBinding.thirdText.setText("全部评论(" + transceiverInfo.getCommentCount() + ")");
        transceiverBinding.tvCommentCount.setText(ClipboardUtil.formatCount(transceiverInfo.getCommentCount()));
    }

    /**
     * Reloads page 1 with null hot ids; hotCommentIds keeps the value built by the first
     * load-more.
     */
    public void refreshComments() {
        pageIndex = 1;
        presenter.loadComments(userSession.getUserId(), transceiverInfo.getTransceiverId(), pageIndex, pageSize, null);
    }

    /**
     * Skipped while finishing; any exception from the dismissal is dropped.
     */
    public void dismissCommentDialog() {
        try {
            if (!isFinishing() && commentDialog != null) {
                commentDialog.dismiss();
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
        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            commentDialog = PostCommentDialog.show(this, commentInfo, this);
        } else {
            TipsDialog.show(this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    BindPhoneActivity.start(TransceiverActivity.this);
                }

                @Override
                public void onNegative() {

                }
            });
        }
    }

    @Override
    public void onItemLongClick(int position, final CommentInfo commentInfo) {
        MoreActionDialog.show(this, userSession.getUserId() == commentInfo.getUserId(),
                new MoreActionDialog.MoreActionListener() {
                    @Override
                    public void onFirstOption() {
                        ClipboardUtil.copyText(activityContext, commentInfo.getContent());
                    }

                    @Override
                    public void onSecondOption() {
                        // Deletion sends the comment's post id along with the comment id.
                        presenter.deleteComment(userSession.getUserId(), commentInfo.getPostId(), commentInfo.getCommentId());
                    }

                    @Override
                    public void onThirdOption() {
                        if (userSession.checkLogin()) {
                            // Reporting needs a login; code 6 is passed with the comment id.
                            ReportActivity.start(activityContext, commentInfo.getCommentId(), 6);
                        }
                    }

                    @Override
                    public void onFourthOption() {
                        UserInfo userInfo = userSession.getUserInfo();
                        if (userInfo == null) {
                            Intent intent = new Intent(activityContext, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityContext.startActivity(intent);
                            ToastUtil.show(activityContext, "请先登录");
                        } else if (commentInfo.getUserId() == userInfo.getUserId()) {
                            ToastUtil.show(activityContext, "不能回复自己");
                        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
                            commentDialog = PostCommentDialog.show(TransceiverActivity.this, commentInfo, TransceiverActivity.this);
                        } else {
                            TipsDialog.show(TransceiverActivity.this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                                @Override
                                public void onPositive() {
                                    BindPhoneActivity.start(TransceiverActivity.this);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onZamUpdate(CommentInfo commentInfo) {
        presenter.zamComment(userSession.getUserId(), commentInfo.getPostId(), commentInfo.getCommentId(), commentInfo.getUserId());
    }

    @Override
    public void onLoadMoreReplies(int groupPosition, long commentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        presenter.loadChildComments(groupPosition, userSession.getUserId(), commentId, loadEndIndex, currCommentIndex, page, pageSize, offset);
    }

    /**
     * Adapter positions are groupPosition plus headerFooterWrapper.getHeadersCount(). New replies go into the
     * flat list right after the parent's already loaded replies.
     */
    public void onSubCommentsLoaded(int groupPosition, long commentId, CommentDataInfo response) {
        // Appends one page of replies after a parent's loaded replies, or hides the parent's more
        // control when the page is empty.
        List<CommentInfo> commentInfos = response.getCommentList();
        int parentPosition = groupPosition + headerFooterWrapper.getHeadersCount();
        List<CommentInfo> parentComments = commentAdapter.getComments();
        // An empty page means no replies remain. An on-screen row has its more layout hidden
        // directly; an off-screen row gets childNum set to the loaded reply count and is rebound.
        if (commentInfos.size() == 0) {
            View convertView = layoutManager.findViewByPosition(parentPosition);
            if (convertView == null) {
                for (int i = 0; i < parentComments.size(); i++) {
                    CommentInfo parentComment = parentComments.get(i);
                    if (parentComment.getCommentId() == commentId) {
                        parentComment.setChildNum(parentComment.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(parentPosition);
            } else {
                FrameLayout layoutMoreParent = convertView.findViewById(R.id.layoutMoreParent);
                layoutMoreParent.setVisibility(View.GONE);
            }

            return;
        }

        for (int i = 0; i < parentComments.size(); i++) {
            CommentInfo parentComment = parentComments.get(i);
            if (parentComment.getCommentId() == commentId) {
                // The parent and each new reply store the cursors from the response, so the next
                // request for this parent continues after this page.
                parentComment.setLoadEndIndex(response.getLoadEndIndex());
                parentComment.setCurrCommentIndex(response.getCurrCommentIndex());
                // A parent at i = 2 with 3 loaded replies gives viewPosition 6. Five new replies
                // fill flat indices 6..10, and rows from 11 to the end are rebound.
                int viewPosition = i + parentComment.getChildList().size() + 1;
                for (int j = 0; j < commentInfos.size(); j++) {
                    commentInfos.get(j).setLoadEndIndex(response.getLoadEndIndex());
                    commentInfos.get(j).setCurrCommentIndex(response.getCurrCommentIndex());
                    parentComments.add(viewPosition + j, commentInfos.get(j));
                }
                parentComment.getChildList().addAll(commentInfos);
                loadMoreWrapper.notifyItemRangeInserted(viewPosition + headerFooterWrapper.getHeadersCount(), commentInfos.size());
                loadMoreWrapper.notifyItemRangeChanged(viewPosition + commentInfos.size() + headerFooterWrapper.getHeadersCount(), parentComments.size() - (viewPosition + commentInfos.size()));
                // After the insert, an on-screen parent row has its bottom divider and more layout
                // hidden; an off-screen one is rebound.
                View convertView = layoutManager.findViewByPosition(parentPosition);
                if (convertView != null) {
                    FrameLayout layoutMoreParent = convertView.findViewById(R.id.layoutMoreParent);
                    View viewBottom = convertView.findViewById(R.id.viewBottom);
                    viewBottom.setVisibility(View.GONE);
                    layoutMoreParent.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(parentPosition);
                }
                break;
            }
        }
    }
}
