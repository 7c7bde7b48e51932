/*
 * Shows the user's liked items in four swipeable tabs (excerpts, articles, radio, music), with a
 * MagicIndicator tab strip bound to the ViewPager. onCreate restores the last page index from
 * saved state and loads the title font. It then builds the pager and the strip in setupViewPager,
 * and after that wires the listeners in onContentReady. currentPosition follows page selection and
 * is saved in onSaveInstanceState, so a recreated activity reopens on the same tab.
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
import com.teltevan.soulsoother.ui.sentence.fm.CommonArticleFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonMusicFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTransceiverFm;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * <pre>
 *     desc   : 我的收藏
 * </pre>
 */
public class MineLikeActivity extends BaseActivity {

    private ActivityMineLikeBinding binding;
    /**
     * Drives the pager's page count and titles; tabTitleList wraps the same array for the
     * navigator.
     */
    private String[] tabTitles = {"摘抄", "文章", "电台", "音乐"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private CommonNavigator indicator;

    /**
     * Index of the selected page, restored in onCreate, updated in onPageSelected and saved in
     * onSaveInstanceState.
     */
    private int currentPosition = 0;

    private Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_like);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("VIEWPAGER_POSITION");
        }
        // Must be loaded before setupViewPager, because getTitleView applies it to every tab
        // title.
        typeface= FontUtil.getTypeface(activityContext);
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(v -> onBackClick(v));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void setupViewPager() {
        // Keeps up to two pages on each side of the current one alive. From tab 0, pages 1 and 2
        // stay loaded; from tab 1 or tab 2, all four stay loaded.
        binding.viewPager.setOffscreenPageLimit(2);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches the
        // resumed state; the offscreen ones stay started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Maps position to fragment. The count is 4, so only positions 0 to 3 are asked
                // for, and 3 falls to the music branch.
                if (position == 0) {
                    return CommonSentenceFm.newInstance(userSession.getUserId(), SentenceSource.PageType.USER_LIKE.getValue(), 1);
                } else if (position == 1) {
                    return CommonArticleFm.newInstance();
                } else if (position == 2) {
                    return CommonTransceiverFm.newInstance(userSession.getUserId(), true);
                } else {
                    return CommonMusicFm.newInstance(userSession.getUserId());
                }

            }

            @Override
            public CharSequence getPageTitle(int position) {

                return tabTitles[position];
            }
        });
        // Runs after the adapter is set, so the restored index points at an existing page.
        binding.viewPager.setCurrentItem(currentPosition);
        indicator = new CommonNavigator(activityContext);
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        indicator.setAdjustMode(true);
        indicator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(0);
                linePagerIndicator.setLineHeight(DensityUtil.dp2px(context, 2));
                linePagerIndicator.setRoundRadius(DensityUtil.dp2px(context, 2));
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return linePagerIndicator;

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setText(tabTitleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                simplePagerTitleView.setmSelectBold(true);
                // Tapping a title switches the pager page; the ViewPagerHelper binding then moves
                // the indicator with it.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            private void selectPage(final int index, final View v) {
                binding.viewPager.setCurrentItem(index);
            }
        });
        // The navigator is given the restored position before binding, so the strip starts on the
        // same tab as the pager.
        indicator.onPageSelected(currentPosition);
        binding.magicIndicator.setNavigator(indicator);
        // Forwards the pager's scroll and selection events to the indicator so both stay in step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    public static void start(Context context) {
        Intent newIntent = new Intent(context, MineLikeActivity.class);
        context.startActivity(newIntent);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clears the bundle and puts the position in before super adds its own state. Any
            // exception during saving is caught and ignored.
            outState.clear();
            outState.putInt("VIEWPAGER_POSITION", currentPosition);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
