/*
 * Lists topics in two tabs, each a CommonTopicFm page, under a tab strip linked to a ViewPager.
 * onCreate loads the font, then setupViewPager builds the strip and the pager adapter, and
 * onContentReady wires the back button. The activity itself loads no data; each page gets only its
 * constructor arguments.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityTopicListBinding;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonTopicFm;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TopicListActivity extends BaseActivity {
    private ActivityTopicListBinding binding;
    /**
     * The order here decides page order: index 0 is "最新", the reverse of TopicDetailsActivity.
     * Both the navigator and the pager count from this list, so they stay at two.
     */
    private String[] tabTitles = new String[]{"最新", "最热"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private Typeface typeface;


    private void onBackClick(View view) {
        finish();
    }

    /**
     * Starts the activity with no extras, because neither page needs a topic id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void setupViewPager() {
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 only if the list is null. Otherwise it returns 2, matching the pager's
                // count.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setXOffset(-DensityUtil.dp2px(context, 4.0F));
                indicator.setYOffset(DensityUtil.dp2px(context, 10.0F));
                indicator.setLineHeight(DensityUtil.dp2px(context, 6.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypeface(typeface);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tabTitleList.get(index));
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                colorTransitionPagerTitleView.setmSelectBold(true);
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Switches page only when a different tab is tapped, which avoids a redundant
                    // setCurrentItem.
                    if (binding.viewPager.getCurrentItem() != index) {
                        binding.viewPager.setCurrentItem(index);
                    }

                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the tab strip, so the indicator tracks swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        //内容
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Both pages get -1 as the id and NONE as the source kind. Index 0 ("最新") passes 2
                // and index 1 ("最热") passes 1, the same pairing TopicDetailsActivity uses.
                if (i == 0) {
                    return CommonTopicFm.newInstance(-1, SentenceSource.SourceKind.NONE.value, 2);
                }
                return CommonTopicFm.newInstance(-1, SentenceSource.SourceKind.NONE.value, 1);
            }

            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_list);
        // The typeface is assigned before setupViewPager, so the tab title views get the custom
        // font.
        typeface = FontUtil.getTypeface(activityContext);
        // setupViewPager and onContentReady both use binding, so they must follow setContentView.
        setupViewPager();
        onContentReady();

    }
}
