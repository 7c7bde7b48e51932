/*
 * Shows a tabbed gallery of network images, one tab per CardImagePaperStyle constant, and returns
 * the image the user picks to the calling activity. onCreate binds the layout, then setupViewPager
 * builds the pager and its tab strip, then onContentReady wires the back button. Each page is a
 * CardImageFm that reports a pick back through onImageSelected, which sets an OK result carrying
 * the ImageInfo and closes the screen. The caller must start it with start() so the result comes
 * back under request code 9021, the code ReleaseSentenceActivity checks for a network image.
 */
package com.teltevan.soulsoother.ui.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ActivityNetworkImageBinding;
import com.teltevan.soulsoother.model.CardImagePaperStyle;
import com.teltevan.soulsoother.model.ImageInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.sharecard.CardImageFm;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardImageAdapter;
import com.teltevan.soulsoother.util.FontUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implementing CardImageAdapter.ImageListener lets each page fragment hand the chosen image
 * straight back to this activity.
 */
public class NetworkImageActivity extends BaseActivity implements CardImageAdapter.ImageListener {
    private ActivityNetworkImageBinding binding;
    /**
     * Set at the start of setupViewPager and read later by every tab title view, so it must be
     * assigned before the navigator creates titles.
     */
    private Typeface typeface;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, NetworkImageActivity.class);
        // 9021 is the request code that ReleaseSentenceActivity.onActivityResult matches to read
        // the NETWORK_IMAGE_INFO extra.
        activity.startActivityForResult(starter, 9021);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onImageSelected(ImageInfo imageInfo) {
        // The ImageInfo goes back under the NETWORK_IMAGE_INFO key with RESULT_OK; finishing right
        // away delivers it to the caller's onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("NETWORK_IMAGE_INFO", imageInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onContentReady() {
        binding.btnBack.setOnClickListener((v) -> onBackClicked(v));
    }

    @Override
    protected void setupViewPager() {
        typeface = FontUtil.getTypeface(activityContext);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state while neighbouring pages stay started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // The pager, its titles and the tab navigator all index
                // CardImagePaperStyle.values(), so the order of the enum constants sets the tab
                // order and keeps the positions in step.
                return CardImagePaperStyle.values().length;
            }

            @Override
            public Fragment getItem(int position) {
                // Each page is filtered by the style's classify id, and this activity is passed as
                // the listener that receives the selection.
                return CardImageFm.newInstance(CardImagePaperStyle.values()[position].getClassifyId(), false, NetworkImageActivity.this);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return CardImagePaperStyle.values()[position].getName();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CardImagePaperStyle.values().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected tab shows only through its selected
                // colour and bold text.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setTypeface(typeface);
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setText(CardImagePaperStyle.values()[index].getName());
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                commonPagerTitleView.setmSelectBold(true);
                // Tapping a title moves the pager to that index, and the indicator follows through
                // the binding made below.
                commonPagerTitleView.setOnClickListener((v) -> selectTab(index, v));
                return commonPagerTitleView;
            }

            private void selectTab(int position, View tabView) {
                // Skips setCurrentItem when the tab is already showing, so no needless page change
                // is triggered.
                if (binding.viewPager.getCurrentItem() != position) {
                    binding.viewPager.setCurrentItem(position);
                }
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Links the tab strip to the pager so swipes update the highlighted title and title taps
        // update the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_network_image);
        // The pager must be set up before onContentReady, which only wires the back button.
        setupViewPager();
        onContentReady();
    }
}
