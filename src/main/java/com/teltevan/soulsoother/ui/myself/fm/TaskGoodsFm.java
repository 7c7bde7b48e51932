/*
 * Shows goods that can be bought with task score in a two-column grid, and runs the exchange. The
 * grid is built once in onCreateView, and the goods load the first time the fragment becomes
 * visible, with a retry view if loading fails. A tap compares the user's score with the price and
 * asks for confirmation. It then either exchanges at once (type 1) or first collects a string from
 * InputZfbDialog (type 2); any other type is refused with a toast. refreshScore asks the host
 * activity, which must be a ScoreActivity, to reload the score.
 */
package com.teltevan.soulsoother.ui.myself.fm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.FmTaskGoodsBinding;
import com.teltevan.soulsoother.dialog.InputZfbDialog;
import com.teltevan.soulsoother.dialog.TipsDialog;
import com.teltevan.soulsoother.model.TaskScoreGoodsInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.myself.ScoreActivity;
import com.teltevan.soulsoother.ui.myself.fm.adapter.TaskGoodsAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.TaskGoodsPresenter;
import com.teltevan.soulsoother.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskGoodsFm extends BaseFragment implements TaskGoodsAdapter.OnGoodsClickListener {

    private FmTaskGoodsBinding binding;
    private TaskGoodsAdapter adapter;

    private UserSession userManager;
    private TaskGoodsPresenter presenter;
    private List<TaskScoreGoodsInfo> goodsList = new ArrayList<>();

    public static TaskGoodsFm newInstance() {
        return new TaskGoodsFm();
    }

    @Override
    protected void bindListeners() {
        binding.includeEmptyNetwork.retryButton.setOnClickListener(this::onRefreshClick);
    }

    /**
     * Retry hides the error view and reloads the whole list, since this screen has no paging.
     */
    private void onRefreshClick(View view) {
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadGoods();
    }

    @Override
    protected void createPresenter() {
        presenter = new TaskGoodsPresenter(this);
    }

    @Override
    protected void setupLayoutManager() {
        GridLayoutManager gridLayoutManager = new MyGridLayoutManager(hostContext, 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Two columns with 16dp spacing, converted to pixels; the spacing uses the same column
        // count as the layout manager.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dp2px(hostContext, 16.0F), true, false);
        binding.recyclerView.addItemDecoration(itemDecoration);
        adapter = new TaskGoodsAdapter(hostContext, goodsList, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {

        // Loads only on the first visible state; dataLoaded stops repeat loads on later visibility
        // changes.
        if (isVisible && !dataLoaded) {
            binding.runningView.setVisibility(View.VISIBLE);
            presenter.loadGoods();
            dataLoaded = true;
        }
    }

    /**
     * setGoods receives the whole new list and notifyDataSetChanged redraws every cell, so no
     * per-item positions are tracked.
     */
    public void showGoods(List<TaskScoreGoodsInfo> goodsList) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.runningView.setVisibility(View.GONE);
        adapter.setGoods(goodsList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The list stays as it was; only the spinner is swapped for the retry view.
     */
    public void showLoadError() {
        ToastUtil.show(hostContext, "加载失败");
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_task_goods, container, false);
            userManager = UserSession.getInstance(hostContext);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onGoodsSelected(TaskScoreGoodsInfo goods) {
        UserInfo info = userManager.getUserInfo();
        // A score equal to the price is enough: 300 points can buy a 300-point item, while 299
        // cannot.
        if (info.getUserScore() >= goods.getScoreNum()) {
            TipsDialog.show((AppCompatActivity) getActivity(), "提示",
                    "确定使用" + goods.getScoreNum() + "积分，兑换" + goods.getGoodsName() + "吗？",
                    "取消", "确定", new TipsDialog.ClickListener() {
                        @Override
                        public void onPositive() {
                            if (goods.getGoodsType() == 1) {
                                // Type 1 needs no extra input, so null is passed as the third
                                // argument.
                                presenter.exchangeGoods(info.getUserId(), goods.getScoreGoodsId(), null);
                            } else if (goods.getGoodsType() == 2) {
                                // Type 2 waits for the dialog's input and hands it to exchange as
                                // the third argument.
                                InputZfbDialog.show((AppCompatActivity) getActivity(), input -> exchange(info, goods, input));
                            } else {
                                ToastUtil.show(hostContext, "该商品暂时不支持兑换！");
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
        } else {
            ToastUtil.show(hostContext, "积分不足，无法兑换！");
        }
    }

    private void exchange(UserInfo info, TaskScoreGoodsInfo goods, String input) {
        presenter.exchangeGoods(info.getUserId(), goods.getScoreGoodsId(), input);
    }

    public void refreshScore() {
        // Casts the host to ScoreActivity, so the fragment must be hosted by that activity or this
        // call throws ClassCastException.
        ScoreActivity activity = (ScoreActivity) getActivity();
        activity.loadUserScore();
    }
}
