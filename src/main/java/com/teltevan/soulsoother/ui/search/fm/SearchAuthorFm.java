/*
 * Shows author search results for one keyword page by page, with a footer that asks for more. The
 * first visible moment, the retry button, updateKeyword and load-more all send keyword, page and
 * pageSize to the presenter. The outcome arrives through showResults or onLoadFailed, which share
 * the page counter to decide between replacing and appending rows and between the empty and
 * network-error views. Saved authors, page and keyword are read back in onCreateView before the
 * adapter is built.
 */
package com.teltevan.soulsoother.ui.search.fm;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.FmSearchAuthorListBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.release.adapter.SearchAuthorAdapter;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.SearchAuthorPresenter;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorFm extends BaseFragment implements
        LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {
    private FmSearchAuthorListBinding binding;
    private SearchAuthorAdapter adapter;
    private List<AuthorInfo> authors = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * 1-based number of the page last asked for; raised by load-more before the request and
     * lowered again when that later page fails.
     */
    private int page = 1;
    private int pageSize = 15;
    private String searchKeyword;

    private SearchAuthorPresenter presenter;

    /**
     * The keyword is set on a field rather than fragment arguments, so a recreated fragment gets
     * it only from the saved SEARCH_STR entry.
     */
    public static SearchAuthorFm newInstance(String str) {
        SearchAuthorFm fm = new SearchAuthorFm();
        fm.searchKeyword = str;
        return fm;
    }

    /**
     * Bound to the retry button of the network-error view, shown only after a failed first page,
     * hence the restart at page 1.
     */
    private void reload(View view) {
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.search(searchKeyword, page, pageSize);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // Item data must be an AuthorInfo; only its author id is passed to the detail screen.
        AuthorDetailsActivity.start(hostContext, ((AuthorInfo) itemData).getAuthorId());
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnReload.setOnClickListener(this::reload);
    }

    @Override
    protected void createPresenter() {
        this.presenter = new SearchAuthorPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_f6)));
        this.adapter = new SearchAuthorAdapter(hostContext, authors, this);
        this.loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // After a restore, 45 authors with pageSize 15 leave remainder 0 and enable load-more,
        // while 16 leave 1 and keep it off because the last page was short.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && authors.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (!dataLoaded) {
                // 第一次进入时加载数据
                binding.runningView.setVisibility(View.VISIBLE);
                presenter.search(searchKeyword, page, pageSize);
                // Set before any result arrives, so a second visibility change during the first
                // request sends nothing more.
                dataLoaded = true;
            }
        }
    }

    public void showResults(List<AuthorInfo> authorInfoList) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && authorInfoList.size() == 0) {
            binding.includeEmptyData.tvMessage.setText("暂无\"" + searchKeyword + "\"相关的作者");
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // A page with at least pageSize rows may have a successor; a shorter one ends paging
            // by disabling the footer.
            if (authorInfoList.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {// 加载第一页数据
                adapter.setAuthors(authorInfoList);
                loadMoreWrapper.notifyDataSetChanged();

                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
            } else {// 加载下一页
                if (authorInfoList.size() > 0) {
                    // The old row count is captured before appending: 15 rows plus 15 new give
                    // start 15 and a range of 30 - 15 = 15 rows.
                    int start = adapter.getItemCount();
                    adapter.addAuthors(authorInfoList);
                    loadMoreWrapper.notifyItemRangeInserted(start, adapter.getItemCount() - start);
                } else {
                    // A later page with no rows inserts nothing; the row at the last data position
                    // is refreshed and load-more is already off.
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void onLoadFailed() {
        ToastUtil.showToast(hostContext, "加载失败");
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Later-page failures roll the counter back so the next load-more repeats the failed
            // page instead of skipping it: page 4 fails, page becomes 3, and the next request asks
            // for 4.
            page--;
        }
    }

    public void updateKeyword(String str, boolean imme) {
        searchKeyword = str;
        // The immediate path dereferences binding without checking it, so the view must exist; it
        // clears every state and shows the running view while page 1 of the new keyword loads.
        if (imme) {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.search(str, page, pageSize);
        } else {
            page = 1;
            // The deferred path only resets the counter and dataLoaded, leaving the search to
            // onVisibilityChanged; binding is checked because the view may not be created yet.
            dataLoaded = false;
            if (binding != null) {
                binding.includeEmptyData.getRoot().setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // State is restored before the view is inflated because setupLayoutManager hands the
        // authors field to the adapter; PAGE and PAGE_SIZE default to 1 and 15.
        if (savedInstanceState != null) {
            authors = savedInstanceState.getParcelableArrayList("AUTHOR_INFO_LIST");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // A non-empty restored list is treated as loaded; a null or empty one becomes a new
            // list, and a fresh search follows when the fragment is shown.
            if (authors != null && authors.size() > 0) {
                dataLoaded = true;
            } else {
                authors = new ArrayList<>();
            }
        }

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_author_list, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.search(searchKeyword, page, pageSize);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            if (adapter != null) {
                // At most 150 authors are saved, with page and pageSize only alongside them; a
                // longer list leaves all three out and a restore begins again at page 1.
                if (adapter.getAuthors() != null && adapter.getAuthors().size() <= 150) {
                    outState.putParcelableArrayList("AUTHOR_INFO_LIST", (ArrayList<? extends Parcelable>) adapter.getAuthors());
                    outState.putInt("PAGE", page);
                    outState.putInt("PAGE_SIZE", pageSize);
                }
            }
            if (searchKeyword == null) {
                // Needs the host to be a SearchActivity; any exception in this method is caught
                // and ignored, which also skips super.onSaveInstanceState.
                searchKeyword = ((SearchActivity) getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
