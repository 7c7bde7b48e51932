/*
 * Shows one user's homepage: nickname, round-cropped avatar, signature and a paged list of that
 * user's far posts. The user arrives as the serializable "UserInfo" intent extra. initViews fills
 * the header, wraps a FarListAdapter in a LoadMoreWrapper and asks PersonalHomepagePresenter for
 * page 1 of 20. showFars replaces the rows and appendFars adds to them. onLoadMoreRequested
 * fetches each next page, and a successful far result reloads from page 1.
 */
package com.teltevan.soulsoother.ui.myself;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.bumptech.glide.Glide;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.RequestCodes;
import com.teltevan.soulsoother.databinding.IncludeNoFarBinding;
import com.teltevan.soulsoother.databinding.PersonalHomepageActivityBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.adapter.FarListAdapter;
import com.teltevan.soulsoother.ui.myself.presenter.PersonalHomepagePresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonalHomepageActivity extends BaseActivity implements LoadMoreWrapper.OnLoadMoreListener {

    /**
     * Presenter
     */
    private PersonalHomepagePresenter presenter;

    /**
     * 页码
     */
    private int page = 1;

    /**
     * 一页条数
     */
    private int pageSize = 20;

    /**
     * 远方列表数据
     */
    private List<FarInfo> fars = new ArrayList<>();

    /**
     * 远方列表适配器
     */
    private FarListAdapter farAdapter;

    /**
     * 带上拉加载动画效果的包装适配器
     */
    private LoadMoreWrapper adapter;

    /**
     * 要展示个人主页的用户信息
     */
    private UserInfo user;

    /**
     * 空白状态适配器
     */
    private com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyAdapter;

    /**
     * 数据绑定
     */
    private PersonalHomepageActivityBinding binding;

    /**
     * 显示远方列表数据
     * @param list 远方列表数据
     */
    public void showFars(List<FarInfo> list) {

        // With no rows, paging is switched off and an EmptyWrapper over the load-more adapter
        // shows the layout's own tip, since no text is set here.
        if (list == null || list.size() == 0) {

            adapter.setLoadMoreEnabled(false);
            emptyAdapter = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper<>(adapter);
            IncludeNoFarBinding includeNoFarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_no_far, null, false);
            includeNoFarBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            emptyAdapter.setEmptyView(includeNoFarBinding.getRoot());
            binding.recyclerView.setAdapter(emptyAdapter);
            return ;
        }
        // A page under pageSize means there are no more pages: 20 fars keep the footer on, 5 turn
        // it off.
        if (list.size() < pageSize) {
            adapter.setLoadMoreEnabled(false);
        } else {
            adapter.setLoadMoreEnabled(true);
        }
        farAdapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // user has to be non-null here; it comes from the intent extra that onCreate reads just
        // before this call.
        binding.tvNickname.setText(user.getNickname());
        // The avatar address is the static file base plus the stored head-image name. The
        // placeholder shows while loading, and CropCircleTransformation crops the picture to a
        // circle.
        Glide.with(this)
                .load("http://static.example/files/" + user.getHeadImg())
                .placeholder(R.mipmap.icon_no_head)
                .bitmapTransform(new CropCircleTransformation(this))
                .into(binding.ivHead);
        // A null or empty signature is replaced with a fixed fallback text.
        binding.tvDesc.setText(user.getDesc() == null || user.getDesc().isEmpty() ? "作者很懒，没留下签名" : user.getDesc());
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(myLinearLayoutManager);
        // Passes 30 as the divider size, where the follow and message lists pass 2.
        binding.recyclerView.addItemDecoration(new RecyclerDivider(this, LinearLayoutManager.VERTICAL, 30,
                ContextCompat.getColor(this, R.color.color_white_f0)));
        farAdapter = new FarListAdapter(this, fars);
        adapter = new LoadMoreWrapper<>(farAdapter);
        adapter.setLoadMoreView(R.layout.recycleview_footer);
        adapter.setOnLoadMoreListener(this);
        // Load-more starts off; showFars turns it on once a full first page arrives.
        adapter.setLoadMoreEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        presenter.loadFars(user.getId(), page, pageSize);
    }

    /**
     * Uses the same size rule as showFars, but adds the rows after the current ones and has no
     * empty-view path.
     */
    public void appendFars(List<FarInfo> list) {
        if (list.size() < pageSize) {
            adapter.setLoadMoreEnabled(false);
        } else {
            adapter.setLoadMoreEnabled(true);
        }
        farAdapter.addData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalHomepagePresenter(this);
    }

    /**
     * 上拉加载下一页
     */
    @Override
    public void onLoadMoreRequested() {
        // Advancing first makes each footer scroll ask for the next page number.
        page++;
        presenter.loadFars(user.getId(), page, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After a far screen returns RESULT_OK, paging restarts at page 1 and the list is fetched
        // again from the start.
        if (resultCode == RESULT_OK && requestCode == RequestCodes.FAR) {
            page = 1;
            presenter.loadFars(user.getId(), page, pageSize);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_homepage);
        // Read before initViews, which uses this user for the header and the first request.
        user = (UserInfo) getIntent().getSerializableExtra("UserInfo");
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.view_myself_far);
        initViews();
    }
}
