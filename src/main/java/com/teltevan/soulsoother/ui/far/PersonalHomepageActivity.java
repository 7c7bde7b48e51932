/*
 * Shows another user's, or the signed-in user's, items as a paged two-column grid. The owner comes
 * from the intent and the title depends on whether that owner is the session user.
 * setupRecyclerView wraps a FarAdapter in a LoadMoreWrapper and asks HomepageFarPresenter for page
 * 1 of the owner's items. showFarList passes each page on and keeps load more on only after a full
 * page, and onLoadMoreRequested fetches the next page. An empty result shows a hint view through
 * an EmptyWrapper.
 */
package com.teltevan.soulsoother.ui.far;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.databinding.PersonalHomepageActivityBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.adapter.FarAdapter;
import com.teltevan.soulsoother.ui.far.presenter.HomepageFarPresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {
    private PersonalHomepageActivityBinding binding;
    private LoadMoreWrapper adapter;
    private EmptyWrapper wrapperAdapter;
    private FarAdapter farAdapter;
    private HomepageFarPresenter presenter;
    private UserInfo user;

    /**
     * The FarAdapter gets this same list in setupRecyclerView.
     */
    private List<FarInfo> farList = new ArrayList<>();
    /**
     * Page numbering starts at 1. pageSize is both the request size and the full-page test.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public void showFarList(List<FarInfo> list) {
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            // No tip text is set, so the hint view shows whatever the include_no_far layout holds.
            wrapperAdapter = new EmptyWrapper(adapter);
            IncludeNoFarBinding binding1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            // Inflated without a parent, so full-size params are applied here to fill the list
            // area.
            binding1.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            wrapperAdapter.setEmptyView(binding1.getRoot());
            binding.recyclerView.setAdapter(wrapperAdapter);
        } else {
            // With pageSize 20, a page of 20 keeps the footer on and a page of 3 turns it off.
            if (list.size() < pageSize) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }
            farAdapter.addData(list);
            // Notifying the wrapper keeps its footer row in the count.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new HomepageFarPresenter(this);
    }


    @Override
    protected void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 16, true));
        farAdapter = new FarAdapter(context, farList);
        adapter = new LoadMoreWrapper(farAdapter);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        adapter.setOnLoadMoreListener(this);
        // Off until a full first page comes back, so page 1 is the only request at start.
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Requests use the homepage owner's id, not the session user's. presenter and user must
        // already be set.
        presenter.loadFars(user.getId(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadFars(user.getId(), pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PersonalHomepageActivity.this, R.layout.activity_personal_homepage);
        // The owner comes from the "UserInfo" intent extra and may differ from the session user.
        user = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        UserInfo user1 = UserSession.getInstance(context).getUserInfo();
        // Compares ids, not objects. With session id 5 and extra id 5 the own-page title is used,
        // and a null session user always gets the nickname title.
        if (user1 != null && user1.getId() == user.getId()) {
            initTitle("我的远方", "返回", true);
        } else {
            initTitle(user.getNickname() + "的远方", "返回", true);
        }
        setupRecyclerView();
    }
}
