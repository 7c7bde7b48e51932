/*
 * Lists figures page by page; the toolbar's search icon opens FigureSearchActivity and a tapped
 * row opens FigureContentActivity. initView() wraps FigureAdapter in a LoadMoreWrapper and
 * requests page 1 itself, and later pages come through onLoadMoreRequested(). onFiguresLoaded()
 * and onLoadFailed() take the outcome of a request, and both branch on page: page 1 replaces the
 * list or swaps it for the retry tip, and a later page is appended or stepped back. The presenter
 * has to exist before initView() runs, since that method's last step uses it.
 */
package com.teltevan.soulsoother.ui.figure;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FigureBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.figure.adapter.FigureAdapter;
import com.teltevan.soulsoother.ui.figure.presenter.FigurePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class FigureActivity extends BaseActivity implements FigureAdapter.OnItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private FigureBinding binding;
    private FigureAdapter figureAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private List<FigureInfo> figureList = new ArrayList<>();
    private FigurePresenter presenter;
    /**
     * Page of the request in flight: raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    private int pageSize = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.figure);

        ToolBarHelper.create(this, binding.getRoot()).setTitleAndRightIcon(R.string.figure, R.mipmap.ic_search,
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FigureSearchActivity.class);
                startActivity(intent);
            }
        });

        initView();
        initListener();
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        try {
            // If the animator is not a SimpleItemAnimator, or is null, the exception is swallowed
            // and change animations stay on.
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }

        RecyclerDivider dividerItemDecoration = new RecyclerDivider(context,
                1, ScreenUtils.dip2px(context, 8),
                ContextCompat.getColor(context, R.color.divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        figureAdapter = new FigureAdapter(this, figureList, this);
        loadMoreWrapper = new LoadMoreWrapper(figureAdapter);

        loadMoreWrapper.setLoadMoreView(R.layout.load_more);
        // Off until a result shows a full page.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);

        // Page 1 is requested directly, since load-more stays off until a result turns it on.
        presenter.loadFigures(page, pageSize);
    }

    @Override
    protected void initListener() {
        // The include's tip is this screen's retry: hidden until a first page fails. Its other
        // button is not used here.
        binding.layoutTip.btnRetry.setVisibility(View.GONE);
        binding.layoutTip.tvMessage.setVisibility(View.GONE);
        binding.layoutTip.tvMessage.setText(R.string.network_error);
        binding.layoutTip.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry restarts from page 1, so onFiguresLoaded() replaces the list instead of
                // appending to it.
                binding.loadingView.setVisibility(View.VISIBLE);
                page = 1;
                presenter.loadFigures(page, pageSize);
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new FigurePresenter(this);
    }

    public void onFiguresLoaded(List<FigureInfo> figureInfos) {
        binding.loadingView.setVisibility(View.GONE);
        binding.layoutTip.tvMessage.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // An empty page turns load-more off and redraws the row after the last figure, the
        // load-more slot at position getItemCount(). An empty first page leaves an empty list
        // showing, not the tip.
        if (figureInfos.size() == 0) {
            loadMoreWrapper.setLoadMoreEnabled(false);
            loadMoreWrapper.notifyItemChanged(figureAdapter.getItemCount());
        } else {
            // A full page of 15 or more may have a successor; a shorter one is the last.
            if (figureInfos.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            // Page 1 replaces the data, so a retry never doubles rows. Later pages append at the
            // old end with no header offset: 15 shown plus 15 new fill positions 15 to 29.
            if (page == 1) {
                figureAdapter.setData(figureInfos);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                int start = figureAdapter.getItemCount();
                figureAdapter.addData(figureInfos);
                loadMoreWrapper.notifyItemRangeInserted(start, figureInfos.size());
            }
        }
    }

    public void onLoadFailed() {
        binding.loadingView.setVisibility(View.GONE);

        // A failed first page swaps the list for the tip. A failed later page steps page back, so
        // the next load-more asks for the same page again; load-more state is left as it was.
        if (page == 1) {
            binding.layoutTip.tvMessage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            page -= 1;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, unlike the sentence screens, so a failure has to undo it in
        // onLoadFailed().
        page += 1;
        presenter.loadFigures(page, pageSize);
    }

    @Override
    public void onItemClick(FigureInfo figureInfo) {
        FigureContentActivity.start(this, figureInfo);
    }
}
