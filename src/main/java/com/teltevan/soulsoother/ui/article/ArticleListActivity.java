/*
 * Shows a paged list of articles and opens each one in ArticleActivity. A native ad is placed at a
 * configured slot after the first page loads. The presenter calls showArticles or showError, and
 * page tracks the last requested page: onLoadMoreRequested raises it before asking for more, and
 * showError lowers it again after a failed later page. When an article screen closes, its returned
 * counts are copied into the matching row.
 */
package com.teltevan.soulsoother.ui.article;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.AdPluginConfig;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.databinding.ActivityArticleListBinding;
import com.teltevan.soulsoother.model.ArticleInfo;
import com.teltevan.soulsoother.ui.article.presenter.ArticleListPresenter;
import com.teltevan.soulsoother.ui.adapter.ArticleAdapter;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity implements
        LoadMoreWrapper.OnLoadMoreListener,
        ArticleAdapter.ArticleActionListener {

    private ActivityArticleListBinding binding;
    private ArticleListPresenter presenter;

    /**
     * Passed to the adapter at construction; on page 1 setArticles is used, so later code reads
     * the list through getArticles() and never through this field.
     */
    private List<ArticleInfo> articles = new ArrayList<>();
    private ArticleAdapter listAdapter;
    private LoadMoreWrapper loadMoreAdapter;

    /**
     * Last page requested; starts at 1 and is reset to 1 on retry.
     */
    private int page = 1;
    private int pageSize = 15;
    private Object adObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a4);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.ee);
        initListeners();
        initData();
    }

    @Override
    protected void initViews() {
        presenter = new ArticleListPresenter(this);
    }

    @Override
    protected void initListeners() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        try {
            // Turning off change animations stops rows from cross-fading when notifyItemChanged
            // updates a row's counts. If the animator is not a SimpleItemAnimator, the exception
            // is swallowed and the default animator stays.
            RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        } catch (Exception e) {

        }
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, DividerItemDecoration.VERTICAL, ScreenUtils.dip2px(context, 1), ContextCompat.getColor(context, R.color.k)));
        listAdapter = new ArticleAdapter(context, articles, this);
        loadMoreAdapter = new LoadMoreWrapper<>(listAdapter);
        loadMoreAdapter.setLoadMoreView(R.layout.ec);
        // Disabled until the first page shows whether more pages may follow.
        loadMoreAdapter.setLoadMoreEnabled(false);
        loadMoreAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreAdapter);
        // Loads page 1. onLoadMoreRequested() later advances page before each request.
        presenter.loadArticles(page, pageSize, false);
    }

    @Override
    protected void initData() {
        // Retry starts over from page 1, which makes showArticles replace the list and request the
        // ad again.
        binding.noWifi.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingView.setVisibility(View.VISIBLE);
                page = 1;
                presenter.loadArticles(page, pageSize, true);
            }
        });
    }

    public void showArticles(List<ArticleInfo> data) {
        binding.loadingView.setVisibility(View.GONE);
        binding.noWifi.retryView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty page ends paging, and whatever was shown stays. A full page (15 or more)
        // means more may follow.
        if (data.size() == 0) {
            loadMoreAdapter.setLoadMoreEnabled(false);
            return;
        } else {
            if (data.size() >= pageSize) {
                loadMoreAdapter.setLoadMoreEnabled(true);
            } else {
                loadMoreAdapter.setLoadMoreEnabled(false);
            }

            // Page 1 replaces the list and is the only page that requests an ad, so a retry or
            // reload gets a fresh ad slot.
            if (page == 1) {
                listAdapter.setArticles(data);
                loadMoreAdapter.notifyDataSetChanged();

                PluginAdLoader.loadAdView(context, "YOUR_AD_APP_ID", "YOUR_AD_PLACEMENT_ID", 90, new AdCallback() {
                    @Override
                    public void onNativeSuccess(Object data) {
                        if (data != null) {
                            adObject = data;
                            ArticleInfo articleInfo = new ArticleInfo();
                            articleInfo.setAdObject(adObject);
                            articleInfo.setIsADData(true);
                            // The ad is inserted at the configured index only if insertArticle
                            // accepts it; the rows after it are refreshed so their positions are
                            // rebound.
                            if (listAdapter.insertArticle(AdPluginConfig.articleAdPosition, articleInfo)) {
                                loadMoreAdapter.notifyItemInserted(AdPluginConfig.articleAdPosition);
                                loadMoreAdapter.notifyItemRangeChanged(AdPluginConfig.articleAdPosition + 1, listAdapter.getItemCount() - AdPluginConfig.articleAdPosition - 1);
                            }
                        }
                    }

                    @Override
                    public void onAdClosed(Object data) {
                        if (data != null) {
                            // Closing removes whatever row sits at the ad index, so this relies on
                            // the ad still being at that index.
                            listAdapter.removeArticleAt(AdPluginConfig.articleAdPosition);
                            loadMoreAdapter.notifyItemRemoved(AdPluginConfig.articleAdPosition);
                            loadMoreAdapter.notifyItemRangeChanged(AdPluginConfig.articleAdPosition, listAdapter.getItemCount() - AdPluginConfig.articleAdPosition);
                        }
                    }

                });
            } else {
                listAdapter.addArticles(data);
                // Later pages go at the end. For example, 16 rows (15 articles and the ad) plus 15
                // new ones inserts 15 rows starting at position 16.
                loadMoreAdapter.notifyItemRangeInserted(listAdapter.getItemCount() - data.size(), data.size());
            }
        }
    }

    /**
     * A failed first page swaps the list for the retry view. A failed later page steps page back,
     * so the next load-more asks for the same page again. For example, a failed page 3 resets page
     * to 2, and the next request is for 3.
     */
    public void showError() {
        binding.loadingView.setVisibility(View.GONE);
        if (page == 1) {
            binding.noWifi.retryView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            page--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.loadArticles(page, pageSize, false);
    }

    @Override
    public void onArticleClick(int position, ArticleInfo articleInfo) {
        // The adapter position is sent along and returned by ArticleActivity, so the result can
        // update the same row.
        ArticleActivity.launch(ArticleListActivity.this, articleInfo.getId(), position);
    }

    @Override
    public void onArticleAction(int position, ArticleInfo articleInfo) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the returned counts into the row at the returned position, adding one view for
        // this visit. Missing data, a position out of range or a row that is not an ArticleInfo
        // throws, and the exception is swallowed so the row stays as it was.
        if (resultCode == RESULT_OK && requestCode == 2007) {
            try {
                ArticleInfo articleInfo = data.getParcelableExtra("articleInfo");
                int position = data.getIntExtra("position", 0);
                ArticleInfo info = (ArticleInfo) listAdapter.getArticles().get(position);
                info.setLookNum(articleInfo.getLookNum() + 1);
                info.setCommentNum(articleInfo.getCommentNum());
                info.setZamNum(articleInfo.zamNum);
                // The load-more wrapper adds no header, so the list position is also the wrapper
                // position.
                loadMoreAdapter.notifyItemChanged(position);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same reflective release of the plugin ad as in ArticleActivity; each failure is printed
        // and does not stop onDestroy.
        if (adObject != null) {
            // the ad object comes from a plugin, so it is released by reflection
            try {
                Method method = adObject.getClass().getMethod("destroy");
                method.invoke(adObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }
}
