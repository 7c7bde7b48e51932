/*
 * Shows the signed-in user's collection as a paged two-column grid. onCreate sets the layout and
 * title, reads the session user and calls setupRecyclerView. That method wraps a FarAdapter in a
 * LoadMoreWrapper and requests page 1 from FarPresenter. Each page arrives through showFarList,
 * which passes it on and decides whether the load-more footer stays on, while onLoadMoreRequested
 * asks for the next page. A null or empty result swaps in an EmptyWrapper showing a hint view.
 */
package com.teltevan.soulsoother.ui.far;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.PersonalHomepageActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.adapter.FarAdapter;
import com.teltevan.soulsoother.ui.far.presenter.FarPresenter;

import java.util.ArrayList;
import java.util.List;

public class FarCollectionActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    private PersonalHomepageActivityBinding binding;
    private LoadMoreWrapper adapter;
    private EmptyWrapper wrapperAdapter;
    private FarAdapter collectionAdapter;
    private FarPresenter presenter;
    private UserInfo user;

    /**
     * Handed to the FarAdapter in setupRecyclerView, so both refer to the same list.
     */
    private List<FarInfo> farList = new ArrayList<>();
    /**
     * Page numbers start at 1 and only grow. pageSize also serves as the threshold for deciding
     * whether more pages exist.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public void showFarList(List<FarInfo> list) {
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            // Inflated with no parent, so the root gets none of its layout's size params. They are
            // set on the next line so the hint fills the list area.
            IncludeNoFarBinding binding1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            binding1.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            binding1.tvTips.setText("喜欢的东西，就收藏起来");
            wrapperAdapter = new EmptyWrapper(adapter);
            wrapperAdapter.setEmptyView(binding1.getRoot());
            binding.recyclerView.setAdapter(wrapperAdapter);
        } else {
            // A short page is taken as the last one. With pageSize 20, a page of 7 items turns
            // load more off, while 20 items keep it on and the next request asks for page 2.
            if (list.size() < pageSize) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }
            collectionAdapter.addData(list);
            // Notifies the outer wrapper rather than the inner adapter, so the footer row is
            // counted too.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new FarPresenter(this);
    }


    @Override
    protected void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 16, true));
        collectionAdapter = new FarAdapter(context, farList);
        adapter = new LoadMoreWrapper(collectionAdapter);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        // Kept off until a full first page arrives, so the footer cannot fire a request before
        // page 1 returns.
        adapter.setLoadMoreEnabled(false);
        adapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
        // Relies on presenter being set by createPresenter and on user being set by onCreate
        // before this call.
        presenter.loadCollections(user.getId(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadCollections(user.getId(), pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FarCollectionActivity.this, R.layout.activity_personal_homepage);
        initTitle("我的收藏", "返回", true);
        user = UserSession.getInstance(this).getUserInfo();
        setupRecyclerView();
    }
}
