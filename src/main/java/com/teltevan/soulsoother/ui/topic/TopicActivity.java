/*
 * Shows a paged list of topics and opens a topic's detail screen when one is tapped. The presenter
 * is created in initViews and is asked for a page in initListeners, on reload and on load-more; it
 * reports back through showTopics or showError. The page field tracks the last requested page:
 * load-more raises it before the request, and a failed later page lowers it again so that the next
 * scroll retries the same page.
 */
package com.teltevan.soulsoother.ui.topic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.databinding.ActivityTopicBinding;
import com.teltevan.soulsoother.model.TopicInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.topic.list.TopicListAdapter;
import com.teltevan.soulsoother.ui.topic.presenter.TopicListPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, TopicListAdapter.OnTopicClickListener {
    private ActivityTopicBinding binding;
    private TopicListPresenter presenter;

    private TopicListAdapter adapter;
    private LoadMoreWrapper wrapperAdapter;
    private List<TopicInfo> topics = new ArrayList<>();
    /**
     * Last page asked of the presenter, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;
    /**
     * A reply with at least this many topics is taken to mean that more pages may follow.
     */
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.b1);

        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.f4);

        // initListeners calls presenter.loadTopics, so the presenter from initViews must already
        // exist when this runs.
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new TopicListPresenter(this);
    }

    @Override
    protected void initListeners() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        try {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
            // 动画器不是 SimpleItemAnimator 时忽略
        }

        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, RecyclerView.VERTICAL,
                ScreenUtils.dip2px(context, 8),
                ContextCompat.getColor(context, R.color.k)));
        adapter = new TopicListAdapter(this, topics, this);
        wrapperAdapter = new LoadMoreWrapper(adapter);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        // Load-more stays off until the first page arrives and showTopics decides whether another
        // page can exist.
        wrapperAdapter.setLoadMoreEnabled(false);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);
        presenter.loadTopics(page, pageSize);
    }

    @Override
    protected void initData() {
        binding.errorLayout.reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingView.setVisibility(View.VISIBLE);
                // Reload always restarts from the first page, so showTopics replaces the list
                // rather than appending to it.
                page = 1;
                presenter.loadTopics(page, pageSize);
            }
        });
    }

    public void showTopics(List<TopicInfo> topicList) {
        binding.loadingView.setVisibility(View.GONE);
        binding.errorLayout.reloadView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (topicList.size() == 0) {
            wrapperAdapter.setLoadMoreEnabled(false);
            // There is nothing new to insert, so only the position just past the last topic, where
            // the wrapper places its load-more row, is refreshed.
            wrapperAdapter.notifyItemChanged(adapter.getItemCount());
        } else {
            // With pageSize 15, a reply of 15 topics keeps load-more on, while a reply of 9 marks
            // the last page and turns it off.
            if (topicList.size() >= pageSize) {
                wrapperAdapter.setLoadMoreEnabled(true);
            } else {
                wrapperAdapter.setLoadMoreEnabled(false);
            }
            if (page == 1) {
                adapter.setTopics(topicList);
                wrapperAdapter.notifyDataSetChanged();
            } else {
                // The inserted range starts at the old count: with 15 topics shown and 15 more
                // arriving, positions 15 to 29 are announced.
                int start = adapter.getItemCount();
                adapter.addTopics(topicList);
                wrapperAdapter.notifyItemRangeInserted(start, topicList.size());
            }
        }
    }

    public void showError() {
        binding.loadingView.setVisibility(View.GONE);
        // A failed first page swaps the list for the reload view; a failed later page keeps the
        // list and steps page back, so the next load-more asks for the same page again.
        if (page == 1) {
            binding.errorLayout.reloadView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadTopics(page, pageSize);
    }

    @Override
    public void onTopicClick(int position, TopicInfo topic) {
        TopicContentActivity.start(this, topic.getId());
    }
}
