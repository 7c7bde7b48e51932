/*
 * Shows a paged list of topics for one user, request type and order, loading page 1 the first time
 * the fragment becomes visible and opening a topic's details on click. onLoadMoreRequested raises
 * page before each request. showTopics applies each page to UserTopicAdapter behind a
 * LoadMoreWrapper. showLoadError either shows the network error view for page 1 or steps page
 * back.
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
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.model.SentenceTopicInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sentence.TopicDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.UserTopicAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.TopicListPresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class CommonTopicFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ItemClickListener {

    private FmCommonListBinding binding;

    /**
     * Set by newInstance as plain fields and saved in onSaveInstanceState; they are the only state
     * restored after process death, and the loaded topics are not saved.
     */
    private long topicUserId;
    private int requestType;
    private int orderByType;
    private TopicListPresenter presenter;

    /**
     * 1-based page number, raised in onLoadMoreRequested and lowered again in showLoadError when a
     * later page fails.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<SentenceTopicInfo> topics = new ArrayList<>();
    private UserTopicAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;

    public static CommonTopicFm newInstance(long userId, int requestType, int orderByType) {
        CommonTopicFm topicListFm = new CommonTopicFm();
        topicListFm.topicUserId = userId;
        topicListFm.requestType = requestType;
        topicListFm.orderByType = orderByType;
        return topicListFm;
    }

    @Override
    protected void createPresenter() {
        presenter = new TopicListPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(),
                LinearLayoutManager.HORIZONTAL, DensityUtil.dpToPx(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new UserTopicAdapter(hostContext, topics, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts on only once data has loaded and the list holds whole pages: 30 topics
        // with pageSize 15 turn it on, 22 leave it off.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && topics.size() % pageSize == 0);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.retryButton.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Restarts at page 1 after a failed first load, hiding the error view and showing progress
     * until the outcome is applied.
     */
    private void onRetryClicked(View view) {
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadTopics(topicUserId, requestType, orderByType, page, pageSize);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Fetches only on first visibility; dataLoaded is set at once, so a failed load is retried
        // through the retry button rather than by becoming visible again.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadTopics(topicUserId, requestType, orderByType, page, pageSize);
            dataLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 强杀重建
        if (savedInstanceState != null) {
            // Read without defaults, so a bundle lacking these keys gives 0 for each.
            topicUserId = savedInstanceState.getLong("CREATOR_USER_ID");
            requestType = savedInstanceState.getInt("REQUEST_TYPE");
            orderByType = savedInstanceState.getInt("ORDER_BY_TYPE");
        }
        // When rootView already exists the previous view is returned, so binding, adapter and
        // listeners are created once per instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            rootView = binding.getRoot();
            // 初始化不走生命周期
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            // The bundle is cleared and only the three request parameters are kept; the topic list
            // is not stored.
            savedInstanceState.clear();
            savedInstanceState.putLong("CREATOR_USER_ID", topicUserId);
            savedInstanceState.putInt("REQUEST_TYPE", requestType);
            savedInstanceState.putInt("ORDER_BY_TYPE", orderByType);
            super.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    /**
     * 点击话题
     */
    @Override
    public void onItemClick(Object item, int position) {
        // The item is cast to SentenceTopicInfo, the type this adapter holds.
        TopicDetailsActivity.start(hostContext, ((SentenceTopicInfo) item).getTopicId());
    }

    /**
     * An empty page 1 shows the empty view; a page of at least pageSize items keeps load-more on,
     * and a shorter one turns it off.
     */
    public void showTopics(List<SentenceTopicInfo> list) {
        binding.runningView.setVisibility(View.GONE);
        if (page == 1 && list.size() == 0) {
            // 空页
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        binding.emptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (list.size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        if (page == 1) {
            adapter.setTopics(list);
            loadMoreWrapper.notifyDataSetChanged();
        } else if (list.size() > 0) {
            adapter.addTopics(list);
            // Start index is taken after addTopics, so item count minus the new size is where the
            // new rows begin: 15 existing plus 15 new gives 15.
            loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
        } else {
            // An empty later page adds no rows; only the last adapter position gets a change
            // notice.
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        if (page == 1) {
            // 空页
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Step back from the increment in onLoadMoreRequested() so the next load asks for the same page.
            page--;
        }
    }

    // 加载下一页
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, and showLoadError undoes it if the request fails.
        page++;
        presenter.loadTopics(topicUserId, requestType, orderByType, page, pageSize);
    }
}
