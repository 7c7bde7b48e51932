/*
 * Lists the user's catalogs in pages, with a built-in default catalog placed first. setupViewPager
 * builds the list behind a load-more wrapper and requests page one. onCatalogsLoaded and
 * onLoadFailed handle each response, and onLoadMoreRequested asks for the next page; all of them
 * share pageIndex. One item action opens the catalog for editing, another opens
 * CollectSentenceActivity, and a third confirms a delete. removeCatalog and onActivityResult keep
 * the rows in step with deletions, new catalogs and edits.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivityCatalogBinding;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.CatalogAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.CatalogPresenter;
import com.teltevan.soulsoother.ui.sentence.CreateCatalogActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class CatalogActivity extends BaseActivity implements CatalogAdapter.OnCatalogActionListener, LoadMoreWrapper.OnLoadMoreListener {

    private ActivityCatalogBinding binding;
    private CatalogPresenter presenter;
    private CatalogAdapter adapter;
    private UserInfo userInfo;
    private LoadMoreWrapper loadMoreWrapper;
    /**
     * Page of the most recent request. onLoadMoreRequested() advances it, and onLoadFailed steps it back when a
     * later page fails.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page; a page that returns at least this many rows turns load-more on.
     */
    private int pageSize = 15;
    private List<CatalogInfo> catalogs = new ArrayList<>();

    private void onBackClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        finish();
    }

    private void onCreateCatalogClick(View v) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        CreateCatalogActivity.start(this);
    }

    private void onRetryClick(View v) {
        // Retry always restarts from page one, so onCatalogsLoaded rebuilds the list and adds the
        // default catalog again.
        pageIndex = 1;
        binding.layoutLoadFailed.getRoot().setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        presenter.loadCatalogs(userInfo.getUserId(), pageIndex, pageSize);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CatalogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivAdd.setOnClickListener(this::onCreateCatalogClick);
        binding.layoutLoadFailed.btnRetry.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected void loadData() {
        presenter = new CatalogPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        binding.loadingView.setVisibility(View.VISIBLE);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(
                activityContext,
                0,
                DensityUtil.dp2px(activityContext, 1),
                ContextCompat.getColor(activityContext, R.color.color_white_f6)));
        adapter = new CatalogAdapter(activityContext, catalogs, this);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // The list starts with load-more off; onCatalogsLoaded turns it on once a full page
        // arrives.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        // presenter and userInfo must be set before this runs: onCreate reads userInfo first, and
        // presenter is assigned only in loadData.
        presenter.loadCatalogs(userInfo.getUserId(), pageIndex, pageSize);
    }

    public void onCatalogsLoaded(CatalogDataInfo data) {
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            // the first page starts with the built-in default catalog
            CatalogInfo defaultCatalog = new CatalogInfo();
            // The id -1 marks the default catalog; its item count comes from a separate field of
            // the response, not from the list.
            defaultCatalog.setCatalogId(-1L);
            defaultCatalog.setCatalogName("默认收藏夹");
            defaultCatalog.setCatalogDesc("自带的默认收藏夹，无法侧滑修改与删除！");
            defaultCatalog.setUserId(userInfo.getUserId());
            defaultCatalog.setItemNum(data.getDefaultItemNum());
            // The default catalog is inserted into the response list itself, so the size check
            // below counts it on page one: 14 server rows plus the default make 15, which enables
            // load-more.
            data.getDataList().add(0, defaultCatalog);
        }
        // Load-more stays on only while pages come back full; a short page turns it off.
        if (data.getDataList().size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }
        // Page one replaces the adapter's contents and redraws the whole wrapper; later pages are
        // appended instead.
        if (pageIndex == 1) {
            adapter.setCatalogs(data.getDataList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (data.getDataList().size() > 0) {
                // The insert position is the old count, taken before adding: with 16 items and 15
                // new ones, positions 16 to 30 are announced.
                int start = adapter.getItemCount();
                adapter.addCatalogs(data.getDataList());
                loadMoreWrapper.notifyItemRangeInserted(start, data.getDataList().size());
            } else {
                // An empty later page only redraws the last adapter row.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    public void onLoadFailed() {
        ToastUtil.show(activityContext, "加载失败");
        // A failed first page swaps the list for the retry layout. A failed later page steps
        // pageIndex back so that the next onLoadMoreRequested() asks for the same page: a failure on page 3 leaves
        // pageIndex at 2, and the next call requests 3 again.
        if (pageIndex == 1) {
            binding.loadingView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.layoutLoadFailed.getRoot().setVisibility(View.VISIBLE);
        } else {
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_catalog);
        userInfo = userSession.getUserInfo();
        // setupViewPager runs before onContentReady, so the first request has already been sent
        // when the buttons get their listeners.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onViewCatalog(CatalogInfo catalog, int pos) {
        CreateCatalogActivity.startForEdit(this, catalog);
    }

    @Override
    public void onDeleteCatalog(final CatalogInfo catalog, final int pos) {
        // The delete request is sent only from the positive button, with the user id and catalog
        // id; the row itself is not touched here, because removeCatalog drops it by id.
        TipsDialog.show(this, "提示", "删除收藏夹的同时将删除目录下所有的收藏项，确定要删除名为“" + catalog.getCatalogName() + "”的收藏夹？", "取消", "确定", new TipsDialog.ClickListener() {
            @Override
            public void onPositive() {
                presenter.deleteCatalog(userInfo.getUserId(), catalog.getCatalogId());
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public void onEditCatalog(CatalogInfo catalog, int pos) {
        CollectSentenceActivity.start(activityContext, catalog);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadCatalogs(userInfo.getUserId(), pageIndex, pageSize);
    }

    /**
     * Removes the first row whose id matches, then stops; nothing happens when no row matches or
     * when setupViewPager has not yet created the adapter.
     */
    public void removeCatalog(long catalogId) {
        if (adapter == null) {
            return;
        }
        List<CatalogInfo> catalogs = adapter.getCatalogs();
        for (int i = 0; i < catalogs.size(); i++) {
            if (catalogId == catalogs.get(i).getCatalogId()) {
                catalogs.remove(i);
                loadMoreWrapper.notifyItemRemoved(i);
                loadMoreWrapper.notifyItemChanged(i, loadMoreWrapper.getItemCount());
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For request code 9001, the catalog in CATALOG_INFO is added through the adapter and
            // the whole list is redrawn; a missing intent or extra is ignored.
            if (requestCode == 9001) {
                if (data != null) {
                    CatalogInfo catalog = data.getParcelableExtra("CATALOG_INFO");
                    if (catalog != null) {
                        adapter.addCatalog(catalog);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 9010) {
                // For request code 9010, the returned catalog replaces the row with the same id in
                // place, and only that row is redrawn; when no row matches, the list stays as it
                // is.
                if (data != null) {
                    CatalogInfo catalog = data.getParcelableExtra("CATALOG_INFO");
                    if (catalog != null) {
                        if (adapter == null) {
                            return;
                        }
                        List<CatalogInfo> catalogs = adapter.getCatalogs();
                        for (int i = 0; i < catalogs.size(); i++) {
                            if (catalog.getCatalogId() == (catalogs.get(i).getCatalogId())) {
                                catalogs.set(i, catalog);
                                loadMoreWrapper.notifyItemChanged(i);
                                break;
                            }
                        }

                    }
                }
            }
        }
    }
}
