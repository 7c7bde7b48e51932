/*
 * Shows and edits the comment thread of one music track, page by page, with expandable reply
 * lists. User actions (posting, replying, liking, deleting, reporting, paging) go to
 * CommentPresenter. Public methods such as onCommentsLoaded, loadChildComments, addComment and
 * onLoadFailed apply results to the comment adapter's flat row list. The code treats that list as
 * each top-level comment followed directly by its loaded replies, and all index arithmetic here
 * depends on that layout. musicInfo carries the running comment count and is handed back to the
 * caller in finish(); commentPresenter must exist before setupViewPager() issues the first
 * request.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityMusicCommentBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.mp3.presenter.CommentPresenter;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.CommentAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐评论界面
 */
public class MusicCommentActivity extends BaseActivity implements CommentAdapter.CommentActionListener, LoadMoreWrapper.OnLoadMoreListener,
        PostCommentDialog.CommentListener {
    private ActivityMusicCommentBinding binding;
    private ServerMusicInfo musicInfo;
    private CommentPresenter commentPresenter;
    private MyLinearLayoutManager layoutManager;
    private CommentAdapter commentAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Holds the most recently shown post/reply dialog so dismissPostDialog() can close it.
     */
    private PostCommentDialog postCommentDialog;
    /**
     * One-based page number of the last requested top-level page; onLoadMoreRequested() increments
     * it and onLoadFailed() decrements it on a failed later page.
     */
    private int currentPage = 1;
    /**
     * Also the threshold for paging: a page returning at least this many rows keeps the load-more
     * footer enabled.
     */
    private int pageSize = 15;
    private List<Long> hotCommentIds = null;   //热门评论ID,加载更多时一并传入


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.floatingViewEnabled = false;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_comment);
        // The intent extra is preferred; the saved bundle is consulted only when the extra is
        // absent.
        musicInfo = getIntent().getParcelableExtra("SERVER_MUSIC_INFO");
        if (savedInstanceState != null && musicInfo == null) {
            musicInfo = savedInstanceState.getParcelable("SERVER_MUSIC_INFO");

        }
        // setupViewPager() reads musicInfo and calls commentPresenter, so it needs musicInfo set
        // just above and loadData() to have already run.
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            if (this.musicInfo != null) {
                // Clears the bundle before storing the track so onCreate can recover it by the
                // same key when the intent lacks it.
                outState.clear();
                outState.putParcelable("SERVER_MUSIC_INFO", musicInfo);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void loadData() {
        // The only assignment of commentPresenter; every request in this class goes through it.
        commentPresenter = new CommentPresenter(this);

    }

    @Override
    protected void onContentReady() {
        // Tapping the bottom area closes the screen through finish(), so the updated music info is
        // returned.
        binding.layoutBottom.setOnClickListener(this::onBackClick);
        binding.layoutRelative.setOnClickListener(this::onPostCommentClick);
        binding.emptyNetworkLayout.retryButton.setOnClickListener(this::onRetryClick);
    }


    /**
     * Resets the "more replies" control of a row back to its clickable state after a reply load
     * ends. A visible row is edited in place; an off-screen row is only rebound so its holder
     * draws from the data next time.
     */
    public void showLoadMore(int position) {
        try {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                LinearLayout layoutMore = view.findViewById(R.id.layoutMore);
                ProgressBar loadingProgressBar = view.findViewById(R.id.loading);
                layoutMore.setVisibility(View.VISIBLE);
                loadingProgressBar.setVisibility(View.GONE);
            } else {
                // No view is attached at this position, so a rebind is requested instead of
                // touching views.
                loadMoreWrapper.notifyItemChanged(position);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(int position, CommentInfo comment) {
        // Three gates apply before a reply dialog opens: not logged in goes to login, own comment
        // is refused, and an account without a user name gets the bind-phone prompt.
        UserInfo loginUser = userSession.getLoginUser();
        if (loginUser == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (comment.getUserId() == loginUser.getUserId()) {
            ToastUtil.show(activityContext, "不能回复自己");
        } else if (TextUtils.isEmpty(loginUser.getUserName())) {
            TipsDialog.show(MusicCommentActivity.this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    BindPhoneActivity.start(MusicCommentActivity.this);
                }

                @Override
                public void onNegative() {
                }
            });
        } else {
            // Passing the tapped comment makes the dialog a reply to it; onPostCommentClick()
            // passes null for a top-level comment.
            postCommentDialog = PostCommentDialog.show(this, comment, this);
        }
    }

    /**
     * 留言
     */
    @Override
    public void onSubmit(CommentInfo commentInfo, String content) {
        // Forwards the comment handed back by the dialog and the typed text, together with the
        // logged-in user id and this track's music id.
        commentPresenter.postComment(userSession.getUserId(), commentInfo, musicInfo.getMusicId(), content);
    }

    @Override
    public void onItemLongClick(int position, CommentInfo comment) {
        // The second argument is true when the long-pressed comment belongs to the logged-in user.
        MoreActionDialog.show(this, userSession.getUserId() == comment.getUserId(), new MoreActionDialog.MoreActionListener() {
            @Override
            public void onFirstOption() {//复制留言内容
                ClipboardUtil.copy(activityContext, comment.getContent());
            }

            @Override
            public void onSecondOption() {//删除
                commentPresenter.deleteComment(userSession.getUserId(), comment.getPostId(), comment.getCommentId());
            }

            @Override
            public void onThirdOption() {//举报
                // Reporting opens only when the session check passes; the 7 is passed unchanged to
                // ReportActivity.
                if (userSession.checkLogin()) {
                    ReportActivity.start(activityContext, comment.getCommentId(), 7);
                }
            }

            @Override
            public void onFourthOption() {//回复
                // Same three gates as onItemClick(), reached from the long-press menu instead of a
                // tap.
                UserInfo loginUser = userSession.getLoginUser();
                if (loginUser == null) {
                    Intent intent = new Intent(activityContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activityContext.startActivity(intent);
                    ToastUtil.show(activityContext, "请先登录");
                } else if (comment.getUserId() == loginUser.getUserId()) {
                    ToastUtil.show(activityContext, "不能回复自己");
                } else if (TextUtils.isEmpty(loginUser.getUserName())) {
                    TipsDialog.show(MusicCommentActivity.this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(MusicCommentActivity.this);
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                } else {
                    postCommentDialog = PostCommentDialog.show(MusicCommentActivity.this, comment, MusicCommentActivity.this);
                }
            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void onZamUpdate(CommentInfo commentInfo) {
        // Sends the comment's author id with the post and comment ids so the presenter can toggle
        // the like.
        commentPresenter.toggleLike(userSession.getUserId(), commentInfo.getPostId(), commentInfo.getCommentId(), commentInfo.getUserId());
    }

    /**
     * 加载更多子评论
     *
     * @param sourcePosition 加载更多按钮所在的position
     * @param commentId      评论ID
     */
    @Override
    public void onLoadMoreReplies(int sourcePosition, long commentId, int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        // Paging cursors are passed straight through from the adapter; loadChildComments() takes a
        // reply page for such a position and comment id.
        commentPresenter.loadReplies(sourcePosition, userSession.getUserId(), commentId, loadEndIndex, currCommentIndex, page, pageSize, offset);
    }

    @Override
    public void onLoadMoreRequested() {
        List<CommentInfo> comments = commentAdapter.getComments();
        // The hot id list is built only once, on the first load-more, from the leading run of hot
        // comments. Example: rows [hot A, hot B, normal C, hot D] give [A, B]; the loop stops at
        // C, so D is not recorded. Later requests reuse the same list.
        if (hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();
            //标记热度较高的评论(记录之后就不能再变)
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).getIsHot()) {
                    hotCommentIds.add(comments.get(i).getCommentId());
                } else {
                    break;
                }
            }
        }
        // The page is advanced before the request; a failure rolls it back in onLoadFailed().
        currentPage++;
        commentPresenter.loadComments(userSession.getUserId(), musicInfo.getMusicId(), currentPage, pageSize,hotCommentIds);
    }

    public void loadChildComments(int position, long commentId, CommentDataInfo result) {
        // Applies one page of replies for a parent comment, located by commentId, to the flat
        // list, updates its cursors and hides the row's load-more control.
        List<CommentInfo> newChildes = result.getCommentList();
        List<CommentInfo> allComments = commentAdapter.getComments();
        // An empty page means no replies remain, so only the control is hidden.
        if (newChildes.size() == 0) {
            //没有新的子评论,隐藏加载更多
            View view = layoutManager.findViewByPosition(position);
            // Off screen, the parent's childNum is set to the number of replies already loaded, so
            // that count matches what is shown when the row is rebound.
            if (view == null) {
                for (int i = 0; i < allComments.size(); i++) {
                    CommentInfo parentComment = allComments.get(i);
                    if (parentComment.getCommentId() == commentId) {
                        parentComment.setChildNum(parentComment.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(position);
                return;
            }
            FrameLayout frameLayoutMore = view.findViewById(R.id.layoutMoreParent);
            frameLayoutMore.setVisibility(View.GONE);
            return;
        }

        // Finds the parent row by id; only the first match is updated.
        for (int i = 0; i < allComments.size(); i++) {
            CommentInfo parentComment = allComments.get(i);
            if (parentComment.getCommentId() == commentId) {
                //更新游标
                parentComment.setLoadEndIndex(result.getLoadEndIndex());
                parentComment.setCurrCommentIndex(result.getCurrCommentIndex());
                //插入子评论
                int startIndex = i + parentComment.getChildList().size() + 1;
                for (int j = 0; j < newChildes.size(); j++) {
                    newChildes.get(j).setLoadEndIndex(result.getLoadEndIndex());
                    newChildes.get(j).setCurrCommentIndex(result.getCurrCommentIndex());
                    // Rows are inserted before the child list grows, because startIndex above was
                    // computed from the old child count.
                    allComments.add(startIndex + j, newChildes.get(j));
                }

                parentComment.getChildList().addAll(newChildes);
                loadMoreWrapper.notifyItemRangeInserted(startIndex, newChildes.size());
                // Rows after the inserted block shift down, so the rest of the list is rebound. In
                // the example that range starts at 10 and runs to the end.
                loadMoreWrapper.notifyItemRangeChanged(startIndex + newChildes.size(), allComments.size() - (startIndex + newChildes.size()));
                //隐藏原位置的加载子评论按钮
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    FrameLayout frameLayoutMore = view.findViewById(R.id.layoutMoreParent);
                    View viewBottom = view.findViewById(R.id.viewBottom);
                    viewBottom.setVisibility(View.GONE);
                    frameLayoutMore.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(position);
                }
                break;
            }
        }
    }

    public void onCommentsLoaded(PageModel<List<CommentInfo>> result) {
        //评论总数
        musicInfo.setCommentCount(Integer.parseInt("" + result.getTotalItems()));
        List<CommentInfo> newComments = result.getResult();
        // An empty first page shows the empty-comment layout and clears the adapter instead of
        // showing the list.
        if (currentPage == 1 && newComments.size() == 0) {
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
            binding.emptyCommentLayout.getRoot().setVisibility(View.VISIBLE);
            commentAdapter.setComments(newComments);
            binding.textView.setText("全部评论（" + musicInfo.getCommentCount() + "）");
            loadMoreWrapper.notifyDataSetChanged();
            return;
        }
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
        binding.emptyCommentLayout.getRoot().setVisibility(View.GONE);
        // Example: with pageSize 15, a page of 15 rows keeps loading on, while 9 rows turn it off
        // because nothing further is expected.
        if (newComments.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        // Page 1, whether from setup, retry or reloadFirstPage(), replaces the list; later pages
        // append.
        if (currentPage == 1) {
            commentAdapter.setComments(newComments);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (newComments.size() > 0) {
                int insertStart = commentAdapter.getItemCount();
                commentAdapter.addComments(newComments);
                // New rows, each comment followed by its loaded replies, are appended, so the range
                // starts at the count before the append.
                loadMoreWrapper.notifyItemRangeInserted(insertStart, commentAdapter.getItemCount() - insertStart);
            } else {
                // An empty later page adds nothing; the last comment row is rebound.
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() - 1);
            }
        }
        binding.textView.setText("全部评论（" + musicInfo.getCommentCount() + "）");
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void onLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        // A failed first page shows the retry layout. A failed later page rolls back the increment
        // made in onLoadMoreRequested().
        if (currentPage == 1) {
            // The retry layout's button leads to onRetryClick(), which requests page 1 again.
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            currentPage--;
        }
    }

    @Override
    protected void setupViewPager() {
        //评论总数
        binding.textView.setText("全部评论（" + musicInfo.getCommentCount() + "）");
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is wrapped so a footer row can request further pages; all row notifications
        // go through the wrapper.
        commentAdapter = new CommentAdapter(activityContext, -1, this);
        loadMoreWrapper = new LoadMoreWrapper(commentAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until onCommentsLoaded() sees a full page.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        // The first request passes null for the hot ids, since none have been recorded yet.
        commentPresenter.loadComments(userSession.getUserId(), musicInfo.getMusicId(), currentPage, pageSize, null);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 返回更新后的音乐信息
     */
    @Override
    public void finish() {
        // The result carries musicInfo with its updated comment count under the same key used for
        // input.
        Intent intent = new Intent();
        intent.putExtra("SERVER_MUSIC_INFO", musicInfo);
        setResult(RESULT_OK, intent);
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.picture_anim_down_out);
    }

    private void onPostCommentClick(View view) {
        // Fast repeated taps are ignored so a second dialog does not open on top of the first.
        if (ClickUtil.isFastClick()) {
            return;
        }
        UserInfo loginUser = userSession.getLoginUser();
        if (loginUser == null) {
            Intent intent = new Intent(activityContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityContext.startActivity(intent);
            ToastUtil.show(activityContext, "请先登录");
        } else if (TextUtils.isEmpty(loginUser.getUserName())) {
            TipsDialog.show(MusicCommentActivity.this, "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。", "取消", "前往绑定", new TipsDialog.ClickListener() {
                @Override
                public void onPositive() {
                    BindPhoneActivity.start(MusicCommentActivity.this);
                }

                @Override
                public void onNegative() {
                }
            });
        } else {
            // A null comment opens the dialog for a new top-level comment.
            postCommentDialog = PostCommentDialog.show(this, null, this);
        }
    }

    private void onRetryClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Restarts paging from the first page; success replaces the list and hides the retry
        // layout.
        currentPage = 1;
        commentPresenter.loadComments(userSession.getUserId(), musicInfo.getMusicId(), currentPage, pageSize, null);
    }

    public void addComment(CommentInfo commentInfo) {
        // A positive parent id marks a reply; zero or less marks a new top-level comment.
        if (commentInfo.getParentCommentId() > 0) {//留言子留言
            List<CommentInfo> comments = commentAdapter.getComments();
            for (int i = 0; i < comments.size(); i++) {
                CommentInfo parentComment = comments.get(i);
                if (parentComment.getCommentId() == commentInfo.getParentCommentId()) {
                    // The parent's reply count grows even when the reply row itself is not
                    // inserted below.
                    parentComment.setChildNum(parentComment.getChildNum() + 1);
                    if (parentComment.getChildList() != null) {
                        // A direct reply to the parent goes before the first loaded reply with
                        // zero likes, keeping liked replies above it. Example: reply likes [5, 2,
                        // 0, 0] give foundIndex 2, so the row lands at i + 3.
                        if (commentInfo.getParentCommentId() == commentInfo.getReplyCommentId()) {//直接回复父留言
                            List<CommentInfo> childList = parentComment.getChildList();
                            int foundIndex = -1;
                            for (int j = 0; j < childList.size(); j++) {
                                if (childList.get(j).getZamNum() != 0) {//插到第一个赞数为0的留言之前
                                    continue;
                                } else {
                                    foundIndex = j;
                                    break;
                                }
                            }
                            // When every loaded reply has likes, no row is inserted; only the row
                            // at i plus the child count, the last loaded reply, is rebound.
                            if (foundIndex == -1) {
                                int allCommentIndex = i + parentComment.getChildList().size();//所有评论中插入位置
                                loadMoreWrapper.notifyItemChanged(allCommentIndex);
                            } else {//子列表插入
                                // offset counts replies inserted locally, alongside the paging
                                // cursors for later reply loads.
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(foundIndex, commentInfo);
                                //所有评论中插入
                                int allCommentIndex = i + foundIndex + 1;
                                comments.add(allCommentIndex, commentInfo);
                                loadMoreWrapper.notifyItemInserted(allCommentIndex);
                                loadMoreWrapper.notifyItemRangeChanged(allCommentIndex, comments.size());
                            }
                        } else {
                            int foundIndex = -1;
                            List<CommentInfo> childList = parentComment.getChildList();
                            // A reply to a reply goes directly after the reply it answers and
                            // takes that reply's paging cursors. Example: answering the child at j
                            // = 1 gives foundIndex 2 and row i + 3.
                            for (int j = 0; j < childList.size(); j++) {
                                CommentInfo childComment = childList.get(j);
                                if (childComment.getCommentId() == commentInfo.getReplyCommentId()) {
                                    commentInfo.setCurrCommentIndex(childComment.getCurrCommentIndex());
                                    commentInfo.setLoadEndIndex(childComment.getLoadEndIndex());
                                    foundIndex = j + 1;
                                    break;
                                }
                            }
                            // If the answered reply is not among the loaded ones, nothing is
                            // inserted and the last loaded reply row is rebound.
                            if (foundIndex == -1) {
                                int allCommentIndex = i + parentComment.getChildList().size();//所有评论中插入位置
                                loadMoreWrapper.notifyItemChanged(allCommentIndex);
                            } else {//子列表插入
                                parentComment.setOffset(parentComment.getOffset() + 1);
                                parentComment.getChildList().add(foundIndex, commentInfo);
                                //所有评论中插入
                                int allCommentIndex = i + foundIndex + 1;
                                comments.add(allCommentIndex, commentInfo);
                                loadMoreWrapper.notifyItemInserted(allCommentIndex - 1);
                                loadMoreWrapper.notifyItemRangeChanged(allCommentIndex - 1, comments.size());
                            }
                        }
                    } else {//还没有加载子评论
                        // With no reply list yet, the new reply becomes the only child and sits
                        // directly below the parent at i + 1.
                        List<CommentInfo> childList = new ArrayList<>();
                        childList.add(commentInfo);
                        parentComment.setChildList(childList);
                        //所有评论中插入
                        int allCommentIndex = i + parentComment.getChildList().size();//直接插入到最后的子列表后面
                        comments.add(allCommentIndex, commentInfo);
                        loadMoreWrapper.notifyItemInserted(allCommentIndex);
                        loadMoreWrapper.notifyItemRangeChanged(allCommentIndex, comments.size());
                    }
                    break;
                }
            }
        } else {//添加新留言
            // A top-level comment is appended at the end of the list, and the empty and error
            // layouts are hidden in case this is the first comment.
            commentAdapter.addComment(commentInfo);
            loadMoreWrapper.notifyItemInserted(commentAdapter.getItemCount() - 1);
            binding.loadingLayout.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
            binding.emptyCommentLayout.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        //评论总数
        musicInfo.setCommentCount(musicInfo.getCommentCount() + 1);
        // Both branches add one to the count shown in the header and returned by finish().
        binding.textView.setText("全部评论(" + musicInfo.getCommentCount() + ")");
    }

    public void reloadFirstPage() {
        // Passes null hot ids, so the reload is requested the same way as the first load.
        currentPage = 1;
        commentPresenter.loadComments(userSession.getUserId(), musicInfo.getMusicId(), currentPage, pageSize, null);
    }

    public void dismissPostDialog() {
        try {
            // Dismissal is skipped while the activity is finishing, and any exception from it is
            // swallowed.
            if (!isFinishing()) {
                if (postCommentDialog != null) {
                    postCommentDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    public static void start(Activity activity, ServerMusicInfo serverMusicInfo) {
        Intent intent = new Intent(activity, MusicCommentActivity.class);
        // Stores the track under the key onCreate reads; 9023 is the request code the caller
        // receives along with the result set in finish().
        intent.putExtra("SERVER_MUSIC_INFO", serverMusicInfo);
        // The slide-up entry here pairs with the slide-down exit applied in finish().
        activity.startActivityForResult(intent, 9023);
        activity.overridePendingTransition(R.anim.picture_anim_up_in, R.anim.anim_no);
    }
}
