/*
 * Hosts two ranking tabs in a ViewPager under a MagicIndicator tab strip. onCreate reads
 * COMMON_TYPE from the launch intent, builds the strip and the pages in setupViewPager, then wires
 * the back button. Tab 0 shows a RankSentenceFm created with rank type 2, and tab 1 one created
 * with rank type 1. COMMON_TYPE 1 opens tab 0 and any other value opens tab 1. onSaveInstanceState
 * maps the visible tab back to COMMON_TYPE (tab 0 → 1, otherwise 2), and open() is the entry point
 * that puts that value into the intent.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityRankListBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class RankListActivity extends BaseActivity {
    private ActivityRankListBinding binding;
    private Typeface typeface;
    private int commonType;
    /**
     * Tab labels: the seven-day hot list, then yesterday's list. Their count sizes both the
     * indicator and the pager adapter. getItem gives every position other than 0 a rank type 1
     * page, so a new label would get such a page.
     */
    private String[] titles={"七日热榜","昨日榜单"};
    private List<String> titleList=Arrays.asList(titles);
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =DataBindingUtil.setContentView(this, R.layout.activity_rank_list);
        // A missing extra falls back to 1, which selects the first tab.
        commonType = getIntent().getIntExtra("COMMON_TYPE", 1);
        if (savedInstanceState != null){
            commonType=savedInstanceState.getInt("COMMON_TYPE");
        }
        commonType=getIntent().getIntExtra("COMMON_TYPE", 1);
        
        // Loaded before setupViewPager because each tab title view takes this typeface when it is
        // created.
        typeface = FontUtil.getTypeface(activityContext);
        setupViewPager();
        onContentReady();
    }
    
    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }
    
    private void onBackClick(View v) {
        finish();
    }
    
    @Override
    protected void setupViewPager() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        // Adjust mode spreads the two titles evenly across the strip's width instead of letting
        // the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }
            
            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Offsets and line height are given in dp and converted to pixels, so the
                // underline keeps its size across screen densities.
                indicator.setXOffset(-DensityUtil.dpToPx(context, 4.0F));
                indicator.setYOffset(DensityUtil.dpToPx(context, 10.0F));
                indicator.setLineHeight(DensityUtil.dpToPx(context, 6.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }
            
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setTextSize(16.0F);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                simplePagerTitleView.setmSelectBold(true);
                // index is captured separately for each title view, so each click targets its own
                // page.
                simplePagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                return simplePagerTitleView;
            }
            
            private void onTitleClick(int index, View v) {
                // A click on the title of the page already shown is ignored.
                if (binding.viewPager.getCurrentItem() != index) {
                    binding.viewPager.setCurrentItem(index);
                }
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colors follow swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
        // With this behavior only the visible page's fragment is moved to the resumed state; the
        // neighbouring pages stay started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titleList.size();
            }
            
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets rank type 2 and every other position gets rank type 1, so the
                // page order runs opposite to the numeric types.
                if (position == 0) {
                    return RankSentenceFm.newInstance(2);
                } else {
                    return RankSentenceFm.newInstance(1);
                }
            }
            
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // Passing false jumps straight to the chosen tab without the paging animation: COMMON_TYPE
        // 1 → tab 0, anything else → tab 1.
        if (commonType==1){
            binding.viewPager.setCurrentItem(0,false);
        }else {
            binding.viewPager.setCurrentItem(1,false);
        }
       
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is emptied before the tab type is written and before super adds its own
            // state. Only COMMON_TYPE and what super stores survive.
            outState.clear();
            if (binding.viewPager.getCurrentItem()==0){
                commonType=1;
            }else {
                commonType=2;
            }
            outState.putInt("COMMON_TYPE", commonType);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
        
    }
    
    /**
     * Callers pass the same COMMON_TYPE values that onCreate reads: 1 opens the first tab, any
     * other value the second.
     */
    public static void open(Context context, int commonType) {
        Intent intent = new Intent(context, RankListActivity.class);
        intent.putExtra("COMMON_TYPE", commonType);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }
}
