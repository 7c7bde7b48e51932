/*
 * Lists album search results for one keyword, a page at a time, under a load-more footer. A search
 * starts on first visibility, from the retry button, from updateKeyword or from load-more, and
 * each passes keyword, page and pageSize to the presenter. showResults and onLoadFailed then
 * update the shared page counter, the list and the running, empty and network-error views. Page 1
 * replaces the list, later pages append to it, and load-more stays on only after a full page.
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
import com.teltevan.soulsoother.databinding.FmSearchAlbumListBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.search.fm.presenter.SearchAlbumPresenter;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserAlbumAdapter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchAlbumFm extends BaseFragment implements
        LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {
    private FmSearchAlbumListBinding binding;
    private UserAlbumAdapter adapter;
    private List<SentenceAlbumInfo> albums = new ArrayList<>();
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * 1-based page last requested; onLoadMoreRequested raises it before asking, and onLoadFailed
     * lowers it when a later page fails.
     */
    private int page = 1;
    private int pageSize = 15;
    private String searchKeyword;

    private SearchAlbumPresenter presenter;

    /**
     * The keyword is kept in a field, not in fragment arguments, so after recreation it comes back
     * only from the SEARCH_STR entry saved in onSaveInstanceState.
     */
    public static SearchAlbumFm newInstance(String str) {
        SearchAlbumFm fm = new SearchAlbumFm();
        fm.searchKeyword = str;
        return fm;
    }

    /**
     * Retry for the network-error view, which onLoadFailed shows only when page 1 fails, so it
     * restarts at page 1.
     */
    private void reload(View view) {
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.search(searchKeyword, page, pageSize);
    }

    @Override
    public void onItemClick(Object itemData, int position) {
        AlbumDetailsActivity.start(hostContext, ((SentenceAlbumInfo) itemData).getAlbumId());
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.btnReload.setOnClickListener(this::reload);
    }

    @Override
    protected void createPresenter() {
        this.presenter = new SearchAlbumPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_f6)));
        this.adapter = new UserAlbumAdapter(hostContext, albums, this);
        this.loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Restored state sets the footer: 30 saved albums with pageSize 15 give 30 % 15 = 0, so
        // load-more is on; 22 give 7 and leave it off.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && albums.size() % pageSize == 0);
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
                // Marked loaded as soon as the request goes out, so becoming visible again before
                // the answer sends no second search.
                dataLoaded = true;
            }
        }
    }

    public void showResults(List<SentenceAlbumInfo> albumInfoList) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && albumInfoList.size() == 0) {
            binding.includeEmptyData.tvMessage.setText("暂无\"" + searchKeyword + "\"相关的专辑");
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            if (albumInfoList.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            if (page == 1) {// 加载第一页数据
                adapter.setAlbums(albumInfoList);
                loadMoreWrapper.notifyDataSetChanged();

                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception e) {
                }
            } else {// 加载下一页
                if (albumInfoList.size() > 0) {
                    adapter.addAlbums(albumInfoList);
                    // With 15 rows before and 15 new, getItemCount becomes 30, so positions 15 to
                    // 29 are announced as inserted.
                    loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - albumInfoList.size(), albumInfoList.size());
                } else {
                    // An empty later page adds nothing, and load-more was already switched off
                    // above because 0 is below pageSize; the last data row is refreshed instead.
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
            // Stepping back lets the next load-more ask for the same page again: a failed page 3
            // returns page to 2, and the next request asks for 3.
            page--;
        }
    }

    public void updateKeyword(String str, boolean imme) {
        searchKeyword = str;
        // binding is used here without a null check, so an immediate update needs the view to
        // exist; it hides every state and searches page 1.
        if (imme) {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.VISIBLE);
            page = 1;
            presenter.search(str, page, pageSize);
        } else {
            page = 1;
            // A deferred update clears dataLoaded so that onVisibilityChanged runs the new search
            // when the fragment is next shown; binding may not exist yet.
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
        // Restoring comes before setupLayoutManager below because the adapter is built over the
        // albums field; missing PAGE and PAGE_SIZE fall back to 1 and 15.
        if (savedInstanceState != null) {
            albums = savedInstanceState.getParcelableArrayList("ALBUM_INFO");
            searchKeyword = savedInstanceState.getString("SEARCH_STR");
            page = savedInstanceState.getInt("PAGE", 1);
            pageSize = savedInstanceState.getInt("PAGE_SIZE", 15);
            // Only a non-empty restored list counts as loaded; otherwise a fresh list replaces it
            // and the first visible moment searches again.
            if (albums != null && albums.size() > 0) {
                dataLoaded = true;
            } else {
                albums = new ArrayList<>();
            }
        }

        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_search_album_list, container, false);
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
                // Lists over 150 items are not saved, and PAGE and PAGE_SIZE are then skipped too,
                // so a restore starts at page 1; the cast needs the adapter's list to be an
                // ArrayList.
                if (adapter.getAlbums() != null && adapter.getAlbums().size() <= 150) {
                    outState.putParcelableArrayList("ALBUM_INFO", (ArrayList<? extends Parcelable>) adapter.getAlbums());
                    outState.putInt("PAGE", page);
                    outState.putInt("PAGE_SIZE", pageSize);
                }
            }
            if (searchKeyword == null) {
                // The host must be a SearchActivity; any exception in this method is swallowed,
                // and super.onSaveInstanceState is then not reached.
                searchKeyword = ((SearchActivity) getActivity()).getSearchStr();
            }
            outState.putString("SEARCH_STR", searchKeyword);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
