package com.teltevan.soulsoother.ui.psychic;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.b.a.a.c.c;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.PsychicArticleListBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.ToolbarHelper;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.psychic.adapter.PsychicArticleAdapter;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicArticlePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged article list. page starts at 1, and every request asks for pageSize items.
 */
public class PsychicArticleListActivity extends BaseActivity implements c.a_2 {

    private PsychicArticlePresenter presenter;
    private PsychicArticleAdapter articleAdapter;
    private c wrapperAdapter;
    private int page = 1;
    private int pageSize = 15;
    private List<PsychicArticle> articles = new ArrayList<>();

    public void onArticlesLoaded(List<PsychicArticle> psychicArticles) {
        // A batch shorter than pageSize is taken as the last page and passes false. A full batch
        // passes true, so a final page of exactly 15 items still passes true.
        if (psychicArticles.size() < pageSize)
            wrapperAdapter.a(false);
        else
            wrapperAdapter.a(true);
        articleAdapter.addData(psychicArticles);
        // The wrapper is the adapter set on the RecyclerView, so it is the one notified.
        wrapperAdapter.notifyDataSetChanged();
    }

    PsychicArticleListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_psychic_article_list);
        ToolbarHelper.init(this, binding.getRoot()).setTitle(R.string.title_psychic_article_list);
        initView();
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        articleAdapter = new PsychicArticleAdapter(context, articles);
        wrapperAdapter = new c<>(articleAdapter);
        wrapperAdapter.a(this);
        wrapperAdapter.a(R.layout.recycleview_footer);
        // This is set to false before any data arrives; each loaded batch resets it in
        // onArticlesLoaded.
        wrapperAdapter.a(false);
        binding.recyclerView.setAdapter(wrapperAdapter);

        // presenter is assigned only in initPresenter, which must have run before this point, or
        // this call throws NullPointerException.
        presenter.loadArticles(page, pageSize);
    }

    @Override
    protected void initPresenter() {
        presenter = new PsychicArticlePresenter(this);
    }

    @Override
    public void e() {
        // page is incremented before the request, so the first call here loads page 2.
        page++;
        presenter.loadArticles(page, pageSize);
    }

}
