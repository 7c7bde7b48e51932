/*
 * Shows a paged list of the users who contributed to a topic, with pull-to-refresh and load-more.
 * onCreate reads topicId, then setupViewPager sets up the RecyclerView, wraps GiftUserAdapter in a
 * LoadMoreWrapper and requests page 1 through TopicUsersPresenter, which loadData must already
 * have created. Results arrive through showUsers and failures through onLoadFailed, and both
 * branch on the shared page field. Refresh and reload reset page to 1, and load-more increments it
 * before each request. Load-more stays off until a page returns at least pageSize users.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.databinding.ActivitySignUpUserBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.gift.adapter.GiftUserAdapter;
import com.teltevan.soulsoother.ui.sentence.presenter.TopicUsersPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class TopicUserActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private GiftUserAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    /**
     * Holds the number of the last requested page, starting at 1.
     */
    private int page = 1;
    /**
     * Serves both as the request size and as the load-more threshold: a page with 15 or more users
     * turns load-more on.
     */
    private int pageSize = 15;
    /**
     * Only the initial list handed to GiftUserAdapter. Later updates go through adapter.setUsers
     * and addData, and the showUsers parameter shadows this field.
     */
    private List<UserInfo> users = new ArrayList<>();
    private ActivitySignUpUserBinding binding;
    private TopicUsersPresenter presenter;
    private long topicId;


    private void onBackClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        finish();
    }

    private void onReloadClick(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        // Resetting to page 1 makes showUsers replace the list instead of appending to it.
        page = 1;
        presenter.loadUsers(topicId, page, pageSize);
    }

    public static void start(Context context, long topicId) {
        Intent intent = new Intent(context, TopicUserActivity.class);
        intent.putExtra("TOPIC_ID", topicId);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        // Taps on layoutLoading finish the activity through onBackClick.
        binding.layoutLoading.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.includeEmptyNetwork.btnRetry.setOnClickListener(this::onReloadClick);
    }

    @Override
    protected void loadData() {
        presenter = new TopicUsersPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        binding.tvTitle.setText("话题贡献者");
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                activityContext,
                0,
                DensityUtil.dp2px(activityContext, 1.0F),
                ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        adapter = new GiftUserAdapter(activityContext, users);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Stays off until showUsers receives a full page.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        binding.runningView.setVisibility(View.VISIBLE);
        // The first request asks for page 1 of topicId, which onCreate set before calling this
        // method.
        presenter.loadUsers(topicId, page, pageSize);
    }

    public void showUsers(List<UserInfo> users) {
        binding.refreshLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty first page hides the list and shows the empty-data view. An empty later page
        // turns load-more off and refreshes the inner adapter's last position.
        if (users.size() == 0) {
            //没有数据
            if (page == 1) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        } else {
            // With pageSize 15, a page of 15 users turns load-more on, and a page of 7 turns it
            // off so the list ends there.
            if (users.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            // Page 1 replaces the list and refreshes everything. Later pages append: for example,
            // 15 rows shown plus 7 new ones gives notifyItemRangeInserted(15, 7).
            if (page == 1) {
                adapter.setUsers(users);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                if (users.size() > 0) {
                    int start = adapter.getItemCount();
                    adapter.addData(users);
                    loadMoreWrapper.notifyItemRangeInserted(start, users.size());
                } else {
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_user);
        topicId = getIntent().getLongExtra("TOPIC_ID", -1);
        // Saved state is read only when the intent carried no TOPIC_ID.
        if (topicId == -1 && savedInstanceState != null) {
            topicId = savedInstanceState.getLong("TOPIC_ID", -1);
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so the next showUsers replaces the list.
        page = 1;
        presenter.loadUsers(topicId, page, pageSize);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Besides TOPIC_ID, only what super adds survives. Any exception in this block is
            // caught and ignored.
            outState.clear();
            outState.putLong("TOPIC_ID", topicId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    /**
     * A failed first page shows the network error view. A failed later page steps page back, so
     * the next load-more asks for the same page again. For example, if page 3 fails, page returns
     * to 2 and onLoadMoreRequested() requests 3 again.
     */
    public void onLoadFailed() {
        // Both progress indicators stop whether the failed page was the first or a later one.
        binding.refreshLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        if (page == 1) {
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            page--;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments page before the request, so page 2 follows page 1.
        presenter.loadUsers(topicId, ++page, pageSize);
    }
}
