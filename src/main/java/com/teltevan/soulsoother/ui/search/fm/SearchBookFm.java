/*
 * Presents book search results for one keyword in pages, with a load-more footer below the list.
 * Requests go to the presenter with keyword, page and pageSize when the fragment is first shown,
 * when retry is pressed, when updateKeyword asks for it, or when the footer asks for more.
 * showResults and onLoadFailed read the shared page counter to replace or append rows and to
 * switch between the running, empty and network-error views. Book list, page and keyword survive
 * recreation through the saved instance state.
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
import com.teltevan.soulsoother.databinding.FmSearchBookListBinding;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.release.adapter.SearchBookAdapter;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.SearchBookPresenter;
import com.teltevan.soulsoother.ui.sentence.BookDetailsActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchBookFm extends BaseFragment implements
        LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {
    private FmSearchBookListBinding binding;
    private SearchBookAdapter adapter;
    private List<BookInfo> books = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * 1-based page last requested; onLoadMoreRequested increments it first, and onLoadFailed
     * decrements it after a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;
    private String searchKeyword;

    private SearchBookPresenter presenter;

    /**
     * The keyword goes into a plain field, not fragment arguments, so after recreation only the
     * SEARCH_STR entry from onSaveInstanceState brings it back.
     */
    public static SearchBookFm newInstance(String str) {
        SearchBookFm fm = new SearchBookFm();
        fm.searchKeyword = str;
        return fm;
    }

    /**
     * Handles the retry button on the network-error view; that view appears only for a failed page
     * 1, so the search restarts there.
     */
    private void reload(View view) {
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.search(searchKeyword, page, pageSize);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        // The whole BookInfo, not just an id, is handed to the detail screen; item data must be of
        // that type.
        BookDetailsActivity.start(hostContext, ((BookInfo) itemData));
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnReload.setOnClickListener(this::reload);
    }

    @Override
    protected void createPresenter() {
        this.presenter = new SearchBookPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_f6)));
        this.adapter = new SearchBookAdapter(hostContext, books, this);
        this.loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // With restored books the remainder decides the footer: 60 books and pageSize 15 give 0
        // and enable load-more, 50 give 5 and disable it.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && books.size() % pageSize == 0);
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
                // Flagged at request time, not on success, so another visibility change while
                // waiting does not start a duplicate search.
                dataLoaded = true;
            }
        }
    }

    public void showResults(List<BookInfo> bookInfoList) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && bookInfoList.size() == 0) {
            binding.includeEmptyData.tvMessage.setText("暂无\"" + searchKeyword + "\"相关的作品");
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // A full page keeps the footer active, and anything shorter means no further pages are
            // requested.
            if (bookInfoList.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {// 加载第一页数据
                adapter.setBooks(bookInfoList);
                loadMoreWrapper.notifyDataSetChanged();

                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
            } else {// 加载下一页
                if (bookInfoList.size() > 0) {
                    adapter.addBooks(bookInfoList);
                    // 30 rows before and 12 new make getItemCount 42, so the range starts at 42 -
                    // 12 = 30 with 12 rows; load-more was turned off above since 12 is below 15.
                    loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - bookInfoList.size(), bookInfoList.size());
                } else {
                    // A later page with no rows inserts nothing; only the last data row is
                    // refreshed, and paging is already off.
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
            // Rolls the counter back so the next load-more asks for the failed page again, e.g. a
            // failed page 2 sets page to 1 and the next request asks for 2.
            page--;
        }
    }

    public void updateKeyword(String str, boolean imme) {
        searchKeyword = str;
        // Immediate updates use binding unchecked, so the view must already exist; all result
        // views are hidden while page 1 of the new keyword loads.
        if (imme) {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.search(str, page, pageSize);
        } else {
            // Deferred updates only reset page and dataLoaded, so the search runs at the next
            // onVisibilityChanged; binding may still be null.
            page = 1;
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
        // Restoring must precede setupLayoutManager, which builds the adapter over the books
        // field; PAGE and PAGE_SIZE fall back to 1 and 15 when absent.
        if (savedInstanceState != null) {
            books = savedInstanceState.getParcelableArrayList("BOOK_INFO_LIST");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // Only restored books mark the data as loaded; a null or empty list is replaced, and
            // the fragment searches again once shown.
            if (books != null && books.size() > 0) {
                dataLoaded = true;
            } else {
                books = new ArrayList<>();
            }
        }

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_book_list, container, false);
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
                // Lists longer than 150 books are left out together with page and pageSize, so
                // restoring then starts from page 1; the cast requires an ArrayList.
                if (adapter.getBooks() != null && adapter.getBooks().size() <= 150) {
                    outState.putParcelableArrayList("BOOK_INFO_LIST", (ArrayList<? extends Parcelable>) adapter.getBooks());
                    outState.putInt("PAGE", page);
                    outState.putInt("PAGE_SIZE", pageSize);
                }
            }
            if (searchKeyword == null) {
                // The host is cast to SearchActivity; any exception here is caught silently, and
                // super.onSaveInstanceState is skipped when one occurs.
                searchKeyword = ((SearchActivity) getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
