/*
 * Shows one article with its paged comments, its author header and a bottom bar for liking,
 * collecting, commenting and sharing, and hands updated counts back to the screen that opened it.
 * The presenter loads the article and calls back into showArticle, showComments, addComment,
 * showError and showCommentLoadError. showArticle builds the adapter chain (article adapter, then
 * a header/footer wrapper, then a load-more wrapper) and inflates the header before
 * bindArticleInfo runs, because the binding touches header views. page and pageSize drive comment
 * paging, and articleInfo is the shared state that the listeners change and finish() returns.
 */
package com.teltevan.soulsoother.ui.article;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.adapter.CommentAdapter;
import com.teltevan.soulsoother.databinding.ActivityArticleBinding;
import com.teltevan.soulsoother.databinding.ArticleHeaderBinding;
import com.teltevan.soulsoother.dialog.CommentReplyDialog;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.model.ArticleItem;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.ui.article.adapter.ArticleAdapter;
import com.teltevan.soulsoother.ui.article.presenter.ArticleDetailPresenter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.ImageLoader;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ArticleActivity extends BaseActivity implements
        LoadMoreWrapper.OnLoadMoreListener,
        CommentReplyDialog.ReplyListener,
        CommentAdapter.CommentActionListener {

    private ActivityArticleBinding binding;
    private ArticleHeaderBinding headerBinding;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper wrapperAdapter;
    private LoadMoreWrapper loadMoreAdapter;
    private ArticleAdapter articleAdapter;
    private ArticleDetailPresenter presenter;
    /**
     * Read from the "articleId" extra in onCreate, and 0 when the extra is missing; reused by
     * every article and comment request.
     */
    private int articleId;
    /**
     * Null until showArticle runs; finish() returns a result only once it is set.
     */
    private ArticleInfo articleInfo;
    /**
     * Next comment page to request: onLoadMoreRequested asks for this page and then advances it,
     * so the first call fetches page 1.
     */
    private int page = 1;
    /**
     * Page size for comment requests; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 15;

    /**
     * Native ad handed back by the plugin; kept so onDestroy can release it.
     */
    private Object adObject;

    /**
     * Starts the screen with request code 2007, which ArticleListActivity checks in
     * onActivityResult; "position" is echoed back in finish() so the caller can find the row to
     * update.
     */
    public static void launch(BaseFragment fragment, int articleId, int position) {
        Intent intent = new Intent(fragment.context, ArticleActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, 2007);
    }

    /**
     * Same as the fragment overload, with the activity as the caller that receives the 2007
     * result.
     */
    public static void launch(BaseActivity activity, int articleId, int position) {
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 2007);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a3);
        articleId = getIntent().getIntExtra("articleId", 0);
        // initListeners starts the article load through presenter, so initViews must already have
        // created the presenter before this runs.
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        // Every presenter call in this class goes through this instance, so nothing may call the
        // presenter before this runs.
        presenter = new ArticleDetailPresenter(this);
    }

    @Override
    protected void initListeners() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        presenter.loadArticle(articleId);
    }

    @Override
    protected void initData() {
        // Uses the summed scroll distance to show the compact toolbar and to switch the app bar's
        // scroll flags, with a gap between the two thresholds. For example, scrolling down to
        // 320dp collapses the bar. Coming back to 100dp changes nothing, and only going below 58dp
        // clears the flags and re-expands the bar.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int hideThreshold = ScreenUtils.dip2px(context, 58);
            private int collapseThreshold = ScreenUtils.dip2px(context, 300);
            boolean isCollapsed = false;
            private int totalDy;
            private AppBarLayout.LayoutParams layoutParams;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled only supplies deltas, so the position is kept as a running total; it
                // stays correct only while no other code scrolls the list without firing this
                // callback.
                totalDy += dy;
                if (totalDy > hideThreshold) {
                    binding.toolbarLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarLayout.setVisibility(View.GONE);
                }
                // isCollapsed makes sure the flags are applied only once per crossing instead of
                // on every scroll event.
                if (totalDy > collapseThreshold) {
                    if (!isCollapsed) {
                        isCollapsed = true;
                        if (layoutParams == null) {
                            layoutParams = (AppBarLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
                        }
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                        binding.emptyLayout.setLayoutParams(layoutParams);
                    }

                } else {
                    // Only a return below the lower threshold undoes the collapse, so small
                    // scrolls near 300dp do not flip the flags back and forth.
                    if (totalDy < hideThreshold && isCollapsed) {
                        if (layoutParams == null) {
                            layoutParams = (AppBarLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
                        }
                        layoutParams.setScrollFlags(0);
                        // Clearing the flags alone would leave the bar where it was, so the app
                        // bar is also expanded explicitly.
                        binding.appBar.setExpanded(true);
                        isCollapsed = false;
                    }
                }
            }
        });

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Copies the loaded article into the toolbar, the header and the bottom bar and wires their
     * listeners. It needs both articleInfo and headerBinding to be set, which showArticle ensures
     * by calling it after inflating the header.
     */
    private void bindArticleInfo() {
        ImageLoader.loadImage(context, binding.shareImage, articleInfo.getHeadImg());

        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomepageActivity.start(context, articleInfo.getUid(), articleInfo.getNickname(), articleInfo.getHeadImg());
            }
        });

        headerBinding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomepageActivity.start(context, articleInfo.getUid(), articleInfo.getNickname(), articleInfo.getHeadImg());
            }
        });
        binding.errorText.setText(articleInfo.getNickname());
        ImageLoader.loadImage(context, headerBinding.coverImage, articleInfo.getHeadImg());
        headerBinding.contentText.setText(articleInfo.getTitle());
        headerBinding.dateText.setText(articleInfo.getNickname());
        // If the creation time cannot be formatted, the exception is swallowed and authorText
        // keeps its layout text.
        try {
            headerBinding.authorText.setText(DateUtils.formatMillisString(articleInfo.getCreatetime(), "yyyy-MM-dd"));
        } catch (Exception e) {

        }
        // On the reader's own article both follow controls are hidden; otherwise the one shown
        // depends on isFollow().
        if (userManager.getUserId() != null && articleInfo.getUid() == userManager.getUserId()) {
            headerBinding.subtitleText.setVisibility(View.GONE);
            headerBinding.nameText.setVisibility(View.GONE);
        } else {
            if (articleInfo.isFollow()) {
                headerBinding.subtitleText.setVisibility(View.VISIBLE);
                headerBinding.nameText.setVisibility(View.GONE);
            } else {
                headerBinding.nameText.setVisibility(View.VISIBLE);
                headerBinding.subtitleText.setVisibility(View.GONE);
            }
            // Both follow controls call the same followUser request. Tapping one swaps which
            // control is visible without waiting for the server reply.
            headerBinding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userManager.checkLogin()) {
                        presenter.followUser(articleInfo.getUid());
                        headerBinding.subtitleText.setVisibility(View.VISIBLE);
                        headerBinding.nameText.setVisibility(View.GONE);
                    }
                }
            });

            headerBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userManager.checkLogin()) {
                        presenter.followUser(articleInfo.getUid());
                        headerBinding.nameText.setVisibility(View.VISIBLE);
                        headerBinding.subtitleText.setVisibility(View.GONE);
                    }
                }
            });
        }


        // The bottom bar stays hidden until the article is bound, so it never shows before the
        // like and collect states are filled in.
        binding.bottomAction.zamCheck.setChecked(articleInfo.isZam());
        binding.bottomAction.collectCheck.setChecked(articleInfo.isCollect());
        binding.bottomAction.zamCheck.setText(articleInfo.getZamNum());
        binding.bottomAction.getRoot().setVisibility(View.VISIBLE);

        // Once the reader is logged in, a like cannot be taken back: unchecking shows a toast and
        // re-checks the box. Checking it updates the local count and text first, then sends the
        // like request. When not logged in, the box is set back to its earlier state.
        binding.bottomAction.zamCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userManager.checkLogin()) {
                    if (!isChecked) {
                        ToastUtil.showToast(context, "你已经给作者送过爱心了");
                        binding.bottomAction.zamCheck.setChecked(true);
                    } else {
                        articleInfo.setIsZam(1);
                        // Updating articleInfo here means finish() returns the new like count to
                        // the caller without a reload.
                        articleInfo.setZamNum(articleInfo.zamNum + 1);
                        binding.bottomAction.zamCheck.setText(articleInfo.getZamNum());
                        presenter.likeArticle(userManager.getUserId(), articleInfo.getId());
                    }
                } else {
                    binding.bottomAction.zamCheck.setChecked(!isChecked);
                }
            }
        });
        // The same collectArticle request is sent for both checking and unchecking; isCollect
        // records which way it went so finish() returns it. Authors cannot collect their own
        // article, and readers who are not logged in cannot collect at all; in both cases the box
        // is set back.
        binding.bottomAction.collectCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (userManager.checkLogin()) {
                    if (userManager.isSelf(articleInfo.getUid())) {
                        ToastUtil.showToast(context, "不能收藏自己的作品");
                        binding.bottomAction.collectCheck.setChecked(!isChecked);
                    } else {
                        articleInfo.setIsCollect(isChecked ? 1 : 0);
                        presenter.collectArticle(userManager.getUserId(), articleInfo.getId());
                    }
                } else {
                    binding.bottomAction.collectCheck.setChecked(!isChecked);
                }
            }
        });
        binding.bottomAction.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userManager.checkLogin()) {
                    showReplyDialog(ArticleActivity.this);
                }
            }
        });
        binding.bottomAction.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built from the article id; the title, sketch text and cover
                // fill the share card.
                shareLink(articleInfo.getTitle(),
                        articleInfo.getSketchText(),
                        "http://app.example/DesolateV2/share/articleView.action?articleId=" + articleInfo.getId(),
                        articleInfo.getCover());
            }
        });
    }

    /**
     * Called by the presenter once the article arrives. It builds the adapter chain, binds the
     * header and requests a native ad that is appended to the article items if it loads.
     */
    public void showArticle(ArticleInfo info) {
        this.articleInfo = info;
        articleAdapter = new ArticleAdapter(context, info.getContent(), this);
        articleAdapter.setCommentNum(info.getCommentNum());
        wrapperAdapter = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(articleAdapter);
        // The list as parent gives the header the full width.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.c7,
                binding.recyclerView, false);
        bindArticleInfo();
        wrapperAdapter.addHeaderView(headerBinding.getRoot());
        loadMoreAdapter = new LoadMoreWrapper<>(wrapperAdapter);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);
        // Load-more starts enabled only when the article already has comments, so an article with
        // none never asks for page 1.
        loadMoreAdapter.setLoadMoreEnabled(info.getCommentNum() > 0);
        loadMoreAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        binding.loadingView.setVisibility(View.GONE);

        PluginAdLoader.loadAdView(context, "YOUR_AD_APP_ID", "YOUR_AD_PLACEMENT_ID", 90, new AdCallback() {
            @Override
            public void onNativeSuccess(Object data) {
                if (data != null) {
                    adObject = data;
                    // This local shadows the articleInfo field, so the ad item never replaces the
                    // loaded article.
                    ArticleItem articleInfo = new ArticleItem();
                    articleInfo.setAdObject(adObject);
                    articleInfo.setIsADData(true);
                    // addArticle's return value gates the notifications, so nothing is announced
                    // if the adapter refuses the ad. getArticleCount() is read after the add, and
                    // with the one header in front it is the wrapper position of the new item. For
                    // example, after an ad joins 5 content items it is 6. The rows below it are
                    // then refreshed.
                    if (articleAdapter.addArticle(articleInfo)) {
                        loadMoreAdapter.notifyItemInserted(articleAdapter.getArticleCount());
                        loadMoreAdapter.notifyItemRangeChanged(articleAdapter.getArticleCount(), loadMoreAdapter.getItemCount() - articleAdapter.getArticleCount());
                    }
                }
            }

            @Override
            public void onAdClosed(Object data) {

            }

        });
    }

    /**
     * Appends one page of comments. Any footer prompt from a failed load is removed first, so a
     * retry that succeeds does not leave the prompt behind.
     */
    public void showComments(List<CommentInfo> comments) {
        if (wrapperAdapter.getFootersCount() > 0) {
            wrapperAdapter.clearFootViews();
        }
        if (comments == null || comments.size() == 0) {
            // An empty page ends paging; the changed row refreshes the load-more view so it no
            // longer shows as loading.
            loadMoreAdapter.setLoadMoreEnabled(false);
            loadMoreAdapter.notifyItemChanged(articleAdapter.getItemCount() - 1);
        } else {
            if (comments.size() < pageSize) {
                loadMoreAdapter.setLoadMoreEnabled(false);
            } else {
                loadMoreAdapter.setLoadMoreEnabled(true);
            }
            int oldCount = articleAdapter.getItemCount();
            articleAdapter.addComments(comments);
            // The insert position is shifted by the header count. For example, 1 header and 10
            // items, followed by a page of 15, inserts 15 rows starting at position 11.
            loadMoreAdapter.notifyItemRangeInserted(wrapperAdapter.getHeadersCount() + oldCount,
                    articleAdapter.getItemCount() - oldCount);
        }
    }

    /**
     * Called after the reader posts a comment. The comment is appended locally only when every
     * comment on the server is already loaded.
     */
    public void addComment(CommentInfo commentInfo) {
        if (wrapperAdapter.getFootersCount() > 0) {
            wrapperAdapter.clearFootViews();
        }
        // When loaded count equals commentNum, the new comment would be the next one anyway, so it
        // is appended directly. For example, with 3 of 3 loaded it becomes the 4th row and
        // commentNum becomes 4.
        if (articleAdapter.getCommentCount() == articleInfo.getCommentNum()) {
            if (articleAdapter.getCommentCount() < pageSize) {
                loadMoreAdapter.setLoadMoreEnabled(false);
            }
            articleAdapter.addComment(commentInfo);
            loadMoreAdapter.notifyItemRangeInserted(articleAdapter.getItemCount(), 1);
        } else {
            // When no comments are loaded yet but some exist, a load-more request is triggered to
            // fetch the first page. Otherwise the new comment shows up only once paging reaches
            // it.
            if (articleAdapter.getCommentCount() == 0 && articleInfo.getCommentNum() > 0) {
                onLoadMoreRequested();
            }
        }
        // The count grows in every branch, so the header and the returned result stay in step with
        // the server total.
        articleInfo.setCommentNum(articleInfo.getCommentNum() + 1);
        articleAdapter.setCommentNum(articleInfo.getCommentNum());
    }

    /**
     * Replaces the whole content with a retry view. Retrying restores the loading state and
     * requests the article again, which leads back to showArticle or here.
     */
    public void showError() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentFrame.setVisibility(View.GONE);
        binding.noWifi.retryView.setVisibility(View.VISIBLE);

        binding.noWifi.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.noWifi.retryView.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.contentFrame.setVisibility(View.VISIBLE);
                presenter.loadArticle(articleId);
            }
        });
    }

    /**
     * Load-more is always turned off after a failed comment load. A tap-to-retry footer is added
     * only when no comments are shown yet; once some are loaded, the error leaves the list as it
     * is.
     */
    public void showCommentLoadError() {
        loadMoreAdapter.setLoadMoreEnabled(false);
        if (articleAdapter.getCommentCount() == 0) {
            if (wrapperAdapter.getFootersCount() > 0) {
                wrapperAdapter.clearFootViews();
            }
            View promptLayout = getLayoutInflater().inflate(R.layout.cd, null);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-width row with its own height
            // and 28dp above and below.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            textParams.setMargins(0, ScreenUtils.dip2px(context, 28), 0, ScreenUtils.dip2px(context, 28));
            promptLayout.setLayoutParams(textParams);
            TextView promptText = (TextView) promptLayout.findViewById(R.id.k3);
            promptText.setVisibility(View.VISIBLE);
            promptText.setText("加载评论失败，点击刷新");
            promptText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts at page 1 and then advances page to 2, matching onLoadMoreRequested(), so the next
                    // load-more asks for page 2.
                    page = 1;
                    presenter.loadComments(articleId, page, pageSize, true);
                    page++;
                }
            });

            wrapperAdapter.addFootView(promptLayout);
            // The footer sits after the header and all items. For example, 1 header and 4 items
            // put it at position 5.
            loadMoreAdapter.notifyItemRangeChanged(articleAdapter.getItemCount() + 1, 1);
        }
    }

    /**
     * A null reply means a top-level comment addressed to the article's author; otherwise it
     * replies within the comment's post, addressed to that comment's author and id.
     */
    @Override
    public void onSubmit(CommentInfo reply, String content) {
        if (reply == null) {
            //article comment
            presenter.postComment(articleInfo.getId(), articleInfo.getUid(), null, content);
        } else {
            //reply comment
            presenter.postComment(reply.getPostId(), reply.getCUid(), reply.getCId(), content);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadComments(articleId, page, pageSize, false);
        page++;
    }

    @Override
    public void onReplyClick(CommentInfo commentInfo) {
        showReplyDialog(commentInfo, this);
    }

    @Override
    public void onLikeClick(CommentInfo comment) {
        //comments like
        presenter.likeComment(userManager.getUserId(), comment.getCId());
    }

    @Override
    public void onItemLongClick(CommentInfo comment) {
        showCopyDialog(comment.getContent());
    }

    /**
     * When the article has loaded, returns it with the launch position as the result. The content
     * is cleared first, so the caller gets the counts and flags without the article body.
     */
    @Override
    public void finish() {
        if (articleInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("position", getIntent().getIntExtra("position", 0));
            articleInfo.setContent(null);
            intent.putExtra("articleInfo", articleInfo);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getMethod and invoke throw checked exceptions, which are caught and printed, so a failed
        // release never stops onDestroy.
        if (adObject != null) {
            // the ad object comes from a plugin, so it is released by reflection
            try {
                Method method = adObject.getClass().getMethod("destroy");
                method.invoke(adObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        // Frees the share SDK's reference to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through onActivityResult, so they are forwarded to the share SDK
        // here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
