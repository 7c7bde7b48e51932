/*
 * Lists the users the signed-in user follows, one per row with dividers, loaded page by page.
 * onCreate sets the layout and title, reads the session user and calls setupRecyclerView, which
 * wraps a UserAdapter in a LoadMoreWrapper and asks FollowPresenter for page 1. showUserList
 * passes each page on and keeps load more on only after a full page. onLoadMoreRequested fetches
 * the next page, and an empty result puts a hint view in place through an EmptyWrapper. Follow
 * buttons in rows call back into onFollowClick.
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
import com.teltevan.soulsoother.ui.far.presenter.FollowPresenter;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, UserAdapter.UserItemActionListener {
    private FollowActivityBinding binding;
    private LoadMoreWrapper adapter;
    private UserAdapter listAdapter;
    private FollowPresenter presenter;
    private UserInfo user;
    private EmptyWrapper wrapperAdapter;

    @Override
    public void onFollowClick(int id) {
        presenter.changeFollow(user.getId(), id);
    }

    /**
     * Handed to the UserAdapter in setupRecyclerView, so both refer to the same list.
     */
    private List<UserInfo> userList = new ArrayList<>();
    /**
     * Starts at 1 and is raised by one for each load-more request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public void showUserList(List<UserInfo> list) {
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            // Inflated with no parent, so size params are set explicitly to make the hint fill the
            // list.
            IncludeNoFarBinding binding1 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            binding1.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            binding1.tvTips.setText(R.string.view_on_collection);
            wrapperAdapter = new EmptyWrapper(adapter);
            wrapperAdapter.setEmptyView(binding1.getRoot());
            binding.recyclerView.setAdapter(wrapperAdapter);
        } else {
            // With pageSize 20, a page of 20 users keeps the footer on and a page of 5 turns it
            // off.
            if (list.size() < pageSize) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }
            listAdapter.addData(list);
            // Notifies the load-more wrapper so its footer row is counted along with the user
            // rows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new FollowPresenter(this);
    }


    @Override
    protected void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(context, R.color.color_white_f0)));
        // Passing this activity as the row action listener routes follow clicks to onFollowClick.
        listAdapter = new UserAdapter(context, userList, this);
        adapter = new LoadMoreWrapper(listAdapter);
        adapter.setOnLoadMoreListener(this);
        // Off until a full first page arrives, so only the explicit page 1 request runs at first.
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // Needs presenter from createPresenter and user from onCreate to be set already.
        presenter.loadFollows(user.getId(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadFollows(user.getId(), pageIndex, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(FollowActivity.this, R.layout.activity_follow);
        initTitleRes(R.string.title_myself_follow, true);
        user = UserSession.getInstance(this).getUserInfo();
        setupRecyclerView();
    }
}
