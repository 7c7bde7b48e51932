/*
 * Shows a paged list of AuthorInfo entries for one creator user id, loaded the first time the
 * fragment becomes visible. The presenter is built with this fragment and asked for pages through
 * requestAuthors. showAuthors applies a returned page and showLoadError handles a failed one, both
 * keyed on the shared page counter. The adapter is wrapped in a LoadMoreWrapper whose footer row
 * triggers onLoadMoreRequested. A retry button on the network-error view restarts from page 1, and
 * the creator id is kept across state saves under a bundle key.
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
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.SubscribeAuthorAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.x.AuthorListPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 某用户的作者列表
 * */
public class CommonAuthorFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {

    private FmCommonListBinding binding;
    /**
     * Set by newInstance or restored in onCreateView; it is passed with every author request.
     */
    private long creatorUserId;

    /**
     * One-based number of the last requested page: raised before a load-more request and lowered
     * again when that request fails.
     */
    private int page = 1;
    /**
     * Sent to the presenter as the page size, and also the count at which a page is treated as
     * full.
     */
    private int pageSize = 15;

    private MyLinearLayoutManager layoutManager;
    private SubscribeAuthorAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;

    private AuthorListPresenter presenter;
    private List<AuthorInfo> authors = new ArrayList<>();


    public static CommonAuthorFm newInstance(long id) {
        CommonAuthorFm fm = new CommonAuthorFm();
        fm.creatorUserId = id;
        return fm;
    }


    /**
     * Retry handler for the network-error view: drops back to page 1 and shows the progress view
     * before requesting again.
     */
    private void reloadFirstPage(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.requestAuthors(creatorUserId, page, pageSize);
    }


    /**********************************************ItemClickListener**************************************************/
    @Override
    public void onItemClick(Object data, int position) {
        // The clicked data is cast to AuthorInfo, so any other item type here throws.
        AuthorDetailsActivity.start(hostContext, ((AuthorInfo)data).getAuthorId());
    }


    /**********************************************Override**************************************************/
    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryButton.setOnClickListener(this::reloadFirstPage);
    }


    @Override
    protected void createPresenter() {
        presenter = new AuthorListPresenter(this);
    }


    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(),1.0F), ContextCompat.getColor(getContext(), R.color.color_white_fa)));

        adapter = new SubscribeAuthorAdapter(hostContext, authors, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Worked example: with 30 rows, 30 % 15 == 0 and the footer is on; with 22 rows it stays
        // off.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && authors.size() % pageSize == 0); //已请求过数据且条目数恰为整页时，才开启加载更多
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }


    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // dataLoaded is set right after the request, so becoming visible again, whether the
        // request is pending or done, does not request a second time.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.requestAuthors(creatorUserId, page, pageSize);
            dataLoaded = true;
        }
    }


    public void showAuthors(List<AuthorInfo> payload) {
        binding.runningView.setVisibility(View.GONE);

        // An empty first page swaps the list for the empty-data view and leaves the load-more
        // state unchanged.
        if (page==1 && payload.size()==0) {
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // A full page means more may follow: 15 results turn the footer on, and 14 or fewer turn
        // it off.
        if (payload.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true);
        else
            loadMoreWrapper.setLoadMoreEnabled(false);
        if (page==1) {
            // Page 1 replaces the rows instead of appending, so a retry from page 1 does not
            // duplicate entries.
            adapter.setItems(payload);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (payload.size() > 0) {
            // The first new row sits at the old data count; for example, 15 rows plus a page of 4
            // inserts rows 15 to 18 and removes the footer at 19.
            int start = adapter.getItemCount();
            adapter.addItems(payload);
            loadMoreWrapper.notifyItemRangeInserted(start, payload.size());
            // A short page switched the footer row off above: it goes too, after the new rows.
            if (payload.size() < pageSize) {
                loadMoreWrapper.notifyItemRemoved(adapter.getItemCount());
            }
        } else {
            // An empty later page adds nothing; the last data row is refreshed now that load-more
            // was switched off above.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }


    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page leaves only the network-error view. A failed later page undoes the
        // increment from onLoadMoreRequested, so if page 3 fails, page goes back to 2 and the next
        // pull asks for 3 again.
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
        // The id lives in a field, not in fragment arguments, so after recreation this bundle is
        // its only source; with no saved state it keeps the value newInstance set.
        if (savedInstanceState!=null)
            creatorUserId = savedInstanceState.getLong("CREATOR_USER_ID");
        // The binding, adapter and wrapper are built only when rootView is null; otherwise the
        // existing view is returned as is.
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
            // Clearing first means only the creator id is written before the superclass adds its
            // state; any exception thrown while saving is swallowed.
            outState.clear();
            outState.putLong("CREATOR_USER_ID", creatorUserId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {}
    }

    // -------------------------------------上拉加载---------------------------------------------------
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment makes the request ask for the page after the last one; showLoadError steps
        // it back if this request fails.
        presenter.requestAuthors(creatorUserId, ++page, pageSize);
    }
}
