/*
 * Shows users that match a search keyword in a paged list that loads more as you scroll. Each
 * request goes through UserSearchPresenter together with the current user's id from UserSession.
 * showUsers renders a result page, while showLoadError reports a failure and steps the page
 * counter back. Loading starts on first visibility or through search with isLoad true, and search
 * with isLoad false only resets state. The list, page, page size and keyword are written to the
 * saved-instance bundle and read back in onCreateView before the adapter is built.
 */
package com.teltevan.soulsoother.ui.search.fm;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmSearchUserListBinding;
import com.teltevan.soulsoother.model.UserFollowInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.adapter.FansOrFollowAdapter;
import com.teltevan.soulsoother.ui.search.fm.presenter.UserSearchPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchUserFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Session that supplies the user id sent with every search request. It is assigned in
     * onCreateView when the view is first built, so it must be set before any load runs.
     */
    private UserSession userInfoManager;
    private UserSearchPresenter presenter;
    private FansOrFollowAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private FmSearchUserListBinding binding;

    private String searchKeyword;

    /**
     * One-based page index shared by the load, render and error paths.
     */
    private int page = 1;
    /**
     * Page size, and also the threshold for load-more: a reply this long keeps paging on.
     */
    private int pageSize = 15;
    /**
     * Backing list given to the adapter, possibly replaced by a restored list before the adapter
     * is created.
     */
    private List<UserFollowInfo> userList = new ArrayList<>();

    public static SearchUserFm newInstance(String searchKeyword) {
        SearchUserFm searchUserFm = new SearchUserFm();
        searchUserFm.searchKeyword = searchKeyword;
        return searchUserFm;
    }

    /**
     * Reload button on the network-error layout: it hides that layout, shows progress and asks for
     * page 1 again.
     */
    private void reloadFirstPage(View view) {
        page = 1;
        binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadUsers(userInfoManager.getUserId(), searchKeyword, page, pageSize);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetworkBinding.reloadButton.setOnClickListener(this::reloadFirstPage);
    }

    @Override
    protected void createPresenter() {
        presenter = new UserSearchPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dpToPx(getContext(), 1.0F),
                ContextCompat.getColor(getContext(), R.color.color_white_f6)));
        adapter = new FansOrFollowAdapter(hostContext, userList);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Restored data that fills whole pages keeps load-more on: 45 users give 45 % 15 == 0, so
        // it is on, while 40 give 10, so it is off. A fresh fragment has dataLoaded false and
        // starts with it off.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && userList.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibility) {
        // The first fetch happens on visibility; dataLoaded then blocks repeats until search with
        // isLoad false clears it.
        if (isVisibility && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadUsers(userInfoManager.getUserId(), searchKeyword, page, pageSize);
            dataLoaded = true;
        }
    }

    public void showUsers(List<UserFollowInfo> users) {
        binding.runningView.setVisibility(View.GONE);
        // An empty first page shows the empty-state text with the keyword and hides the list; a
        // later empty page just ends paging below.
        if (page == 1 && users.size() == 0) {
            binding.emptyDataBinding.tipText.setText("暂无\"" + searchKeyword + "\"相关的用户");
            binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Fewer users than pageSize, for example 4 of 15, means the end of results, so load-more
        // is disabled.
        if (users.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (page == 1) {
            adapter.setUserFollowInfos(users);
            loadMoreWrapper.notifyDataSetChanged();
            // Resets the scroll for a new first page; an exception from the scroll is ignored.
            try {
                binding.recyclerView.scrollToPosition(0);
            } catch (Exception e) {
            }
        } else {
            if (users.size() > 0) {
                adapter.addItems(users);
                // The start is derived after adding: 15 existing plus 15 new gives a count of 30,
                // and 30 - 15 = 15, so positions 15 to 29 are inserted.
                loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - users.size(), users.size());
            } else {
                // With nothing to add, the last row is re-bound so the list redraws after
                // load-more was turned off.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // Only the first page shows the error layout. A later page is stepped back so the next onLoadMoreRequested()
        // repeats it.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    /**
     * With isLoad true the view must already exist, because binding is used unchecked while page 1
     * is fetched at once. With false only page and dataLoaded are reset, so the next visibility
     * change triggers the load.
     */
    public void search(String searchKeyword, boolean isLoad) {
        this.searchKeyword = searchKeyword;
        if (isLoad) {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.loadUsers(userInfoManager.getUserId(), searchKeyword, page, pageSize);
        } else {
            page = 1;
            dataLoaded = false;
            if (binding != null) {
                binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved state is applied before setupLayoutManager, which reads userList and
        // dataLoaded.
        if (savedInstanceState != null) {
            userList = savedInstanceState.getParcelableArrayList("USER_FOLLOW_INFO_LIST");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // Only a restored list that is not empty counts as loaded; otherwise a fresh list is
            // used and the first visibility change fetches again.
            if (userList != null && userList.size() > 0) {
                dataLoaded = true;
            } else {
                userList = new ArrayList<>();
            }
        }
        // Inflation, the session lookup and the adapter setup run only the first time; later calls
        // return the same root view.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_user_list, container, false);
            rootView = binding.getRoot();
            userInfoManager = UserSession.getInstance(hostContext);
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Removes any prior bundle contents before this fragment's own keys are added.
            outState.clear();
            // Lists longer than 150 users are not saved, and page and pageSize are then left out
            // too, so restore uses 1 and 15.
            if (adapter != null && adapter.getUserFollowInfos() != null && adapter.getUserFollowInfos().size() <= 150) {
                outState.putParcelableArrayList("USER_FOLLOW_INFO_LIST"
                        , (ArrayList<? extends Parcelable>) adapter.getUserFollowInfos());
                outState.putInt("PAGE", page);
                outState.putInt("PAGE_SIZE", pageSize);
            }
            // A fragment created without a keyword takes the hosting SearchActivity's search text
            // before saving it.
            if (searchKeyword == null) {
                searchKeyword = ((SearchActivity) getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it; a failure brings page back through
        // showLoadError.
        page++;
        presenter.loadUsers(userInfoManager.getUserId(), searchKeyword, page, pageSize);
    }

}
