/*
 * Shows one book's detail page: a header with cover, name, introduction and author, and a two-tab
 * pager of sentence lists for that book. The BookInfo comes from the intent extra set by start(),
 * or from the saved bundle after recreation. onCreate calls setupViewPager, which fills the header
 * and builds the tab strip and pager, and then onContentReady, which wires the back and release
 * buttons. The tab strip and the pager both take their count and titles from tabTitleList, and
 * ViewPagerHelper keeps the indicator in step with paging.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.SentenceSource;
import com.teltevan.soulsoother.databinding.ActivityBookDetailsBinding;
import com.teltevan.soulsoother.model.BookInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.release.ReleaseSentenceActivity;
import com.teltevan.soulsoother.ui.sentence.fm.CommonSentenceFm;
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

public class BookDetailsActivity extends BaseActivity {

    /**
     * Set in onCreate and read by setupViewPager, the pager fragments and the release action, all
     * of which dereference it without a null check.
     */
    private BookInfo bookInfo;
    /**
     * Loaded at the top of setupViewPager, before the navigator is attached, so every title view
     * built afterwards can use it.
     */
    private Typeface typeface;
    private ActivityBookDetailsBinding binding;

    /**
     * Tab labels, hottest then newest; index 0 and 1 pair with the third argument 1 and 2 chosen
     * in the pager's getItem.
     */
    private String[] tabTitles = {"最热", "最新"};
    /**
     * Fixed-size list backed by tabTitles and shared by both adapters, so the strip and the pager
     * each report two tabs.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    /**
     * Sends the book as the "BOOK_INFO" parcelable extra, the same key that onCreate reads and
     * onSaveInstanceState writes.
     */
    public static void start(Context context, BookInfo bookInfo){
        Intent intent = new Intent(context , BookDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("BOOK_INFO" , bookInfo);
        context.startActivity(intent);
    }

    /**
     * 点击返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 点击发布句子
     */
    private void onReleaseClick(View view) {
        // Drops taps that come too quickly after the last one, so one tap opens the release screen
        // only once.
        if (ClickUtil.isFastClick()){
            return;
        }
        // The release screen opens with this book only when checkLogin() returns true; otherwise
        // this method does nothing more.
        if (userSession.checkLogin()){
            ReleaseSentenceActivity.startWithBook(activityContext , bookInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_book_details);
        // The intent extra is read first; when a saved bundle exists, the book saved in
        // onSaveInstanceState replaces it.
        bookInfo = getIntent().getParcelableExtra("BOOK_INFO");
        if (savedInstanceState != null){
            bookInfo = savedInstanceState.getParcelable("BOOK_INFO");
        }
        setupViewPager();
        onContentReady();
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(view -> onBackClick(view));
        binding.layoutActionSentence.setOnClickListener(view -> onReleaseClick(view));
    }

    @Override
    protected void setupViewPager() {
        typeface = FontUtil.getTypeface(activityContext);
        // 49dp is converted to pixels and becomes the collapsing toolbar's minimum height, the
        // height it keeps when fully collapsed.
        int min = DensityUtil.dp2px(activityContext , 49);
        binding.collapsingToolbarLayout.setMinimumHeight(min);

        ImageLoader.loadBookCover(activityContext , binding.ivCover , bookInfo.getBookPicSrc());
        binding.tvBookName.setText(bookInfo.getBookName());
        binding.tvBookDesc.setText(bookInfo.getBookIntroduce());
        // With authorId 12 and name "X" the line reads "著/X"; an id of 0 or below, or an empty
        // name, falls back to "著/佚名" (anonymous).
        if (bookInfo.getAuthorId() > 0 && !TextUtils.isEmpty(bookInfo.getAuthorName())){
            binding.tvAuthor.setText("著/" + bookInfo.getAuthorName());
        }else{
            binding.tvAuthor.setText("著/佚名");
        }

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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the accent line to each title's text, not to its whole
                // cell; the offsets and the 6dp height are converted from dp to pixels.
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
                // A tap on a title moves the pager only when it is not already on that page; the
                // indicator then follows through the ViewPagerHelper binding.
                titleView.setOnClickListener(v -> {
                    if (binding.viewPager.getCurrentItem() != index) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Runs after setNavigator, so page scrolls and selections drive the indicator that was
        // just attached.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Resume-only-current behaviour keeps the off-screen tab's fragment from being resumed;
        // both tabs list sentences of this book under the BOOK page type.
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
                    return CommonSentenceFm.newInstance(bookInfo.getBookId() , SentenceSource.PageType.BOOK.getValue() , 1);
                }else{
                    return CommonSentenceFm.newInstance(bookInfo.getBookId() , SentenceSource.PageType.BOOK.getValue() , 2);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitleList.get(position);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            //清空状态，只保留书籍信息
            outState.clear();
            outState.putParcelable("BOOK_INFO" , bookInfo);
            // super is called after the clear, so state the superclass writes is still saved; an
            // exception while saving is caught and dropped.
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
