/*
 * Shows a paged, pull-to-refresh list of either the users a target user follows (listType 1) or
 * that user's fans (any other listType). newInstance sets the target id, list type and a count
 * listener, and the first two are saved and restored across recreation. The viewer's id comes from
 * UserSession. Loads start on first visibility, on retry, on swipe refresh and on load-more, and
 * each calls the presenter method chosen by listType. showUsers reports the total count on page 1
 * and replaces or appends rows, while showError rolls back a failed later page.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmFansOrFollowBinding;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.fm.presenter.FansOrFollowPresenter;
import com.teltevan.soulsoother.ui.search.fm.adapter.FansOrFollowAdapter;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class FansOrFollowFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public FmFansOrFollowBinding binding;
    private UserSession userSession;
    private FansOrFollowPresenter presenter;
    private FansOrFollowAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * userId is the signed-in viewer and targetUserId is the user whose list is shown. Equal ids
     * mean the viewer is looking at their own list.
     */
    private long userId, targetUserId;
    private int listType, page = 1, pageSize = 15;
    private List<UserFollowInfo> users = new ArrayList<>();
    private MyLinearLayoutManager layoutManager;

    /**
     * Receives the total count from page 1 responses. If none is given, onCreateView falls back to
     * the host activity.
     */
    private OnCountUpdateListener countListener;

    /**
     * Lets the host display follow and fan totals. Only the method that matches listType is
     * called.
     */
    public interface OnCountUpdateListener {
        void updateFollowCount(long count);

        void updateFansCount(long count);
    }

    public static FansOrFollowFm newInstance(long userId, int listType, OnCountUpdateListener listener) {
        FansOrFollowFm fm = new FansOrFollowFm();
        fm.targetUserId = userId;
        fm.listType = listType;
        fm.countListener = listener;
        return fm;
    }

    /**
     * Retries page 1 of the current list after a first-page failure.
     */
    private void onRetryClick(View view) {
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        page = 1;
        if (listType == 1) {
            presenter.loadFollowing(userId, targetUserId, page, pageSize);
        } else
            presenter.loadFans(userId, targetUserId, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.emptyNetwork.retryView.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void createPresenter() {
        presenter = new FansOrFollowPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        // The empty-state text depends on both the list type and whether the list is the viewer's
        // own, so userId must already be set when this runs.
        if (listType == 1) {
            if (userId == targetUserId)
                binding.emptyFans.emptyText.setText(R.string.text_no_me_follow);
            else
                binding.emptyFans.emptyText.setText(R.string.text_no_other_follow);
        } else {
            if (userId == targetUserId)
                binding.emptyFans.emptyText.setText(R.string.text_no_me_fans);
            else
                binding.emptyFans.emptyText.setText(R.string.text_no_other_fans);
        }
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new FansOrFollowAdapter(hostContext, users);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Loads once per instance, the first time the fragment is visible.
        if (!isVisible || dataLoaded) return;
        binding.runningView.setVisibility(View.VISIBLE);
        if (listType == 1) {
            presenter.loadFollowing(userId, targetUserId, page, pageSize);
        } else
            presenter.loadFans(userId, targetUserId, page, pageSize);
        dataLoaded = true;
    }

    public void showUsers(List<UserFollowInfo> list, long totalCount) {
        // Stops the swipe-refresh spinner, whatever started the load.
        binding.swipeRefresh.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // Totals are reported only with page 1, which covers the first load, retries and
        // refreshes. Load-more pages leave them unchanged.
        if (page == 1 && countListener != null)
            if (listType == 1)
                countListener.updateFollowCount(totalCount);
            else
                countListener.updateFansCount(totalCount);

        // An empty first page shows the list-specific empty view. An empty later page turns
        // load-more off.
        if (list.size() == 0) {
            if (page == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyFans.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            } //没有数据了
            return;
        }

        // A full page of 15 keeps load-more on, and a shorter page ends paging.
        if (list.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true); //允许继续加载更多
        else
            loadMoreWrapper.setLoadMoreEnabled(false); //不允许加载更多

        // Page 1 replaces all rows, which is how a refresh resets the list. Later pages insert
        // after the old items; for example, 30 existing plus 15 new gives 45, so the range starts
        // at 30.
        if (page == 1) {
            adapter.setUserFollowInfos(list);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (list.size() > 0) {
            adapter.addItems(list);
            loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
        } else
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
    }

    public void showError() {
        binding.swipeRefresh.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        // A first-page failure shows the network error view. A later-page failure steps the page
        // number back, so load-more requests that page again.
        if (page == 1) {
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else
            page--;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (listType == 1) {
            presenter.loadFollowing(userId, targetUserId, page, pageSize);
        } else
            presenter.loadFans(userId, targetUserId, page, pageSize);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the list type and target id saved by onSaveInstanceState, because the fields
        // set in newInstance are lost on recreation.
        if (savedInstanceState != null) {
            listType = savedInstanceState.getInt("COMMON_TYPE");
            targetUserId = savedInstanceState.getLong("CREATOR_USER_ID");
        }
        // When no listener was given, the host activity must implement OnCountUpdateListener,
        // otherwise this cast throws.
        if (countListener == null)
            countListener = (OnCountUpdateListener) getActivity();
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_fans_or_follow, container, false);
            rootView = binding.getRoot();
            userSession = UserSession.getInstance(hostContext);
            userId = userSession.getUserId();

            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1, so showUsers replaces the list and reports the total again.
        page = 1;
        if (listType == 1) {
            presenter.loadFollowing(userId, targetUserId, page, pageSize);
        } else
            presenter.loadFans(userId, targetUserId, page, pageSize);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.putInt("COMMON_TYPE", listType);
            outState.putLong("CREATOR_USER_ID", targetUserId);
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {

        }
    }
}
