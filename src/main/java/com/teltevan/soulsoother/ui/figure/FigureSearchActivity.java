/*
 * Searches figures by name and lists the matches page by page; a tapped row opens
 * FigureContentActivity and the back button closes the screen. Nothing loads until the keyboard's
 * search action submits a non-blank term, which resets page to 1 and starts a fresh search.
 * Results and failures come back through onSearchResult() and onSearchFailed(), which branch on
 * page: a first page replaces the list or shows the tip, and a later page is appended or stepped
 * back. keyword and page are the state shared by the submit handler, load-more and the retry tip.
 */
package com.teltevan.soulsoother.ui.figure;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FigureSearchBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.FigureInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.figure.adapter.FigureAdapter;
import com.teltevan.soulsoother.ui.figure.presenter.FigureSearchPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class FigureSearchActivity extends BaseActivity implements FigureAdapter.OnItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private FigureSearchBinding binding;
    private FigureAdapter figureAdapter;
    private LoadMoreWrapper loadMoreWrapper;
    private List<FigureInfo> figureList = new ArrayList<>();
    private FigureSearchPresenter presenter;
    /**
     * Page of the request in flight; raised before a load-more search and lowered if it fails.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Last submitted term, trimmed; null until the first search.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.figure_search);
        binding.layoutSearch.setVisibility(View.VISIBLE);
        // The include's tip shows only for a search with no result or a failed one (then a tap
        // retries). Its other button is not used here.
        binding.layoutTip.btnRetry.setVisibility(View.GONE);
        binding.layoutTip.tvMessage.setVisibility(View.GONE);
        binding.layoutTip.tvMessage.setText(R.string.network_error);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
            // A null animator or one that is not a SimpleItemAnimator makes this throw; the catch
            // keeps the default animations.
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
        // Off until a result arrives with a full page.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    protected void initListener() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        // The keyboard is hidden on submit; a failure here is ignored and the
                        // search still runs.
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
                    } catch (Exception e) {
                    }

                    // Blank or spaces-only input shows a toast instead of searching.
                    if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                        // keyword is stored so that onLoadMoreRequested() and the retry tip reuse the submitted
                        // term, even if the field is edited afterwards.
                        keyword = binding.etSearch.getText().toString().trim();
                        page = 1;
                        // New searches and retries pass true. onLoadMoreRequested() passes false.
                        presenter.search(keyword, page, pageSize, true);
                    } else {
                        ToastUtil.show(context, "请输入人物姓名");
                    }
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new FigureSearchPresenter(this);
    }

    public void onSearchResult(List<FigureInfo> figureInfos) {
        // The tip is hidden and the list shown first; the empty-first-page branch below reverses
        // both.
        binding.layoutTip.tvMessage.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        if (figureInfos.size() == 0) {
            loadMoreWrapper.setLoadMoreEnabled(false);
            // Redraws the row after the last item, the load-more slot at position getItemCount().
            loadMoreWrapper.notifyItemChanged(figureAdapter.getItemCount());

            // Only an empty first page means no match; an empty later page just ends paging.
            if (page == 1) {
                binding.layoutTip.tvMessage.setVisibility(View.VISIBLE);
                // Clears a retry listener left by an earlier failure, so tapping the no-result
                // message does nothing.
                binding.layoutTip.tvMessage.setOnClickListener(null);
                binding.layoutTip.tvMessage.setText("没有找到“" + keyword + "“相关的内容");
                binding.recyclerView.setVisibility(View.GONE);
            }
        } else {
            // 15 or more rows keeps load-more on; fewer ends it.
            if (figureInfos.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }

            // A new search or a retry is page 1 and replaces the old results. Later pages append
            // at the old end with no header offset: 15 shown plus 4 new go to positions 15 to 18.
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

    public void onSearchFailed() {
        // Only a first-page failure shows the tip and hides the list. A later one steps page back,
        // so the next load-more asks for the failed page again.
        if (page == 1) {
            binding.layoutTip.tvMessage.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

            binding.layoutTip.tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // page is still 1 here and keyword holds the submitted term, so this repeats
                    // the failed first search.
                    presenter.search(keyword, page, pageSize, true);
                }
            });
        } else {
            page -= 1;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so that onSearchFailed() can step it back.
        page += 1;
        presenter.search(keyword, page, pageSize, false);
    }

    @Override
    public void onItemClick(FigureInfo figureInfo) {
        FigureContentActivity.start(this, figureInfo);
    }
}
