/*
 * Shows a paged, pull-to-refresh list of themes for one category, fed by ThemeListPresenter, which
 * answers with showFirstPage, appendPage or showError. The page number, total count and summed
 * scroll offset are shared by the scroll listener, refresh, load-more and the floating button. The
 * themes list held by AppThemeAdapter is wrapped in a load-more adapter, so every change to the
 * items must be followed by a notify call on that wrapper. Scrolling also switches the scroll
 * flags of a toolbar held in the parent screen's binding and shows a button that loads a random
 * page.
 */
package com.teltevan.soulsoother.ui.home;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.tools.ScreenUtils;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ads.AdCallback;
import com.teltevan.soulsoother.ads.PluginAdLoader;
import com.teltevan.soulsoother.common.AdPluginConfig;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.HomepagerBinding;
import com.teltevan.soulsoother.databinding.ThemeBinding;
import com.teltevan.soulsoother.model.AppTheme;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.adapter.AppThemeAdapter;
import com.teltevan.soulsoother.ui.home.presenter.ThemeListPresenter;
import com.teltevan.soulsoother.ui.theme.ThemeContentActivity;
import com.teltevan.soulsoother.util.RecyclerDivider;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ThemeListFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper.OnLoadMoreListener,
        AppThemeAdapter.AppThemeActionListener {
    private ThemeBinding binding;
    private HomepagerBinding mainBinding;
    private ThemeListPresenter presenter;

    /* wraps themeAdapter with a load-more footer */
    private com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper adapter;

    private List<AppTheme> themes = new ArrayList<>();

    private AppThemeAdapter themeAdapter;

    private PrefsHelper settings;

    private int pageNumber = 1;//页码
    /**
     * Items asked for per page. A page shorter than this is treated as the last one and turns
     * load-more off.
     */
    private int pageSize = 15;

    /**
     * When non-zero, this is the upper bound for the random page chosen by refresh and by the
     * floating button.
     */
    private int totalCount = 0;

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    private int categoryId;

    /**
     * Both values are set as plain fields rather than as arguments, and the scroll listener checks
     * mainBinding for null before using it.
     */
    public static ThemeListFragment2 newInstance(int categoryId,HomepagerBinding mainBinding) {
        ThemeListFragment2 fragment = new ThemeListFragment2();
        fragment.categoryId = categoryId;
        fragment.mainBinding = mainBinding;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the list, scroll offset and page written by onSaveInstanceState. A non-empty
        // list marks the fragment initialized, so onUserVisible skips the first network load.
        if(savedInstanceState!=null) {
            themes = savedInstanceState.getParcelableArrayList("appThemeList");
            scrollY = savedInstanceState.getInt("ScrollY",0);
            pageNumber = savedInstanceState.getInt("page",1);
            if(themes!=null&&themes.size()>0){
                initialized = true;
                // Ad rows are removed walking backwards so that each removal leaves the indices
                // still to be checked unshifted. Ads come back only through showFirstPage.
                for (int i = themes.size() - 1; i >= 0; i--) {
                    if(themes.get(i).isADData()){
                        themes.remove(i);
                    }
                }
            } else {
                themes = new ArrayList<>();
            }
        }
        // The view, presenter and adapters are built once, and a later call with rootView already
        // set returns that view unchanged.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.c5, container, false);
            rootView = binding.getRoot();
            presenter = new ThemeListPresenter(this);
            settings = PrefsHelper.getInstance(context);
            initData();
            initListeners();
        }
        return rootView;
    }

    @Override
    protected void onUserVisible(boolean isVisible) {
        if (isVisible && !loaded) {
            // After a restore the list already holds data, so no request is sent, but loaded is
            // still set so this block runs at most once.
            if (!initialized) {
                presenter.loadThemeList(categoryId, pageNumber, pageSize, true);
            }
            loaded = true;
        }
    }


    @Override
    protected void initData() {
        if (initialized) {
            binding.loadingView.setVisibility(View.GONE);
        }

        binding.swipeRefresh.setOnRefreshListener(this);
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Turning off change animations keeps rows from flashing on notifyItemChanged and
        // notifyItemRangeChanged. Any failure, such as a missing or different animator, is
        // ignored.
        try {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }catch (Exception ignored){

        }

        binding.recyclerView.addItemDecoration(new RecyclerDivider(context, LinearLayoutManager.VERTICAL,ScreenUtils.dip2px(context,8), ContextCompat.getColor(context, R.color.k)));
        // The adapter is given the themes list, so any restored items show at once.
        themeAdapter = new AppThemeAdapter(context, themes,this);
        adapter = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper<>(themeAdapter);
        adapter.setLoadMoreView(R.layout.ec);
        // After a restore, load-more stays on only when the count is a multiple of pageSize. For
        // example, 30 items with a pageSize of 15 leave it on, while 37 turn it off. A fresh start
        // keeps it off until showFirstPage decides.
        adapter.setLoadMoreEnabled(initialized && themes.size() % pageSize == 0);
        adapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListeners() {
        binding.noWifiLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page as a first page and hides the list and the retry button
                // until showFirstPage or showError shows them again.
                binding.swipeRefresh.setRefreshing(true);
                presenter.loadThemeList(categoryId, pageNumber, pageSize, true);
                binding.recyclerView.setVisibility(View.GONE);
                binding.noWifiLayout.retryButton.setVisibility(View.GONE);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private AppBarLayout.LayoutParams barParams;
            // Both thresholds are dp converted to pixels. Past expandThreshold the toolbar scrolls
            // away with the content; past collapseThreshold the floating button appears.
            private int expandThreshold = ScreenUtils.dip2px(context,250);
            private int collapseThreshold = ScreenUtils.dip2px(context,600);
            private boolean isShown = false;
            private boolean isUp = false;
            private boolean isTop = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // scrollY is the running sum of vertical deltas. It is a fragment field, so it
                    // is saved and restored with the instance state.
                    scrollY += dy;
                    if (mainBinding == null || mainBinding.toolbarLayout == null) return;
                    // isUp and isTop record the flags last applied, so setLayoutParams runs only
                    // when the state changes. The flags are SCROLL above the threshold, SCROLL
                    // plus ENTER_ALWAYS on coming back below it, and none once scrollY reaches
                    // zero or less. A value exactly equal to expandThreshold changes nothing.
                    if (scrollY > expandThreshold) {
                        if (!isUp) {
                            if (barParams == null)
                                barParams = (AppBarLayout.LayoutParams) mainBinding.toolbarLayout.getLayoutParams();
                            barParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                            isUp = true;
                            isTop = false;
                            mainBinding.toolbarLayout.setLayoutParams(barParams);
                        }
                    } else if (scrollY < expandThreshold) {
                        if (isUp) {
                            if (barParams == null)
                                barParams = (AppBarLayout.LayoutParams) mainBinding.toolbarLayout.getLayoutParams();
                            barParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                            isUp = false;
                            isTop = false;
                            mainBinding.toolbarLayout.setLayoutParams(barParams);
                        } else if (scrollY <= 0) {
                            if (!isTop) {
                                scrollY = 0;
                                if (barParams == null)
                                    barParams = (AppBarLayout.LayoutParams) mainBinding.toolbarLayout.getLayoutParams();
                                barParams.setScrollFlags(0);
                                isTop = true;
                                mainBinding.toolbarLayout.setLayoutParams(barParams);
                            }
                        }
                    }
                    if (scrollY > collapseThreshold) {
                        if (!isShown) {
                            binding.fab.setVisibility(View.VISIBLE);
                            isShown = true;
                        }
                    } else {
                        if (isShown) {
                            binding.fab.setVisibility(View.GONE);
                            isShown = false;
                        }
                    }
                } catch (Exception ignored) {

                }


            }
        });

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.fab, "rotation", 0F, 360F);
                animator.setDuration(1000);
                animator.start();
                // nextInt picks a value in the range from 0 up to but not including totalCount.
                // With a totalCount of 40 it may return 0, which is then replaced by 2. With a
                // totalCount of 0 the current page is kept, unless it is already 0.
                if (totalCount != 0) {
                    pageNumber = new Random().nextInt(totalCount);
                }
                if (pageNumber == 0) {
                    pageNumber = 2;
                }
                // The first-page flag makes the result replace the list instead of being appended
                // to it.
                presenter.loadThemeList(categoryId, pageNumber, pageSize, true);
            }
        });
    }


    /**
     * Replaces the whole list and scrolls to the top. It then requests an ad to insert at index
     * AdPluginConfig.themeAdPosition.
     */
    public void showFirstPage(List<AppTheme> themes) {
        binding.loadingView.setVisibility(View.GONE);
        binding.swipeRefresh.setRefreshing(false);
        binding.noWifiLayout.retryButton.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Load-more is on only for a full page. A null page or a short one, such as 9 of 15, turns
        // it off.
        if (themes != null && themes.size() >= pageSize) {
            adapter.setLoadMoreEnabled(true);
        } else {
            adapter.setLoadMoreEnabled(false);
        }
        // The whole wrapper is notified because the entire list was replaced.
        themeAdapter.setThemes(themes);
        adapter.notifyDataSetChanged();
        try {
            if(themeAdapter.getItemCount()>0){
                binding.recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception ignored){

        }
        PluginAdLoader.loadAdView(context, "YOUR_AD_APP_ID", "YOUR_AD_POSITION_ID", 300, new AdCallback() {
            @Override
            public void onNativeSuccess(Object adView) {
                // The ad object is kept so that onDestroy can release it. The wrapper hears of the
                // new row only if insertTheme reports success, and the range change refreshes the
                // positions of every row after it.
                if (null != adView) {
                    adObject = adView;
                    AppTheme theme = new AppTheme();
                    theme.setAdObject(adView);
                    theme.setIsADData(true);
                    if(themeAdapter.insertTheme(AdPluginConfig.themeAdPosition,theme)){
                        adapter.notifyItemInserted(AdPluginConfig.themeAdPosition);
                        adapter.notifyItemRangeChanged(AdPluginConfig.themeAdPosition,themeAdapter.getItemCount()-AdPluginConfig.themeAdPosition);
                    }
                }
            }
            @Override
            public void onAdClosed(Object adView) {
                if (null != adView) {
                    // Removes whatever item is at the ad index, so the ad must still be at that
                    // position for the right row to go.
                    themeAdapter.removeThemeAt(AdPluginConfig.themeAdPosition);
                    adapter.notifyItemRemoved(AdPluginConfig.themeAdPosition);
                    adapter.notifyItemRangeChanged(AdPluginConfig.themeAdPosition,themeAdapter.getItemCount()-AdPluginConfig.themeAdPosition);
                }
            }
        });
    }

    public void appendPage(List<AppTheme> themes) {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (themes != null) {
            if (themes.size() < pageSize) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }
            // The start index is read before adding, so the announced range is exactly the new
            // items. For example, with 15 rows shown and 15 received, rows 15 to 29 are announced.
            // A null page leaves both the list and the load-more state as they were.
            int start = themeAdapter.getItemCount();
            themeAdapter.addThemes(themes);
            adapter.notifyItemRangeInserted(start, themeAdapter.getItemCount() - start);
        }
    }


    public void showError() {
        binding.swipeRefresh.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        // Only a failure on page 1 swaps the list for the retry button. The check reads pageNumber
        // after load-more or a random pick has already changed it, so a failure on any other page
        // keeps the shown items.
        if (pageNumber == 1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.noWifiLayout.retryButton.setVisibility(View.VISIBLE);
        }

    }

    private int scrollY = 0;//滚动总距离

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request is sent, and showError does not lower it
        // again.
        pageNumber++;
        presenter.loadThemeList(categoryId, pageNumber, pageSize, false);
    }

    @Override
    public void onRefresh() {
        if(totalCount!=0) {
            pageNumber = new Random().nextInt(totalCount);
        }
        if (pageNumber == 0) {
            pageNumber = 2;
        }
        presenter.loadThemeList(categoryId, pageNumber, pageSize, true);
    }

    @Override
    public void onThemeClick(int position, AppTheme theme) {
        ThemeContentActivity.launch(ThemeListFragment2.this, theme,position);
    }

    @Override
    public void onThemeZamChanged(AppTheme theme) {
        // Sends the current user's id with the theme's id to the presenter. Collecting below works
        // the same way.
        presenter.zamTheme(UserSession.getInstance(context).getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeCollectChanged(AppTheme theme) {
        presenter.collectTheme(UserSession.getInstance(context).getUserId(), theme.getThemeId());
    }

    @Override
    public void onThemeLongPress(AppTheme theme) {
        String content = theme.getContent();
        String pic = theme.getPicSrc();
        // When the CopyAddWeather setting is on, the stored weatherLive text is appended to the
        // content before the dialog opens.
        boolean copyWithWeather = settings.getBoolean("CopyAddWeather",false);
        if(copyWithWeather){
            content = content+settings.getString("weatherLive","");
        }
        showCopyAndDownloadDialog(content,pic);
    }

    @Override
    public void onThemeDelete(int position, AppTheme appTheme) {

    }

    @Override
    public void onThemeEdit(int position, AppTheme appTheme) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK and request code 3001 are applied. The returned theme
        // replaces the row at its position, and any failure, such as missing extras, is ignored.
        if(resultCode==Activity.RESULT_OK&&requestCode==3001){
            try {
                AppTheme theme = data.getParcelableExtra("appTheme");
                int position = data.getIntExtra("position",0);
                themeAdapter.replaceTheme(position,theme);
                adapter.notifyItemChanged(position);
            }catch (Exception ignored){}
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State, including the call to super, is written only when the adapter holds a list, and
        // the cast requires getThemes to return an ArrayList.
        if(themeAdapter!=null){
            if(themeAdapter.getThemes()!=null){
                outState.putParcelableArrayList("appThemeList", (ArrayList<? extends Parcelable>) themeAdapter.getThemes());
                outState.putInt("ScrollY",scrollY);
                outState.putInt("page",pageNumber);
                super.onSaveInstanceState(outState);
            }
        }

    }

    private Object adObject;//广告对象

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad's type is not known here, so its destroy method is looked up and called by
        // reflection. A missing method or a failed call is printed and otherwise ignored.
        if (adObject != null) {
            try {
                adObject.getClass().getMethod("destroy").invoke(adObject);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }
}
