/*
 * Shows one author: a collapsing header with avatar, name, description, an optional subscribe
 * button and a horizontal list of books, above two tabs that each hold a CommonSentenceFm for the
 * same author. The author id travels in the AUTHOR_ID extra and is written back into saved state,
 * so a recreated activity reloads the same author. onCreate calls setupViewPager, which uses the
 * presenter that only loadData assigns, so loadData must already have run. showAuthorInfo fills
 * the page and keeps the AuthorInfo for the release button, and showContent hides the spinner and
 * shows the retry panel.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.MyLinearLayoutManager;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityAuthorDetailsBinding;
import com.teltevan.soulsoother.model.AuthorInfo;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.ui.sentence.adapter.HorizontalBookAdapter;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
import com.teltevan.soulsoother.ui.sentence.presenter.AuthorPresenter;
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

public class AuthorDetailsActivity extends BaseActivity {
    private ActivityAuthorDetailsBinding binding;
    private AuthorPresenter presenter;
    private long authorId;
    /**
     * tabTitles is a fixed-size list view over tabTitleArray; index 0 pairs with the fragment
     * built with 1, and index 1 with 2.
     */
    private String[] tabTitleArray = new String[]{"最热", "最新"};
    private List<String> tabTitles = Arrays.asList(tabTitleArray);
    /**
     * Set only by showAuthorInfo, and null before it runs; onReleaseClick passes whatever is
     * stored here.
     */
    private AuthorInfo author;
    private Typeface typeface;

    /**
     * 图书选中事件
     */
    private void onBookClick(AuthorInfo author,Object book, int position) {
        // The adapter hands the item back as Object, so it is cast to BookInfo and given the
        // author's name before the book page opens, which lets that page show the author.
        BookInfo bookInfo=(BookInfo) book;
        bookInfo.setAuthorName(author.getAuthorName());
        BookDetailsActivity.start(activityContext,bookInfo);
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
        presenter.loadAuthorInfo(authorId,userSession.getUserId());
    }

    /**
     * 返回键的单击事件
     */
    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * 发句子按钮的点击事件
     */
    private void onReleaseClick(View view) {
        if(ClickUtil.isFastClick()){
            return;
        }
        // Releasing needs a signed-in user; when userSession.checkLogin returns false, nothing is
        // started here.
        if(userSession.checkLogin()){
            ReleaseSentenceActivity.startWithAuthor(activityContext,author);
        }
    }

    /**
     * 启动作家详情页面
     */
    public static void start(Context context,long id) {
        Intent intent=new Intent(context,AuthorDetailsActivity.class);
        intent.addFlags(4194304);
        // onCreate reads the id back under the same AUTHOR_ID key, as does onSaveInstanceState;
        // keep all three in step.
        intent.putExtra("AUTHOR_ID",id);
        context.startActivity(intent);
    }

    @Override
    protected void onContentReady() {
        binding.includeEmptyNetwork.retryView.setOnClickListener(this::onRetryClick);
        binding.layoutTop.setOnClickListener(this::onBackClick);
        binding.layoutMiddle.setOnClickListener(this::onReleaseClick);
    }

    @Override
    protected void loadData() {
        // setupViewPager dereferences presenter, so this assignment must happen before it.
        presenter=new AuthorPresenter(this);
    }

    @Override
    protected void setupViewPager() {
        // Unlike the album page, the spinner is shown here before the request, using authorId,
        // which is -1 when neither the intent nor saved state held one.
        binding.runningView.setVisibility(View.VISIBLE);
        presenter.loadAuthorInfo(authorId,userSession.getUserId());
        //折叠后保留的最小高度
        binding.collapsingToolbarLayout.setMinimumHeight(DensityUtil.dp2px(activityContext,49f));
    }

    public void showAuthorInfo(AuthorInfo authorInfo) {
        // Kept so that a later tap on the release button can hand this author to
        // ReleaseSentenceActivity.
        this.author=authorInfo;
        binding.layoutToolbar.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.layoutStats.setVisibility(View.VISIBLE);
        binding.layoutBottom.setVisibility(View.VISIBLE);

        ImageLoader.loadAuthorImage(activityContext,binding.ivAvatar,authorInfo.getAuthorPicSrc());
        binding.tvAuthorName.setText(authorInfo.getAuthorName());
        binding.tvAuthorDesc.setText(authorInfo.getAuthorDesc());
        // Subscribe actions appear only for a positive id; an id of 0 or below hides the whole
        // action row.
        if(authorInfo.getAuthorId()>0){
            binding.layoutActions.setVisibility(View.VISIBLE);
            binding.subscribeView.bind(authorInfo.getIsSubscribe(),userSession,
                    userSession.getUserId(), authorInfo.getAuthorId(), SentenceSource.SubscribeTarget.AUTHOR);
        }else{
            binding.layoutActions.setVisibility(View.GONE);
        }

        CommonNavigator magicIndicatorHelper = new CommonNavigator(activityContext);
        // Adjust mode spreads the tab titles evenly across the navigator's width.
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
                // The dp values are converted to pixels, e.g. a 10dp Y offset becomes 30px on a
                // screen with a density of 3.
                indicator.setXOffset(-DensityUtil.dp2px(context, 4));
                indicator.setYOffset(DensityUtil.dp2px(context, 10));
                indicator.setLineHeight(DensityUtil.dp2px(context, 6));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // typeface is loaded in onCreate before setupViewPager runs, so it is set by the
                // time title views are built.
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
        // The helper forwards the pager's scroll and selection events to the indicator; taps go
        // the other way through selectPage.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // A null or empty book list hides the horizontal strip; otherwise a new layout manager and
        // adapter are attached on every call.
        if(authorInfo.getBookList()!=null && authorInfo.getBookList().size()>0){
            binding.horizontalRecycler.setVisibility(View.VISIBLE);
            MyLinearLayoutManager layoutManager=new MyLinearLayoutManager(activityContext,LinearLayoutManager.HORIZONTAL,false);
            binding.horizontalRecycler.setLayoutManager(layoutManager);
            // The click lambda captures authorInfo, so onBookClick fills in the name of the author
            // currently shown.
            binding.horizontalRecycler.setAdapter(new HorizontalBookAdapter(activityContext,authorInfo.getBookList(),(book, position) ->
                    onBookClick(authorInfo,book,position)));
        }else{
            binding.horizontalRecycler.setVisibility(View.GONE);
        }


        // Only the visible tab's fragment reaches the resumed state; the other tab stays merely
        // started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 passes 1 and any other position passes 2, which covers both titles.
                if (position == 0) {
                    return CommonSentenceFm.newInstance(authorId, SentenceSource.PageType.AUTHOR.getType(),1);
                } else {
                    return CommonSentenceFm.newInstance(authorId, SentenceSource.PageType.AUTHOR.getType(),2);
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_author_details);
        typeface = FontUtil.getTypeface(activityContext);
        // Saved state, when present, overrides the intent; a missing key in either leaves -1.
        authorId=getIntent().getLongExtra("AUTHOR_ID",-1);
        if(savedInstanceState!=null){
            authorId=savedInstanceState.getLong("AUTHOR_ID",-1);
        }
        // setupViewPager starts the load before onContentReady wires the retry, back and release
        // buttons.
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the id is stored and before super saves, so only the id
            // and whatever super adds afterwards are kept.
            outState.clear();
            outState.putLong("AUTHOR_ID",authorId);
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
