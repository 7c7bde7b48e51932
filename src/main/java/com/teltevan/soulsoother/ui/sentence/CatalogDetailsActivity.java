/*
 * Shows a catalog's detail page from a numeric id alone, fetching the details through
 * CatalogPresenter. onCreate reads the id from the intent or the saved bundle and calls
 * setupViewPager, which shows the loading view, requests the details and reports the visit source.
 * The public methods showCatalog and showContent receive the outcome. showCatalog fills the header
 * and builds the two-tab sentence pager. showContent swaps the loading view for a retry layout
 * whose button repeats the request. The presenter is created only in loadData, and setupViewPager
 * uses it at once.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.InfoTextBuilder;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityCatalogDetailsBinding;
import com.teltevan.soulsoother.model.CatalogInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.presenter.CatalogPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 句集详情
 */
public class CatalogDetailsActivity extends BaseActivity {

    private ActivityCatalogDetailsBinding binding;
    /**
     * -1 when neither the intent nor the saved bundle holds an id; the value is passed unchanged
     * to the presenter and the pager fragments.
     */
    private long catalogId;
    /**
     * Created only in loadData; setupViewPager and onRetryClick call it without a null check, so
     * loadData must run before either of them.
     */
    private CatalogPresenter presenter;
    /**
     * Loaded in onCreate, before showCatalog builds the title views that use it.
     */
    private Typeface typeface;

    /**
     * Tab labels, hottest then newest; index 0 and 1 pair with the third argument 1 and 2 chosen
     * in the pager's getItem.
     */
    private String[] tabTitles = {"最热", "最新"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    /**
     * Only the id travels in the intent; the details are fetched again each time the activity is
     * created.
     */
    public static void start(Context context, long catalogId){
        Intent intent = new Intent(context , CatalogDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("CATALOG_ID" , catalogId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_catalog_details);
        typeface = FontUtil.getTypeface(activityContext);
        // A saved bundle, present after recreation, replaces the intent's id with the one written
        // in onSaveInstanceState.
        catalogId = getIntent().getLongExtra("CATALOG_ID" , -1);
        if (savedInstanceState != null){
            catalogId = savedInstanceState.getLong("CATALOG_ID" , -1);
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.emptyNetworkLayout.retryButton.setOnClickListener(view -> onRetryClick(view));
        binding.layoutActionBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void loadData() {
        presenter = new CatalogPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // The loading view is shown before the request and stays up until showCatalog or
        // showContent hides it.
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadCatalogDetails(catalogId);
        // 49dp is converted to pixels and used as the collapsed toolbar height.
        int min = DensityUtil.dp2px(activityContext , 49);
        binding.collapsingToolbarLayout.setMinimumHeight(min);
        // Reports the visit with the CATALOG source type, separately from the details request,
        // once for each setupViewPager call.
        presenter.reportSource(catalogId , SentenceSource.CatalogSourceType.CATALOG.value);
    }

    /**
     * 点击返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击重试
     */
    private void onRetryClick(View view) {
        // Drops quick repeat taps so one tap sends only one reload.
        if (ClickUtil.isFastClick()){
            return;
        }
        // Hides the retry layout and shows loading again before sending the same request for
        // catalogId.
        binding.emptyNetworkLayout.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadCatalogDetails(catalogId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Of the entries already in the bundle, only CATALOG_ID is kept; super still writes
            // its own state after the clear, and any exception is caught and dropped.
            outState.clear();
            outState.putLong("CATALOG_ID" , catalogId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    /**
     * Hides the loading view and reveals the network retry layout, whose button is wired in
     * onContentReady to onRetryClick.
     */
    public void showContent() {
        binding.runningView.setVisibility(View.GONE);
        binding.emptyNetworkLayout.getRoot().setVisibility(View.VISIBLE);
    }

    public void showCatalog(final CatalogInfo catalogInfo) {
        // Swaps layoutContainer out for the pager, the tab strip and the catalog header, which
        // stay hidden until details arrive.
        binding.layoutContainer.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutMagicIndicator.setVisibility(View.VISIBLE);
        binding.layoutCatalog.setVisibility(View.VISIBLE);
        binding.tvCatalogName.setText(catalogInfo.getCatalogName());
        // A null, empty or whitespace-only description gets the placeholder text; for example "  "
        // trims to empty and is replaced.
        if (catalogInfo.getCatalogDesc() == null || TextUtils.isEmpty(catalogInfo.getCatalogDesc().trim())){
            binding.tvCatalogDesc.setText("作者很懒，没有填写句集描述！");
        }else {
            binding.tvCatalogDesc.setText(catalogInfo.getCatalogDesc());
        }
        ImageLoader.loadCatalogCover(activityContext , binding.ivCover  , catalogInfo.getCoverUrl());
        //显示作者信息
        binding.tvCreateUser.setText(InfoTextBuilder.buildAuthorInfo(catalogInfo.getNickname(),
                catalogInfo.getCreateTime(),
                catalogInfo.getItemNum(),
                () -> openAuthorHomepage(catalogInfo)));
        // Lets any clickable span in the built author text respond to taps, which is how the
        // callback reaches openAuthorHomepage.
        binding.tvCreateUser.setMovementMethod(LinkMovementMethod.getInstance());

        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        // Adjust mode spreads the two titles evenly across the strip's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Wrap-content mode sizes the accent line to each title's text; the offsets and
                // the 6dp height are converted from dp to pixels.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(-DensityUtil.dp2px(context , 4));
                indicator.setYOffset(DensityUtil.dp2px(context , 10));
                indicator.setLineHeight(DensityUtil.dp2px(context , 6));
                indicator.setColors(ContextCompat.getColor(context , R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setTypeface(typeface);
                titleView.setTextSize(16);
                titleView.setText(tabTitleList.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context , R.color.color_black_66));
                titleView.setSelectedColor(ContextCompat.getColor(context , R.color.color_black_33));
                titleView.setmSelectBold(true);
                // A tap on a title moves the pager only when it is not already on that page.
                titleView.setOnClickListener(v -> {
                    if (binding.viewPager.getCurrentItem() != index) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator, so pager scrolls and selections drive the indicator that was
        // just attached.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The adapter is built here, not in setupViewPager, so the tabs exist only after the
        // details load; each tab lists sentences for catalogId under the CATALOG page type.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 (hottest) passes 1 as the last argument, and any other position
                // (newest) passes 2.
                if (position == 0){
                    return CommonSentenceFm.newInstance(catalogId , SentenceSource.PageType.CATALOG.getValue() , 1);
                }else{
                    return CommonSentenceFm.newInstance(catalogId , SentenceSource.PageType.CATALOG.getValue() , 2);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });
    }


    private void openAuthorHomepage(CatalogInfo catalogInfo){
        // Drops quick repeat taps, then opens the homepage of the catalog's userId.
        if (ClickUtil.isFastClick()){
            return;
        }
        UserHomepageActivity.start(activityContext ,  catalogInfo.getUserId());
    }
}
