/*
 * Shows a paged, pull-to-refresh RecyclerView list of FarInfo items and passes item actions to a
 * presenter or to other screens. FarListPresenter fetches pages and calls back into showFarList or
 * showLoadError, where page decides whether a result replaces the rows or is appended to them. The
 * adapter shows farList and sits inside a LoadMoreWrapper, whose footer asks for the next page
 * through onLoadMoreRequested. Changes made on the detail screen come back through
 * onActivityResult and replace a single row in place.
 */
package com.teltevan.soulsoother.ui.far;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.databinding.ActivityFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.far.adapter.FarAdapter;
import com.teltevan.soulsoother.ui.far.presenter.FarListPresenter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 说说列表界面
 */
public class FarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreWrapper.OnLoadMoreListener,
        FarAdapter.FarItemListener {
    private ActivityFarBinding binding;

    private FarAdapter adapter;
    private LoadMoreWrapper wrapperAdapter;
    private FarListPresenter presenter;

    /**
     * Passed to FarAdapter at construction; later changes go through the adapter's replaceItems
     * and addItems.
     */
    private List<FarInfo> farList=new ArrayList<>();

    /**
     * page is the page last requested, starting at 1; a failed later page steps it back. onLoadMoreRequested()
     * increments it before loading, so the second request asks for page 2. pageSize (15) is also the full-page
     * threshold in showFarList.
     */
    private int page=1,pageSize=15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before initListeners and initData run, because both reach views
        // through it.
        binding= DataBindingUtil.setContentView(this, R.layout.aa);
        ToolBarHelper toolBarHelper=ToolBarHelper.create(this,binding.getRoot());
        toolBarHelper.setBackTitleRes(R.string.fu);

        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        binding.refreshLayout.setOnRefreshListener(this);

        MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // If the animator is null or not a SimpleItemAnimator, the cast or call throws and the
        // exception is ignored. When it succeeds, notifyItemChanged rebinds a row without a change
        // animation.
        try{
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }catch (Exception e){
        }
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL,ScreenUtils.dip2px(context,8f), ContextCompat.getColor(context,R.color.k)));

        adapter=new FarAdapter(this,farList,this);
        // The wrapper adds a load-more footer after the items, so wrapper positions equal adapter
        // positions. Notify calls go to the wrapper because it is the adapter attached to the
        // RecyclerView. Load-more stays off until showFarList receives a full page.
        wrapperAdapter=new LoadMoreWrapper(adapter);
        wrapperAdapter.setLoadMoreView(R.layout.ec);
        wrapperAdapter.setLoadMoreEnabled(false);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);

        // Requests page 1 at once, so presenter must already have been created by initViews; if it
        // is still null, this line throws.
        presenter.loadFarList(page,pageSize);

    }

    @Override
    protected void initData() {
        // The retry view is shown only after page 1 fails. Restarting at page 1 makes showFarList
        // replace the rows rather than append to them.
        binding.noWifiInclude.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.refreshLayout.setRefreshing(true);
                page=1;
                presenter.loadFarList(page,pageSize);
            }
        });

    }

    @Override
    protected void initViews() {
        presenter=new FarListPresenter(this);
    }

    /**
     * 显示说说列表
     */
    public void showFarList(List<FarInfo> list){
        // Any response ends the loading and refresh indicators and shows the list, even a null
        // one. A null list leaves the rows and the load-more state unchanged.
        binding.loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        binding.noWifiInclude.retryView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if(list!=null) {
            // Only a full page (15 or more items) passes true to wrapperAdapter.setLoadMoreEnabled. A short or
            // empty page passes false.
            if(list.size()>=pageSize){
                //上拉加载
                wrapperAdapter.setLoadMoreEnabled(true);
            }else{
                wrapperAdapter.setLoadMoreEnabled(false);
            }
            // Page 1, from the first load, a refresh or a retry, replaces every row; any later
            // page is appended.
            if(page==1){
                adapter.replaceItems(list);
                wrapperAdapter.notifyDataSetChanged();
            }else{
                // With 15 rows shown and 15 new ones, start is 15 and rows 15 to 29 are announced
                // as inserted.
                int start = adapter.getItemCount();
                adapter.addItems(list);
                wrapperAdapter.notifyItemRangeInserted(start, adapter.getItemCount()-start);
            }
        }
    }

    public void showLoadError(){
        binding.loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        // Only a failed first page swaps the list for the retry view; rows that are already loaded
        // stay visible.
        if(page==1) {
            binding.noWifiInclude.retryView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            // A failed later page steps page back, so the next load-more asks for it again.
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the answer replace all rows in showFarList.
        page=1;
        presenter.loadFarList(page,pageSize);
    }

    @Override
    public void onItemClick(int position,FarInfo far) {
        // The position sent here comes back in onActivityResult to find the row to update.
        FarContentActivity.start(this,far,position);
    }

    @Override
    public void onZam(FarInfo far) {
        presenter.zamFar(userManager.getUserId(),far.getId());
    }

    @Override
    public void onCollect(FarInfo far) {
        presenter.collectFar(userManager.getUserId(),far.getId());
    }

    @Override
    public void onShare(Bitmap bitmap) {
        shareBitmap(bitmap);
    }

    @Override
    public void onAvatarClick(FarInfo far) {
        UserHomepageActivity.start(this,far.getUid(),far.getNickname(),far.getHeadImg());
    }

    @Override
    public void onItemLongClick(FarInfo far) {
        showCopyDialog(far.getContent());
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; showLoadError steps it back if this page fails.
        page++;
        presenter.loadFarList(page,pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with RequestCodes.FAR, as sent by FarContentActivity.finish, updates a
        // row. Any exception, such as one from null data, is ignored and leaves the row as it was.
        if(resultCode==RESULT_OK&&requestCode==RequestCodes.FAR){
            try{
                FarInfo far=data.getParcelableExtra("appFar");
                int position=data.getIntExtra("position",0);
                adapter.updateItem(position,far);
                wrapperAdapter.notifyItemChanged(position);
            }catch (Exception e){
            }

        }

        // Every result, the detail one included, is also forwarded to UMShareAPI for sharing
        // started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }
}
