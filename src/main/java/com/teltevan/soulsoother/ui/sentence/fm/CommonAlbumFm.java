/*
 * Shows one creator's albums, filtered by requestType, as a list paged 15 at a time through
 * AlbumPresenter, which reports back through showAlbums or showLoadError. The first load starts
 * the first time the fragment becomes visible, and later pages start when the LoadMoreWrapper
 * footer asks for more. page is advanced before each request and stepped back if that request
 * fails. Page one decides between the empty view, the network error view with its retry button,
 * and the list. creatorUserId and requestType are plain fields, so they travel through the
 * saved-instance bundle.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sentence.AlbumDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserAlbumAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.AlbumPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged album list for one creator. onLoadMoreRequested is the OnLoadMoreListener callback registered through setOnLoadMoreListener and requests the
 * next page.
 */
public class CommonAlbumFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {

    private FmCommonListBinding binding;
    private AlbumPresenter presenter;
    private UserAlbumAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    /**
     * page is the page last requested, starting at 1; pageSize is both the request size and the
     * threshold that keeps load-more on.
     */
    private int page = 1, pageSize = 15, requestType;
    private long creatorUserId;
    /**
     * Initial list handed to the adapter; later pages reach it through adapter.setAlbums and
     * addAlbums rather than this field.
     */
    private List<SentenceAlbumInfo> albums = new ArrayList<>();

    /**
     * Writes fields directly rather than arguments, so onSaveInstanceState and onCreateView must
     * carry them across recreation.
     */
    public static CommonAlbumFm newInstance(long creatorUserId, int requestType) {
        CommonAlbumFm fragment = new CommonAlbumFm();
        fragment.creatorUserId = creatorUserId;
        fragment.requestType = requestType;
        return fragment;
    }

    @Override
    protected void createPresenter() {
        presenter = new AlbumPresenter(this);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.btnReload.setOnClickListener(this::onRetry);
    }

    private void onRetry(View view) {
        // Restarts from page one after a first-page failure, hiding the error view and showing
        // progress until showAlbums or showLoadError.
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadAlbums(creatorUserId, requestType, page, pageSize);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0,
                DensityUtil.dp2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new UserAlbumAdapter(hostContext, albums, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off before the first load. After that, it is on only when the count is a
        // whole number of pages: 30 albums enable it and 22 do not.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && ((albums.size() % pageSize) == 0));
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves ahead before the request; showLoadError steps it back so the next attempt
        // asks for the same page.
        page++;
        presenter.loadAlbums(creatorUserId, requestType, page, pageSize);
    }

    @Override
    public void onItemClick(Object item, int position) {
        SentenceAlbumInfo info = (SentenceAlbumInfo) item;
        AlbumDetailsActivity.start(hostContext, info.getAlbumId());
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // dataLoaded is set as soon as the first request is sent, so later visibility changes do
        // not reload.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadAlbums(creatorUserId, requestType, page, pageSize);
            dataLoaded = true;
        }
    }

    public void showAlbums(List<SentenceAlbumInfo> data) {
        binding.runningView.setVisibility(View.GONE);
        // Only an empty first page shows the empty view; an empty later page keeps the list as it
        // is.
        if (page == 1 && data.size() == 0) {
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A full page keeps load-more on, and a short one ends paging.
            if (data.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            if (page == 1) {
                adapter.setAlbums(data);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                if (data.size() > 0) {
                    adapter.addAlbums(data);
                    // New rows start at the old count: with 15 albums and 15 more, 15 rows are
                    // inserted from position 15.
                    loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - data.size(), data.size());
                } else {
                    // An empty later page only rebinds the last album row.
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page swaps everything for the network error view; a failed later page
        // only steps page back and keeps the list.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads back the two values written by onSaveInstanceState when the fragment is recreated.
        if (savedInstanceState != null) {
            creatorUserId = savedInstanceState.getLong("CREATOR_USER_ID");
            requestType = savedInstanceState.getInt("REQUEST_TYPE");
        }
        // rootView is kept across view recreation, so inflation, adapter setup and listeners
        // happen once and the same view is returned.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared first, so only these two values and whatever super adds are
            // saved; any exception is ignored.
            outState.clear();
            outState.putLong("CREATOR_USER_ID", creatorUserId);
            outState.putInt("REQUEST_TYPE", requestType);
            super.onSaveInstanceState(outState);
        } catch (Exception ignore) {
        }
    }
}
