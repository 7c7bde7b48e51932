/*
 * Hosts a tabbed pager of card-style pickers, with one ThemeStyleFm page per category title and a
 * title strip above it. onCreateView inflates the layout once and calls setupLayoutManager. That
 * method picks four or five titles from the current clock time, installs the pager adapter and
 * binds the strip to the pager. The chosen style and listener go to every page when it is created.
 * applyStyleToPages later pushes a new style to every page except the current one, through the
 * pager adapter's instantiateItem. Only the style is saved across recreation; the listener is
 * recovered from the hosting activity.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.FmCardLayerBinding;
import com.teltevan.soulsoother.model.ThemeCardStyle;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sharecard.adapter.ThemeStyleAdapter;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ThemeCardLayerFm extends BaseFragment {

    /**
     * Set only when onCreateView first inflates the view; applyStyleToPages checks it for null
     * before touching the pager.
     */
    private FmCardLayerBinding binding;

    /**
     * Style handed to each page as it is created; restored from saved state when the system
     * recreates this fragment without going through newInstance.
     */
    private ThemeCardStyle cardStyle;
    /**
     * Callback passed on to every ThemeStyleFm page; after recreation it falls back to the hosting
     * activity.
     */
    private ThemeStyleAdapter.ThemeStyleListener listener;

    /**
     * List view over titles, read by the title strip; both hold the same four or five entries.
     */
    private List<String> titleList;
    private String[] titles;
    /**
     * Font applied to every tab title, loaded once in setupLayoutManager.
     */
    private Typeface typeface;

    /**
     * Values go straight into fields rather than into an arguments Bundle, so they do not survive
     * a system rebuild; onSaveInstanceState and onCreateView cover the style and listener for that
     * case.
     */
    public static ThemeCardLayerFm newInstance(ThemeCardStyle cardStyle, ThemeStyleAdapter.ThemeStyleListener listener) {
        ThemeCardLayerFm fm = new ThemeCardLayerFm();
        fm.cardStyle = cardStyle;
        fm.listener = listener;
        return fm;
    }

    /**
     * Set whenever the pager creates a page and kept while the pager exists; while it is false,
     * applyStyleToPages returns at once.
     */
    private boolean pendingRefresh = false;

    /**
     * Must run after binding is inflated, because it sets the adapter and navigator on views taken
     * from binding.
     */
    @Override
    protected void setupLayoutManager() {
        // the limited-time tab is only shown within this period
        boolean valentineType = false;
        long current = System.currentTimeMillis();
        long from = 1612195200000L;
        long to = 1614355200000L;
        // Both bounds are exclusive, so a time exactly equal to from or to still gives four
        // titles.
        if (current>from && current<to){
            valentineType = true;
        }

        // The fifth title adds pager position 4, which ThemeStyleFm maps to its fifth style set
        // and applyStyleToPages handles in case 4.
        if (valentineType){
            titles = new String[]{"自然","情绪","旅行","水彩","春节限定"};
        }else {
            titles = new String[]{"自然","情绪","旅行","水彩"};
        }
        titleList = Arrays.asList(titles);
        typeface = FontUtil.getTypeface(hostContext);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and neighbouring pages stay started. The page count follows titles, so it stays
        // at four or five for this pager's life.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Any page creation enables later style pushes, including one that instantiateItem
                // triggers inside applyStyleToPages.
                pendingRefresh = true;
                // The tab position becomes the page's classifyId, so title order must match the
                // order of the style sets in ThemeStyleFm.
                return ThemeStyleFm.newInstance(position, cardStyle, listener);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        // Adjust mode makes the titles share the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            private void selectPage(int selectPosition, View view) {
                // Switches the pager only when it is not already on the clicked page.
                if (binding.viewPager.getCurrentItem() != selectPosition) {
                    binding.viewPager.setCurrentItem(selectPosition);
                }
            }

            @Override
            public int getCount() {
                // Returns 0 while titles is unset; here titles is assigned before the navigator is
                // built, so the count is four or five.
                return titles == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles, so the selected tab shows only through
                // the colours set on each title view.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title's colour moves between the normal and the selected colour as the pager
                // scrolls toward or away from this index.
                ColorTransitionPagerTitleView customNavigatorTitle = new ColorTransitionPagerTitleView(context);
                customNavigatorTitle.setTypeface(typeface);
                customNavigatorTitle.setTextSize(14);
                customNavigatorTitle.setText(titleList.get(index));
                customNavigatorTitle.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                customNavigatorTitle.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                customNavigatorTitle.setmSelectBold(true);
                customNavigatorTitle.setOnClickListener(view -> selectPage(index, view));
                return customNavigatorTitle;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the strip, so it follows swipes as well as
        // clicks.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state together with a null style means the system rebuilt this fragment without
        // newInstance. In that case the host activity must implement ThemeStyleListener, or the
        // cast throws ClassCastException.
        if (savedInstanceState != null && cardStyle == null) {
            cardStyle = (ThemeCardStyle) savedInstanceState.getSerializable("CARD_STYLE");
            if (listener == null) {
                listener = (ThemeStyleAdapter.ThemeStyleListener) getActivity();
            }
        }
        // The view is built only once and reused on later calls, so setupLayoutManager and
        // bindListeners run once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card_layer, container, false);
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first leaves only the style key plus whatever the superclass adds after it.
            // Any exception thrown while saving is caught and ignored.
            outState.clear();
            outState.putSerializable("CARD_STYLE", cardStyle);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    /**
     * Pushes the given style to every page other than the current one. instantiateItem returns
     * the pager's existing page for a position or creates it through getItem. The parameter
     * shadows the field, so pages built later still get the style passed to newInstance.
     */
    public void applyStyleToPages(ThemeCardStyle cardStyle) {
        if (!pendingRefresh) {
            return;
        }
        if (binding != null && binding.viewPager != null) {
            Object instance;
            // Each case updates the other positions from 0 to 3, and position 4 is handled after
            // the switch. For example, with five titles and current item 1, the switch updates 0,
            // 2 and 3, then the check below updates 4.
            int currentPosition = binding.viewPager.getCurrentItem();
            switch (currentPosition) {
                case 0:
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    break;
                case 1:
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    break;
                case 2:
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                    if (instance != null&&instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    break;
                // With the fall-through, current item 4 updates pages 3, 0, 1 and 2, and the check
                // after the switch leaves 4 alone.
                case 4:
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 3);
                    if (instance != null && instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    // falls through to case 3 for pages 0 to 2
                case 3:
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 0);
                    if (instance != null && instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 1);
                    if (instance != null && instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 2);
                    if (instance != null && instance instanceof ThemeStyleFm) {
                        ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                    }
                    break;
            }
            // Page 4 exists only when there are five titles. It is skipped when it is the current
            // page, just as every case leaves the current page untouched.
            if (currentPosition != 4 && binding.viewPager.getAdapter().getCount() > 4) {
                instance = binding.viewPager.getAdapter().instantiateItem(binding.viewPager, 4);
                if (instance != null && instance instanceof ThemeStyleFm) {
                    ((ThemeStyleFm) instance).updateCardStyle(cardStyle);
                }
            }
        }
        // Kept set while the pager exists, since its pages stay alive and must receive later
        // style changes; cleared only when binding is null.
        pendingRefresh = binding != null;
    }
}
