/*
 * Shows a paged list of follow notifications for the signed-in user, using the same layout as the
 * comment messages. The first time the fragment becomes visible, it requests page 1, passing the
 * session user id as both ids. It also marks follow messages read when any are unread. The
 * presenter answers through showMessages or showError, and the load-more footer advances the page
 * through onLoadMoreRequested.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommentMsgBinding;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.adapter.FansMsgAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.FansMsgPresenter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class FansMsgFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener {


    public FmCommentMsgBinding binding;
    private UserSession userSession;
    private FansMsgPresenter presenter;
    private FansMsgAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private long userId;
    private UserDataInfo userData;
    private int page = 1;
    private int pageSize = 15;
    /**
     * Backing list passed to FansMsgAdapter. Page 1 replaces its contents and later pages append
     * to it.
     */
    private List<UserFollowInfo> follows = new ArrayList<>();


    public static FansMsgFm newInstance(UserDataInfo userData) {
        FansMsgFm fm = new FansMsgFm();
        fm.userData = userData;
        return fm;

    }

    /**
     * Retries from page 1 after the first request failed.
     */
    private void onRetryClick(View view) {
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        page = 1;
        presenter.loadFollowMessages(userId, userId, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryView.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        presenter = new FansMsgPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FansMsgAdapter(hostContext, follows);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Loads only on the first visible call, because dataLoaded blocks repeats.
        if (!isVisible || dataLoaded) return;
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadFollowMessages(userId, userId, page, pageSize);
        // markRead is called only when the follow-message counter is above zero.
        if (userData != null)
            if (userData.getFollowMsgNum() > 0)
                presenter.markRead(userId, 4, userData);
        dataLoaded = true;
    }

    public void showMessages(List<UserFollowInfo> followMessages) {
        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // An empty first page shows the "no messages" placeholder. An empty later page just turns
        // load-more off.
        if (followMessages.size() == 0) {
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

        // A page of at least pageSize (15) items means more may exist, so load-more is turned on.
        // Fewer items turn it off.
        if (followMessages.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true); //允许继续加载更多
        else
            loadMoreWrapper.setLoadMoreEnabled(false); //不允许加载更多

        // Page 1 replaces the adapter's list and redraws everything, so a retry does not duplicate
        // rows. Later pages insert a range that starts at the old count; for example, 15 old items
        // plus 15 new ones start the range at 15.
        if (page == 1) {
            adapter.setUsers(followMessages);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (followMessages.size() > 0) {
            adapter.addUsers(followMessages);
            loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - followMessages.size(), followMessages.size());
        } else
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
    }

    public void showError() {
        binding.runningView.setVisibility(View.GONE);
        // A failed first page shows the network error view. A failed later page rolls the page
        // number back, so the next load-more repeats that page.
        if (page == 1) {
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else
            page--;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadFollowMessages(userId, userId, page, pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the user data that onSaveInstanceState kept across recreation.
        if (savedInstanceState != null)
            userData = savedInstanceState.getParcelable("USER_DATA_INFO");
        // Setup runs once per instance, and a retained rootView is reused.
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
            // After the bundle is cleared, only USER_DATA_INFO is stored before the superclass
            // adds its own state. Errors are ignored.
            outState.clear();
            outState.putParcelable("USER_DATA_INFO", userData);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
