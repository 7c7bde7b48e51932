/*
 * Shows one figure as a header of cover, sketch text and one tag per work, above a paged sentence
 * list, and opens the writing screen for that figure. The figure comes in as the "figureInfo"
 * extra from start(). initView() stacks SentenceAdapter, HeaderAndFooterWrapper and
 * LoadMoreWrapper, then asks for the figure's works, which onCharacterWorksLoaded() turns into the
 * header's tags; a tag tap opens that work's screen. Sentence paging matches
 * CharacterWorkContentActivity: the page is requested and then advanced, a short page ends paging,
 * and a failure with nothing shown adds a retry footer.
 */
package com.teltevan.soulsoother.ui.figure;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FigureContentBinding;
import com.teltevan.soulsoother.databinding.FigureHeaderBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.model.CharacterWorkInfo;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.figure.adapter.SentenceAdapter;
import com.teltevan.soulsoother.ui.figure.presenter.FigureContentPresenter;
import com.teltevan.soulsoother.util.ImageLoader;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one figure: a header with cover, sketch and one tag per work, then paged
 * sentences. Works are requested once in initView. Sentences are requested only from onLoadMoreRequested() and from
 * the retry tip.
 */
public class FigureContentActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    private FigureContentBinding binding;
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerWrapper;
    private LoadMoreWrapper loadMoreWrapper;
    private List<SentenceInfo> sentenceList = new ArrayList<>();
    private SentenceAdapter sentenceAdapter;
    private FigureHeaderBinding headerBinding;
    private FigureInfo figureInfo;
    private FigureContentPresenter presenter;
    /**
     * Next page to request; advanced right after each request, so it runs one ahead of the page in
     * flight.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.figure_content);
        // Needed by the toolbar title, initHeader() and both loaders, so it is read first.
        figureInfo = getIntent().getParcelableExtra("figureInfo");

        ToolBarHelper.create(this, binding.getRoot()).setBackTitle(figureInfo.getName());

        initView();
        initListener();
    }

    public static void start(Activity activity, FigureInfo figureInfo) {
        Intent intent = new Intent(activity, FigureContentActivity.class);
        intent.putExtra("figureInfo", figureInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new FigureContentPresenter(this);
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        sentenceAdapter = new SentenceAdapter(this, sentenceList);
        headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(sentenceAdapter);

        // Inflated with no parent; initHeader() gives the root RecyclerView layout params before
        // it becomes the header.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.figure_header, null, false);
        initHeader();
        headerWrapper.addHeaderView(headerBinding.getRoot());

        loadMoreWrapper = new LoadMoreWrapper(headerWrapper);
        // Sentences are never requested directly here; load-more is turned on before the adapter
        // is set, which leaves the first page to onLoadMoreRequested().
        loadMoreWrapper.setLoadMoreEnabled(true);
        loadMoreWrapper.setLoadMoreView(R.layout.load_more);
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);

        // Only the works are requested explicitly; they fill the header's tags and do not touch
        // the sentence paging.
        presenter.loadCharacterWorks(figureInfo.getId());
    }

    @Override
    protected void initListener() {
        binding.btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WriteSentenceActivity.start(FigureContentActivity.this, figureInfo);
            }
        });
    }

    /**
     * Must run after headerBinding is inflated and before its root is added as the header.
     */
    private void initHeader() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerBinding.getRoot().setLayoutParams(params);

        ImageLoader.loadCover(context, headerBinding.ivCover, figureInfo.getCover());
        headerBinding.tvSketch.setText(figureInfo.getSketchText());
    }

    public void onCharacterWorksLoaded(final List<CharacterWorkInfo> characterWorkInfoList) {
        // Each call installs a new TagAdapter over the given list, so the tags show exactly that
        // list.
        headerBinding.tagFlowLayout.setAdapter(new TagAdapter<CharacterWorkInfo>(characterWorkInfoList) {
            @Override
            public View getView(FlowLayout parent, int position,
                                       CharacterWorkInfo characterWorkInfo) {
                // Inflated against the flow layout without attaching, so the tag gets layout
                // params from that parent while the flow layout adds the view itself.
                TextView textView = (TextView) LayoutInflater.from(FigureContentActivity.this.context).inflate(
                        R.layout.item_tag, parent, false);

                // 8dp converted to pixels for the screen's density, then applied on all four
                // sides.
                int padding = ScreenUtils.dip2px(FigureContentActivity.this.context, 8);
                textView.setPadding(padding, padding, padding, padding);
                textView.setText(characterWorkInfo.getWorkName());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                return textView;
            }
        });
        headerBinding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position,
                                             FlowLayout parent) {
                // position indexes the same list the adapter was built on, which is why that
                // parameter is final and captured here.
                CharacterWorkContentActivity.start(FigureContentActivity.this, characterWorkInfoList.get(position));
                return false;
            }
        });
    }

    public void onSentencesLoaded(List<SentenceInfo> sentenceInfoList) {
        // Removes the retry tip if a failed first page left one.
        if (headerWrapper.getFootersCount() > 0) {
            headerWrapper.clearFootViews();
        }

        // A page shorter than 15 ends paging; a full one keeps load-more on.
        if (sentenceInfoList.size() < pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(false);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(true);
        }

        // Counted before addData(); the +1 skips the single header row, so with 30 sentences shown
        // the new rows start at 31.
        int positionStart = sentenceAdapter.getItemCount() + 1;
        sentenceAdapter.addData(sentenceInfoList);
        loadMoreWrapper.notifyItemRangeInserted(positionStart, sentenceInfoList.size());
    }

    public void onLoadFailed() {
        // Stops the load-more row from firing again after a failure.
        loadMoreWrapper.setLoadMoreEnabled(false);

        // Only a failure with no sentences shown gets the retry footer; otherwise load-more just
        // stays off.
        if (sentenceAdapter.getItemCount() == 0) {
            if (headerWrapper.getFootersCount() > 0) {
                headerWrapper.clearFootViews();
            }

            // Footer that lets the user retry the first page
            View view = getLayoutInflater().inflate(R.layout.layout_tip, null);
            // Inflated with no parent, so the layout params are set by hand.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView textView = (TextView) view.findViewById(R.id.tv_tip);
            textView.setVisibility(View.VISIBLE);
            textView.setText("加载失败，点击刷新");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the same order as onLoadMoreRequested(): request page 1, then advance page to 2.
                    page = 1;
                    presenter.loadSentences(figureInfo.getId(), page, pageSize);
                    page++;
                }
            });

            headerWrapper.addFootView(view);
            // With no sentences the footer sits right after the header, at position 1.
            loadMoreWrapper.notifyItemRangeChanged(sentenceAdapter.getItemCount() + 1, 1);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the current page, then advances it: page 1 first, then 2, and so on.
        presenter.loadSentences(figureInfo.getId(), page, pageSize);
        page++;
    }
}
