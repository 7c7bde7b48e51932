/*
 * Shows one special item as a scrolling list whose single header holds a cover, a title and a
 * WebView rendering the item's page, followed by paged comments. The page loads through a Sonic
 * session when one can be created, with the WebViewClient routing resource requests through that
 * session; otherwise the WebView loads the address directly. Comment results arrive through
 * appendComments, addComment and showLoadError, which change the adapter chain CommentAdapter,
 * HeaderAndFooterWrapper, LoadMoreWrapper and notify the outermost wrapper. currentPage is shared
 * by the load-more and retry paths, and finish hands the possibly updated item back with its
 * original position.
 */
package com.teltevan.soulsoother.ui.special;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.tools.LightStatusBarUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.common.sonic.SonicJsInterface;
import com.teltevan.soulsoother.common.sonic.SonicRuntimeImpl;
import com.teltevan.soulsoother.common.sonic.SonicSessionClientImpl;
import com.teltevan.soulsoother.databinding.SpecialItemContentBinding;
import com.teltevan.soulsoother.databinding.SpecialItemHeaderBinding;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SpecialItem;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.special.presenter.SpecialCommentPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.StatusBarUtil;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as reply-dialog listener, comment action listener and load-more listener, so every
 * comment UI event comes back here and goes on to the presenter.
 */
public class SpecialItemContentActivity extends BaseActivity implements CommentReplyDialog.ReplyListener, CommentAdapter.CommentActionListener, LoadMoreWrapper.OnLoadMoreListener {

    private SpecialItemContentBinding binding;
    private SpecialItemHeaderBinding headerBinding;

    private SpecialItem specialItem;
    private List<CommentInfo> comments = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and is incremented as soon as a request is issued, not
     * when it succeeds.
     */
    private int currentPage = 1;
    /**
     * A page with fewer comments than this, for example 9 of 15, counts as the last page and
     * disables load-more.
     */
    private int pageSize = 15;

    private CommentAdapter commentAdapter;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAdapter;
    private LoadMoreWrapper loadMoreWrapper;

    private SpecialCommentPresenter commentPresenter;

    /**
     * The position is not used here; it is only passed through so that finish can return it to the
     * caller along with the item.
     */
    public static void start(Activity activity, SpecialItem specialItem, int pos) {
        Intent intent = new Intent(activity, SpecialItemContentActivity.class);
        intent.putExtra("specialItemInfo", specialItem);
        intent.putExtra("position", pos);
        activity.startActivityForResult(intent, 3006);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.b3);
        // The status bar starts non-light; the scroll listener switches it to light on the first
        // positive scroll.
        LightStatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtil.setTranslucentStatus(this, true);

        // Must be present: initView and setupWebView dereference the item without a null check.
        specialItem = getIntent().getParcelableExtra("specialItemInfo");

        initView();
        bindListeners();
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity; appendComments, showLoadError and addComment are the
        // public entry points for loaded or sent comments.
        commentPresenter = new SpecialCommentPresenter(this);
    }

    @Override
    protected void initView() {

        binding.tvTitle.setText(specialItem.getTitle());
        // Pads the title bar by the status bar height so its content sits below the translucent
        // status bar set in onCreate.
        binding.titleBar.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(context, comments, this);
        // In the final chain, the header is adapter position 0, comments start at 1, footers
        // follow them and the load-more row comes last. Position arithmetic below relies on this.
        headerAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(commentAdapter);
        headerBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.cq, null, false);

        // Must run before addHeaderView, because it fills the header and gives its root the
        // RecyclerView layout params.
        setupWebView();

        headerAdapter.addHeaderView(headerBinding.getRoot());

        loadMoreWrapper = new LoadMoreWrapper<>(headerAdapter);
        // With no reported comments, load-more starts off and the list shows only the header.
        loadMoreWrapper.setLoadMoreEnabled(specialItem.getCommentNum() > 0);
        loadMoreWrapper.setLoadMoreView(R.layout.eq);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void bindListeners() {

        binding.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    showReplyDialog(SpecialItemContentActivity.this);
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The title bar fades in over this distance, 200dp converted to pixels.
            private int maxScroll = ScreenUtils.dip2px(context, 200);
            private boolean atTop = true;
            private boolean lightStatusBar = false;
            private int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // RecyclerView reports only deltas, so the offset is accumulated from dy.
                scrollY = scrollY + dy;

                if (scrollY <= maxScroll) {
                    // The first 20 pixels of scroll apply no fade.
                    if (scrollY > 20) {
                        // Alpha scales linearly with the offset. For example, with maxScroll 600
                        // and scrollY 150, 150/600*255 = 63.75, truncated to 63.
                        float alpha = scrollY / (float) maxScroll * 255;
                        int bgColor = ContextCompat.getColor(context, R.color.u);
                        int textColor = ContextCompat.getColor(context, R.color.g);
                        binding.titleBar.setBackgroundColor(Color.argb((int) alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
                        binding.tvTitle.setTextColor(Color.argb((int) alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
                        binding.divider.setVisibility(View.GONE);
                        atTop = true;
                    }
                    // The lightStatusBar flag makes the status bar call run once per change
                    // instead of on every scroll event.
                    if (scrollY > 0) {
                        if (!lightStatusBar) {
                            LightStatusBarUtils.setLightStatusBar(SpecialItemContentActivity.this, true);
                            lightStatusBar = true;
                        }
                    } else {
                        if (lightStatusBar) {
                            // Back at or above the top, the offset is reset to 0 and the bar
                            // colour and back icon are restored.
                            scrollY = 0;
                            LightStatusBarUtils.setLightStatusBar(SpecialItemContentActivity.this, false);
                            lightStatusBar = false;
                            binding.titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.s));
                            binding.ivBack.setImageResource(R.mipmap.r);
                        }
                    }
                } else {
                    // Past maxScroll, the atTop flag applies the solid bar, icon and divider once.
                    // Scrolling back into range past 20 pixels sets it true again.
                    if (atTop) {
                        binding.titleBar.setBackgroundResource(R.color.d);
                        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.g));
                        binding.ivBack.setImageResource(R.mipmap.c);
                        binding.divider.setVisibility(View.VISIBLE);
                        atTop = false;
                    }
                }
            }
        });
    }

    /**
     * Null when creation failed or after onDestroy; every use checks for null first.
     */
    private SonicSession sonicSession;

    private void setupWebView() {

        // The header is a RecyclerView child, so it needs RecyclerView params; WRAP_CONTENT lets
        // it grow with the page.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(layoutParams);

        headerBinding.setSpecialItem(specialItem);
        ImageLoader.loadCoverImage(context, headerBinding.ivCover, specialItem.getCover());
        headerBinding.tvTitle.setText(specialItem.getTitle());

        // 预先初始化引擎
        if (!SonicEngine.isGetInstanceAllowed()) {
            // The engine is created once per process; later activities reuse the existing
            // instance.
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        // 开始创建Session
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        SonicSessionConfig sessionConfig = sessionConfigBuilder.build();
        Intent intent = getIntent();
        String url = "http://app.example/DesolateV2/special/specialItemView.action?" + "specialItemId=" + specialItem.getId();
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfig);
        // Stays null when no session exists. That selects the direct loadUrl branch at the end and
        // is what SonicJsInterface receives.
        SonicSessionClientImpl sonicSessionClient = null;
        if (sonicSession != null) {
            sonicSession.bindClient(sonicSessionClient = new SonicSessionClientImpl());
        } else {
            Toast.makeText(this, "create sonic session fail!", Toast.LENGTH_LONG).show();
        }

        headerBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }

                // The list stays hidden behind the loading view until the page finishes, so header
                // and comments appear together.
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
                headerBinding.webView.requestFocus();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The API 21+ overload delegates to the string version so both paths share the
                // session lookup.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (sonicSession != null) {
                    // Returning null lets the WebView fetch the resource itself.
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }
        });
        WebSettings webSettings = headerBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        headerBinding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The load start time is stored on the activity's own intent, which SonicJsInterface is
        // given next.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        headerBinding.webView.addJavascriptInterface(new SonicJsInterface(sonicSessionClient, intent), "sonic");
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With a session, the client must be bound to the WebView before clientReady, and the
        // session then drives loading instead of loadUrl.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(headerBinding.webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            headerBinding.webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed here only when a session existed.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
            headerBinding.webView.destroy();
        }

        super.onDestroy();
    }

    public void appendComments(List<CommentInfo> comments) {
        // The only footer used is the error view from showLoadError, so it is removed once
        // comments arrive.
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        if (comments.size() < pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(false);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(true);
        }
        // The +1 skips the header at position 0. With 15 comments already shown, new rows are
        // inserted from position 16.
        int start = commentAdapter.getItemCount() + 1;
        commentAdapter.addComments(comments);
        // Notifies the outermost wrapper, because that is the adapter the RecyclerView holds.
        loadMoreWrapper.notifyItemRangeInserted(start, comments.size());
    }

    public void showLoadError() {
        // After an error no further pages are requested; the tappable error row is shown only when
        // no comment has loaded yet.
        loadMoreWrapper.setLoadMoreEnabled(false);
        if (commentAdapter.getItemCount() == 0) {
            if (headerAdapter.getFootersCount() > 0) {
                headerAdapter.clearFootViews();
            }
            View head = getLayoutInflater().inflate(R.layout.ck, null);
            head.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView errorText = (TextView) head.findViewById(R.id.kn);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("加载评论失败，点击刷新");
            errorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry restarts at page 1 and passes true where load-more passes false, then
                    // advances so the next load-more asks for page 2.
                    currentPage = 1;
                    commentPresenter.loadComments(specialItem.getId(), currentPage, pageSize, true);
                    currentPage++;
                }
            });
            headerAdapter.addFootView(head);
            // The footer sits after the header and all comments, hence count + 1.
            loadMoreWrapper.notifyItemRangeChanged(commentAdapter.getItemCount() + 1, 1);
        }
    }

    public void addComment(CommentInfo comment) {
        if (headerAdapter.getFootersCount() > 0) {
            headerAdapter.clearFootViews();
        }
        // Appended locally only when every known comment is already listed. For example, with 3 of
        // 3 loaded the new one becomes the 4th, so no page holds it twice.
        if (commentAdapter.getItemCount() == specialItem.getCommentNum()) {
            // Fewer loaded comments than a page means no further page exists, so load-more is
            // turned off.
            if (commentAdapter.getItemCount() < pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            commentAdapter.addComment(comment);
            loadMoreWrapper.notifyItemRangeInserted(commentAdapter.getItemCount(), 1);
        } else if (commentAdapter.getItemCount() == 0 && specialItem.getCommentNum() > 0) {
            onLoadMoreRequested();
        }
        // The count rises in every branch and is returned to the caller by finish.
        specialItem.setCommentNum(specialItem.getCommentNum() + 1);
    }

    @Override
    public void onLoadMoreRequested() {
        commentPresenter.loadComments(specialItem.getId(), currentPage, pageSize, false);
        // Incremented right after the request, so repeated triggers ask for successive pages
        // without waiting for results.
        currentPage++;
    }

    @Override
    public void onSubmit(CommentInfo commentInfo, String targetName) {

        // A null comment means a top-level comment on the item, sent with 0 and null in the reply
        // fields. Otherwise the reply targets that comment's post, author and id.
        if (commentInfo == null) {
            commentPresenter.sendComment(specialItem.getId(), 0, null, targetName);
        } else {
            commentPresenter.sendComment(commentInfo.getPostId(), commentInfo.getCUid(), commentInfo.getCId(), targetName);
        }
    }

    @Override
    public void onReplyClick(CommentInfo commentInfo) {
        showReplyDialog(commentInfo, this);
    }

    @Override
    public void onLikeClick(CommentInfo comment) {
        // Likes and deletes are sent with the current user's id and the comment's id.
        commentPresenter.likeComment(userManager.getUserId(), comment.getCId());
    }

    public void onDelete(CommentInfo comment) {
        commentPresenter.deleteComment(userManager.getUserId(), comment.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo comment) {
        // A long press copies the comment text.
        copyText(comment.getContent());
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("specialItemInfo", specialItem);
        // Returns the launch position, or 0 if none was given, with RESULT_OK even when nothing
        // changed.
        intent.putExtra("position", getIntent().getIntExtra("position", 0));
        setResult(RESULT_OK, intent);
        super.finish();
    }

}
