/*
 * Shows the current user's messages as a paged list that loads lazily and has a retry view and an
 * empty state. onCreateView builds the view and the list once and reads the user id. The first
 * time the fragment becomes visible it asks the presenter for page 1, and later pages are
 * requested when the load-more footer fires. showMessages and showLoadError render each outcome,
 * and both read pageIndex, the state shared across every path: load-more raises it, a failure on a
 * later page lowers it again, and the retry button resets it to 1. A result with request code 9007
 * updates one row in place.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommentMsgBinding;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.SentenceZamMessageInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.adapter.SentenceZamMessageAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.SentenceZamPresenter2;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of messages for the user id read from UserSession; each page of pageSize items is
 * appended to one shared list through a LoadMoreWrapper around the adapter.
 */
public class SentenceZamMsgFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener {

    public FmCommentMsgBinding binding;

    private UserSession userManager;
    private SentenceZamPresenter2 presenter;
    private List<SentenceZamMessageInfo> messages = new ArrayList<>();
    private SentenceZamMessageAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * 1-based number of the last page requested. onLoadMoreRequested raises it and showLoadError
     * undoes that raise when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request, and also the load-more threshold: a page with at least 15 items
     * turns load-more on, and a shorter page turns it off.
     */
    private int pageSize = 15;
    private long userId;

    private UserDataInfo userDataInfo;

    /**
     * userDataInfo is set on the instance directly, not through fragment arguments, so it survives
     * recreation only through the bundle written in onSaveInstanceState.
     */
    public static SentenceZamMsgFm newInstance(UserDataInfo userDataInfo) {
        SentenceZamMsgFm fragment = new SentenceZamMsgFm();
        fragment.userDataInfo = userDataInfo;
        return fragment;
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryButton.setOnClickListener(this::onRefreshClick);
    }

    /**
     * Retry starts over from page 1 and shows the spinner while the request runs.
     */
    private void onRefreshClick(View view) {
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        pageIndex = 1;
        presenter.loadMessages(userId, pageIndex, pageSize);
    }

    @Override
    protected void createPresenter() {
        presenter = new SentenceZamPresenter2(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The 1dp divider height is converted to pixels for this device's density.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(hostContext, 0, DensityUtil.dp2px(hostContext, 1.0F), ContextCompat.getColor(hostContext, R.color.color_white_f6)));
        adapter = new SentenceZamMessageAdapter(this, messages);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        //加载更多
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        //默认没有更多
        loadMoreWrapper.setLoadMoreEnabled(false);
        //加载更多监听
        loadMoreWrapper.setOnLoadMoreListener(this);
        // The wrapper, not the inner adapter, is set on the RecyclerView, so row notifications
        // below go through the wrapper that adds the footer.
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {

        // dataLoaded lets this first load run once, so later visibility changes do not request
        // page 1 again.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadMessages(userId, pageIndex, pageSize);
            // User data is requested only when the two counts sum to more than zero, and it is
            // skipped when userDataInfo is null.
            if (userDataInfo != null && userDataInfo.getZamMsgNum() + userDataInfo.getTransceiverZamNum() > 0) {
                presenter.loadUserData(userId, 2, userDataInfo);
            }
            dataLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Restores userDataInfo after recreation, because newInstance does not put it in the
        // arguments.
        if (savedInstanceState != null) {
            userDataInfo = savedInstanceState.getParcelable("USER_DATA_INFO");
        }
        // rootView is reused when the view is created again, so inflation, the user id lookup and
        // list setup run once per instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_comment_msg, container, false);
            rootView = binding.getRoot();

            userManager = UserSession.getInstance(hostContext);
            userId = userManager.getUserId();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first drops anything already in outState, so the bundle carries
            // USER_DATA_INFO plus only what super writes afterwards.
            outState.clear();
            outState.putParcelable("USER_DATA_INFO", userDataInfo);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; showLoadError steps back if this page fails.
        pageIndex += 1;
        presenter.loadMessages(userId, pageIndex, pageSize);
    }

    /**
     * The parameter shadows the messages field and holds only the newly loaded page.
     */
    public void showMessages(List<SentenceZamMessageInfo> messages) {

        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // An empty result means there are no messages at all on page 1, but only the end of the
        // list on later pages.
        if (messages.size() == 0) {
            if (pageIndex == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyComment.emptyText.setText("暂无消息");
                binding.emptyComment.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
            return;
        }
        // A full page may have more behind it: 15 items enable load-more, 9 disable it.
        if (messages.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        adapter.addMessages(messages);
        // getItemCount already includes the new page, so subtracting the page size gives its first
        // position: 30 existing rows plus 9 new gives 39, so 9 rows are inserted from position 30.
        loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - messages.size(), messages.size());
    }

    public void showLoadError() {
        binding.runningView.setVisibility(View.GONE);
        // A failure on page 1 swaps the list for the retry view. A later failure keeps the rows
        // shown and steps back, so if page 3 fails, pageIndex returns to 2 and the next load-more
        // asks for page 3 again.
        if (pageIndex == 1) {
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            pageIndex -= 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            try {
                // POSITION defaults to 0. The row at that position takes the returned
                // SENTENCE_INFO through transform, and only that row is redrawn. Any exception,
                // such as a position outside the list, is caught and the result is dropped.
                if (requestCode == 9007 && data != null) {
                    SentenceInfo info = data.getParcelableExtra("SENTENCE_INFO");
                    int position = data.getIntExtra("POSITION", 0);
                    SentenceZamMessageInfo message = (SentenceZamMessageInfo) adapter.getMessages().get(position);
                    message.transform(info);
                    loadMoreWrapper.notifyItemChanged(position);
                }
            } catch (Exception e) {
            }
        }
    }

}
