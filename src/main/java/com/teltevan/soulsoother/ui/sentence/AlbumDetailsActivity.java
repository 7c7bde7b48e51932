/*
 * Shows one sentence album: a collapsing header with cover, name, description, an author line and
 * a subscribe button, above two tabs that each hold a CommonSentenceFm for the same album. The
 * album id travels in the ALBUM_ID extra and is written back into saved state, so a recreated
 * activity reloads the same album. onCreate calls setupViewPager, which uses the presenter that
 * only loadData assigns, so loadData must already have run. showAlbumInfo fills the page from a
 * loaded SentenceAlbumInfo, while showContent hides the spinner and shows the retry panel, whose
 * button asks for the album info again.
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
import com.teltevan.soulsoother.databinding.ActivityAlbumDetailsBinding;
import com.teltevan.soulsoother.model.SentenceAlbumInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.presenter.AlbumPresenter;
import com.teltevan.soulsoother.util.ClickUtil;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.ImageLoader;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AlbumDetailsActivity extends BaseActivity {
    private ActivityAlbumDetailsBinding binding;
    private AlbumPresenter presenter;
    private long albumId;
    /**
     * tabTitles is a fixed-size list view over tabTitleArray; its order fixes the tabs, with index
     * 0 paired with the fragment built with 1 and index 1 with 2.
     */
    private String[] tabTitleArray = new String[]{"最热", "最新"};
    private List<String> tabTitles = Arrays.asList(tabTitleArray);
    private Typeface typeface;

    private void openAuthorHomepage(SentenceAlbumInfo sentenceAlbumInfo) {
        // Taps that ClickUtil.isFastClick flags are ignored, so one tap opens the author's
        // homepage once.
        if(ClickUtil.isFastClick()){
            return;
        }
        UserHomepageActivity.start(activityContext, sentenceAlbumInfo.getUserId());
    }

    /**
     * 网络异常时，点击重试按钮
     */
    private void onRetryClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        // The retry panel is hidden and the spinner shown before the request goes out, so the user
        // sees loading again rather than the old error.
        binding.includeEmptyNetwork.getRoot().setVisibility(View.GONE);
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadAlbumInfo(albumId,userSession.getUserId());
    }

    /**
     * 返回键的单击事件
     */
    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * 启动专辑详情页面
     */
    public static void start(Context context,long albumId) {
        Intent intent=new Intent(context,AlbumDetailsActivity.class);
        intent.addFlags(4194304);
        // onCreate reads the id back under the same ALBUM_ID key, and onSaveInstanceState writes
        // it under that key too; all three must stay in step.
        intent.putExtra("ALBUM_ID",albumId);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.includeEmptyNetwork.retryView.setOnClickListener(this::onRetryClick);
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void loadData() {
        // setupViewPager dereferences presenter, so this assignment must happen before it.
        presenter=new AlbumPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Both requests use albumId, which is -1 if neither the intent nor saved state carried
        // one.
        presenter.loadAlbumInfo(albumId,userSession.getUserId());
        //折叠后保留的最小高度
        binding.collapsingToolbarLayout.setMinimumHeight(DensityUtil.dp2px(activityContext,49f));
        presenter.loadCatalog(albumId, SentenceSource.CatalogSourceType.ALBUM.value);
    }

    /**
     * Each call builds a new navigator and a new pager adapter, so if the info arrives again after
     * a retry, the tabs are replaced rather than added to.
     */
    public void showAlbumInfo(SentenceAlbumInfo sentenceAlbumInfo) {
        binding.layoutMagicIndicator.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutHeader.setVisibility(View.VISIBLE);
        binding.layoutAlbum.setVisibility(View.VISIBLE);
        binding.tvAlbumName.setText(sentenceAlbumInfo.getAlbumName());
        // A description made only of spaces trims to empty and gets the placeholder; a non-blank
        // one is shown as is, untrimmed.
        if (!TextUtils.isEmpty(sentenceAlbumInfo.getAlbumDesc().trim())) {
            binding.tvAlbumDesc.setText(sentenceAlbumInfo.getAlbumDesc());
        } else {
            binding.tvAlbumDesc.setText("作者很懒，没有填写专辑描述！");
        }
        ImageLoader.loadAlbumCover(activityContext,binding.ivCover,sentenceAlbumInfo.getAlbumImgUrl());
        // InfoTextBuilder receives a callback that opens the author's homepage, and the
        // LinkMovementMethod set next is what lets clickable spans in this text receive taps.
        binding.tvCreateUser.setText(InfoTextBuilder.build(sentenceAlbumInfo.getNickname(),
                sentenceAlbumInfo.getCreateTime(),sentenceAlbumInfo.getSentenceCount(),()->openAuthorHomepage(sentenceAlbumInfo)));
        binding.tvCreateUser.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subscribeView.bind(sentenceAlbumInfo.getIsSubscribe(),userSession,
                userSession.getUserId(), sentenceAlbumInfo.getAlbumId(), SentenceSource.SubscribeTarget.ALBUM);
        CommonNavigator magicIndicatorHelper = new CommonNavigator(activityContext);
        // Adjust mode spreads the tab titles evenly across the navigator's width instead of
        // packing them at their natural width.
        magicIndicatorHelper.setAdjustMode(true);
        magicIndicatorHelper.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            private void selectPage(int position, View view) {
                // Switches only when the tapped tab is not already current, avoiding a redundant
                // page change.
                if (binding.viewPager.getCurrentItem() != position) {
                    binding.viewPager.setCurrentItem(position);
                }
            }

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The offsets and line height are given in dp and converted to pixels, e.g. a 6dp
                // line becomes 12px on a screen with a density of 2.
                indicator.setXOffset(-DensityUtil.dp2px(context, 4));
                indicator.setYOffset(DensityUtil.dp2px(context, 10));
                indicator.setLineHeight(DensityUtil.dp2px(context, 6));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // typeface is loaded in onCreate before setupViewPager, so it is already set when
                // the navigator asks for title views.
                titleView.setTypeface(typeface);
                titleView.setTextSize(16);
                titleView.setText(tabTitles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                titleView.setmSelectBold(true);
                titleView.setOnClickListener(v -> selectPage(index,v));
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(magicIndicatorHelper);
        // The helper forwards the pager's scroll and selection events to the indicator; taps
        // travel the other way through selectPage.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach the
        // resumed state; the other tab stays merely started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 passes 1 and any other position passes 2; with two titles, these two
                // cases cover both tabs.
                if (position == 0) {
                    return CommonSentenceFm.newInstance(albumId,SentenceSource.PageType.ALBUM.getType(),1);
                } else {
                    return CommonSentenceFm.newInstance(albumId,SentenceSource.PageType.ALBUM.getType(),2);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_details);
        typeface = FontUtil.getTypeface(activityContext);
        // Saved state, when present, overrides the intent; a missing key in either leaves -1.
        albumId=getIntent().getLongExtra("ALBUM_ID",-1);
        if(savedInstanceState!=null){
            albumId=savedInstanceState.getLong("ALBUM_ID",-1);
        }
        // setupViewPager starts the loads before onContentReady wires the retry and back buttons.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the id is stored and before super saves, so only the id
            // and whatever super adds afterwards are kept.
            outState.clear();
            outState.putLong("ALBUM_ID",albumId);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    /**
     * 隐藏加载中视图，显示网络异常视图
     */
    public void showContent() {
        binding.runningView.setVisibility(View.GONE);
        binding.includeEmptyNetwork.getRoot().setVisibility(View.VISIBLE);
    }
}
