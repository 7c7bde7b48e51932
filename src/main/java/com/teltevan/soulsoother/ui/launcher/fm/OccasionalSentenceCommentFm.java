/*
 * Shows the comment thread of one sentence in a RecyclerView, pages in top-level comments and
 * reply batches through a CommentPresenter, and lets the user post, reply, copy, delete, report
 * and zam comments. The public methods onCommentsLoaded, onChildCommentsLoaded, onLoadFailed,
 * addComment, hideLoadMoreProgress and dismissPostDialog take results and edit the adapter's flat
 * list in place, where each parent's loaded replies sit directly after it. They then notify the
 * LoadMoreWrapper. pageIndex is shared paging state: page-1 loads reset it, onLoadMoreRequested
 * raises it and onLoadFailed rolls it back. The comment count kept on sentenceInfo is pushed to a
 * CommentCountListener after loads and additions.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommentBinding;
import com.teltevan.soulsoother.dialog.MoreActionDialog;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CommentDataInfo;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.model.base.PageModel;
import com.teltevan.soulsoother.ui.auth.LoginActivity;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.CommentPresenter;
import com.teltevan.soulsoother.ui.myself.BindPhoneActivity;
import com.teltevan.soulsoother.ui.myself.ReportActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.CommentAdapter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.ClipboardUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one sentence's comments; it is both the adapter's action listener, the footer's
 * load-more listener and the post dialog's submit listener, so all user actions route back through
 * here to the presenter.
 */
public class OccasionalSentenceCommentFm extends BaseFragment implements CommentAdapter.CommentActionListener,
        LoadMoreWrapper.OnLoadMoreListener, PostCommentDialog.CommentListener {

    private FmCommentBinding binding;

    private MyLinearLayoutManager layoutManager;
    private CommentAdapter commentAdapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Set by newInstance or restored from saved state in onCreateView; its comment count is
     * overwritten by each page load and bumped by addComment.
     */
    private SentenceInfo sentenceInfo;

    /**
     * Session used for the current user id on every presenter call and for the login and user-name
     * checks before posting.
     */
    private UserSession accountManager;
    private long currentUserId;

    /**
     * One-based index of the last top-level page requested; page 1 replaces the list and later
     * pages append to it.
     */
    private int pageIndex = 1;
    /**
     * A page returning at least this many comments is taken to mean more may follow, which turns
     * the footer on.
     */
    private int pageSize = 15;

    private CommentPresenter presenter;

    /**
     * Last post dialog shown, kept only so dismissPostDialog can close it.
     */
    private PostCommentDialog postCommentDialog;

    /**
     * May be null, for example after the system recreates the fragment, since it is not saved;
     * every use checks for null.
     */
    private CommentCountListener commentCountListener;

    /**
     * Fields are set directly instead of through arguments, so sentenceInfo survives recreation
     * only through onSaveInstanceState and must be present before onCreateView builds the adapter.
     */
    public static OccasionalSentenceCommentFm newInstance(SentenceInfo sentenceInfo, CommentCountListener countListener) {
        OccasionalSentenceCommentFm fmSentenceComment = new OccasionalSentenceCommentFm();
        fmSentenceComment.sentenceInfo = sentenceInfo;
        fmSentenceComment.commentCountListener = countListener;
        return fmSentenceComment;
    }

    @Override
    protected void bindListeners() {
        binding.tvComment.setOnClickListener(this::onCommentButtonClick);
        binding.includeEmptyNetwork.getRoot().setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        presenter = new CommentPresenter(this);
    }


    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the sentence author's user id along with this fragment as its
        // action listener.
        commentAdapter = new CommentAdapter(getContext(), sentenceInfo.getUserId(), this);
        loadMoreWrapper = new LoadMoreWrapper(commentAdapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts off and is switched on by onCommentsLoaded only after a full first page
        // arrives.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    /**
     * Reply gate: no session opens login with a toast, replying to one's own comment is refused,
     * an empty user name means the phone is not yet bound and offers BindPhoneActivity, and
     * otherwise the reply dialog opens for this comment.
     */
    @Override
    public void onItemClick(int position, CommentInfo comment) {
        UserInfo userInfo = accountManager.getUserInfo();

        if (userInfo == null) {
            Intent intent = new Intent(this.hostContext, LoginActivity.class);
            // NEW_TASK lets startActivity work even when hostContext is not an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.hostContext.startActivity(intent);
            ToastUtil.show(this.hostContext, "请先登录");
        } else if (comment.getUserId() == userInfo.getUserId()) {
            ToastUtil.show(hostContext, "不能回复自己");
        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            postCommentDialog = PostCommentDialog.show((AppCompatActivity) getActivity(), comment, this);
        } else {
            TipsDialog.show((AppCompatActivity) getActivity(), "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(getActivity());
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    @Override
    public void onItemLongClick(int position, final CommentInfo comment) {
        // The flag is true when the long-pressed comment is the current user's; options map to
        // copy, delete, report (after a login check) and reply, which repeats the gate used in
        // onItemClick.
        MoreActionDialog.show((AppCompatActivity) getActivity(),
                accountManager.getUserId() == comment.getUserId(),
                new MoreActionDialog.MoreActionListener() {
                    @Override
                    public void onFirstOption() {
                        ClipboardUtil.copy(hostContext, comment.getContent());
                    }

                    @Override
                    public void onSecondOption() {
                        presenter.deleteComment(accountManager.getUserId(), comment.getPostId(), comment.getCommentId());
                    }

                    @Override
                    public void onThirdOption() {
                        if(accountManager.checkLogin()) {
                            ReportActivity.start(getActivity(), comment.getCommentId(), 3);
                        }
                    }

                    @Override
                    public void onFourthOption() {
                        UserInfo userInfo = accountManager.getUserInfo();

                        if (userInfo == null) {
                            Intent intent = new Intent(hostContext, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            hostContext.startActivity(intent);
                            ToastUtil.show(hostContext, "请先登录");
                        } else if (comment.getUserId() == userInfo.getUserId()) {
                            ToastUtil.show(hostContext, "不能回复自己");
                        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
                            postCommentDialog = PostCommentDialog.show((AppCompatActivity) getActivity(), comment, OccasionalSentenceCommentFm.this);
                        } else {
                            TipsDialog.show((AppCompatActivity) getActivity(), "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                                        @Override
                                        public void onPositive() {
                                            BindPhoneActivity.start(getActivity());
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
    public void onZamUpdate(CommentInfo comment) {
        // The comment author's id is passed along with the post and comment ids.
        presenter.zamComment(accountManager.getUserId(), comment.getPostId(), comment.getCommentId(), comment.getUserId());
    }

    @Override
    public void onLoadMoreReplies(int parentIndex, long parentCommentId,
                                  int loadEndIndex, int currCommentIndex, int page, int pageSize, int offset) {
        // Reply-paging values from the adapter are forwarded unchanged, with the current user id
        // added.
        presenter.loadChildComments(parentIndex, accountManager.getUserId(), parentCommentId, loadEndIndex,
                currCommentIndex, page, pageSize, offset);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // dataLoaded comes from BaseFragment, so the first page is fetched on the first time the
        // fragment becomes visible only; later visibility changes do not reload.
        if (isVisible && !dataLoaded) {
            presenter.loadComments(accountManager.getUserId(), sentenceInfo.getSentenceId(), pageIndex, pageSize, null);
            dataLoaded = true;
        }
    }

    /**
     * Any exception is swallowed, which covers getActivity returning null once the fragment is
     * detached.
     */
    public void dismissPostDialog(){
        try {
            if (!getActivity().isFinishing()) {
                if (postCommentDialog != null) {
                    postCommentDialog.dismiss();
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * If the parent row is on screen its more-replies bar is shown and the spinner hidden
     * directly; if it is scrolled off, the row is rebound so the adapter redraws it.
     */
    public void hideLoadMoreProgress(int groupPosition) {
        try {
            View view = layoutManager.findViewByPosition(groupPosition);
            if (view != null) {
                LinearLayout layoutMore = view.findViewById(R.id.layoutMore);
                ProgressBar pbLoading = view.findViewById(R.id.loading);
                layoutMore.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
            } else {
                loadMoreWrapper.notifyItemChanged(groupPosition);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Merges a batch of replies for parentCommentId into the flat list; groupPosition is the
     * parent's row and is used only for redrawing that row.
     */
    public void onChildCommentsLoaded(int groupPosition, long parentCommentId, CommentDataInfo commentData) {
        List<CommentInfo> commentList = commentData.getCommentList();
        List<CommentInfo> dataList = commentAdapter.getComments();

        // An empty batch means no more replies: off screen, the parent's childNum is cut to the
        // replies it already holds and the row is rebound; on screen, the more-replies bar is
        // hidden directly.
        if(commentList.size() == 0) {
            View view = layoutManager.findViewByPosition(groupPosition);
            if(view == null) {
                for (int i = 0; i < dataList.size(); i++) {
                    CommentInfo parent = dataList.get(i);
                    if(parent.getCommentId() == parentCommentId) {
                        parent.setChildNum(parent.getChildList().size());
                        break;
                    }
                }
                loadMoreWrapper.notifyItemChanged(groupPosition);
            } else {
                FrameLayout layoutMoreParent = view.findViewById(R.id.layoutMoreParent);
                layoutMoreParent.setVisibility(View.GONE);
            }


            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            CommentInfo parent = dataList.get(i);
            if(parent.getCommentId() == parentCommentId) {
                // The batch's paging cursor is stored on the parent and on each new reply, so the
                // next load-more request and replies added later can read it from any row.
                parent.setLoadEndIndex(commentData.getLoadEndIndex());
                parent.setCurrCommentIndex(commentData.getCurrCommentIndex());

                // The parent sits at i and its loaded replies follow it, so new ones go after
                // them; a parent at 4 with 2 replies gives addPosition 7, and 3 new replies land
                // at 7, 8 and 9.
                int addPosition = i + parent.getChildList().size() + 1;
                for(int j=0;j<commentList.size();j++){
                    commentList.get(j).setLoadEndIndex(commentData.getLoadEndIndex());
                    commentList.get(j).setCurrCommentIndex(commentData.getCurrCommentIndex());
                    dataList.add(addPosition + j, commentList.get(j));
                }

                // The parent's own child list must grow too, since later insert positions are
                // computed from its size.
                parent.getChildList().addAll(commentList);

                loadMoreWrapper.notifyItemRangeInserted(addPosition, commentList.size());
                // Rows after the inserted block shifted, so they are rebound; with 20 rows after
                // insertion, addPosition 7 and 3 replies, rows 10 to 19 are refreshed.
                loadMoreWrapper.notifyItemRangeChanged(addPosition + commentList.size(),
                        dataList.size() - (addPosition + commentList.size()));

                //隐藏“更多回复”栏
                View view = layoutManager.findViewByPosition(groupPosition);
                if(view != null) {
                    FrameLayout layoutMoreParent = view.findViewById(R.id.layoutMoreParent);
                    View viewBottom = view.findViewById(R.id.viewBottom);

                    viewBottom.setVisibility(View.GONE);
                    layoutMoreParent.setVisibility(View.GONE);
                } else {
                    loadMoreWrapper.notifyItemChanged(groupPosition);
                }

                break;
            }
        }
    }

    public void onCommentsLoaded(PageModel<List<CommentInfo>> data) {
        // The total is turned into text and parsed, so a total outside int range would throw
        // NumberFormatException.
        sentenceInfo.setCommentCount(Integer.parseInt(data.getTotalItems() + ""));

        List<CommentInfo> commentInfoList = data.getResult();

        // An empty first page shows the empty-comment view and still clears the adapter, so a
        // refresh that returns nothing drops the old rows.
        if (pageIndex == 1 && commentInfoList.size() == 0) {
            binding.includeLoading.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            binding.includeEmptyComment.getRoot().setVisibility(View.VISIBLE);

            commentAdapter.setComments(commentInfoList);
            loadMoreWrapper.notifyDataSetChanged();
            try {
                binding.recyclerView.scrollToPosition(0);
            } catch (Exception ex) {
            }
            return;
        }

        // With pageSize 15, a page of 15 keeps the footer on, while 14 or fewer turns it off.
        if (commentInfoList.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (pageIndex == 1) {
            commentAdapter.setComments(commentInfoList);
            loadMoreWrapper.notifyDataSetChanged();
            try {
                binding.recyclerView.scrollToPosition(0);
            } catch (Exception ex) {
            }
        } else {
            if (commentInfoList.size() > 0) {
                // The count taken before appending gives the insert start; the difference
                // afterwards is the number of rows added.
                int oldCount = commentAdapter.getItemCount();
                commentAdapter.addComments(commentInfoList);
                loadMoreWrapper.notifyItemRangeInserted(oldCount, commentAdapter.getItemCount() - oldCount);
            } else {
                // An empty later page only rebinds the last comment row, leaving the list
                // unchanged.
                loadMoreWrapper.notifyItemChanged(commentAdapter.getItemCount() - 1);
            }
        }

        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.includeLoading.getRoot().setVisibility(View.GONE);

        //更新评论数量
        if(commentCountListener != null){
            commentCountListener.onCommentCountChanged(sentenceInfo.getCommentCount());
        }
    }

    public void onLoadFailed() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed later page undoes the increment made in onLoadMoreRequested(), so the next call asks for the same
        // page again.
        if (pageIndex == 1) {
            // Only a first-page failure replaces the screen with the network-error view, whose
            // click runs onRetryClick.
            binding.includeLoading.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            pageIndex--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The ids of the leading run of hot comments are collected once and sent with every later
        // page; for hot A, hot B, C, hot D the list is A and B, since the loop stops at C.
        List<CommentInfo> dataList = commentAdapter.getComments();

        // refreshComments and onRetryClick do not reset this list, so the ids from the first
        // load-more stay in use.
        if (hotCommentIds == null) {
            hotCommentIds = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getIsHot()) {
                    hotCommentIds.add(dataList.get(i).getCommentId());
                } else {
                    break;
                }
            }
        }

        // Incremented before the request; onLoadFailed decrements it so the same page is asked for
        // again.
        pageIndex++;
        presenter.loadComments(accountManager.getUserId(), sentenceInfo.getSentenceId(), pageIndex, pageSize, hotCommentIds);
    }

    @Override
    public void onSubmit(CommentInfo commentInfo, String content) {
        // commentInfo is null for a new top-level comment and the comment being replied to
        // otherwise.
        presenter.postComment(accountManager.getUserId(), commentInfo, sentenceInfo, content);
    }

    /**
     * This stays null until the first call to onLoadMoreRequested().
     */
    List<Long> hotCommentIds = null;

    /**
     * A positive parent id marks a reply, which is placed among its parent's rows; anything else
     * is a top-level comment appended at the end. Both paths raise the sentence's comment count.
     */
    public void addComment(CommentInfo comment) {
        if (comment.getParentCommentId() > 0) {
            List<CommentInfo> dataList = commentAdapter.getComments();

            for (int i = 0; i < dataList.size(); i++) {
                CommentInfo parent = dataList.get(i);

                if (parent.getCommentId() == comment.getParentCommentId()) {
                    // childNum counts every reply, including ones not loaded into the list, so it
                    // is raised even when the reply is not inserted below.
                    parent.setChildNum(parent.getChildNum() + 1);

                    if (parent.getChildList() == null) {
                        List<CommentInfo> children = new ArrayList<>();
                        children.add(comment);
                        parent.setChildList(children);

                        // With the new one-element child list this is i + 1, the row directly
                        // after the parent.
                        int addPosition = i + parent.getChildList().size();

                        dataList.add(addPosition, comment);
                        loadMoreWrapper.notifyItemInserted(addPosition);
                        loadMoreWrapper.notifyItemRangeChanged(addPosition, dataList.size());
                    } else {
                        // A reply to the parent itself goes before the first reply with zero zams,
                        // so replies that have zams stay ahead of it.
                        if (comment.getParentCommentId() == comment.getReplyCommentId()) {
                            int foundIndex = -1;
                            List<CommentInfo> children = parent.getChildList();
                            for (int j = 0; j < children.size(); j++) {
                                if (children.get(j).getZamNum() == 0) {
                                    foundIndex = j;
                                    break;
                                }
                            }

                            // When every loaded reply has zams no row is inserted; only the row at
                            // the end of the parent's replies is rebound.
                            if (foundIndex == -1) {
                                int addPosition = i + parent.getChildList().size();

                                loadMoreWrapper.notifyItemChanged(addPosition);
                            } else {
                                // offset counts replies added locally, and is read back from the
                                // parent when more replies are requested.
                                parent.setOffset(parent.getOffset() + 1);
                                parent.getChildList().add(foundIndex, comment);

                                // Child index plus one for the parent row; a parent at 3 whose
                                // first zero-zam reply is at index 1 puts the new row at 5.
                                int addPosition = i + foundIndex + 1;
                                dataList.add(addPosition, comment);
                                loadMoreWrapper.notifyItemInserted(addPosition);
                                loadMoreWrapper.notifyItemRangeChanged(addPosition, dataList.size());
                            }
                        } else {
                            // A reply to another reply is inserted right after that reply and
                            // copies its paging cursor.
                            int foundIndex = -1;
                            List<CommentInfo> children = parent.getChildList();
                            for (int j = 0; j < children.size(); j++) {
                                CommentInfo child = children.get(j);
                                if (child.getCommentId() == comment.getReplyCommentId()) {
                                    comment.setCurrCommentIndex(child.getCurrCommentIndex());
                                    comment.setLoadEndIndex(child.getLoadEndIndex());
                                    foundIndex = j + 1;
                                    break;
                                }
                            }

                            // If the replied-to comment is not among the loaded replies, nothing
                            // is inserted and the last reply row is rebound.
                            if (foundIndex == -1) {
                                int addPosition = i + parent.getChildList().size();

                                loadMoreWrapper.notifyItemChanged(addPosition);
                            } else {
                                parent.setOffset(parent.getOffset() + 1);
                                parent.getChildList().add(foundIndex, comment);

                                int addPosition = i + foundIndex + 1;
                                dataList.add(addPosition, comment);
                                loadMoreWrapper.notifyItemInserted(addPosition - 1);
                                loadMoreWrapper.notifyItemRangeChanged(addPosition - 1, dataList.size());
                            }
                        }
                    }

                    break;
                }
            }
        } else {
            // A top-level comment makes the list non-empty, so every placeholder view is hidden
            // and the list shown.
            commentAdapter.addComment(comment);
            loadMoreWrapper.notifyItemInserted(commentAdapter.getItemCount() - 1);

            binding.includeLoading.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            binding.includeEmptyComment.getRoot().setVisibility(View.GONE);

            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // Counted for replies and top-level comments alike.
        sentenceInfo.setCommentCount(sentenceInfo.getCommentCount() + 1);

        if (commentCountListener != null) {
            commentCountListener.onCommentCountChanged(sentenceInfo.getCommentCount());
        }
    }

    /**
     * Reloads from page 1; onCommentsLoaded then replaces the whole list and scrolls to the top.
     */
    public void refreshComments(){
        pageIndex = 1;
        presenter.loadComments(accountManager.getUserId(), sentenceInfo.getSentenceId(), pageIndex, pageSize, null);
    }

    private void onCommentButtonClick(View view) {
        // Repeated taps within ClickUtil's window are dropped.
        if (ClickUtil.isFastClick()) return;

        UserInfo userInfo = accountManager.getUserInfo();

        if (userInfo == null) {
            Intent intent = new Intent(this.hostContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.hostContext.startActivity(intent);
            ToastUtil.show(this.hostContext, "请先登录");
        } else if (!TextUtils.isEmpty(userInfo.getUserName())) {
            // A null comment opens the dialog for a top-level comment, so there is no self-reply
            // check here.
            postCommentDialog = PostCommentDialog.show((AppCompatActivity) getActivity(), null, OccasionalSentenceCommentFm.this);
        } else {
            TipsDialog.show((AppCompatActivity) getActivity(), "绑定手机", "为了响应国家的实名制要求以及维护绿色网络健康上网，评论留言功能需绑定手机号码后使用。",
                    "取消", "前往绑定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            BindPhoneActivity.start(getActivity());
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        }
    }

    /**
     * Reset to page 1 with the loading view shown in place of the error view.
     */
    private void onRetryClick(View view) {
        pageIndex = 1;
        binding.includeLoading.getRoot().setVisibility(View.VISIBLE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        presenter.loadComments(accountManager.getUserId(), sentenceInfo.getSentenceId(), pageIndex, pageSize, null);
    }

    public RecyclerView getRecyclerView(){
        return this.binding.recyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restored before the adapter is built, since a system-recreated fragment skips
        // newInstance and would otherwise have no sentence.
        if (savedInstanceState != null) {
            sentenceInfo = savedInstanceState.getParcelable("SENTENCE_INFO");
        }

        // The root view is built once and reused if the fragment's view is requested again, so
        // binding, session and adapter are created a single time.
        if (this.rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_comment, container, false);
            this.rootView = binding.getRoot();

            accountManager = UserSession.getInstance(hostContext);
            currentUserId = accountManager.getUserId();

            setupLayoutManager();
            bindListeners();
        }

        return this.rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is emptied and refilled with the sentence before the superclass writes
            // its own state; any exception is swallowed.
            outState.clear();
            outState.putParcelable("SENTENCE_INFO", sentenceInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception ex) {
        }
    }

    /**
     * Callback for the sentence's current comment count, fired after each successful page load and
     * after each added comment.
     */
    public interface CommentCountListener{
        void onCommentCountChanged(int commentCount);
    }
}
