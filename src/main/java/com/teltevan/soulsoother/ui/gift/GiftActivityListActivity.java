/*
 * Shows a paged list of gift activities in a RecyclerView with pull-to-refresh and a load-more
 * footer. setupViewPager wraps a GiftActivityAdapter in a LoadMoreWrapper and requests page 1 from
 * the presenter. Results are drawn by showActivities, and failures by onLoadFailed. pageNum is the
 * shared page cursor: refresh and retry reset it to 1, onLoadMoreRequested raises it before each
 * request, and onLoadFailed lowers it again after a failed later page. The presenter field must be
 * set before setupViewPager runs, because that method sends the first request at once.
 */
package com.teltevan.soulsoother.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.databinding.ActivityGiftActivityListBinding;
import com.teltevan.soulsoother.model.GiftActivityInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.gift.adapter.GiftActivityAdapter;
import com.teltevan.soulsoother.ui.gift.presenter.GiftActivityListPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class GiftActivityListActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private ActivityGiftActivityListBinding binding;
    private GiftActivityListPresenter presenter;
    private long activityId;

    /**
     * 1-based number of the page most recently requested; showActivities uses it to decide between
     * replacing the list and appending to it.
     */
    private int pageNum = 1;
    /**
     * A page that returns at least this many items is treated as possibly not the last one. For
     * example, 15 items keeps load-more on, while 9 items turns it off.
     */
    private int pageSize = 15;
    private GiftActivityAdapter adapter;
    /**
     * Starts empty and is handed to the adapter when the adapter is built; loaded pages reach the
     * adapter through setItems and addData.
     */
    private List<GiftActivityInfo> activities = new ArrayList<>();

    /**
     * Adds a footer row after the adapter's items, so every change notification goes through the
     * wrapper rather than the inner adapter.
     */
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;

    /**
     * ClickUtil.isFastClick drops a tap that follows another too quickly, so a double tap cannot
     * close the screen twice.
     */
    private void onBackClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        finish();
    }

    /**
     * Hides the network error view, shows the loading spinner and restarts from page 1, as a first
     * load would.
     */
    private void onRetryClick(View v) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        pageNum = 1;
        presenter.loadPage(pageNum, pageSize);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftActivityListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(v -> onBackClick(v));
        binding.swipeLayout.setOnRefreshListener(this);
        binding.includeEmptyNetwork.retryView.setOnClickListener(v -> onRetryClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new GiftActivityListPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The divider is 1dp thick, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(
                new RecyclerDivider(activityContext, LinearLayoutManager.HORIZONTAL,
                        DensityUtil.dip2px(activityContext, 1.0F), ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        adapter = new GiftActivityAdapter(activityContext, activities);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until a full first page arrives, so the footer cannot ask for page 2
        // before page 1 is shown.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        binding.runningView.setVisibility(View.VISIBLE);

        presenter.loadPage(pageNum, pageSize);
    }

    /**
     * Clears the refresh spinner, the loading view and both placeholder views, and shows the list.
     * It then handles the empty, partial and full page cases for the current pageNum.
     */
    public void showActivities(List<GiftActivityInfo> items) {

        binding.swipeLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        if (items.size() == 0){
            // An empty first page shows the empty-data view instead of the list. An empty later
            // page means the end was reached, so load-more is turned off and the row at
            // adapter.getItemCount() - 1 is redrawn.
            if (pageNum == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
            return;
        }

        // Worked example with pageSize 15: a page of 15 items enables load-more for page 2, while
        // a page of 12 items disables it as the final page.
        if (items.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        // Page 1 replaces all items, which also covers pull-to-refresh. Later pages append after
        // the current count: with 15 items shown and 15 new ones, rows 15 to 29 are reported as
        // inserted.
        if (pageNum == 1) {
            adapter.setItems(items);
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (items.size() > 0) {
                int start = adapter.getItemCount();
                adapter.addData(items);
                loadMoreWrapper.notifyItemRangeInserted(start, items.size());
            } else {
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_activity_list);
        // -1 marks a missing intent extra; the value saved in onSaveInstanceState is used as a
        // fallback.
        activityId = getIntent().getLongExtra("ACTIVITY_ID", -1);

        if (activityId == -1 && savedInstanceState != null) {
            activityId = savedInstanceState.getLong("ACTIVITY_ID", -1);
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is cleared later, by showActivities or onLoadFailed, when the page-1
        // request finishes.
        pageNum = 1;
        presenter.loadPage(pageNum, pageSize);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // After the clear, the bundle holds only ACTIVITY_ID before super adds its own state; any
        // exception while saving is swallowed.
        try {
            //清掉一下state
            outState.clear();
            outState.putLong("ACTIVITY_ID", activityId);
            super.onSaveInstanceState(outState);
        } catch (Exception ignored) {}
    }

    /**
     * Stops the pull-to-refresh and loading indicators whichever page failed.
     */
    public void onLoadFailed() {
        binding.swipeLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        // A failed first page shows the network error view. A failed later page steps pageNum back
        // so the next onLoadMoreRequested() asks for the same page again (3 fails, back to 2, onLoadMoreRequested() requests 3).
        if (pageNum == 1) {
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            pageNum--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is raised before the request, so it always names the page in flight;
        // onLoadFailed undoes the increment if that page fails.
        pageNum++;
        presenter.loadPage(pageNum, pageSize);
    }
}
