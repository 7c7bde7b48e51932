/*
 * Shows the catalog results of a keyword search as a paged list. The first page loads the first
 * time the fragment becomes visible, and later pages load when the list's load-more footer asks
 * for them. CatalogPresenter runs each request and calls back showCatalogs or showLoadError, which
 * read the shared page counter to decide whether to replace the list, append to it, or step the
 * counter back. The keyword, page, page size and loaded rows go into saved state and are read back
 * in onCreateView before the views are built, so setupLayoutManager can tell from them whether
 * load-more starts enabled.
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
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmSearchCatalogListBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.CatalogPresenter;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserCatalogAdapter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果-句集Fragment
 */
public class SearchCatalogFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {

    private FmSearchCatalogListBinding binding;

    private CatalogPresenter presenter;
    private UserCatalogAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * 1-based page of the newest request; it is raised before a load-more request and lowered if
     * that request fails, so the callbacks read it as the page the response belongs to.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Rows handed to the adapter when it is built; after a restore it holds the saved rows so they
     * show without a new request.
     */
    private List<CatalogInfo> catalogs = new ArrayList<>();

    private String searchKeyword;

    /**
     * The keyword goes on a field, not into arguments, so it survives recreation only through the
     * SEARCH_STR entry written in onSaveInstanceState.
     */
    public static SearchCatalogFm newInstance(String searchKeyword) {
        SearchCatalogFm fragment = new SearchCatalogFm();
        fragment.searchKeyword = searchKeyword;
        return fragment;
    }

    /**
     * 重试加载之前的请求
     */
    private void retryLoad(View view) {
        // Going back to page 1 makes showCatalogs replace the list instead of appending to it.
        page = 1;
        binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.searchCatalogs(searchKeyword, page, pageSize);
    }

    @Override
    public void onItemClick(Object item, int position) {
        CatalogInfo catalogInfo = (CatalogInfo)item;
        CatalogDetailsActivity.start(hostContext, catalogInfo.getCatalogId());
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetworkBinding.reloadButton.setOnClickListener((v) -> { retryLoad(v); });
    }

    @Override
    protected void createPresenter() {
        presenter = new CatalogPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), 0, DensityUtil.dpToPx(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_f6)));

        adapter = new UserCatalogAdapter(hostContext, catalogs, this);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts enabled only for restored rows that fill whole pages: 30 rows with a
        // page size of 15 give 30 % 15 == 0 and enable it, while 22 rows give 7 and leave it off.
        loadMoreWrapper.setLoadMoreEnabled((dataLoaded && (catalogs.size() % pageSize == 0)));
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Searches only once per reset of dataLoaded; restored rows already set it, so they are
        // not fetched again.
        if (isVisibleToUser && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.searchCatalogs(searchKeyword, page, pageSize);
            dataLoaded = true;
        }
    }

    public void showCatalogs(List<CatalogInfo> catalogs) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && catalogs.size() == 0) {
            binding.emptyDataBinding.tipText.setText("暂无\"" + searchKeyword + "\"相关的句集");
            binding.emptyDataBinding.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A full page suggests more may follow; a short or empty page, such as 9 rows against
            // 15, turns load-more off.
            if (catalogs.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {
                adapter.setCatalogs(catalogs);
                loadMoreWrapper.notifyDataSetChanged();
                try {
                    // 加载第一页成功后，将列表滚动到最顶部
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
            } else {
                if (catalogs.size() > 0) {
                    // The old count is where the new rows begin, so 15 existing rows plus 15 new
                    // ones are announced as 15 rows inserted at index 15.
                    int insertStart = adapter.getItemCount();
                    adapter.addCatalogs(catalogs);
                    loadMoreWrapper.notifyItemRangeInserted(insertStart, catalogs.size());
                } else {
                    // 如果没有加载到任何数据，刷新最后一条，将状态更新为`没有更多数据`
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page leaves the network-error view, whose reload button calls retryLoad.
        // A failed later page steps the counter back so the next load-more asks for the same page:
        // page 3 fails and drops to 2, and the next request raises it to 3 again.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            //加载失败后，恢复前一页
            page--;
        }
    }

    public void setSearchKeyword(String searchKeyword, boolean autoExec) {
        this.searchKeyword = searchKeyword;
        // With autoExec the search runs at once with only the spinner showing. Otherwise page and
        // dataLoaded are reset so onVisibilityChanged runs it when next called with true, and
        // binding can still be null there.
        if (autoExec) {
            binding.emptyDataBinding.getRoot().setVisibility(View.GONE);
            binding.emptyNetworkBinding.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.searchCatalogs(searchKeyword, page, pageSize);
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
        // Saved state is applied before the views are built so setupLayoutManager sees the
        // restored rows, page and dataLoaded.
        if (savedInstanceState != null) {
            catalogs = savedInstanceState.getParcelableArrayList("CATALOG_INFO");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // A missing or empty saved list starts a new empty one so the adapter is not handed
            // null.
            if (catalogs != null && catalogs.size() > 0) {
                dataLoaded = true;
            } else {
                catalogs = new ArrayList<>();
            }
        }

        // A view kept from earlier is reused, so the binding, adapter and listeners are set up
        // only once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_catalog_list, container,false);
            rootView = binding.getRoot();
            this.setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            outState.clear();
            // Rows and paging are saved only for at most 150 rows. A longer list restores with
            // page 1, an empty list and dataLoaded not set from it, so the search runs again.
            if (adapter != null && adapter.getCatalogs() != null && adapter.getCatalogs().size() <= 150) {
                outState.putParcelableArrayList("CATALOG_INFO", (ArrayList<? extends Parcelable>) adapter.getCatalogs());
                outState.putInt("PAGE", page);
                outState.putInt("PAGE_SIZE", pageSize);
            }

            // When the keyword was never set on this fragment, the host SearchActivity's current
            // keyword is saved instead.
            if (searchKeyword == null) {
                searchKeyword = ((SearchActivity)getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so showCatalogs treats the response as a later page and
        // appends it.
        ++page;
        presenter.searchCatalogs(searchKeyword, page, pageSize);
    }
}
