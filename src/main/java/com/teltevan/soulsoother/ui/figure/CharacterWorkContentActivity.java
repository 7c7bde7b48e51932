/*
 * Shows one work as a header of cover and sketch text above a paged sentence list, and opens the
 * writing screen for that work. The work arrives as the "characterWorkInfo" extra that start()
 * puts in. Rows are stacked in three adapters: SentenceAdapter holds the sentences,
 * HeaderAndFooterWrapper adds the header and a retry footer, and LoadMoreWrapper adds the
 * load-more row and calls onLoadMoreRequested(). onSentencesLoaded() and onLoadFailed() are public
 * and take the outcome of a request. The page counter is shared by the load-more path and the
 * retry tip, and both move it forward.
 */
package com.teltevan.soulsoother.ui.figure;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.CharacterWorkContentBinding;
import com.teltevan.soulsoother.databinding.CharacterWorkHeaderBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.figure.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.figure.presenter.CharacterWorkContentPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sentence list for one work: a header with cover and sketch, then paged sentences. In this class
 * sentences are requested only from onLoadMoreRequested() and from the retry tip.
 */
public class CharacterWorkContentActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    private CharacterWorkContentBinding binding;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private List<SentenceInfo> sentenceList = new ArrayList<>();
    private SentenceAdapter sentenceAdapter;
    private CharacterWorkHeaderBinding headerBinding;
    private CharacterWorkInfo characterWorkInfo;
    private CharacterWorkContentPresenter presenter;
    /**
     * Next page to request; it starts at 1 and is advanced right after each request, so it runs
     * one ahead of the page in flight.
     */
    private int page = 1;
    /**
     * A page shorter than this is taken as the last one, as onSentencesLoaded() checks.
     */
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.character_work_content);
        // Read before the toolbar title and initView(), both of which call its getters.
        characterWorkInfo = getIntent().getParcelableExtra("characterWorkInfo");

        ToolBarHelper.create(this, binding.getRoot()).setBackTitle(characterWorkInfo.getWorkName());

        initView();
        initListener();
    }

    public static void start(Activity activity, CharacterWorkInfo characterWorkInfo) {
        Intent intent = new Intent(activity, CharacterWorkContentActivity.class);
        intent.putExtra("characterWorkInfo", characterWorkInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new CharacterWorkContentPresenter(this);
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        sentenceAdapter = new SentenceAdapter(this, sentenceList);
        headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(sentenceAdapter);

        // Inflated with no parent, so the root has no layout params of its own; initHeader() sets
        // RecyclerView ones before the view becomes the header.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.character_work_header, null, false);
        initHeader();
        headerWrapper.addHeaderView(headerBinding.getRoot());

        loadMoreWrapper = new LoadMoreWrapper(headerWrapper);
        // Nothing else here asks for the first page, so load-more is on from the start and the
        // first page comes through onLoadMoreRequested().
        loadMoreWrapper.setLoadMoreEnabled(true);
        loadMoreWrapper.setLoadMoreView(R.layout.load_more);
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void initListener() {
        binding.btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteSentenceActivity.start(CharacterWorkContentActivity.this, characterWorkInfo);
            }
        });
    }

    /**
     * Must run after headerBinding is inflated and before its root is handed to the wrapper.
     */
    private void initHeader() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(params);

        ImageLoader.loadCover(context, headerBinding.ivCover, characterWorkInfo.getCover());
        headerBinding.tvSketch.setText(characterWorkInfo.getSketchText());
    }

    public void onSentencesLoaded(List<SentenceInfo> sentenceInfos) {
        // Drops the retry tip left by a failed first page before real rows arrive.
        if (headerWrapper.getFootersCount() > 0) {
            headerWrapper.clearFootViews();
        }

        // Fewer rows than pageSize means the end: 15 rows keeps load-more on, while 7 or 0 turns
        // it off.
        if (sentenceInfos.size() < pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(false);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(true);
        }

        // Counted before addData(); the +1 skips the one header row, so with 15 sentences shown
        // the new rows start at position 16. An empty result inserts nothing.
        int positionStart = sentenceAdapter.getItemCount() + 1;
        sentenceAdapter.addData(sentenceInfos);
        loadMoreWrapper.notifyItemRangeInserted(positionStart, sentenceInfos.size());
    }

    public void onLoadFailed() {
        // Turned off so the load-more row does not keep firing requests after a failure.
        loadMoreWrapper.setLoadMoreEnabled(false);

        // The tip is built only when no sentence has loaded yet; a failure on a later page only
        // leaves load-more off.
        if (sentenceAdapter.getItemCount() == 0) {
            if (headerWrapper.getFootersCount() > 0) {
                headerWrapper.clearFootViews();
            }

            // Footer that lets the user retry the first page
            View view = getLayoutInflater().inflate(R.layout.layout_tip, null);
            // Inflated without a parent, so the layout params are set by hand.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView textView = (TextView) view.findViewById(R.id.tv_tip);
            textView.setVisibility(View.VISIBLE);
            textView.setText("加载失败，点击刷新");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the same order as onLoadMoreRequested(): request page 1, then advance, which leaves
                    // page at 2 for the next onLoadMoreRequested() call.
                    page = 1;
                    presenter.loadSentences(characterWorkInfo.getId(), page, pageSize);
                    page++;
                }
            });

            headerWrapper.addFootView(view);
            // With no sentences the footer sits right after the header, at position 1, which is
            // what itemCount + 1 gives.
            loadMoreWrapper.notifyItemRangeChanged(sentenceAdapter.getItemCount() + 1, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadSentences(characterWorkInfo.getId(), page, pageSize);
        page++;
    }
}
