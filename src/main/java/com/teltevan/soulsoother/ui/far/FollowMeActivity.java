/*
 * Lists the signed-in user's fans as a divided single-column list, fetched a page at a time from
 * FollowMePresenter. onCreate sets the layout and title, stores the session user and calls
 * setupRecyclerView, which wraps a UserAdapter in a LoadMoreWrapper and requests page 1.
 * showUserList passes each page to the adapter and enables the footer only after a full page.
 * onLoadMoreRequested asks for the following page. An empty result shows a hint through an
 * EmptyWrapper, and onFollowClick relays row follow actions to the presenter.
 */
package com.teltevan.soulsoother.ui.far;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FollowActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.adapter.UserAdapter;
import com.teltevan.soulsoother.ui.far.presenter.FollowMePresenter;

import java.util.ArrayList;
import java.util.List;

public class FollowMeActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, UserAdapter.UserItemActionListener {
    private FollowActivityBinding binding;
    private LoadMoreWrapper adapter;
    private UserAdapter listAdapter;
    private FollowMePresenter presenter;
    private UserInfo user;
    private EmptyWrapper wrapperAdapter;

    @Override
    public void onFollowClick(int id) {
        // Passes the session user's id and the clicked fan's id. The row contents are left as they
        // are.
        presenter.changeFollow(user.getId(), id);
    }

    /**
     * The UserAdapter receives this same list in setupRecyclerView.
     */
    private List<UserInfo> userList = new ArrayList<>();
    /**
     * First request uses page 1. Each footer trigger raises it by one before asking again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public void showUserList(List<UserInfo> list) {
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            // No parent is given, so the full-size params must be applied by hand on the next
            // line.
            IncludeNoFarBinding binding1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            binding1.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            binding1.tvTips.setText("还没有粉丝，需要加油");
            wrapperAdapter = new EmptyWrapper(adapter);
            wrapperAdapter.setEmptyView(binding1.getRoot());
            binding.recyclerView.setAdapter(wrapperAdapter);
        } else {
            // Example: pageSize 20 and 20 fans returned means more may exist, while 12 returned
            // means the end was reached.
            if (list.size() < pageSize) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }
            listAdapter.addData(list);
            // The wrapper is notified so that it recounts the footer as well as the rows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new FollowMePresenter(this);
    }


    @Override
    protected void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(context, R.color.color_white_f0)));
        // This activity is the row action listener, so follow taps arrive in onFollowClick.
        listAdapter = new UserAdapter(context, userList, this);
        adapter = new LoadMoreWrapper(listAdapter);
        adapter.setOnLoadMoreListener(this);
        // Disabled until a full page arrives, which prevents an early footer-driven request.
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Requires presenter and user to have been set before setupRecyclerView runs.
        presenter.loadFans(user.getId(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadFans(user.getId(), pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FollowMeActivity.this, R.layout.activity_follow);
        initTitleRes(R.string.title_myself_fans, true);
        user = UserSession.getInstance(this).getUserInfo();
        setupRecyclerView();
    }
}
