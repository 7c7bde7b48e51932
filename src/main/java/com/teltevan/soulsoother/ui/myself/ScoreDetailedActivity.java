/*
 * Lists the user's points records page by page with a load-more footer, swapping in an empty view
 * or a network-error view when needed. setupViewPager wraps ScoreDetailedAdapter in a
 * LoadMoreWrapper and requests page 1; ScoreDetailedPresenter then reports back through
 * showRecords or showLoadError. page is the shared cursor: onLoadMoreRequested advances it before
 * each request, showRecords reads it to choose between replacing and appending, and showLoadError
 * steps it back after a failed later page. The reload and retry handlers reset it to 1.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityScoreDetailedBinding;
import com.teltevan.soulsoother.model.TaskScoreRecordInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.ScoreDetailedAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.ScoreDetailedPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 积分详情
 * ============================================================
 */
public class ScoreDetailedActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    private ActivityScoreDetailedBinding binding;

    private ScoreDetailedAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    private ScoreDetailedPresenter presenter;

    private UserInfo userInfo;

    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * A reply with at least this many rows is treated as meaning more pages may follow.
     */
    private int pageSize = 15;
    /**
     * Handed to the adapter when it is built; later replies reach the adapter through setRecords
     * and addRecords.
     */
    private List<TaskScoreRecordInfo> records = new ArrayList<>();

    private void onRetryClick(View view) {
        // Reset to the first page so the reply replaces the list rather than appending to it.
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadScoreRecords(userSession.getUserId(), page, pageSize);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onReloadClick(View view) {
        // Reset to the first page so the reply replaces the list rather than appending to it.
        page = 1;
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadScoreRecords(userInfo.getUserId(), page, pageSize);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ScoreDetailedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.layoutHeader.setOnClickListener(this::onBackClick);
        binding.includeEmptyNetwork.tvAction.setOnClickListener(this::onReloadClick);
    }

    @Override
    protected void loadData() {
        presenter = new ScoreDetailedPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 1.0F),
                ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        adapter = new ScoreDetailedAdapter(activityContext, records);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts off; showRecords turns it on only once a full page has arrived.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);

        binding.runningView.setVisibility(View.VISIBLE);
        // First request for page 1; uses presenter, so loadData must already have created it.
        presenter.loadScoreRecords(userInfo.getUserId(), page, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_detailed);
        // Read before setupViewPager because the first request uses this user's id.
        userInfo = userSession.getUserInfo();
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a full first page, page becomes 2 and the presenter is asked for 15 more
        // rows.
        page++;
        presenter.loadScoreRecords(userInfo.getUserId(), page, pageSize);
    }

    public void showRecords(List<TaskScoreRecordInfo> list) {
        binding.runningView.setVisibility(View.GONE);
        // Only an empty first page shows the empty-data view; an empty later page keeps the list
        // showing.
        if (page == 1 && list.size() == 0) {   //第一次加载 且 没有数据
            adapter.setRecords(list);
            loadMoreWrapper.notifyDataSetChanged();
            binding.includeEmptyData.tvMessage.setText("暂无记录");
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.includeEmptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // Example: 15 rows with pageSize 15 keeps the footer active; 9 rows turns it off as
            // the last page.
            if (list.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            if (page == 1) {
                adapter.setRecords(list);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    adapter.addRecords(list);
                    // Example: 15 rows shown and 5 added gives a count of 20, so the inserted
                    // range starts at 15 and covers 5 rows.
                    loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
                } else {
                    // An empty later page adds nothing; only the last row is refreshed, and
                    // load-more was already turned off above.
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(activityContext, "加载失败");
        // A failed first page hides the list and spinner and shows the network-error view with a
        // retry button.
        if (page == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.runningView.setVisibility(View.GONE);
            binding.includeEmptyNetwork.tvMessage.setText(R.string.network_error);
            binding.includeEmptyNetwork.tvAction.setText("刷新试试");
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            // Replaces the reload listener set in onContentReady. This retry reads the user id
            // from userSession instead of userInfo.
            binding.includeEmptyNetwork.tvAction.setOnClickListener(v -> this.onRetryClick(v));
        } else {
            // Example: a request for page 3 fails, page goes back to 2, and the next load-more
            // asks for page 3 again.
            page = page - 1;
        }
    }
}
