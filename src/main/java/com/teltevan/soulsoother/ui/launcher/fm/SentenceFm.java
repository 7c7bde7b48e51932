/*
 * Shows the sentence section of the home screen: a collapsing app bar with a title, a search entry
 * and a classify-configure button, above a tab indicator and a ViewPager of sentence lists.
 * Loading starts the first time the fragment becomes visible. setClassifyData receives the
 * classify list, puts four fixed tabs in front of it, builds the pager adapter and the indicator,
 * and binds the two together. The open tab and the user data are written to the saved-state bundle
 * and restored in onCreateView. refreshCurrentFragment scrolls whichever page is showing back to
 * its top.
 */
package com.teltevan.soulsoother.ui.launcher.fm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.AppBarStateChangeListener;
import com.teltevan.soulsoother.databinding.FmSentenceBinding;
import com.teltevan.soulsoother.databinding.SimpleCountBadgeLayoutBinding;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.UserDataInfo;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.launcher.HomePagerActivity;
import com.teltevan.soulsoother.ui.launcher.fm.presenter.SentenceFmPresenter;
import com.teltevan.soulsoother.ui.search.SearchActivity;
import com.teltevan.soulsoother.ui.sentence.ClassifyConfigureActivity;
import com.teltevan.soulsoother.ui.sentence.FriendSentenceFm;
import com.teltevan.soulsoother.ui.sentence.HotSquareFm;
import com.teltevan.soulsoother.ui.sentence.NewQualitySentenceFm;
import com.teltevan.soulsoother.ui.sentence.QualitySentenceFm;
import com.teltevan.soulsoother.ui.sentence.SubscribeFm;
import com.teltevan.soulsoother.util.BadgeUtil;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 句子列表
 */
public class SentenceFm extends BaseFragment {

    /**
     * 当前ViewPager用户滑动的位置
     */
    private int pagerPosition = 2;

    /**
     * 语句的分类列表
     */
    private List<ClassifyInfo> classifyList;

    /**
     * Created in createPresenter. loadData is called on first visibility and again after an OK
     * result for request 9004.
     */
    private SentenceFmPresenter presenter;
    /**
     * Null until the first onCreateView; every method that touches views, getCurrentPosition
     * included, depends on it being set.
     */
    private FmSentenceBinding binding;

    /**
     * 当前用户的数据中心信息，用于设置分类tab是否显示未读数
     */
    private UserDataInfo userData;
    /**
     * Loaded once together with the root view and applied to every tab title built in
     * setClassifyData.
     */
    private Typeface typeface;

    /**
     * userData is kept in a plain field rather than in fragment arguments, so after the system
     * recreates the fragment it comes back only through the USER_DATA_INFO entry written in
     * onSaveInstanceState.
     */
    public static SentenceFm newInstance(UserDataInfo userData) {
        SentenceFm sentenceFm = new SentenceFm();
        sentenceFm.userData = userData;
        return sentenceFm;
    }

    /**
     * 搜索框点击事件
     */
    private void onSearchClick(View view) {
        // A tap that isFastClick reports as too quick returns without opening anything.
        if (ClickUtil.isFastClick()) {
            return;
        }
        SearchActivity.start(hostContext);
    }

    /**
     * 分类配置点击事件
     */
    private void onClassifyConfigClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        // The fragment, not the host context, is passed to the starter; onActivityResult reloads
        // data when request 9004 comes back OK.
        ClassifyConfigureActivity.start(this);
    }

    /**
     * 设置ViewPager的Adapter
     */
    private void setupViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed while the
        // others stop at STARTED. getCount reads classifyList, so this must run only after
        // setClassifyData has assigned it.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return classifyList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // 前四个位置依次是【订阅】【关注】【早午茶/下午茶】【热门】，其余为普通分类。
                if (position == 0) {
                    return SubscribeFm.getInstance();
                } else if (position == 1) {
                    return FriendSentenceFm.newInstance();
                } else if (position == 2) {
                    return NewQualitySentenceFm.newInstance();
                } else if (position == 3) {
                    return HotSquareFm.newInstance();
                } else {
                    // Positions from 4 onward map to the received classifies in order: with a
                    // received list [A, B], position 4 builds a QualitySentenceFm for A's id and
                    // position 5 one for B's.
                    return QualitySentenceFm.newInstance(classifyList.get(position).getClassifyId());
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the same list, so the four fixed entries must sit at indexes 0
                // to 3 for names and pages to line up.
                return classifyList.get(position).getClassifyName();
            }
        });
        // 加载完数据后，ViewPager定位到初始显示的位置。
        binding.viewPager.setCurrentItem(pagerPosition);
    }

    @Override
    protected void setupLayoutManager() {

    }

    @Override
    protected void bindListeners() {
        binding.layoutSearch.setOnClickListener(this::onSearchClick);
        binding.ivDeploy.setOnClickListener(this::onClassifyConfigClick);
        //监听指示器列表的位置，进行搜索框的显隐。
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // States between EXPANDED and COLLAPSED are handled by onScrollProgress.
                if(state == AppBarState.EXPANDED){
                    //完全展开显示
                    binding.tvTitle.setAlpha(1f);
                    binding.llRight.setAlpha(1f);
                }else if(state== AppBarState.COLLAPSED){
                    //完全收起隐藏
                    binding.tvTitle.setAlpha(0f);
                    binding.llRight.setAlpha(0f);
                }
            }
            @Override
            public void onScrollProgress(AppBarLayout appBarLayout, float alpha) {
                // A zero value is skipped here; the EXPANDED branch above already sets full
                // opacity for it.
                if(Math.abs(alpha)>0){
                    float abs = Math.abs(alpha);
                    float offset = (float) appBarLayout.getTotalScrollRange();
                    // The value is treated as a scroll distance: with a total range of 300 px and
                    // a value of -150, alpha becomes 1 - 150/300 = 0.5, and at -300 it reaches 0.
                    float transAlpha=1-abs/offset;
                    //将标题和搜索框按照随着滑动距离进行隐藏和显示。
                    binding.tvTitle.setAlpha(transAlpha);
                    binding.llRight.setAlpha(transAlpha);
                }
            }
        });
    }

    @Override
    protected void createPresenter() {
        presenter = new SentenceFmPresenter(this);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // dataLoaded limits this to the first time the page becomes visible; later visibility
        // changes do nothing, and reloading happens only through onActivityResult.
        if (isVisible && !dataLoaded) {
            try {
                // The cast fails if the host is some other activity type; the catch absorbs that
                // and loading still goes ahead.
                HomePagerActivity activity = (HomePagerActivity) getActivity();
                if (activity != null) {
                    activity.hideDiscoverBadge();
                }
            } catch (Exception e) {
            }
            presenter.loadData();
            dataLoaded = true;
        }
    }

    public FmSentenceBinding getBinding() {
        return binding;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9004 with RESULT_OK triggers a reload; cancelled or other results
        // leave the current tabs as they are.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==9004){
                presenter.loadData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores the tab to reopen on and the user data; without a saved bundle pagerPosition
        // keeps its default of 2, the third tab.
        if(savedInstanceState!=null){
            pagerPosition=savedInstanceState.getInt("VIEWPAGER_POSITION");
            userData = savedInstanceState.getParcelable("USER_DATA_INFO");
        }
        // When rootView is already set, inflation, layout setup and listener binding are skipped
        // and the existing view tree is returned, so listeners are not attached a second time.
        if(rootView==null) {
            typeface = FontUtil.getTypeface(hostContext);
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_sentence, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the two keys are written, then super adds its own state
            // on top. If writing throws, for example because binding is still null, the catch
            // leaves the bundle empty and super is not reached.
            outState.clear();
            outState.putInt("VIEWPAGER_POSITION", binding.viewPager.getCurrentItem());
            outState.putParcelable("USER_DATA_INFO", userData);
            super.onSaveInstanceState(outState);
        }catch (Exception e){
        }
    }

    /**
     * 获取当前指示器指向的位置
     */
    public int getCurrentPosition(){
        // Reads the pager directly, so it can only be called once onCreateView has set binding.
        return binding.viewPager.getCurrentItem();
    }


    /**
     * 配置完分类信息数据，显示，并跳转到用户设置的位置
     */
    public void setClassifyData(List<ClassifyInfo> classifies) {
        //为热门的tab设置虚拟的分类数据
        ClassifyInfo hotClassify = new ClassifyInfo();
        // Each add(0, ...) prepends, so the entry added last ends up first. The final order is ids
        // -4, -3, -2, -1 followed by the received classifies, which matches positions 0 to 3 in
        // getItem. The caller's list is changed in place and must support add.
        hotClassify.setClassifyId(-1);
        hotClassify.setClassifyName("热门");
        classifies.add(0, hotClassify);

        final Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("HH");
        // The hour is read in 24-hour form, so 0 through 12 pick the morning name and 13 through
        // 23 the afternoon one; at 12:40, for example, time is 12 and the morning entry is used.
        // Both variants carry id -2 and land at the same position.
        int time = Integer.parseInt(format.format(date));
        if (time <= 12) {
            ClassifyInfo morningClassify = new ClassifyInfo();
            morningClassify.setClassifyId(-2);
            morningClassify.setClassifyName("早午茶");
            classifies.add(0, morningClassify);
        } else {
            ClassifyInfo afternoonClassify = new ClassifyInfo();
            afternoonClassify.setClassifyId(-2);
            afternoonClassify.setClassifyName("下午茶");
            classifies.add(0, afternoonClassify);
        }
        //为关注的tab设置虚拟的分类数据
        ClassifyInfo friendClassify = new ClassifyInfo();
        friendClassify.setClassifyId(-3);
        friendClassify.setClassifyName("关注");
        classifies.add(0, friendClassify);
        //为订阅的tab设置虚拟的分类数据
        ClassifyInfo subscribeClassify = new ClassifyInfo();
        subscribeClassify.setClassifyId(-4);
        subscribeClassify.setClassifyName("订阅");
        classifies.add(0, subscribeClassify);
        // classifyList and the indicator's classifies are the same list object, so the pager and
        // the tabs report the same count.
        classifyList = classifies;
        setupViewPager();
        // 设置指示器
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(hostContext);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter pagerAdapter = new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            private void onTabClicked(int i, View v) {
                // Switching only when the tab differs avoids re-selecting the page already on
                // screen.
                if (binding.viewPager.getCurrentItem() != i) {
                    binding.viewPager.setCurrentItem(i);
                }
            }

            @Override
            public int getCount() {
                return classifies == null ? 0 : classifies.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator linePagerIndicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setXOffset(-DensityUtil.dp2px(context, 4));
                linePagerIndicator.setYOffset(DensityUtil.dp2px(context, 10));
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 6));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return linePagerIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView badgePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView(context);
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(classifies.get(position).getClassifyName());
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                simplePagerTitleView.setmSelectBold(true);
                simplePagerTitleView.setOnClickListener(v -> onTabClicked(position, v));
                //为badgePagerTitleView 设置内容区域。
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                //判断未读数量是否大于0 来决定是否动态添加badge UI
                if (userData != null) {
                    // Only the first two tabs can carry a count badge: position 0 uses the new
                    // subscribe count and position 1 the new friend count. A zero count, a null
                    // userData or any other position leaves the title without a badge view.
                    if (position == 0) {
                        //订阅有未读数时添加badge并显示未读数
                        if (userData.getNewSubscribeSentenceNum() > 0) {
                            SimpleCountBadgeLayoutBinding sentenceCoverBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                    R.layout.simple_count_badge_layout, null, false);
                            //为badgePagerTitleView 设置小圆圈
                            badgePagerTitleView.setBadgeView(sentenceCoverBinding.getRoot());
                            BadgeUtil.setCount(sentenceCoverBinding.rtvMsgTip, userData.getNewSubscribeSentenceNum());
                        }
                    } else if(position==1){
                        if(userData.getNewFriendSentenceNum()>0){
                            SimpleCountBadgeLayoutBinding sentenceCoverBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                    R.layout.simple_count_badge_layout, null, false);
                            //为circleBadge 设置内容。
                            badgePagerTitleView.setBadgeView(sentenceCoverBinding.getRoot());
                            BadgeUtil.setCount(sentenceCoverBinding.rtvMsgTip, userData.getNewFriendSentenceNum());
                        }
                    }
                }
                //badge 横向定位在内容右侧
                badgePagerTitleView.setXBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor.CONTENT_RIGHT, -DensityUtil.dp2px(context, 14)));
                //badge 纵向定位在内容顶部
                badgePagerTitleView.setYBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor.CONTENT_TOP, -DensityUtil.dp2px(context, 8)));
                //当item点击后，取消显示小圆点
                badgePagerTitleView.setAutoCancelBadge(true);
                // 给每个tab设置最小宽度
                badgePagerTitleView.setMinimumWidth(DensityUtil.dp2px(context,52));
                return badgePagerTitleView;
            }
        };
        commonNavigator.setAdapter(pagerAdapter);
        //指示器定位到初始显示的位置
        commonNavigator.onPageSelected(pagerPosition);
        binding.magicIndicator.setNavigator(commonNavigator);
        //绑定viewpager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The category strip is made visible only once the tabs exist.
        binding.layoutCategory.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新当前页面的数据。
     */
    public void refreshCurrentFragment() {
        try {
            //获取到当前的viewpager下的fragmentStatePagerAdapter。
            PagerAdapter pagerAdapter = binding.viewPager.getAdapter();
            // Asks the adapter for the item at the current position, which gives the fragment
            // already held there when one exists. Each known page type is then sent scrollToTop.
            // Before setClassifyData has run the pager has no adapter, and the resulting exception
            // is caught, so the call does nothing.
            Object object = pagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
            //如果当前获取的item项不为空，那么判断执行他们的滚动回顶部的操作。
            if (object != null) {
                if(object instanceof SubscribeFm){
                    ((SubscribeFm) object).scrollToTop();
                }else if(object instanceof NewQualitySentenceFm){
                    ((NewQualitySentenceFm) object).scrollToTop();
                }else if(object instanceof FriendSentenceFm){
                    ((FriendSentenceFm)object).scrollToTop();
                }else if(object instanceof HotSquareFm){
                    ((HotSquareFm)object).scrollToTop();
                }else if(object instanceof QualitySentenceFm){
                    ((QualitySentenceFm) object).scrollToTop();
                }
            }
        }catch (Exception e){
        }
    }
}
