/*
 * Shows the whole, unpaged list of users for one activity id, reusing the sign-up layout and
 * GiftUserAdapter under a different title. The first load, refresh and retry all call
 * WinnerUserPresenter.loadUsers(activityId). Its results return through showUserList or
 * showLoadError, which swap between the loading, empty, error and list views. The id arrives as
 * the "ACTIVITY_ID" extra set by start and is kept across recreation through onSaveInstanceState.
 * loadData must create the presenter before setupViewPager issues the first request.
 */
package com.teltevan.soulsoother.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.databinding.ActivitySignUpUserBinding;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.gift.adapter.GiftUserAdapter;
import com.teltevan.soulsoother.ui.gift.presenter.WinnerUserPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class WinnerUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivitySignUpUserBinding binding;
    private long activityId;
    private List<UserInfo> userList = new ArrayList<>();
    private MyLinearLayoutManager layoutManager;
    private GiftUserAdapter adapter;
    private WinnerUserPresenter presenter;

    private void onBackClick(View view){
        if (ClickUtil.isFastClick()) return;
        finish();
    }

    /**
     * Hides the error view and shows the loading view before requesting the whole list again.
     */
    private void onRetryClick(View view){
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadUsers(activityId);
    }

    public static void start(Context context, long activityId){
        Intent i = new Intent(context, WinnerUserActivity.class);
        i.putExtra("ACTIVITY_ID", activityId);
        context.startActivity(i);
    }


    @Override
    protected void onContentReady() {
        // The back handler sits on layoutLoading and does nothing when ClickUtil.isFastClick
        // reports true.
        binding.layoutLoading.setOnClickListener(v->onBackClick(v));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.includeEmptyNetwork.retryButton.setOnClickListener(v->onRetryClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new WinnerUserPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Overrides the title text of the shared layout.
        binding.tvTitle.setText("中奖名单");
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 1f), ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GiftUserAdapter(activityContext, userList);
        // The adapter is attached directly, with no load-more footer, because all results come
        // from one request.
        binding.recyclerView.setAdapter(adapter);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadUsers(activityId);
    }

    public void showUserList(List<UserInfo> list){
        binding.refreshLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty result switches to the empty-data view; otherwise the adapter takes the list
        // reference and redraws all rows.
        if (list.size() == 0){
            binding.recyclerView.setVisibility(View.GONE);
            binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
        }
        else{
            adapter.setUsers(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_user);
        activityId = getIntent().getLongExtra("ACTIVITY_ID", -1);
        // Falls back to the saved id only when the intent carried none, which is marked by -1.
        if (activityId == -1 && savedInstanceState!=null) activityId = savedInstanceState.getLong("ACTIVITY_ID", -1);
        setupViewPager();
        onContentReady();
    }


    @Override
    public void onRefresh() {
        // Refresh reloads the whole list because there is no page state to reset.
        presenter.loadUsers(activityId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first keeps only the activity id plus what the superclass adds; exceptions
            // are swallowed.
            outState.clear();
            outState.putLong("ACTIVITY_ID", activityId);
            super.onSaveInstanceState(outState);
        }
        catch (Exception ignored){
        }
    }

    public void showLoadError(){
        binding.refreshLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        // Any failure shows the network-error view and hides the list, since there are no earlier
        // pages to keep.
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
