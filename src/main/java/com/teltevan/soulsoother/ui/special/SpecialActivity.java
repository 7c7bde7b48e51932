/*
 * Shows a paged list of specials in a RecyclerView and fills it from SpecialPresenter, which
 * answers each loadSpecials call with showList or showError. The pageNum field ties the steps
 * together: it starts at 1, onLoadMoreRequested raises it before fetching, the retry button resets
 * it to 1, and showError lowers it again after a failed later page. Tapping a row opens
 * SpecialContentActivity with request code 3005. When that screen finishes, onActivityResult puts
 * the returned SpecialInfo into the same row.
 */
package com.teltevan.soulsoother.ui.special;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.SpecialActivityBinding;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.model.SpecialInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.special.adapter.SpecialAdapter;
import com.teltevan.soulsoother.ui.special.presenter.SpecialPresenter;
import com.teltevan.soulsoother.util.RecyclerDivider;
import com.teltevan.soulsoother.util.ToolBarHelper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseActivity implements SpecialAdapter.ItemClickListener, LoadMoreWrapper.OnLoadMoreListener {
    private SpecialActivityBinding binding;
    private SpecialPresenter specialPresenter;
    private SpecialAdapter specialAdapter;
    private LoadMoreWrapper wrapperAdapter ;
    /**
     * This list is handed to SpecialAdapter once, at construction; later pages reach the adapter
     * through replaceData and addData.
     */
    private List<SpecialInfo> specialList = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Also the full-page threshold: a page with at least this many rows turns load-more on.
     */
    private int pageSize = 15;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.b1);
        ToolBarHelper.create(this, binding.getRoot()).setBackTitleRes(R.string.f3);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Turning change animations off lets notifyItemChanged rebind a row in place. If the
        // animator is not a SimpleItemAnimator, the cast fails and the exception is ignored.
        try {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }catch (Exception e){}
        binding.recyclerView.addItemDecoration(new RecyclerDivider(context,1, ScreenUtils.dip2px(context,8), ContextCompat.getColor(context,R.color.k)));
        specialAdapter = new SpecialAdapter(this,specialList,this);
        wrapperAdapter = new LoadMoreWrapper(specialAdapter);
        wrapperAdapter.setLoadMoreView(R.layout.eq);
        // Load-more starts off, so the footer cannot request page 2 before page 1 has arrived.
        wrapperAdapter.setLoadMoreEnabled(false);
        wrapperAdapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(wrapperAdapter);

        // specialPresenter is dereferenced here, so initPresenter must already have created it
        // before onCreate reaches initView.
        specialPresenter.loadSpecials(pageNum,pageSize);
    }

    @Override
    protected void initListener() {
        binding.errorLayout.retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingView.setVisibility(View.VISIBLE);
                // Resetting to page 1 makes showList replace the whole list instead of appending
                // to it.
                pageNum = 1;
                specialPresenter.loadSpecials(pageNum,pageSize);
            }
        });
    }

    @Override
    protected void initPresenter() {
        specialPresenter = new SpecialPresenter(this);
    }

    public void showList(List<SpecialInfo> specialInfos){
        binding.loadingView.setVisibility(View.GONE);
        binding.errorLayout.retryView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty page means there is nothing further, so the load-more row is switched off and
        // redrawn.
        if(specialInfos.size() == 0){
            //没有了
            wrapperAdapter.setLoadMoreEnabled(false);
            // specialAdapter.getItemCount() is the first position past the real rows, which is
            // where the wrapper's load-more row sits.
            wrapperAdapter.notifyItemChanged(specialAdapter.getItemCount());
        }else {
            // For example, a page of 15 rows enables another request, while a page of 9 rows ends
            // paging.
            if(specialInfos.size() >= pageSize){
                wrapperAdapter.setLoadMoreEnabled(true);
            }else {
                wrapperAdapter.setLoadMoreEnabled(false);
            }
            // Page 1 replaces the list. Later pages are appended and announced as a range starting
            // at the old count, so 15 existing rows plus 15 new ones insert positions 15 to 29.
            if(pageNum ==1){
                specialAdapter.replaceData(specialInfos);
                wrapperAdapter.notifyDataSetChanged();
            }else {
                int start = specialAdapter.getItemCount();
                specialAdapter.addData(specialInfos);
                wrapperAdapter.notifyItemRangeInserted(start, specialInfos.size());
            }
        }
    }

    public void showError(){
        binding.loadingView.setVisibility(View.GONE);
        // Only a first-page failure swaps the list for the retry view. A later failure undoes the
        // increment from onLoadMoreRequested, so the next load-more asks for the same page again.
        if(pageNum == 1){
            binding.errorLayout.retryView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            pageNum--;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        specialPresenter.loadSpecials(pageNum,pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3005 matches SpecialContentActivity.start, and the "specialInfo" and
        // "position" extras come from that activity's finish.
        if(resultCode == RESULT_OK && requestCode == 3005){
            try {
                SpecialInfo specialInfo = data.getParcelableExtra("specialInfo");
                // A missing position falls back to 0, so the first row would be overwritten.
                int p = data.getIntExtra("position",0);
                specialAdapter.updateItem(p,specialInfo);
                wrapperAdapter.notifyItemChanged(p);
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onItemClick(int position, SpecialInfo specialInfo) {
        SpecialContentActivity.start(this,specialInfo,position);
    }
}
