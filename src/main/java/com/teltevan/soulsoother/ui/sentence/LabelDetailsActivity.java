/*
 * Shows the sentences for one label on two swipeable pages, "最热" and "最新", with a MagicIndicator
 * tab strip kept in step with the ViewPager. The label arrives as a Parcelable under the key
 * "SENTENCE_LABEL_INFO", both in the Intent built by start() and in the saved-state Bundle.
 * onCreate inflates the binding, loads the typeface and the label, then calls setupViewPager() and
 * wires the back button. setupViewPager() reads binding, labelInfo, typeface and presenter, so all
 * four must be set before it runs; presenter is created in loadData().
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
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityLabelDetailsBinding;
import com.teltevan.soulsoother.model.SentenceLabelInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.presenter.SentencePresenter;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LabelDetailsActivity extends BaseActivity {

    private ActivityLabelDetailsBinding binding;
    private SentenceLabelInfo labelInfo;
    private Typeface typeface;
    private SentencePresenter presenter;

    /**
     *  最热、最新标题
     */
    private String[] titleArray =new String[]{"最热","最新"};
    /**
     * Fixed-size list backed by titleArray; its two entries set both the tab count and the page
     * count, so tab index and page position always match.
     */
    private List<String> titles =  Arrays.asList(titleArray);


    @Override
    protected void onContentReady() {
        // Tapping the back area just finishes this activity.
        binding.layoutActionBack.setOnClickListener(v ->onBackClick(v));
    }


    private void onBackClick(View v){
        finish();
    }

    @Override
    protected void loadData(){
        presenter = new SentencePresenter(this);
    }
    /**
     * Uses the same extra key that onCreate reads and onSaveInstanceState writes, so renaming it
     * in one place would leave labelInfo null.
     */
    public static void start(Context context, SentenceLabelInfo labelInfo){
        Intent starter = new Intent(context, LabelDetailsActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        starter.putExtra("SENTENCE_LABEL_INFO",labelInfo);
        context.startActivity(starter);
    }

    @Override
    protected void setupViewPager() {
        binding.tvTitle.setText("关于“"+labelInfo.getLabelName()+"”的句子");
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        // Adjust mode spreads the titles evenly over the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null? 0:titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Offsets and line height are given in dp and converted to pixels here, so the
                // indicator looks the same on every screen density.
                indicator.setXOffset(-DensityUtil.dip2px(context,4));
                indicator.setYOffset(DensityUtil.dip2px(context, 10));
                indicator.setLineHeight(DensityUtil.dip2px(context, 6));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            private void selectPage(int index,View view){
                // Skips setCurrentItem when the tapped tab is already the current page, so nothing
                // changes on a repeat tap.
                if(binding.viewPager.getCurrentItem() != index){
                    binding.viewPager.setCurrentItem(index);
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView simplePagerTitleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                // Draws the selected title in bold, on top of the colour change between the normal
                // and selected colours.
                simplePagerTitleView.setmSelectBold(true);
                simplePagerTitleView.setOnClickListener(v -> {
                    selectPage(index,v);
                });
                return simplePagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, so swiping
        // moves the tab highlight as well.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        /**
         * 关联viewpager和fragment  FragmentStatePagerAdapter
         */
        final FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // Page 0 gets sort value 1 and every other position gets 2, so with two titles
            // position 1 ("最新") is built with 2. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
            // the visible page reach the resumed state.
            @Override
            public Fragment getItem(int position) {
                //    每一页创建一个fragment
                if (position == 0) {
                    return 	CommonSentenceFm.newInstance(labelInfo.getLabelId(),SentenceSource.PageType.LABEL.getValue(),1);
                }else{
                    return 	CommonSentenceFm.newInstance(labelInfo.getLabelId(),SentenceSource.PageType.LABEL.getValue(),2);
                }
            }


            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // Asks the presenter for this label's data, using the LABEL catalog source type, after the
        // pages are attached.
        presenter.requestLabelData(labelInfo.getLabelId(),SentenceSource.CatalogSourceType.LABEL.value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_label_details);
        typeface = FontUtil.getTypeface(activityContext);
        // When the activity is recreated, the value from savedInstanceState below replaces the
        // Intent's value.
        labelInfo = (SentenceLabelInfo) getIntent().getParcelableExtra("SENTENCE_LABEL_INFO");
        if(savedInstanceState != null){
            labelInfo = savedInstanceState.getParcelable("SENTENCE_LABEL_INFO");
        }
        // Must follow the label and typeface loading above, because the title text, the fragments
        // and the tab fonts all read them.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first means the bundle holds the label plus only what
            // super.onSaveInstanceState adds afterwards; any exception during saving is caught and
            // ignored.
            outState.clear();
            outState.putParcelable("SENTENCE_LABEL_INFO",labelInfo);
            super.onSaveInstanceState(outState);
        }catch (Exception e){
        }
    }
}
