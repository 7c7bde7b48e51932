/*
 * Lists the fans (type 1) or followed users (type 2) of user creatorId in a three-column grid, 15
 * per page. Each start method puts the same extras: type, creatorId and nickname. onCreate reads
 * them and picks the toolbar title and empty text by type and by whether creatorId is the session
 * user. initListeners then builds the grid and sends the first request through
 * FollowListPresenter. The presenter answers through showArticles and showLoadError, which share
 * the page field with onLoadMoreRequested.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.OrientationHelper;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityFansOrFollowBinding;
import com.teltevan.soulsoother.model.UserFollow;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.UserFollowAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.FollowListPresenter;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

public class FansOrFollowActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, UserFollowAdapter.FollowToggleListener {

    private UserFollowAdapter fansAdapter;
    private LoadMoreWrapper wrapperAdapter;
    private FollowListPresenter presenter;
    /**
     * page is 1-based, and 1 marks the first load. onLoadMoreRequested raises it and showLoadError
     * lowers it after a failed later page.
     */
    private int page = 1;
    private int pageSize = 15;
    private List<UserFollow> users = new ArrayList<>();
    private ActivityFansOrFollowBinding binding;
    private UserSession userSession;
    private int type;
    private int creatorId;
    private String nickname;

    /**
     * Opens the fans list (type 1) for any user, from a Context.
     */
    public static void startFans(Context context, int creatorId, String nickname){
        Intent intent = new Intent(context, FansOrFollowActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    /** The newer "my" page opens its own fans (type 1) or follows (type 2) with the same extras. */
    public static void start(Fragment fragment, UserInfo userInfo, int type){
        Intent intent = new Intent(fragment.getContext(), FansOrFollowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("creatorId", userInfo.getId());
        intent.putExtra("nickname", userInfo.getNickname());
        fragment.startActivity(intent);
    }

    public static void startFollow(Context context, int creatorId, String nickname){
        Intent intent = new Intent(context, FansOrFollowActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("creatorId", creatorId);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a_);

        // A missing type falls back to 1 (fans), and a missing creatorId to -1.
        type = getIntent().getIntExtra("type", 1);
        creatorId = getIntent().getIntExtra("creatorId", -1);
        nickname = getIntent().getStringExtra("nickname");

        userSession = UserSession.getInstance(context);

        if(type == 1) {
            // The null check must come first: comparing getUserId() with the int creatorId unboxes
            // it.
            if (userSession.getUserId() != null && userSession.getUserId() == creatorId) {
                ToolBarHelper.create(this, binding.getRoot())
                        .setBackTitle("我的粉丝");
                // The text set here is shown only when the first page comes back empty;
                // showLoadError overwrites it with the retry message.
                binding.noWifiInclude.text.setText("还没有用户关注你呢，加油！");
            } else {
                ToolBarHelper.create(this, binding.getRoot())
                        .setBackTitle(nickname + "的粉丝");
                binding.noWifiInclude.text.setText(nickname + "还没有粉丝!");
            }
        } else {
            if (userSession.getUserId() != null && userSession.getUserId() == creatorId) {
                ToolBarHelper.create(this, binding.getRoot())
                        .setBackTitle("我的关注");
                binding.noWifiInclude.text.setText("快去关注一些作者吧！");
            } else {
                ToolBarHelper.create(this, binding.getRoot())
                        .setBackTitle(nickname + "的关注");
                binding.noWifiInclude.text.setText(nickname + "还没有关注其他用户!");
            }
        }

        initListeners();
        initData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Three columns with 8dp spacing; the last flag in each constructor is passed as false.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                ScreenUtils.dip2px(context, 8), true, false, false));

        fansAdapter = new UserFollowAdapter(context, users, this);
        wrapperAdapter = new LoadMoreWrapper<>(fansAdapter);
        // Load more stays off until a full page arrives, so the footer row is hidden at first.
        wrapperAdapter.setLoadMoreEnabled(false);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setOnLoadMoreListener(this);

        binding.recyclerView.setAdapter(wrapperAdapter);

        // Loads page 1 now; later pages are requested from onLoadMoreRequested().
        if(type == 1)
            presenter.loadFans(creatorId, page, pageSize);
        else
            presenter.loadFollows(creatorId, page, pageSize);
    }

    /**
     * page tells whether this result is a fresh first page or one to append.
     */
    public void showArticles(List<UserFollow> userList){
        // emptyContainer is shown on every result and hidden again only for an empty first page,
        // where the empty text takes its place. An empty later page just turns load more off.
        binding.loadingView.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.VISIBLE);
        if(userList.size() == 0){
            wrapperAdapter.setLoadMoreEnabled(false);
            wrapperAdapter.notifyItemChanged(fansAdapter.getItemCount() - 1);

            if(page == 1){//刚刷新，而且页面内容是空的
                binding.noWifiInclude.text.setOnClickListener(null);
                binding.noWifiInclude.text.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
            }
        } else {
            // Only a full page suggests more data. Example: with pageSize 15, 15 results enable
            // load more and 9 turn it off.
            if(userList.size() >= pageSize){
                wrapperAdapter.setLoadMoreEnabled(true);
            } else {
                wrapperAdapter.setLoadMoreEnabled(false);
            }

            // The first page replaces the adapter's data and rebinds everything. Later pages are
            // appended and only the new range is announced.
            if(page == 1){//刚刷新
                fansAdapter.setFollows(userList);
                wrapperAdapter.notifyDataSetChanged();
            } else {
                fansAdapter.appendFollows(userList);
                // The insert starts at the old item count. Example: 30 items after appending 15
                // gives a start of 15 and a count of 15.
                wrapperAdapter.notifyItemRangeInserted(fansAdapter.getItemCount() - userList.size(), userList.size());
            }
        }
    }

    public void showLoadError(){
        binding.loadingView.setVisibility(View.GONE);
        // Only a first-page failure replaces the screen. Later failures leave the loaded list in
        // place and step page back, so the next request asks for the failed page again.
        if(page == 1){//首次加载失败，显示点击刷新
            binding.emptyContainer.setVisibility(View.GONE);
            binding.noWifiInclude.text.setText("加载失败，点击刷新");
            binding.noWifiInclude.text.setVisibility(View.VISIBLE);
            binding.noWifiInclude.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retries the same page and brings back the loading view.
                    if(type == 1)
                        presenter.loadFans(creatorId, page, pageSize);
                    else
                        presenter.loadFollows(creatorId, page, pageSize);

                    binding.noWifiInclude.text.setVisibility(View.GONE);
                    binding.emptyContainer.setVisibility(View.VISIBLE);
                    binding.loadingView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            page--;
        }
    }

    @Override
    protected void initViews() {
        // The presenter is created here, and initListeners uses it for the first request, so this
        // must run before initListeners.
        presenter = new FollowListPresenter(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request so it asks for the next page. showLoadError lowers it
        // again if that request fails.
        page++;
        if(type == 1)
            presenter.loadFans(creatorId, page, pageSize);
        else
            presenter.loadFollows(creatorId, page, pageSize);
    }

    @Override
    public void onFollowToggled(int position){
        // The adapter passes the row's user id.
        presenter.followUser(position);
    }
}
