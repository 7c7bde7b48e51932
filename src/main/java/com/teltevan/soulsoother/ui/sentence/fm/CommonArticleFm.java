/*
 * Shows the current user's articles as a list paged 15 at a time through ArticlePresenter, which
 * calls back into showArticles or showLoadError. Loading starts the first time the fragment
 * becomes visible, and further pages follow the LoadMoreWrapper footer. page is advanced before
 * each request and stepped back on failure. An article opened from the list can hand back an
 * edited copy through onActivityResult, which replaces the matching row in place. The user id for
 * every request comes from the UserSession fetched when the view is first created.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmCommonListBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.discover.ArticleActivity;
import com.teltevan.soulsoother.ui.sentence.fm.adapter.ArticleAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.presenter.ArticlePresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged article list for the current user. onLoadMoreRequested is the OnLoadMoreListener callback registered through setOnLoadMoreListener and requests
 * the next page.
 */
public class CommonArticleFm extends BaseFragment implements LoadMoreWrapper.OnLoadMoreListener, ArticleAdapter.ArticleClickListener {
    private FmCommonListBinding binding;
    private ArticlePresenter presenter;
    private ArticleAdapter adapter;
    /**
     * Assigned in onCreateView alongside binding, so every load path relies on the view having
     * been created.
     */
    private UserSession userManager;
    private LoadMoreWrapper loadMoreWrapper;
    private MyLinearLayoutManager layoutManager;
    private int page = 1, pageSize = 15;
    private List<ArticleInfo> articles = new ArrayList<>();

    public static CommonArticleFm newInstance() {
        return new CommonArticleFm();
    }

    @Override
    protected void createPresenter() {
        presenter = new ArticlePresenter(this);
    }

    @Override
    protected void bindListeners() {
        binding.emptyNetwork.btnReload.setOnClickListener(this::onRetry);
    }

    private void onRetry(View view) {
        // Restarts from page one after a first-page failure, hiding the error view and showing
        // progress until a callback arrives.
        page = 1;
        binding.emptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadArticles(userManager.getUserId(), page, pageSize);
    }

    @Override
    protected void setupLayoutManager() {
        layoutManager = new MyLinearLayoutManager(hostContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), 0,
                DensityUtil.dp2px(getContext(), 1), ContextCompat.getColor(getContext(), R.color.color_white_fa)));
        adapter = new ArticleAdapter(hostContext, articles, this);
        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Off before the first load; afterwards on only for a whole number of pages, so 30
        // articles enable it and 22 do not.
        loadMoreWrapper.setLoadMoreEnabled(dataLoaded && ((articles.size() % pageSize) == 0));
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advancing page first lets showArticles tell later pages from the first, and
        // showLoadError undoes it on failure.
        page++;
        presenter.loadArticles(userManager.getUserId(), page, pageSize);
    }

    @Override
    public void onItemClick(ArticleInfo info, int position) {
        ArticleActivity.start(this, info);
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // dataLoaded is set once the first request is sent, so only the first visibility triggers
        // a load.
        if (visible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadArticles(userManager.getUserId(), page, pageSize);
            dataLoaded = true;
        }
    }

    public void showArticles(List<ArticleInfo> data) {
        binding.runningView.setVisibility(View.GONE);
        // Only an empty first page shows the empty view; an empty later page keeps the list.
        if (page == 1 && data.size() == 0) {
            binding.emptyData.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A full page keeps load-more on, and a short one ends paging.
            if (data.size() >= pageSize) {
                loadMoreWrapper.setLoadMoreEnabled(true);
            } else {
                loadMoreWrapper.setLoadMoreEnabled(false);
            }
            if (page == 1) {
                adapter.setItems(data);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                if (data.size() > 0) {
                    // The count is taken before adding, so it is the first inserted position.
                    // Example: 15 rows plus 7 new inserts 15 to 21, and because 7 is short, the
                    // footer is removed from position 22.
                    int start = adapter.getItemCount();
                    adapter.addItems(data);
                    loadMoreWrapper.notifyItemRangeInserted(start, data.size());
                    // A short page switched the footer row off above: it goes too, after the new rows.
                    if (data.size() < pageSize) {
                        loadMoreWrapper.notifyItemRemoved(adapter.getItemCount());
                    }
                } else {
                    // An empty later page only rebinds the last article row.
                    loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
                }
            }
        }
    }

    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        // A failed first page swaps everything for the network error view; a failed later page
        // only steps page back.
        if (page == 1) {
            binding.runningView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyData.getRoot().setVisibility(View.GONE);
            binding.emptyNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 9017 and a non-null ARTICLE_INFO extra is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 9017) {
            if (null != data) {
                ArticleInfo info = data.getParcelableExtra("ARTICLE_INFO");
                if (info == null) return;
                // Matches by article id, replaces the first match and notifies only that row. The
                // adapter index equals the wrapper position because the footer comes after all
                // rows.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (info.getArticleId() == adapter.getItems().get(i).getArticleId()) {
                        adapter.updateItem(i, info);
                        loadMoreWrapper.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so binding, session lookup, adapter setup and
        // listeners happen only once.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_common_list, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }
}
