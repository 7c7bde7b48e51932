/*
 * Shows the signed-in user's comment messages in a paged list and lets the user reply to a message
 * through a comment dialog. onCreateView inflates the layout once, reads the user id from
 * UserSession and wires the adapter. The first time the fragment becomes visible,
 * onVisibilityChanged requests page 1 and marks unread counts read. The presenter answers through
 * showMessages or showError, and the load-more footer advances the page through
 * onLoadMoreRequested. A reply goes from the adapter to onCommentReply, opens PostCommentDialog,
 * and returns through onSubmit to the presenter method that matches the message's item type.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommentMsgBinding;
import com.teltevan.soulsoother.dialog.PostCommentDialog;
import com.teltevan.soulsoother.model.CommentInfo;
import com.teltevan.soulsoother.model.MessageInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.adapter.MessageAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.CommentMsgPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommentMsgFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, MessageAdapter.OnCommentReplyListener, PostCommentDialog.CommentListener {

    public FmCommentMsgBinding binding;
    private UserSession userSession;
    private CommentMsgPresenter presenter;
    private MessageAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private long userId;
    private UserDataInfo userData;
    /**
     * Page number of the latest request, starting at 1. showMessages and showError read it to tell
     * a first load from a load-more.
     */
    private int page = 1;
    /**
     * A page shorter than this size is treated as the last page.
     */
    private int pageSize = 15;
    private List<MessageInfo> messages = new ArrayList<>();

    private PostCommentDialog postDialog; //评论输入框


    /**
     * The user data is kept in a field, so onSaveInstanceState saves it and onCreateView restores
     * it after the fragment is recreated.
     */
    public static CommentMsgFm newInstance(UserDataInfo userData) {
        CommentMsgFm fm = new CommentMsgFm();
        fm.userData = userData;
        return fm;

    }

    /**
     * Starts again from page 1 after a first-page failure left the network error view showing.
     */
    private void onRetryClick(View view) {
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        page = 1;
        presenter.loadMessages(userId, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryView.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        presenter = new CommentMsgPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Draws a divider between rows that is 1dp thick in color_white_f6, converted to pixels
        // for the screen density.
        RecyclerDivider divider = new RecyclerDivider(hostContext, LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(hostContext, 1.0F), ContextCompat.getColor(hostContext, R.color.color_white_f6));
        binding.recyclerView.addItemDecoration(divider);
        adapter = new MessageAdapter(this, messages, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until a full page arrives, so the footer cannot fire before the
        // first response.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Runs once per instance. After dataLoaded is set, later visibility changes are ignored.
        if (!isVisible || dataLoaded) return;
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadMessages(userId, page, pageSize);
        // Marks messages read only when the five unread comment counters add up to more than zero.
        // For example, counts 2, 0, 1, 0, 0 sum to 3 and trigger the call.
        if (userData != null)
            if (userData.getCommentMsgNum() + userData.getArticleCommentMsgNum() + userData.getTopicCommentMsgNum() + userData.getMusicCommentMsgNum() + userData.getTransceiverCommentMsgNum() > 0)
                presenter.markRead(userId, 1, userData);
        dataLoaded = true;
    }

    public void showMessages(List<MessageInfo> messages) {
        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // An empty first page shows the "no messages" placeholder. An empty later page only turns
        // load-more off and refreshes the row at the adapter's last index.
        if (messages.size() == 0) {
            if (page == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyComment.emptyText.setText("暂无消息");
                binding.emptyComment.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            } //没有数据了
            return;
        }

        // A full page (15 of 15) keeps load-more on. A short page, such as 7 items, turns it off
        // because there are no further pages.
        if (messages.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true); //允许继续加载更多
        else
            loadMoreWrapper.setLoadMoreEnabled(false); //不允许加载更多

        adapter.addMessages(messages);
        // The inserted range starts after the old items. With 15 shown and 15 added the count
        // becomes 30, so the range starts at 15 with length 15.
        loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - messages.size(), messages.size());
    }

    public void showError() {
        binding.runningView.setVisibility(View.GONE);
        // On page 1 the network error view replaces the list. On later pages the page number steps
        // back, so the next load-more asks for the same page again.
        if (page == 1) {
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else
            page--;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadMessages(userId, page, pageSize);
    }

    @Override
    public void onCommentReply(CommentInfo info) {
        // A null comment means the message was deleted, so a toast is shown instead of the dialog.
        // The dialog is kept in a field so dismissPostDialog can close it.
        if (info != null)
            postDialog = PostCommentDialog.show((AppCompatActivity) getActivity(), info, this);
        else
            ToastUtil.show(hostContext, "消息被删除，无法回复");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only an OK result for request code 9007 that carries data. The item at POSITION
        // (default 0) is updated from the returned SENTENCE_INFO and its row is redrawn. Any
        // exception, such as an index out of range, is swallowed.
        if (resultCode == Activity.RESULT_OK && requestCode == 9007 && data != null) {
            try {
                SentenceInfo info = data.getParcelableExtra("SENTENCE_INFO");
                int position = data.getIntExtra("POSITION", 0);
                adapter.getMessages().get(position).transform(info);
                loadMoreWrapper.notifyItemChanged(position);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Does nothing when no dialog has been shown. Exceptions from dismiss are ignored.
     */
    public void dismissPostDialog() {
        try {
            if (postDialog != null)
                postDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null)
            userData = savedInstanceState.getParcelable("USER_DATA_INFO");
        // The view is built and wired only once. A retained rootView is returned as it is on later
        // calls.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_comment_msg, container, false);
            rootView = binding.getRoot();
            userSession = UserSession.getInstance(hostContext);
            userId = userSession.getUserId();

            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before USER_DATA_INFO is stored, so only that key plus what
            // the superclass writes afterwards is saved. Exceptions are swallowed.
            outState.clear();
            outState.putParcelable("USER_DATA_INFO", userData);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSubmit(CommentInfo comment, String content) {
        if (comment != null) {
            // Item types 1 to 5 each select the presenter reply for that kind of content. Any
            // other type sends nothing.
            switch (comment.getItemType()) {
                case 1:
                    presenter.replyToSentence(userId, comment, content);
                    break;
                case 2:
                    presenter.replyToArticle(userId, comment, content);
                    break;
                case 3:
                    presenter.replyToTopic(userId, comment, content);
                    break;
                case 4:
                    presenter.replyToMusic(userId, comment, content);
                    break;
                case 5:
                    presenter.replyToTransceiver(userId, comment, content);
                    break;
            }
        } else
            ToastUtil.show(hostContext, "消息被删除，无法回复");
    }
}
