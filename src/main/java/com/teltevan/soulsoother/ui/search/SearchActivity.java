/*
 * Runs the search screen: a keyword typed in the search box or picked from a history or hot tag is
 * sent to seven result pages shown in a tabbed pager. The current keyword and whether it came from
 * a hot tag live in searchStr and hotSearch. They are saved across recreation and read again in
 * onCreate before setupViewPager, so an interrupted search runs again. The first search builds the
 * pager and tab strip. Later searches push the new keyword into the existing pages instead of
 * rebuilding them. A scroll view holding the history and hot tags takes turns with the result
 * layout, and exactly one of them is visible.
 */
package com.teltevan.soulsoother.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.databinding.ActivitySeaechBinding;
import com.teltevan.soulsoother.model.SearchHistoryInfo;
import com.teltevan.soulsoother.ui.base.BaseActivity;
import com.teltevan.soulsoother.ui.search.presenter.SearchHistoryPresenter;
import com.teltevan.soulsoother.ui.search.fm.SearchAlbumFm;
import com.teltevan.soulsoother.ui.search.fm.SearchAuthorFm;
import com.teltevan.soulsoother.ui.search.fm.SearchBookFm;
import com.teltevan.soulsoother.ui.search.fm.SearchCatalogFm;
import com.teltevan.soulsoother.ui.search.fm.SearchSentenceFm;
import com.teltevan.soulsoother.ui.search.fm.SearchTopicFm;
import com.teltevan.soulsoother.ui.search.fm.SearchUserFm;
import com.teltevan.soulsoother.util.DensityUtil;
import com.teltevan.soulsoother.util.FontUtil;
import com.teltevan.soulsoother.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SearchActivity extends BaseActivity {

    private ActivitySeaechBinding binding;
    private String searchStr;
    private SearchHistoryPresenter presenter;
    /**
     * Order here must match the page order in getItem and the indexes used in updateFragments'
     * else branch, since titles are looked up by page position.
     */
    private String[] tabTitles = {"语录", "作者", "作品", "话题", "专辑", "句集", "用户"};
    /**
     * Fixed-size list view over tabTitles, used by the tab strip adapter for its count and labels.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);

    /**
     * Loaded in setupViewPager, which runs before any updateFragments call creates title views
     * that read it.
     */
    private Typeface typeface;
    /**
     * Kept in the same order as the tags in tagView, newest first, so a tag's click position
     * indexes straight into this list to find its record id.
     */
    private List<SearchHistoryInfo> searchHistory;
    /**
     * Assigned only from false, true or Bundle.getBoolean, so it is never null despite the boxed
     * type; true means the current keyword came from a hot tag.
     */
    private Boolean hotSearch = false;

    /**
     * Starts the screen with no extras, so a fresh instance begins with a null keyword and shows
     * the history/hot panel.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    private void onBackClick(View view){
        finish();
    }

    /**
     * Editor action handler for the search box. It returns false on every path, so the action is
     * never reported as consumed.
     */
    private boolean performSearch(TextView view, int actionId, KeyEvent event) {
        // 判断是否是搜索键
        if(actionId== EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(activityContext, binding.etSearch);
            // Length checks use the trimmed text: "  ab " trims to 2 characters and passes, while
            // "a" is rejected with a toast.
            if (!binding.etSearch.getText().toString().trim().isEmpty()) {
                if (binding.etSearch.getText().toString().trim().length()<2){
                    ToastUtil.show(activityContext, "关键字必须大于2个字");
                    return false;
                }

                // Repeating the last keyword only swaps the panels back to the results and makes
                // no new fetch; the comparison uses the untrimmed text, the same form stored in
                // searchStr.
                if (searchStr != null && searchStr.equals(binding.etSearch.getText().toString())){
                    binding.scrollView.setVisibility(View.GONE);
                    binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    return false;
                }

                searchStr = binding.etSearch.getText().toString();

                binding.scrollView.setVisibility(View.GONE);

                SearchHistoryInfo historyInfo = SearchHistoryInfo.saveSearchHistory(binding.etSearch.getText().toString());
                // A non-null record is pushed to the front and the list is cut to 10. For example,
                // 10 saved entries become 11, and the oldest, at the end, is dropped.
                if (historyInfo != null){
                    searchHistory.add(0, historyInfo);
                    if (searchHistory.size()>10){
                        searchHistory.remove(searchHistory.size()-1);
                    }
                    // The tags are rebuilt from scratch because every existing entry shifted one
                    // index; this keeps tag positions matching searchHistory indexes.
                    binding.tagView.removeAllTags();

                    for (int i = 0; i<searchHistory.size(); i++){
                        binding.tagView.addTag(searchHistory.get(i).getSearchStr());
                    }

                }
                // A typed search is never a hot search, so the flag set by a hot tag click is
                // cleared before the pages receive the keyword.
                hotSearch = false;
                updateFragments();

            }else {
                ToastUtil.show(activityContext, "请输入搜索关键字");
            }
            return false;
        }
        return false;
    }

    /**
     * Sends searchStr and hotSearch to the result pages, then shows the result layout. Callers
     * must set searchStr before calling, since new pages are built from its current value.
     */
    private void updateFragments(){
        // No adapter yet means this is the first search on this instance: the pager and tab strip
        // are built once here.
        if(binding.viewPager.getAdapter() == null){
            binding.viewPager.setOffscreenPageLimit(0);
            binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                @Override
                public int getCount() {
                    return tabTitles.length;
                }

                @Override
                public Fragment getItem (int position){
                    // Each page is built with the keyword current at creation time. Position 6,
                    // the last of the 7 counted pages, falls through to the user page.
                    if (position == 0) {
                        return SearchSentenceFm.newInstance(searchStr, hotSearch);
                    } else if (position == 1){
                        return SearchAuthorFm.newInstance(searchStr);
                    }else if (position == 2){
                        return SearchBookFm.newInstance(searchStr);
                    }else if (position == 3){
                        return SearchTopicFm.newInstance(searchStr);
                    }else if (position == 4){
                        return SearchAlbumFm.newInstance(searchStr);
                    }else if (position == 5){
                        return SearchCatalogFm.newInstance(searchStr);
                    }else{
                        return SearchUserFm.newInstance(searchStr);
                    }
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return tabTitles[position];
                }

            });

            // The tab strip is built from the same titles as the pager and is tied to it by
            // ViewPagerHelper.bind, so swipes and tab clicks stay in step.
            net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(activityContext);
            commonNavigator.setAdjustMode(true);
            commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return tabTitles == null ? 0 : tabTitleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int position) {
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                    titleView.setTypeface(typeface);
                    titleView.setTextSize(14);
                    titleView.setText(tabTitleList.get(position));
                    titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                    titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_black_33));
                    titleView.setmSelectBold(true);
                    // A tab click only moves the pager; the bound indicator then follows the page
                    // change.
                    titleView.setOnClickListener(v -> {
                        selectTab(position, v);
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(0);
                    // Line height and corner radius are 2dp, converted to pixels for the current
                    // screen density.
                    indicator.setLineHeight(DensityUtil.dp2px(context, 2.0F));
                    indicator.setRoundRadius(DensityUtil.dp2px(context, 2.0F));
                    indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent));
                    return indicator;
                }

            });
            binding.magicIndicator.setNavigator(commonNavigator);
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        }else {

            // instantiateItem returns the page the FragmentManager already holds for that
            // position, or builds one through getItem. Each page gets the new keyword plus whether
            // it is the page now on screen.
            Object fragment = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
            if(fragment != null && fragment instanceof SearchSentenceFm){
                ((SearchSentenceFm)fragment).setSearchKeyword(searchStr, hotSearch, binding.viewPager.getCurrentItem()==0);
            }

            Object fragment1 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
            if(fragment1 != null && fragment1 instanceof SearchAuthorFm){
                ((SearchAuthorFm)fragment1).updateKeyword(searchStr, binding.viewPager.getCurrentItem()==1);
            }

            Object fragment2 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
            if(fragment2 != null && fragment2 instanceof SearchBookFm){
                ((SearchBookFm)fragment2).updateKeyword(searchStr, binding.viewPager.getCurrentItem()==2);
            }

            Object fragment3 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
            if(fragment3 != null && fragment3 instanceof SearchTopicFm){
                ((SearchTopicFm)fragment3).search(searchStr, binding.viewPager.getCurrentItem()==3);
            }

            Object fragment4 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 4);
            if(fragment4 != null && fragment4 instanceof SearchAlbumFm){
                ((SearchAlbumFm)fragment4).updateKeyword(searchStr, binding.viewPager.getCurrentItem()==4);
            }

            Object fragment5 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 5);
            if(fragment5 != null && fragment5 instanceof SearchCatalogFm){
                ((SearchCatalogFm)fragment5).setSearchKeyword(searchStr, binding.viewPager.getCurrentItem()==5);
            }

            Object fragment6 = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 6);
            if(fragment6 != null && fragment6 instanceof SearchUserFm){
                ((SearchUserFm)fragment6).search(searchStr, binding.viewPager.getCurrentItem()==6);
            }
        }

        binding.layoutSearchResult.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the hot section for a null or empty list. Otherwise the tags are appended to whatever
     * tagView1 already holds.
     */
    public void showHotSearchTags(List<String> tags){
        if (tags == null || tags.size() == 0){
            binding.layoutHotSearch.setVisibility(View.GONE);
        }else {
            binding.layoutHotSearch.setVisibility(View.VISIBLE);
            for (int i = 0; i<tags.size(); i++){
                binding.tagView1.addTag(tags.get(i));
            }
        }
    }

    @Override
    protected void onContentReady() {
        binding.layoutActionBack.setOnClickListener(this::onBackClick);
        binding.etSearch.setOnEditorActionListener(this::performSearch);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the box returns to the history/hot panel; the results stay hidden until
                // a new search calls updateFragments.
                if (charSequence.length() == 0) {
                    binding.layoutSearchResult.setVisibility(View.GONE);
                    binding.scrollView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // History tag click: the tag text becomes the keyword and the record at the same index in
        // searchHistory gets updateSearchHistory. This relies on the tag order matching the list
        // order.
        binding.tagView.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String s) {
                KeyboardUtils.hideKeyboard(activityContext, binding.etSearch);
                SearchHistoryInfo.updateSearchHistory(searchHistory.get(position).getId());

                // setText fires onTextChanged, but with non-empty text, so the panels are not
                // switched back.
                binding.etSearch.setText(s);
                searchStr = binding.etSearch.getText().toString();
                // Puts the cursor after the inserted text.
                binding.etSearch.setSelection(binding.etSearch.getText().toString().length());

                binding.scrollView.setVisibility(View.GONE);
                updateFragments();
            }

            @Override
            public void onTagLongClick(int position, String s) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String tag) {

            }
        });

        binding.tagView1.setOnTagClickListener(new co.lujun.androidtagview.TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String s) {
                KeyboardUtils.hideKeyboard(activityContext, binding.etSearch);

                binding.etSearch.setText(s);
                searchStr = binding.etSearch.getText().toString();
                binding.etSearch.setSelection(binding.etSearch.getText().toString().length());

                binding.scrollView.setVisibility(View.GONE);
                // Hot tags set the flag before updateFragments, so the sentence page receives
                // hotSearch true.
                hotSearch = true;
                updateFragments();
            }

            @Override
            public void onTagLongClick(int position, String s) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String tag) {

            }
        });
    }

    /**
     * Skips setCurrentItem when the tab is already shown.
     */
    private void selectTab(int position, View tabView){
        if (binding.viewPager.getCurrentItem() != position) {
            binding.viewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void loadData() {
        // Must run before setupViewPager, which calls presenter.load() and would otherwise hit a
        // null presenter.
        presenter = new SearchHistoryPresenter(this);
    }

    @Override
    protected void setupViewPager() {

        typeface = FontUtil.getTypeface(activityContext);

        binding.tagView.setTagTypeface(typeface);
        binding.tagView1.setTagTypeface(typeface);

        // A null result is replaced by an empty list, so later add and get calls on searchHistory
        // do not need null checks.
        searchHistory = SearchHistoryInfo.getSearchHistoryList();
        if (searchHistory == null){
            searchHistory = new ArrayList<>();
            binding.layoutHistorySearch.setVisibility(View.GONE);
        }else if (searchHistory.size() == 0){
            binding.layoutHistorySearch.setVisibility(View.GONE);
        }else {
            binding.layoutHistorySearch.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchHistory.size(); i++) {
                binding.tagView.addTag(searchHistory.get(i).getSearchStr());
            }
        }
        presenter.load();

        // searchStr is non-null here only when onCreate restored it from saved state, so the last
        // search is shown again after recreation.
        if (searchStr != null){
            binding.scrollView.setVisibility(View.GONE);
            updateFragments();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read before setupViewPager runs, since that method uses searchStr to
        // decide whether to rebuild the results.
        if (savedInstanceState != null){
            searchStr = savedInstanceState.getString("SEARCH_STR");
            hotSearch = savedInstanceState.getBoolean("IS_HOT_SEARCH");
        }
        // The binding must exist before setupViewPager and onContentReady, which both use its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seaech);
        setupViewPager();
        onContentReady();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // The bundle is cleared before the two keys are written and before super adds its own
            // state.
            outState.clear();
            outState.putString("SEARCH_STR", searchStr);
            outState.putBoolean("IS_HOT_SEARCH", hotSearch);
            super.onSaveInstanceState(outState);
        }catch (Exception e){
            // ignore
        }
    }

    /**
     * Read-only access to the hot-tag flag, for callers outside this class.
     */
    public Boolean getHotSearch() {
        return hotSearch;
    }

    /**
     * Returns the last submitted keyword, or null before any search.
     */
    public String getSearchStr() {
        return searchStr;
    }
}
