/*
 * Lists the users the signed-in user follows, 20 per page. onCreate reads the user from
 * UserSession and calls initViews, which puts a FollowListAdapter inside a LoadMoreWrapper and
 * asks FollowingPresenter for page 1. The presenter answers through showUsers. Scrolling to the
 * footer runs onLoadMoreRequested for the next page, and a cancel-follow tap on a row goes to the
 * presenter's toggleFollow. The presenter comes from initPresenter and must exist before initViews
 * or load-more runs.
 */
package com.teltevan.soulsoother.ui.myself;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.FollowActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.FollowListAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.FollowingPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注
 */
public class FollowActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, FollowListAdapter.OnCancelFollowListener {

    /**
     * 分页页码
     */
    private int page = 1;

    /**
     * 分页条数
     */
    private int pageSize = 20;

    /**
     * 用户列表数据
     */
    private List<UserInfo> users = new ArrayList<>();

    /**
     * 用户列表适配器
     */
    private FollowListAdapter userAdapter;

    /**
     * 带上拉加载动画效果的包装适配器
     */
    private LoadMoreWrapper adapter;

    /**
     * 当前登录用户
     */
    private UserInfo user;

    /**
     * presenter
     */
    private FollowingPresenter presenter;

    /**
     * 空白显示的布局的适配器
     */
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyAdapter;

    /**
     * 数据绑定
     */
    private FollowActivityBinding binding;

    /**
     * 显示用户列表数据
     * @param list 用户列表数据
     */
    public void showUsers(List<UserInfo> list) {
        // A null or empty result turns paging off and puts an EmptyWrapper with a tip view in
        // front of the load-more adapter instead of rows.
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            IncludeNoFarBinding includeNoFarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            // The tip view is inflated without a parent, so it gets match-parent layout params to
            // fill the list area.
            includeNoFarBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            includeNoFarBinding.tvTips.setText(R.string.view_on_collection);
            emptyAdapter = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(adapter);
            emptyAdapter.setEmptyView(includeNoFarBinding.getRoot());
            binding.recyclerView.setAdapter(emptyAdapter);
            return;
        }
        // A short page is treated as the last one. With pageSize 20, a page of 13 users turns the
        // footer off, while a full 20 keeps it on so the next scroll asks for page 2.
        if (list.size() < pageSize) {
            adapter.setLoadMoreEnabled(false);
        } else {
            adapter.setLoadMoreEnabled(true);
        }
        userAdapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // Without a signed-in user there is no id to query, so this returns before any adapter or
        // request is set up.
        if (user == null) {
            ToastUtil.show(context, "获取数据失败，请重试加载");
            return;
        }

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(context, R.color.color_white_f0)));

        userAdapter = new FollowListAdapter(context, users, this);
        adapter = new LoadMoreWrapper<>(userAdapter);
        adapter.setOnLoadMoreListener(this);
        // Paging stays off until the first page comes back and showUsers decides from its size.
        adapter.setLoadMoreEnabled(false);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        binding.recyclerView.setAdapter(adapter);
        presenter.loadFollowList(user.getId(), page, pageSize);
    }

    @Override
    public void onCancelFollow(int position) {
        // Both the presenter and the user id are needed for the toggle; the position is the row
        // index the adapter passes in.
        if (presenter == null || user == null) {
            ToastUtil.show(this, "关注失败");
            return;
        }
        presenter.toggleFollow(user.getId(), position);
    }

    @Override
    protected void initPresenter() {
        presenter = new FollowingPresenter(this);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request, so each footer scroll asks for the page
        // after the last one requested.
        page++;
        presenter.loadFollowList(user.getId(), page, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_myself_follow);
        UserSession session = UserSession.getInstance(this);
        user = session.getUser();
        initViews();
    }
}
