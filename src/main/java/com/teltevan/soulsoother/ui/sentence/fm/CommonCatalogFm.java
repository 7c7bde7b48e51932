/*
 * Lists the CatalogInfo entries of one creator user id page by page, requesting the first page on
 * first visibility. The presenter receives this fragment, and requestCatalogs is called with the
 * creator id, the page counter and the page size. showCatalogs and showLoadError apply the outcome
 * of a request to the views and the page counter. Scrolling onto the LoadMoreWrapper footer calls
 * onLoadMoreRequested for the next page, and the retry button on the network-error view goes back
 * to page 1. The creator id survives state saving under a bundle key.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sentence.CatalogDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserCatalogAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.x.CatalogListPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 某用户的专辑列表
 * */
public class CommonCatalogFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {

    private FmCommonListBinding binding;
    /**
     * Assigned by newInstance or read back in onCreateView; it is the id sent with each catalog
     * request.
     */
    private long creatorUserId;

    /**
     * Page counter starting at 1; onLoadMoreRequested raises it and a failed later request lowers
     * it again.
     */
    private int page = 1;
    /**
     * Page size for requests, and the result count that keeps the load-more footer enabled.
     */
    private int pageSize = 15;

    private MyLinearLayoutManager layoutManager;
    private UserCatalogAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    private CatalogListPresenter presenter;
    private List<CatalogInfo> catalogs = new ArrayList<>();


    public static CommonCatalogFm newInstance(long id) {
        CommonCatalogFm fm = new CommonCatalogFm();
        fm.creatorUserId = id;
        return fm;
    }


    /**
     * Bound to the retry button: resets to page 1, hides the error view and shows progress before
     * requesting.
     */
    private void reloadFirstPage(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.requestCatalogs(creatorUserId, page, pageSize);
    }


    /**********************************************ItemClickListener**************************************************/
    @Override
    public void onItemClick(Object data, int position) {
        // Assumes each clicked item is a CatalogInfo; the cast throws otherwise.
        CatalogDetailsActivity.start(hostContext, ((CatalogInfo)data).getCatalogId());
    }


    /**********************************************Override**************************************************/
    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryButton.setOnClickListener(this::reloadFirstPage);
    }


    @Override
    protected void createPresenter() {
        presenter = new CatalogListPresenter(this);
    }


    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(),1.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));

        adapter = new UserCatalogAdapter(hostContext, catalogs, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Example: after 45 rows, 45 % 15 == 0 so the footer is enabled; after 50 rows it is not.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && catalogs.size() % pageSize == 0); //已请求过数据且条目数恰为整页时，才开启加载更多
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }


    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // The flag is set as soon as the request is sent, so later visibility changes never send
        // the first request again.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.requestCatalogs(creatorUserId, page, pageSize);
            dataLoaded = true;
        }
    }


    public void showCatalogs(List<CatalogInfo> payload) {
        binding.runningView.setVisibility(View.GONE);

        // No catalogs on page 1 shows the empty-data view in place of the list and returns without
        // touching the footer.
        if (page==1 && payload.size()==0) {
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Only a full page keeps loading on: 15 results enable the footer, and fewer disable it.
        if (payload.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true);
        else
            loadMoreWrapper.setLoadMoreEnabled(false);
        if (page==1) {
            // The first page overwrites the adapter contents, so reloading from page 1 starts from
            // a fresh list.
            adapter.setCatalogs(payload);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (payload.size() > 0) {
            int start = adapter.getItemCount();
            adapter.addCatalogs(payload);
            // The inserted count is how much the adapter grew; for example, 15 rows growing to 21
            // notifies 6 rows from position 15.
            loadMoreWrapper.notifyItemRangeInserted(start, adapter.getItemCount() - start);
        } else {
            // A later page with no results inserts nothing and only refreshes the last data row.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }


    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // On page 1 the list and progress are hidden behind the network-error view; on a later
        // page, page is lowered so the next pull repeats the failed page number.
        if (page==1) {
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else
            page--;
    }

    // ----------------------------------- 生命周期 ---------------------------------------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Because newInstance stores the id in a field, recreation restores it only from this
        // bundle.
        if (savedInstanceState!=null)
            creatorUserId = savedInstanceState.getLong("CREATOR_USER_ID");
        // Views and adapters are created only while rootView is null; later calls return the view
        // already built.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // After clearing, only the creator id is put in before the superclass saves;
            // exceptions here are caught and ignored.
            outState.clear();
            outState.putLong("CREATOR_USER_ID", creatorUserId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {}
    }

    // -------------------------------------上拉加载---------------------------------------------------
    @Override
    public void onLoadMoreRequested() {
        // Raising page before the call requests the next page; a failure rolls it back in
        // showLoadError.
        presenter.requestCatalogs(creatorUserId, ++page, pageSize);
    }
}
