/*
 * Lets the current session's user pick one of their catalogs from a paged list, or create a new
 * one, and reports the pick through CatalogSelectListener. onCreateView wires the RecyclerView,
 * with the adapter wrapped in a LoadMoreWrapper, and asks CatalogPresenter for page 1. The
 * presenter calls back into onDataLoaded or showEmpty. The page field is shared by the request
 * side (onRefresh, onLoadMoreRequested) and by onDataLoaded, which uses it to choose between
 * replacing and appending rows, so each response must belong to the page last requested.
 */
package com.teltevan.soulsoother.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.DialogCatalogueBinding;
import com.teltevan.soulsoother.dialog.adapter.CatalogAdapter;
import com.teltevan.soulsoother.dialog.presenter.CatalogPresenter;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.sentence.CreateCatalogActivity;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class CatalogDialog extends DialogFragment implements ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {

    private DialogCatalogueBinding binding;

    private UserInfo user;

    /**
     * page is 1-based; onLoadMoreRequested advances it and onRefresh resets it. pageSize is both
     * the request size and the threshold for turning load-more on.
     */
    private int page = 1;
    private int pageSize = 15;

    private CatalogAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private List<CatalogInfo> catalogs = new ArrayList<>();

    private CatalogPresenter presenter;

    private CatalogSelectListener listener;

    //=======================================================OnClick=============================================================


    private void onRefresh(View view) {
        // Retrying restarts at page 1, so onDataLoaded replaces the list and inserts the default
        // catalog again.
        page = 1;
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.loadingLayout.getRoot().setVisibility(View.VISIBLE);
        presenter.loadCatalogs(user.getUserId(), page, pageSize);
    }

    private void onCreateCatalogClicked(View view) {
        // A tap that ClickUtil.isFastClick flags is ignored, so a burst of taps does not start the
        // create screen more than once.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // onActivityResult handles request code 9001 and reads the new catalog from the
        // CATALOG_INFO extra.
        CreateCatalogActivity.startFromFragment(this);
    }

    //=======================================================ItemClickListener=============================================================


    @Override
    public void onItemClick(Object item, int position) {
        // The dialog closes before the listener runs. Items come from the adapter as CatalogInfo,
        // and listener is null when the dialog has been re-created by the system.
        dismiss();
        if (listener != null) {
            listener.onCatalogSelected((CatalogInfo) item);
        }
    }

    //=======================================================Method=============================================================


    public void onDataLoaded(CatalogDataInfo result) {
        // The presenter calls this with one page of results; the page field tells a first load
        // apart from an appended page.
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        // The first page starts with the built-in default catalog
        if (page == 1) {
            // The default entry has catalogId -1 and takes its count from getDefaultItemNum. It is
            // inserted at index 0 of the returned list, so that list must accept additions.
            CatalogInfo defaultCatalog = new CatalogInfo();
            defaultCatalog.setCatalogId(-1L);
            defaultCatalog.setCatalogName("\u9ed8\u8ba4\u6536\u85cf\u5939");
            defaultCatalog.setCatalogDesc("\u81ea\u5e26\u7684\u9ed8\u8ba4\u6536\u85cf\u5939\uff0c\u65e0\u6cd5\u4fa7\u6ed1\u4fee\u6539\u4e0e\u5220\u9664\uff01");
            defaultCatalog.setUserId(user.getUserId());
            defaultCatalog.setItemNum(result.getDefaultItemNum());
            result.getDataList().add(0, defaultCatalog);
        }

        // Load-more stays on only when the page came back full. On page 1 the default catalog is
        // counted: 14 server rows plus the default make 15, which enables load-more.
        if (result.getDataList().size() >= pageSize) {
            loadMoreWrapper.setLoadMoreEnabled(true);
        } else {
            loadMoreWrapper.setLoadMoreEnabled(false);
        }

        if (page == 1) {
            // Page 1 replaces the adapter contents and refreshes the whole wrapper, footer
            // included.
            adapter.setCatalogs(result.getDataList());
            loadMoreWrapper.notifyDataSetChanged();
        } else {
            if (result.getDataList().size() > 0) {
                // start is read before adding, so with 15 rows already shown and 15 new ones the
                // insert is reported for positions 15 to 29.
                int start = adapter.getItemCount();
                adapter.addCatalogs(result.getDataList());
                loadMoreWrapper.notifyItemRangeInserted(start, result.getDataList().size());
            } else {
                // An empty later page adds nothing and only refreshes the last catalog row.
                loadMoreWrapper.notifyItemChanged(adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Swaps the loading view for the error layout, whose retry button runs onRefresh.
     */
    public void showEmpty() {
        binding.loadingLayout.getRoot().setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }


    public static CatalogDialog newInstance(CatalogSelectListener listener) {
        CatalogDialog dialog = new CatalogDialog();
        dialog.listener = listener;
        return dialog;
    }


    /**
     * Uses the same finishing check and state-loss-tolerant add as the other dialogs, under the
     * tag catalogDialog.
     */
    public static void show(AppCompatActivity activity, CatalogSelectListener listener) {
        if (!activity.isFinishing()) {
            CatalogDialog dialog = CatalogDialog.newInstance(listener);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "catalogDialog").commitAllowingStateLoss();
        }
    }

    //=======================================================DialogFragment=============================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for request 9001 that carries data is handled, and the new
        // catalog is appended with addCatalog. If reading or adding it throws, the dialog is
        // dismissed, and any failure of that dismiss is also ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9001 && data != null) {
                try {
                    CatalogInfo catalog = data.getParcelableExtra("CATALOG_INFO");
                    if (catalog != null) {
                        adapter.addCatalog(catalog);
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    try {
                        dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_catalogue, container, false);

        // The presenter and user must exist before the first load at the end of this method, which
        // uses both.
        presenter = new CatalogPresenter(this);

        user = UserSession.getInstance(getContext()).getUserInfo();

        binding.errorLayout.retryAction.setOnClickListener(this::onRefresh);
        binding.createCatalogAction.setOnClickListener(this::onCreateCatalogClicked);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);

        // The item divider is 1 dp, converted to pixels by DensityUtil, in color_white_f6.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(getContext(), LinearLayoutManager.HORIZONTAL, DensityUtil.dp2px(getContext(), 1.0F), ContextCompat.getColor(getContext(), R.color.color_white_f6)));

        adapter = new CatalogAdapter(catalogs, this);

        loadMoreWrapper = new LoadMoreWrapper<>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts off and only onDataLoaded turns it on once a full page arrives, so no
        // page-2 request can fire before page 1 returns.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);

        // The RecyclerView is given the wrapper rather than the adapter, so every notify call goes
        // through loadMoreWrapper.
        binding.recyclerView.setAdapter(loadMoreWrapper);

        presenter.loadCatalogs(user.getUserId(), page, pageSize);

        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Width is the screen width divided by 1.4, about 71 percent: a 1080 px wide screen gives
        // (int)(1080/1.4) = 771 px.
        windowParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.4);
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(windowParams);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request, so onDataLoaded sees page greater than 1 and
        // appends.
        page++;
        presenter.loadCatalogs(user.getUserId(), page, pageSize);
    }

    public interface CatalogSelectListener {
        void onCatalogSelected(CatalogInfo catalog);
    }


}
