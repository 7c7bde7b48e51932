/*
 * Shows one topic's cover, title and description above a paged comment list with "hot" and
 * "latest" tabs, and lets the signed-in user post, reply to, like, copy, delete and report
 * comments. onCreate reads the TopicInfo from saved state or the intent, then setupViewPager
 * builds the header, footer and adapter chain and requests page 1 from TopicPresenter. The public
 * methods onCommentsLoaded, onChildCommentsLoaded, onLoadFailed, insertComment, showLoadMoreButton
 * and refreshComments are the entry points for results, and they all read and update the shared
 * currentPage, sortType and adapter list. On finish the possibly updated TopicInfo is handed back
 * to the caller as the activity result.
 */
package com.teltevan.soulsoother.ui.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityTopicBinding;
import com.teltevan.soulsoother.databinding.IncludeCommonFooterBinding;
import com.teltevan.soulsoother.databinding.IncludeTopicHeaderBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.presenter.TopicPresenter;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.CommentAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Acts as the listener for comment rows (click, long click, like, load more replies), for the
 * load-more footer and for the comment dialog's submit, so every user action funnels into
 * topicPresenter calls made from here.
 */
public class TopicActivity extends BaseActivity implements
        CommentAdapter.CommentActionListener,
        LoadMoreWrapper.OnLoadMoreListener,
        PostCommentDialog.CommentListener {

    /**
     * Comes from the "TOPIC_INFO" extra or from saved state; every load uses its topic id, and
     * insertComment and onCommentsLoaded update its comment count, which finish returns to the
     * caller.
     */
    private TopicInfo topicInfo;
    private ActivityTopicBinding binding;
    private MyLinearLayoutManager layoutManager;
    private HeaderAndFooterWrapper headerFooterWrapper;
    private CommentAdapter commentAdapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Page number of the tab now shown; it starts at 1, onLoadMoreRequested increments it and
     * onLoadFailed steps it back when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every request; a result with at least this many items (15) enables the
     * load-more footer, and a shorter one disables it.
     */
    private int pageSize = 15;

    private TopicPresenter topicPresenter;
    private PostCommentDialog postCommentDialog;

    private IncludeTopicHeaderBinding headerBinding;
    private IncludeCommonFooterBinding footerBinding;
    private String[] tabTitles = {"最热", "最新"};
    /**
     * A fixed-size list view over tabTitles, so the navigator's getCount is always 2.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Sort key sent to loadComments: 1 while tab 0 (hot) is selected and 2 while tab 1 (latest) is
     * selected; it only changes in onTabSelected.
     */
    private int sortType = 1;
    /**
     * Index of the selected tab; onTabSelected returns early when the tapped index equals it, so
     * re-tapping a tab neither reloads nor touches the caches.
     */
    private int currentTab = 0;

    /**
     * Page reached on each tab, saved when the user leaves that tab and restored into currentPage
     * when they return; both start at 1 because a tab never visited has loaded nothing.
     */
    private int hotPage = 1;
    private int latestPage = 1;

    /**
     * Cached lists of the tab that is not shown; each stays null until the user first leaves that
     * tab, and null is what makes onTabSelected fetch page 1 instead of reusing a cache.
     */
    private List<CommentInfo> hotCommentList;
    private List<CommentInfo> latestCommentList;

    /**
     * Needs headerBinding already inflated and topicInfo non-null, which is why setupViewPager
     * inflates the header before calling this and adds the header view only afterwards.
     */
    private void initHeaderAndTabs() {

        Typeface typeface = FontUtil.getTypeface(activityContext);

        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics only exists from API 17, so older devices fall back to getMetrics, which
        // leaves out system bars and so gives a smaller height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 包含屏幕装饰（系统通知栏、虚拟按键等）
            display.getRealMetrics(metric);
        } else {
            // 不包含屏幕装饰（系统通知栏、虚拟按键）
            display.getMetrics(metric);
        }

        int dw = metric.widthPixels;
        int dh = metric.heightPixels;

        // Scales a 118 dp base by the screen's height-to-width ratio so the cover gets taller on
        // longer screens; for example, a 1080 x 2340 screen gives 118 x 2.1667, about 255.7 dp,
        // which dp2px then converts to pixels.
        float h = 118 * ((float) dh / (float) dw);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activityContext, h));
        headerBinding.coverImage.setLayoutParams(layoutParams);
        ImageLoader.loadImage(activityContext, headerBinding.coverImage, topicInfo.getTopicCover());
        headerBinding.topicTitle.setText(topicInfo.getTopicTitle());
        headerBinding.topicDesc.setText(topicInfo.getTopicContent());

        // No ViewPager is attached to this navigator, so the title click handler below has to
        // drive the indicator itself through onPageSelected and onPageScrolled.
        CommonNavigator navigator = new CommonNavigator(activityContext);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            // Swaps the list between the two tabs: it saves the leaving tab's page and adapter
            // list, restores the target tab's cache if there is one, or else shows an empty list
            // with the loading footer and requests the target tab's saved page.
            private void onTabSelected(int index, View view) {
                if (currentTab == index) return;

                currentTab = index;
                // Tab 0 is the hot tab, so sortType becomes 1 and the state being saved belongs to
                // the latest tab.
                if (currentTab == 0) {
                    sortType = 1;
                    // On entry currentPage and the adapter's list still belong to the tab being
                    // left, so they must be stored before currentPage is overwritten by the target
                    // tab's page on the next line.
                    if(commentAdapter != null) {
                        latestPage = currentPage;
                        latestCommentList = commentAdapter.getComments();
                    }
                    currentPage = hotPage;
                    if(hotCommentList != null) {
                        commentAdapter.setComments(hotCommentList);
                        loadMoreWrapper.notifyDataSetChanged();
                    } else {
                        // With no cache, the list is emptied and the footer shows only the loading
                        // view until onCommentsLoaded answers with the first page.
                        commentAdapter.setComments(new ArrayList<>());
                        footerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                        footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                        footerBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
                        // onCommentsLoaded removes the footer once a first page has items, so it
                        // has to be added back here before the loading view inside it can be seen;
                        // the count check keeps it from being added twice.
                        if(headerFooterWrapper.getFootersCount() == 0) {
                            headerFooterWrapper.addFootView(footerBinding.getRoot());
                        }
                        loadMoreWrapper.notifyDataSetChanged();
                        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);
                    }

                    // Moves the indicator line to the tapped title by hand, because no pager
                    // reports page changes to the MagicIndicator.
                    headerBinding.magicIndicator.onPageSelected(index);
                    headerBinding.magicIndicator.onPageScrolled(index, 0.0f, 0);
                } else {
                    // Tab 1 is the latest tab (sortType 2); this mirrors the hot branch, saving
                    // the hot tab's page and list.
                    sortType = 2;
                    if(commentAdapter != null) {
                        hotPage = currentPage;
                        hotCommentList = commentAdapter.getComments();
                    }
                    currentPage = latestPage;
                    if(latestCommentList != null) {
                        commentAdapter.setComments(latestCommentList);
                        // A cached list is non-empty content, so any footer left from the other
                        // tab's loading or empty state is removed before redrawing.
                        headerFooterWrapper.clearFootViews();
                        loadMoreWrapper.notifyDataSetChanged();
                    } else {
                        commentAdapter.setComments(new ArrayList<>());
                        footerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
                        footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                        footerBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
                        if(headerFooterWrapper.getFootersCount() == 0) {
                            headerFooterWrapper.addFootView(footerBinding.getRoot());
                        }
                        loadMoreWrapper.notifyDataSetChanged();
                        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);
                    }

                    headerBinding.magicIndicator.onPageSelected(index);
                    headerBinding.magicIndicator.onPageScrolled(index, 0.0f, 0);
                }
            }

            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Styles the sliding line under the selected title: shifted 4 dp left, 10 dp down,
                // 6 dp thick, in the accent colour.
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setXOffset(-DensityUtil.dp2px(context, 4));
                indicator.setYOffset(DensityUtil.dp2px(context, 10));
                indicator.setLineHeight(DensityUtil.dp2px(context, 6));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView textTitle = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                textTitle.setTypeface(typeface);
                textTitle.setTextSize(16);
                textTitle.setText(tabTitleList.get(index));
                textTitle.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                textTitle.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                textTitle.setmSelectBold(true);
                // The click handler is the only way a tab becomes selected, since nothing else
                // calls onTabSelected.
                textTitle.setOnClickListener(v -> onTabSelected(index, v));
                return textTitle;
            }
        });

        headerBinding.magicIndicator.setNavigator(navigator);
    }

//发布评论
    private void onClickComment(View view) {
        // Ignores a rapid repeated tap so that the dialog or login screen is not opened twice.
        if (ClickUtil.isFastClick()) return;
        UserInfo userInfo = userSession.getUserInfo();
        // Commenting needs a signed-in user; without one, the login screen opens and the method
        // stops.
        if (userInfo == null) {
            Intent intentLogin = new Intent(activityContext, LoginActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intentLogin);
            ToastUtil.show(activityContext, "请先登录");
            return;
        } else if (TextUtils.isEmpty(userInfo.getUserName())) {
            TipsDialog.show(this, "绑定手机",
                    "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。"
                    , "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(TopicActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
            return;
        }

        // A null reply target makes this a new top-level comment; onSubmit later passes that null
        // on to postComment as replyComment.
        postCommentDialog = PostCommentDialog.show(this, (CommentInfo) null, this);
    }

    //重新加载
    private void onReloadClick(View view) {
        // Retries from page 1 with the current sortType after the network-error footer is tapped;
        // only the loading and error views are toggled, and onCommentsLoaded or onLoadFailed
        // decides what shows next.
        currentPage = 1;
        footerBinding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);
    }
    //返回
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the screen for result with request code 9018, so the calling fragment receives the
     * updated TopicInfo that finish puts into the result intent.
     */
    public static void start(BaseFragment fragment, TopicInfo topicInfo) {
        Intent intent = new Intent(fragment.hostContext, TopicActivity.class);
        intent.putExtra("TOPIC_INFO", topicInfo);
        fragment.startActivityForResult(intent, 9018);
    }
//评论的更多操作
    @Override
    public void onItemLongClick(int position, CommentInfo comment) {
        // The boolean passed in is true only when the comment's author id equals the current user
        // id, and the dialog gets it to tell the user's own comments apart.
        MoreActionDialog.show(this, userSession.getUserId() == comment.getUserId(),
                new MoreActionDialog.MoreActionListener() {
                    @Override
                    public void onFirstOption() {
                        ClipboardUtil.copyText(activityContext, comment.getContent());
                    }

                    @Override
                    public void onSecondOption() {
                        // The delete request goes out with the comment's post id and comment id;
                        // the list is not changed here.
                        topicPresenter.deleteComment(userSession.getUserId(), comment.getPostId(), comment.getCommentId());
                    }

                    @Override
                    public void onThirdOption() {
                        if (userSession.checkLogin()) {
                            // Reports go through ReportActivity with the comment id and the type
                            // code 4, and only when checkLogin passes.
                            ReportActivity.start(activityContext, comment.getCommentId(), 4);
                        }
                    }

                    @Override
                    public void onFourthOption() {
                        UserInfo userInfo = userSession.getUserInfo();
                        if (userInfo == null) {
                            Intent intentLogin = new Intent(activityContext, LoginActivity.class);
                            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activityContext.startActivity(intentLogin);
                            ToastUtil.show(activityContext, "请先登录");
                            return;
                        }
                        if (comment.getUserId() == userInfo.getUserId()) {
                            ToastUtil.show(activityContext, "不能回复自己");
                            return;
                        }

                        if (TextUtils.isEmpty(userInfo.getUserName())) {
                            TipsDialog.show(TopicActivity.this, "绑定手机",
                                    "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。"
                                    , "取消", "前往绑定", new TipsDialog.ClickListener() {
                                        @Override
                                        public void onPositive() {
                                            BindPhoneActivity.start(TopicActivity.this);
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    });
                            return;
                        }

                        postCommentDialog = PostCommentDialog.show(TopicActivity.this, comment, TopicActivity.this);
                    }
                });
    }
//点赞
    @Override
    public void onZamUpdate(CommentInfo comment) {
        // Passes the comment's author id together with its post and comment ids; the adapter's
        // copy of the like state is not changed here.
        topicPresenter.zamComment(userSession.getUserId(), comment.getPostId(), comment.getCommentId(), comment.getUserId());
    }
//加载更多评论
    @Override
    public void onLoadMoreReplies(final int position, long commentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        // Forwards the adapter's paging values unchanged; the presenter's answer arrives in
        // onChildCommentsLoaded with the same position and comment id, or in showLoadMoreButton.
        topicPresenter.loadChildComments(position, userSession.getUserId(), commentId, loadEndIndex, currCommentIndex, page, pageSize, offset);
    }

    /**
     * Puts a newly posted comment into the flat adapter list, in which each top-level comment is
     * followed by its loaded replies; a positive parentCommentId marks a reply, and all adapter
     * positions are shifted by the header count.
     */
    public void insertComment(CommentInfo comment) {
        if (comment.getParentCommentId() > 0L) {
            List<CommentInfo> commentList = commentAdapter.getComments();
            for (int i = 0; i < commentList.size(); i++) {
                CommentInfo parentComment = commentList.get(i);
                //父评论
                if (parentComment.getCommentId() == comment.getParentCommentId()) {
                    // The reply count goes up even when the new reply is not inserted into the
                    // visible rows below.
                    parentComment.setChildNum(parentComment.getChildNum() + 1);

                    if (parentComment.getChildList() != null) {
                        //若回复的是父评论，则插到第一条无赞的子评论之前
                        if (comment.getParentCommentId() == comment.getReplyCommentId()) {

                            List<CommentInfo> myReplies = parentComment.getChildList();

                            int indexFirstZam = -1;

                            // Looks for the first reply with a zam count of 0, so that the new
                            // reply lands after every reply that has zams.
                            for (int m = 0; m < myReplies.size(); m++) {
                                if (myReplies.get(m).getZamNum() == 0) {
                                    indexFirstZam = m;
                                    break;
                                }
                            }

                            // When every loaded reply has zams, nothing is inserted; only the row
                            // at i plus the reply count (the last loaded reply) is refreshed, and
                            // the break leaves the outer loop.
                            if (indexFirstZam == -1) {
                                int index = i + parentComment.getChildList().size();
                                loadMoreWrapper.notifyItemChanged(index + headerFooterWrapper.getHeadersCount());
                                break;
                            } else {
                                // Increments the parent's offset because one more reply is now
                                // held in its child list.
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(indexFirstZam, comment);

                                // Flat position equals the parent row plus the reply's place among
                                // its siblings plus one; for example, a parent at 3 with replies
                                // [2 zams, 0 zams] gives indexFirstZam 1, flat index 5, and
                                // adapter position 6 with one header.
                                int index = i + indexFirstZam + 1;
                                commentList.add(index, comment);
                                loadMoreWrapper.notifyItemInserted(index + headerFooterWrapper.getHeadersCount());
                                // Rows after the insertion point are rebound as well, since rows
                                // below it move down by one position.
                                loadMoreWrapper.notifyItemRangeChanged(index + headerFooterWrapper.getHeadersCount(), commentList.size());
                            }
                        } else {//若回复的是子评论，则插到所回复子评论的列表线下
                            // A reply to a reply goes right after the reply it answers, and copies
                            // that reply's loadEndIndex and currCommentIndex so later paging
                            // values stay the same for the group.
                            List<CommentInfo> myReplies = parentComment.getChildList();
                            int indexZamOrReply = -1;

                            for (int m = 0; m < myReplies.size(); m++) {
                                CommentInfo myReply = myReplies.get(m);
                                if (myReply.getCommentId() == comment.getReplyCommentId()) {
                                    comment.setCurrCommentIndex(myReply.getCurrCommentIndex());
                                    comment.setLoadEndIndex(myReply.getLoadEndIndex());
                                    indexZamOrReply = m + 1;
                                    break;
                                }
                            }
                            // If the answered reply is not among the loaded ones, nothing is
                            // inserted and only the last loaded reply row of this parent is
                            // refreshed.
                            if (indexZamOrReply == -1) {
                                int index = i + parentComment.getChildList().size();
                                loadMoreWrapper.notifyItemChanged(index + headerFooterWrapper.getHeadersCount());
                                break;
                            } else {
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(indexZamOrReply, comment);
                                // For example, a parent at 2 whose answered reply sits at child
                                // index 0 gives indexZamOrReply 1 and flat index 4; the
                                // notifications below use that index plus the header count minus
                                // one.
                                int index = i + indexZamOrReply + 1;
                                commentList.add(index, comment);
                                loadMoreWrapper.notifyItemInserted(index + headerFooterWrapper.getHeadersCount() - 1);
                                loadMoreWrapper.notifyItemRangeChanged(index + headerFooterWrapper.getHeadersCount() - 1, commentList.size());
                            }
                        }

                    } else {
                        // The first reply to a comment with no child list starts a new list, so
                        // the flat index works out to i + 1, the row right under the parent.
                        List<CommentInfo> commentList1 = new ArrayList<>();
                        commentList1.add(comment);
                        parentComment.setChildList(commentList1);

                        int index = i + parentComment.getChildList().size();
                        commentList.add(index, comment);
                        loadMoreWrapper.notifyItemInserted(index + headerFooterWrapper.getHeadersCount());
                        loadMoreWrapper.notifyItemRangeChanged(index + headerFooterWrapper.getHeadersCount(), commentList.size());
                    }
                    break;
                }
            }
        } else {
            // A top-level comment is appended to the end, and the footer's loading, error and
            // empty views are hidden, since the list is no longer empty.
            commentAdapter.addComment(comment);
            loadMoreWrapper.notifyItemInserted(headerFooterWrapper.getHeadersCount() + commentAdapter.getItemCount() - 1);
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyComment.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Counts every posted comment, top-level or reply, and shows the tabs again, as
        // onCommentsLoaded hides them when the first page is empty.
        topicInfo.setCommentCount(topicInfo.getCommentCount() + 1);
        headerBinding.magicIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onContentReady() {
        // Uses footerBinding, which setupViewPager creates, so this has to run after
        // setupViewPager, as onCreate does.
        binding.layoutAction.setOnClickListener(this::onClickComment);
        footerBinding.includeEmptyNetwork.getRoot().setOnClickListener(this::onReloadClick);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The toolbar fade range is 210 dp minus this threshold (48 dp plus the status bar
            // height), so the toolbar becomes fully opaque after that many pixels of scroll.
            private int scrollThreshold = DensityUtil.dp2px(activityContext, 48) + DensityUtil.getStatusBarHeight(activityContext);
            private int scrollY = 0;
            private float lastAlpha = 0.0f;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll position comes from summing the dy deltas rather than reading an absolute
                // offset, so it depends on receiving every scroll event from the top.
                scrollY += dy;

                // At or above the top, the toolbar is hidden and the status and navigation bars
                // are reset for the current night mode on every such event.
                if (scrollY <= 0) {
                    binding.layoutToolbar.setAlpha(0.0f);
                    if (nightMode == 1) {
                        ImmersionBar.with(TopicActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(true)
                                .navigationBarColor(R.color.statusBarTextColor)
                                .init();
                    } else {
                        ImmersionBar.with(TopicActivity.this)
                                .fitsSystemWindows(false)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .navigationBarDarkIcon(false)
                                .navigationBarColor(R.color.statusBarTextColor1)
                                .init();
                    }
                    return;
                }

                // Clamped to the range 0 to 1; for example, at density 3 with a 72 px status bar,
                // 210 dp is 630 px, the threshold is 144 + 72 = 216 px, and a scrollY of 207 gives
                // 207 / 414 = 0.5.
                float toolbarAlpha = Math.max(0, Math.min(1f, scrollY / (float) ((DensityUtil.dp2px(activityContext, 210)) - scrollThreshold)));

                // Work is done only when the alpha changes, and the bar style is updated only at
                // exactly 0 or 1, so partial fades never reinitialise ImmersionBar.
                if (toolbarAlpha != lastAlpha) {
                    lastAlpha = toolbarAlpha;
                    binding.layoutToolbar.setAlpha(lastAlpha);

                    if (nightMode == 1) {
                        // In night mode a fully opaque toolbar switches the status bar to a dark
                        // font; both other cases keep a light font.
                        if (lastAlpha == 1.0f) {
                            ImmersionBar.with(TopicActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        } else if (lastAlpha == 0.0f) {
                            ImmersionBar.with(TopicActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(false)
                                    .navigationBarDarkIcon(true)
                                    .navigationBarColor(R.color.statusBarTextColor)
                                    .init();
                        }
                    } else {
                        if (lastAlpha == 1.0f) {
                            ImmersionBar.with(TopicActivity.this)
                                    .fitsSystemWindows(false)
                                    .transparentStatusBar()
                                    .statusBarDarkFont(false)
                                    .navigationBarDarkIcon(false)
                                    .navigationBarColor(R.color.statusBarTextColor1)
                                    .init();
                        } else if (lastAlpha == 0.0f) {
                            ImmersionBar.with(TopicActivity.this)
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

        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }

    /**
     * Restarts paging at page 1 for the current sortType; the page 1 branch of onCommentsLoaded
     * then replaces the whole list.
     */
    public void refreshComments() {
        currentPage = 1;
        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);
    }

    @Override
    protected void loadData() {
        // Every other method calls through topicPresenter, so it must exist before setupViewPager
        // issues the first load.
        topicPresenter = new TopicPresenter(this);
    }

    public void dismissPostDialog() {
        try {
            // Skips dismissal while the activity is finishing, and any exception from dismiss is
            // swallowed, so calling this with no dialog open does nothing.
            if (!isFinishing() && postCommentDialog != null) {
                postCommentDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void setupViewPager() {
        // The layout is shared with the older topic and special screens, which show the older
        // toolbar, tip and spinner instead: this screen shows its own toolbar, back and comment bar.
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
        // Hides the shared layout's generic error view and spinner; this screen shows loading,
        // error and empty states in the list footer instead.
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.layoutToolbar.setVisibility(View.VISIBLE);
        binding.layoutActionBack.setVisibility(View.VISIBLE);
        binding.layoutAction.setVisibility(View.VISIBLE);
        binding.tvTitle.setText(topicInfo.getTopicTitle());
        // The toolbar sits under a transparent status bar, so top padding equal to the status bar
        // height keeps its content below it; it starts fully transparent and the scroll listener
        // fades it in.
        binding.layoutToolbar.setPadding(0, DensityUtil.getStatusBarHeight(activityContext), 0, 0);
        binding.layoutToolbar.setAlpha(0.0f);

        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Builds the adapter chain CommentAdapter, HeaderAndFooterWrapper (topic header and status
        // footer), LoadMoreWrapper, RecyclerView; notifications go through loadMoreWrapper, with
        // positions shifted by the header count.
        commentAdapter = new CommentAdapter(activityContext, -1L, this);
        headerFooterWrapper = new HeaderAndFooterWrapper(commentAdapter);
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_topic_header, null, false);
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        initHeaderAndTabs();

        headerFooterWrapper.addHeaderView(headerBinding.getRoot());

        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_common_footer, null, false);
        footerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerFooterWrapper.addFootView(footerBinding.getRoot());

        loadMoreWrapper = new LoadMoreWrapper(headerFooterWrapper);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until onCommentsLoaded receives a full page, so an empty or short
        // list never triggers onLoadMoreRequested.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        // First request uses page 1 with sortType 1, matching the hot tab that starts selected.
        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);
    }

    @Override
    public void finish() {
        // Always returns RESULT_OK with the current topicInfo, whichever way the screen closes, so
        // the caller can pick up the new comment count.
        Intent intent = new Intent();
        intent.putExtra("TOPIC_INFO", topicInfo);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onItemClick(int position, CommentInfo comment) {
        //回复该条评论
        UserInfo userInfo = userSession.getUserInfo();
        if (userInfo == null) {
            Intent intentLogin = new Intent(activityContext, LoginActivity.class);
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intentLogin);
            ToastUtil.show(activityContext, "请先登录");
            return;
        }

        // Replying to one's own comment is refused with a toast before the phone-binding check is
        // made.
        if (comment.getUserId() == userInfo.getUserId()) {
            ToastUtil.show(activityContext, "不能回复自己");
            return;
        }

        if (TextUtils.isEmpty(userInfo.getUserName())) {
            TipsDialog.show(this, "绑定手机",
                    "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。"
                    , "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(TopicActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
            return;
        }

        // The tapped comment becomes the reply target that onSubmit passes on to postComment.
        postCommentDialog = PostCommentDialog.show(this, comment, this);
    }

    /**
     * Takes an index into the comment list and adds the header count to get the adapter position;
     * if the row is on screen its more button is shown and spinner hidden directly, otherwise the
     * row is rebound; any exception is swallowed.
     */
    public void showLoadMoreButton(int position) {
        try {
            View itemView = layoutManager.findViewByPosition(position + headerFooterWrapper.getHeadersCount());

            if (itemView != null) {
                LinearLayout layoutMore = itemView.findViewById(R.id.layoutMore);
                ProgressBar progressBar = itemView.findViewById(R.id.loading);

                layoutMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                loadMoreWrapper.notifyItemChanged(position + headerFooterWrapper.getHeadersCount());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Applies a page of replies fetched for one top-level comment; position locates the row on
     * screen, while commentId locates the parent inside the flat list.
     */
    public void onChildCommentsLoaded(int position, long commentId, CommentDataInfo commentData) {
        List<CommentInfo> newComments = commentData.getCommentList();
        int parentIndex = position + headerFooterWrapper.getHeadersCount();
        List<CommentInfo> commentList = commentAdapter.getComments();
        //完成加载更多回复评论功能
        if(newComments.size() == 0) {
            View itemView = layoutManager.findViewByPosition(parentIndex);
            if(itemView == null) {
                for(int index = 0; index < commentList.size(); index++) {
                    CommentInfo comment = commentList.get(index);
                    if(comment.getCommentId() == commentId) {
                        // Needs a non-null child list on the parent, since its size is read here
                        // and in the insertion branch below.
                        comment.setChildNum(comment.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(parentIndex);
            } else {
                FrameLayout layoutMoreParent = itemView.findViewById(R.id.layoutMoreParent);
                layoutMoreParent.setVisibility(View.GONE);
            }
            return;
        }

        for (int index = 0; index < commentList.size(); index++) {
            CommentInfo parent = commentList.get(index);

            if (parent.getCommentId() == commentId) {
                parent.setLoadEndIndex(commentData.getLoadEndIndex());
                parent.setCurrCommentIndex(commentData.getCurrCommentIndex());

                // New replies go after the parent's already loaded replies; for example, a parent
                // at flat index 2 with 3 replies loaded puts 5 new ones at 6 through 10.
                index += parent.getChildList().size() + 1;

                for (int i = 0; i < newComments.size(); i++) {
                    // Each new reply gets the same paging values as its parent, and later replies
                    // to these rows copy them in insertComment.
                    newComments.get(i).setLoadEndIndex(commentData.getLoadEndIndex());
                    newComments.get(i).setCurrCommentIndex(commentData.getCurrCommentIndex());
                    commentList.add(index + i, newComments.get(i));
                }

                // The parent's child list is updated as well as the flat list, because
                // insertComment and the next fetch read its size.
                parent.getChildList().addAll(newComments);
                loadMoreWrapper.notifyItemRangeInserted(headerFooterWrapper.getHeadersCount() + index, newComments.size());
                // Rebinds every row below the inserted block, as their positions have moved by the
                // number of new replies.
                loadMoreWrapper.notifyItemRangeChanged(index + newComments.size() + headerFooterWrapper.getHeadersCount(),
                        commentList.size() - (index + newComments.size()));

                View itemView = layoutManager.findViewByPosition(parentIndex);

                if (itemView != null) {
                    FrameLayout layoutMoreParent = itemView.findViewById(R.id.layoutMoreParent);
                    View viewBottom = itemView.findViewById(R.id.viewBottom);

                    // When the parent row is on screen, its bottom divider and more container are
                    // hidden at once; otherwise the row is rebound.
                    viewBottom.setVisibility(View.GONE);
                    layoutMoreParent.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(parentIndex);
                }
                break;
            }
        }
    }

    @Override
    public void onSubmit(CommentInfo replyComment, String commentText) {
        // A null replyComment posts a top-level comment; the result is expected back through
        // insertComment and dismissPostDialog.
        topicPresenter.postComment(userSession.getUserId(), replyComment, topicInfo.getTopicId(), commentText);
    }

    public void onCommentsLoaded(PageModel<List<CommentInfo>> commentPage) {
        // The total is converted through its string form; it has to be a plain integer within int
        // range, or parseInt throws NumberFormatException.
        topicInfo.setCommentCount(Integer.parseInt(commentPage.getTotalItems() + ""));

        List<CommentInfo> commentList = commentPage.getResult();
        // An empty first page shows the empty-comment footer, hides the tabs and returns before
        // load-more is changed, so load-more keeps its previous state.
        if(currentPage == 1) {
            if(commentList.size() == 0) {
                footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
                footerBinding.includeEmptyComment.getRoot().setVisibility(View.VISIBLE);
                commentAdapter.setComments(commentList);
                headerBinding.magicIndicator.setVisibility(View.GONE);
                loadMoreWrapper.notifyDataSetChanged();
                return;
            } else {
                // A non-empty first page removes the status footer entirely; onTabSelected adds it
                // back when a tab has to load from scratch.
                headerFooterWrapper.clearFootViews();
            }
        }
        // A full page (15 or more items) suggests more may exist; a shorter one ends paging for
        // this tab.
        if (commentList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (currentPage == 1) {
            commentAdapter.setComments(commentList);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            // Later pages are appended and only the new range is announced; an empty later page
            // just refreshes the last comment row.
            if (commentList.size() > 0) {
                int start = commentAdapter.getItemCount();
                commentAdapter.addComments(commentList);
                loadMoreWrapper.notifyItemRangeInserted(start + headerFooterWrapper.getHeadersCount(), commentAdapter.getItemCount() - start);
            } else {
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() + headerFooterWrapper.getHeadersCount() - 1);
            }
        }
        headerBinding.magicIndicator.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A failed first page shows the tappable network-error footer; a failed later page steps
     * currentPage back, so the next load-more asks for the same page again.
     */
    public void onLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        if(currentPage == 1) {
            footerBinding.includeLoading.getRoot().setVisibility(View.GONE);
            footerBinding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            currentPage--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to the Umeng share SDK, which receives its callbacks through
        // onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so the base class sees false during its own setup,
        // and this activity sets up ImmersionBar itself below.
        immersionEnabled = false;
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic);
        if (nightMode == 1) {
            ImmersionBar.with(TopicActivity.this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .navigationBarColor(R.color.statusBarTextColor)
                    .init();
        } else {
            ImmersionBar.with(TopicActivity.this)
                    .fitsSystemWindows(false)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .navigationBarColor(R.color.statusBarTextColor1)
                    .init();
        }

        // Saved state takes precedence over the intent extra, so a recreated activity keeps the
        // comment count it had reached.
        topicInfo = getIntent().getParcelableExtra("TOPIC_INFO");

        if (savedInstanceState != null) {
            topicInfo = savedInstanceState.getParcelable("TOPIC_INFO");
        }

        // Order matters: setupViewPager creates footerBinding and the adapters, which
        // onContentReady then wires to listeners.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears outState before storing the topic, so anything put there earlier is dropped;
            // the base class then adds its own state, and any exception is swallowed.
            outState.clear();
            outState.putParcelable("TOPIC_INFO", topicInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Before the first extra page is requested, the ids of the leading run of comments marked
        // hot are collected once; the scan stops at the first comment that is not hot.
        List<CommentInfo> commentList = commentAdapter.getComments();

        if(hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();

            for(int index = 0; index < commentList.size(); index++) {
                CommentInfo comment = commentList.get(index);
                if(!comment.getIsHot()) {
                    break;
                }
                hotCommentIds.add(comment.getCommentId());
            }
        }

        // Increments the page before requesting it; onLoadFailed undoes this if the request fails.
        currentPage++;
        topicPresenter.loadComments(userSession.getUserId(), topicInfo.getTopicId(), currentPage, pageSize, sortType);

    }

    //热评的id列表
    List<Long> hotCommentIds = null;
}
