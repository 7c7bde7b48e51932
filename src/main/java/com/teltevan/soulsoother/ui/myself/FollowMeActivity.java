/*
 * Lists the signed-in user's followers page by page, using the same layout and FollowListAdapter
 * as the follow list. onCreate takes the user from UserSession and calls initViews, which wraps
 * the adapter in a LoadMoreWrapper and asks FansPresenter for page 1 of 20. Results come back
 * through showUsers. onLoadMoreRequested asks for each next page, and a follow toggle on a row
 * goes to toggleFollow with the user id and row position. The presenter comes from initPresenter
 * and has to exist before initViews runs.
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
import com.teltevan.soulsoother.databinding.FollowActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.FollowListAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.FansPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝
 */
public class FollowMeActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, FollowListAdapter.OnCancelFollowListener {

    /**
     * 分页页码
     */
    private int page = 1;

    /**
     * 分页条数
     */
    private int pageSize = 20;

    /**
     * 列表数据
     */
    private List<UserInfo> users = new ArrayList<>();

    /**
     * 列表适配器
     */
    private FollowListAdapter userAdapter;

    /**
     * 带上拉加载动画效果的包装适配器
     */
    private LoadMoreWrapper adapter;

    /**
     * 粉丝presenter
     */
    private FansPresenter presenter;

    /**
     * 当前登录用户
     */
    private UserInfo user;

    /**
     * 空白状态适配器
     */
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyAdapter;

    /**
     * 数据绑定
     */
    private FollowActivityBinding binding;

    /**
     * 显示粉丝列表数据
     * @param list 粉丝列表数据
     */
    public void showUsers(List<UserInfo> list) {
        // A null or empty page switches the list to an EmptyWrapper with a no-followers tip and
        // turns paging off. It then returns without touching the row data.
        if (list == null || list.size() == 0) {
            adapter.setLoadMoreEnabled(false);
            IncludeNoFarBinding includeNoFarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            includeNoFarBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            includeNoFarBinding.tvTips.setText("还没有粉丝，需要加油");
            emptyAdapter = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(adapter);
            emptyAdapter.setEmptyView(includeNoFarBinding.getRoot());
            binding.recyclerView.setAdapter(emptyAdapter);
            return;
        }
        // A page smaller than pageSize is taken as the last one: 20 rows keep the load-more footer
        // on, 7 rows turn it off.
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

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(context, R.color.color_white_f0)));
        userAdapter = new FollowListAdapter(context, users, this);
        adapter = new LoadMoreWrapper<>(userAdapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts disabled so the footer cannot fire a second request before the first
        // page is shown.
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // user must already be set; onCreate assigns it from the session right before calling
        // initViews.
        presenter.loadFansList(user.getId(), page, pageSize);
    }

    @Override
    public void onCancelFollow(int position) {
        presenter.toggleFollow(user.getId(), position);
    }

    @Override
    protected void initPresenter() {
        presenter = new FansPresenter(this);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Incrementing first means the request always asks for the page after the last one
        // requested.
        page++;
        presenter.loadFansList(user.getId(), page, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.title_myself_fans);
        UserSession session = UserSession.getInstance(this);
        user = session.getUser();
        initViews();
    }
}
