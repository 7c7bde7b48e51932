/*
 * Shows a paged list of users for one activity id, passed in as the "ACTIVITY_ID" intent extra, in
 * a RecyclerView wrapped by a LoadMoreWrapper footer, with pull-to-refresh. Requests go through
 * SignUpUserPresenter.loadUsers(activityId, page, pageSize). Results come back through
 * showUserList or showLoadError, which switch between the loading, empty-data, network-error and
 * list views. The page field is shared by all of these: refresh and retry reset it to 1, a
 * load-more request advances it before asking, and a failed later page steps it back. The
 * presenter must exist before setupViewPager runs, since that method issues the first request.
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
import com.teltevan.soulsoother.ui.gift.presenter.SignUpUserPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SignUpUserActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivitySignUpUserBinding binding;
    private long activityId;
    /**
     * 1-based number of the most recent page requested; page 1 means the response replaces the
     * list instead of being appended.
     */
    private int page=1;
    /**
     * Sent to the presenter and also used as the threshold for enabling load-more, since a full
     * page of 15 suggests more may follow.
     */
    private int pageSize=15;
    /**
     * List given to the adapter at setup; once showUserList calls setUsers, the adapter holds the
     * list passed there instead.
     */
    private List<UserInfo> userList = new ArrayList<>();
    private MyLinearLayoutManager layoutManager;
    private GiftUserAdapter adapter;
    private LoadMoreWrapper loadMoreWrapper;
    private SignUpUserPresenter presenter;


    private void onBackClick(View view){
        if (ClickUtil.isFastClick()) return;
        finish();
    }

    /**
     * Hides the network-error view and reloads from page 1, resetting page so the response is
     * handled as a fresh list.
     */
    private void onRetryClick(View view){
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        page = 1;
        presenter.loadUsers(activityId, 1, pageSize);
    }

    public static void start(Context context, long activityId){
        Intent i = new Intent(context, SignUpUserActivity.class);
        i.putExtra("ACTIVITY_ID", activityId);
        context.startActivity(i);
    }


    @Override
    protected void onContentReady() {
        // The back handler is attached to layoutLoading and does nothing when
        // ClickUtil.isFastClick reports true.
        binding.layoutLoading.setOnClickListener(v->onBackClick(v));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.includeEmptyNetwork.retryButton.setOnClickListener(v->onRetryClick(v));
    }

    @Override
    protected void loadData() {
        presenter = new SignUpUserPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        layoutManager = new MyLinearLayoutManager(activityContext);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new RecyclerDivider(activityContext, 0, DensityUtil.dp2px(activityContext, 1f), ContextCompat.getColor(activityContext, R.color.color_white_fa)));
        adapter = new GiftUserAdapter(activityContext, userList);
        loadMoreWrapper = new LoadMoreWrapper<UserInfo>(adapter);
        loadMoreWrapper.setLoadMoreView(R.layout.recycleview_footer);
        // Load-more starts off so the footer cannot request a second page before the first one
        // arrives; showUserList turns it on once a full page comes back.
        loadMoreWrapper.setLoadMoreEnabled(false);
        loadMoreWrapper.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(loadMoreWrapper);
        binding.runningView.setVisibility(View.VISIBLE);
        // First request is for page 1; loadData has to have created the presenter before this
        // call.
        presenter.loadUsers(activityId, page, pageSize);
    }

    public void showUserList(List<UserInfo> list){
        binding.refreshLayout.setRefreshing(false);
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.includeEmptyData.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty page 1 shows the empty-data view, while an empty later page means the end was
        // reached, so load-more is turned off and the last data row is refreshed.
        if (list.size() == 0){
            if (page == 1){
                binding.recyclerView.setVisibility(View.GONE);
                binding.includeEmptyData.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            loadMoreWrapper.setLoadMoreEnabled(false);
            loadMoreWrapper.notifyItemChanged(adapter.getItemCount()-1);
            return;
        }
        // With pageSize 15, a result of 15 enables load-more for another page, while 9 disables it
        // because that was the final page.
        if (list.size() >= pageSize)
            loadMoreWrapper.setLoadMoreEnabled(true);
        else
            loadMoreWrapper.setLoadMoreEnabled(false);
        // Page 1 (first load, refresh or retry) replaces the adapter's list wholesale and redraws
        // everything.
        if (page == 1){
            adapter.setUsers(list);
            loadMoreWrapper.notifyDataSetChanged();
            return;
        }
        if (list.size() > 0){
            adapter.addData(list);
            // The inserted range starts at the old size: with 15 rows shown and 15 new ones,
            // positions 15 to 29 are announced.
            loadMoreWrapper.notifyItemRangeInserted(adapter.getItemCount() - list.size(), list.size());
        }
        else loadMoreWrapper.notifyItemChanged(adapter.getItemCount()-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up_user);
        // The intent extra takes priority; -1 marks it absent, and only then is the value stored
        // by onSaveInstanceState used.
        activityId = getIntent().getLongExtra("ACTIVITY_ID", -1);
        if (activityId == -1 && savedInstanceState!=null) activityId = savedInstanceState.getLong("ACTIVITY_ID", -1);
        // Views are set up and the first page requested before onContentReady attaches the
        // listeners.
        setupViewPager();
        onContentReady();
    }


    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadUsers(activityId, 1, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the call so the request asks for the next page; showLoadError
        // undoes this if the request fails.
        presenter.loadUsers(activityId, ++page, pageSize);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Anything already in the bundle is dropped, so only the activity id plus whatever the
            // superclass adds afterwards is saved; any exception here is swallowed.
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
        // A failed first page replaces the list with the network-error view, while a failed later
        // page keeps the rows already shown.
        if (page == 1){
            binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
        // step back so the failed page is requested again
        else page--;
    }
}
