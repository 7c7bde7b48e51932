/*
 * Shows a paged list of tests in a RecyclerView by wrapping PsychicQuestionAdapter in a
 * LoadMoreWrapper whose footer asks for the next page. initViews creates the presenter, which has
 * to exist before initData requests page 1. showQuestionList and onLoadFailed receive each page's
 * outcome, and onLoadMoreRequested advances the page number. Load-more stays enabled only while
 * pages come back full.
 */
package com.teltevan.soulsoother.ui.psychic;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.databinding.ActivityPsychicListBinding;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.psychic.adapter.PsychicQuestionAdapter;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicQuestionListPresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * ==================================== ==<br>
 * 心理测试-列表<br>
 * ==================================== ==<br>
 */
public class PsychicQuestionListActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    ActivityPsychicListBinding binding;
    /**
     * 1-based page counter: it is incremented before each load-more request and stepped back by
     * onLoadFailed after a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<PsychicQuestion> questionList = new ArrayList<>();
    private PsychicQuestionAdapter questionAdapter;
    private LoadMoreWrapper loadMoreAdapter;
    private PsychicQuestionListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 界面绑定
        binding = DataBindingUtil.setContentView(this, R.layout.an);

        // 顶部标题
        ToolBarHelper.create(this, binding.getRoot())
                .setBackTitleRes(R.string.eu);

        this.initData();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this.context));
        questionAdapter = new PsychicQuestionAdapter(context, questionList);
        loadMoreAdapter = new LoadMoreWrapper<>(questionAdapter);
        loadMoreAdapter.setOnLoadMoreListener(this);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);//设置加载更多layout
        // Load-more starts disabled and is turned on only once a full page arrives.
        loadMoreAdapter.setLoadMoreEnabled(false);//设置是否有加载更多
        binding.recyclerView.setAdapter(loadMoreAdapter);
        presenter.getQuestionList(page, pageSize);
    }

    @Override
    protected void initViews() {
        presenter = new PsychicQuestionListPresenter(this);
    }

    public void showQuestionList(List<PsychicQuestion> questionList) {

        // A page shorter than pageSize, e.g. 7 of 15, ends paging; an exactly full last page
        // enables one more request.
        if (questionList.size() < pageSize) {
            loadMoreAdapter.setLoadMoreEnabled(false);
        } else {
            loadMoreAdapter.setLoadMoreEnabled(true);
        }

        // Items are appended in both cases. Only the first page triggers a full refresh, and later
        // pages report the inserted range at the end.
        if (page == 1) {
            questionAdapter.addItems(questionList);
            loadMoreAdapter.notifyDataSetChanged();
        } else {
            // The start is read before adding, so with 15 items shown and 15 new ones the inserted
            // range is positions 15 to 29.
            int start = questionAdapter.getItemCount();
            questionAdapter.addItems(questionList);
            loadMoreAdapter.notifyItemRangeInserted(start, questionList.size());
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
        // The page is raised before the request, so a failure has to be undone by onLoadFailed for
        // the same page to be asked for again.
        page++;
        presenter.getQuestionList(page, pageSize);
    }

}
