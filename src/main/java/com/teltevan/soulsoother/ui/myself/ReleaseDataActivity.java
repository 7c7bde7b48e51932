/*
 * Shows the signed-in user's own published content as four swipeable tabs, with a tab strip above
 * the pager that both follows and drives it. onCreate inflates the layout, restores the last
 * selected tab index from saved state, loads the title typeface, then builds pager and strip in
 * setupViewPager before onContentReady wires the back button and a page listener. currentPosition
 * is the shared state: the page listener keeps it in step with the pager, onSaveInstanceState
 * writes it out, and after re-creation it picks the starting page of both pager and strip.
 */
package com.teltevan.soulsoother.ui.myself;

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
import androidx.viewpager.widget.ViewPager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityMineLikeBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTransceiverFm;
import com.teltevan.soulsoother.ui.sentence.fm.FarFm;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Description: 发布者页
 * ============================================================
 */
public class ReleaseDataActivity extends BaseActivity {

    private ActivityMineLikeBinding binding;

    /**
     * One array feeds the pager count, its page titles and, through titleList, the tab strip, so
     * all three keep the same length and order; a tab added here without a new branch in getItem
     * falls into the FarFm branch.
     */
    private String[] titles = {"摘抄", "电台", "话题", "老版远方"};
    private List<String> titleList = Arrays.asList(titles);
    private CommonNavigator indicator;
    /**
     * Index of the selected page: 0 on a fresh start, or the value from the saved bundle after
     * re-creation.
     */
    private int currentPosition = 0;
    private Typeface typeface;

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReleaseDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Tracking the selection here is what lets onSaveInstanceState store the tab the
                // user last chose.
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void setupViewPager() {
        binding.tvTitle.setText("我的发布");
        // Keeps up to two pages on each side of the current one alive, so with four tabs, moving
        // between neighbours usually reuses existing fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        // With this behaviour flag only the visible fragment is moved to resumed; the other live
        // pages stop at started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int i) {
                // Pages 0 to 2 are filtered by the signed-in user's id; every index from 3 up,
                // which here is only the last tab, gets a FarFm built with no arguments.
                if (i == 0) {
                    return CommonSentenceFm.newInstance(userSession.getUserId(), SentenceSource.PageType.CREATOR_USER.getValue(), 1);
                } else if (i == 1) {
                    return CommonTransceiverFm.newInstance(userSession.getUserId(), false);
                } else if (i == 2) {
                    return CommonTopicFm.newInstance(userSession.getUserId(), SentenceSource.SourceKind.CREATOR.value, 1);
                } else {
                    return FarFm.newInstance();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        // Runs after the adapter is set, so a restored index selects a page that exists.
        binding.viewPager.setCurrentItem(currentPosition);

        indicator = new CommonNavigator(activityContext);
        indicator.setAdjustMode(true);
        indicator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Both this count and the pager's count come from titles, so strip and pager
                // always show four entries.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(context, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                simplePagerTitleView.setmSelectBold(true);
                // Tapping a title moves the pager; the bind at the end of setupViewPager carries
                // that change back to the strip.
                simplePagerTitleView.setOnClickListener(v -> {
                    selectTab(index, v);
                });
                return simplePagerTitleView;
            }

            private void selectTab(int index, View v) {
                binding.viewPager.setCurrentItem(index);
            }
        });

        // Highlights the restored tab before the strip is attached, so the strip does not start on
        // tab 0 while the pager starts elsewhere.
        indicator.onPageSelected(currentPosition);

        binding.magicIndicator.setNavigator(indicator);
        // Forwards pager scroll and selection events to the strip, which makes the indicator line
        // and title colours follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_like);
        // Restored before setupViewPager because that method reads currentPosition for the first
        // page and the first highlighted tab.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("VIEWPAGER_POSITION");
        }
        // Loaded before setupViewPager so the title views built there get this typeface.
        typeface = FontUtil.getTypeface(activityContext);
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared, only the tab index is put in, and super then adds its own
            // state; any exception thrown here is caught and dropped.
            outState.clear();
            outState.putInt("VIEWPAGER_POSITION", currentPosition);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
