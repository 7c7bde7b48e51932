/*
 * Shows articles in a RecyclerView one page at a time. initView wraps the item adapter in a
 * LoadMoreWrapper with a footer view and asks the presenter for page 1. The presenter answers
 * through onArticlesLoaded or onLoadFailed. Reaching the footer calls onLoadMoreRequested, which
 * moves on to the next page. initView uses the presenter, so initPresenter has to have run before
 * it.
 */
package com.teltevan.soulsoother.ui.psychic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PsychicArticleListBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.psychic.adapter.PsychicArticleAdapter;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicArticlePresenter;

import java.util.ArrayList;
import java.util.List;

public class PsychicArticleListActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {

    private PsychicArticlePresenter presenter;
    private PsychicArticleAdapter articleAdapter;
    private LoadMoreWrapper wrapperAdapter;
    /**
     * One-based number of the page most recently requested; it is shared by the load-more and
     * failure paths.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<PsychicArticle> articles = new ArrayList<>();

    public void onArticlesLoaded(List<PsychicArticle> psychicArticles) {
        // A page shorter than pageSize is taken as the last one: 9 items turn the footer off,
        // while 15 keep it on. An empty page also turns it off.
        if (psychicArticles.size() < pageSize)
            wrapperAdapter.setLoadMoreEnabled(false);
        else
            wrapperAdapter.setLoadMoreEnabled(true);
        articleAdapter.addData(psychicArticles);
        // The wrapper is the adapter the RecyclerView holds, so it is the one that must be
        // notified so the new rows and footer appear.
        wrapperAdapter.notifyDataSetChanged();
    }

    PsychicArticleListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_psychic_article_list);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_psychic_article_list);
        initView();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        articleAdapter = new PsychicArticleAdapter(context, articles);
        wrapperAdapter = new LoadMoreWrapper<>(articleAdapter);
        wrapperAdapter.setOnLoadMoreListener(this);
        wrapperAdapter.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more stays off until the first page arrives, so the footer cannot request page 2
        // before page 1 is shown.
        wrapperAdapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(wrapperAdapter);

        presenter.loadArticles(page, pageSize);
    }

    @Override
    protected void initPresenter() {
        presenter = new PsychicArticlePresenter(this);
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
        // The page number is advanced before the request; onLoadFailed undoes this if the request
        // fails.
        page++;
        presenter.loadArticles(page, pageSize);
    }

}
