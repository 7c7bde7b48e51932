/*
 * Shows a paged list of radio items in a RecyclerView by wrapping PsychicFmAdapter in a
 * LoadMoreWrapper whose footer asks for the next page. The presenter is created in initViews and
 * has to exist before initData requests page 1. showFmList and onLoadFailed receive the outcome of
 * each page request, and onLoadMoreRequested advances the page number. Load-more stays enabled
 * only while pages come back full.
 */
package com.teltevan.soulsoother.ui.psychic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.databinding.ActivityPsychicListBinding;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.psychic.adapter.PsychicFmAdapter;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicFmPresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ==================================== ==<br>
 * 心理电台-列表<br>
 * ==================================== ==<br>
 */
public class PsychicFmListActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    ActivityPsychicListBinding binding;
    /**
     * 1-based page counter: onLoadMoreRequested increments it before each request, and
     * onLoadFailed steps it back after a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<PsychicFm> fmList = new ArrayList<>();
    private PsychicFmAdapter fmAdapter;
    private LoadMoreWrapper loadMoreAdapter;
    private PsychicFmPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面绑定
        binding = DataBindingUtil.setContentView(this, R.layout.an);

        // 顶部标题
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.es);

        this.initData();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this.context));
        fmAdapter = new PsychicFmAdapter(context, fmList);
        loadMoreAdapter = new LoadMoreWrapper<>(fmAdapter);
        loadMoreAdapter.setOnLoadMoreListener(this);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);//设置加载更多layout
        // Load-more starts disabled and is turned on only when a full page arrives.
        loadMoreAdapter.setLoadMoreEnabled(false);//设置是否有加载更多
        binding.recyclerView.setAdapter(loadMoreAdapter);
        presenter.getFmList(page, pageSize);
    }

    @Override
    protected void initViews() {
        presenter = new PsychicFmPresenter(this);
    }

    public void showFmList(List<PsychicFm> fmList) {

        // A short page, e.g. 9 of 15, means there are no more pages; an exactly full last page
        // still enables one more request, which then comes back short or empty.
        if (fmList.size() < pageSize) {
            loadMoreAdapter.setLoadMoreEnabled(false);
        } else {
            loadMoreAdapter.setLoadMoreEnabled(true);
        }

        // Items are appended in both branches; page 1 refreshes everything, and later pages report
        // the range ending at the adapter's new count, e.g. a count of 30 after 15 new items gives
        // start 15.
        if (page == 1) {
            fmAdapter.addItems(fmList);
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            fmAdapter.addItems(fmList);
            loadMoreAdapter.notifyItemRangeInserted(fmAdapter.getItemCount() - fmList.size(), fmList.size());
        }
    }

    /**
     * A failed later page steps the page number back, so the next load-more asks for it again.
     */
    public void onLoadFailed() {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getFmList(page, pageSize);
    }
}
