package com.teltevan.soulsoother.ui.myself;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.b.a.a.c.c;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.SessionManager;
import com.teltevan.soulsoother.databinding.FollowActivityBinding;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.FollowListAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.FansPresenter;
import com.teltevan.soulsoother.util.ColorDividerDecoration;
import com.teltevan.soulsoother.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝
 */
public class FollowMeActivity extends BaseActivity implements c.a_2, FollowListAdapter.OnCancelFollowListener {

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
    private c adapter;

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
    private com.b.a.a.c.a_2 emptyAdapter;

    /**
     * 数据绑定
     */
    private FollowActivityBinding binding;

    /**
     * 显示粉丝列表数据
     * @param list 粉丝列表数据
     */
    public void showUsers(List<UserInfo> list) {
        // A null or empty result replaces the list with an empty-state adapter wrapping adapter.
        // It returns before setData, so rows already shown stay in userAdapter.
        if (list == null || list.size() == 0) {
            adapter.a(false);
            IncludeNoFarBinding includeNoFarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            includeNoFarBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            includeNoFarBinding.tvTips.setText("还没有粉丝，需要加油");
            emptyAdapter = new com.b.a.a.c.a_2<>(adapter);
            emptyAdapter.a(includeNoFarBinding.getRoot());
            binding.recyclerView.setAdapter(emptyAdapter);
            return;
        }
        // A short page, for example 12 of 20, passes false. Exactly 20 passes true.
        if (list.size() < pageSize) {
            adapter.a(false);
        } else {
            adapter.a(true);
        }
        userAdapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ColorDividerDecoration(context, LinearLayoutManager.VERTICAL, 2,
                ContextCompat.getColor(context, R.color.color_white_f0)));
        userAdapter = new FollowListAdapter(context, users, this);
        adapter = new c<>(userAdapter);
        adapter.a(this);
        adapter.a(R.layout.recycleview_footer);
        adapter.a(false);
        binding.recyclerView.setAdapter(adapter);
        // user is dereferenced here, so the session lookup in onCreate has to run first.
        presenter.loadFansList(user.getId(), page, pageSize);
    }

    @Override
    public void onCancelFollow(int position) {
        // position is the row index reported by FollowListAdapter and is passed through unchanged.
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
    public void e() {
        // page is incremented before loading, so each call requests the next page number.
        page++;
        presenter.loadFansList(user.getId(), page, pageSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow);
        ToolbarHelper.init(this, binding.getRoot()).setTitle(R.string.title_myself_fans);
        SessionManager session = new SessionManager(this);
        user = session.getUser();
        initViews();
    }
}
