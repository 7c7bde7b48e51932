/*
 * Builds a two-page editor for a share card: a ViewPager whose page 0 is a CardStyleFm and page 1
 * a CardColorStyleFm, with a MagicIndicator tab strip bound to it. The style and color selections
 * and their listeners come in through newInstance. They are passed to each child page when the
 * pager builds it, and kept in the saved-state bundle across re-creation. onCreateView restores
 * that state, inflates the layout once, and calls setupLayoutManager, which loads the typeface,
 * sets the pager adapter and wires the tab strip.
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
import com.teltevan.soulsoother.model.CardColorStyle;
import com.teltevan.soulsoother.model.CardStyle;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardColorStyleAdapter;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardStyleAdapter;
import com.teltevan.soulsoother.util.FontUtil;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CardLayerFm extends BaseFragment {
    private FmCardLayerBinding binding;

    /**
     * The array length sets the page count, and the list, which wraps the same array, feeds the
     * tab strip; entry order must match the pages returned by getItem.
     */
    private String[] tabTitles = new String[]{"样式", "配色"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private CardStyle cardStyle;
    private CardStyleAdapter.CardStyleListener styleListener;
    private CardColorStyle cardColorStyle;
    private CardColorStyleAdapter.ColorStyleListener colorListener;
    private Typeface typeface;

    /**
     * Values live in fields, not fragment arguments, so after system re-creation they are null
     * until onCreateView restores them from the bundle and the host activity.
     */
    public static CardLayerFm newInstance(CardStyle cardStyle, CardStyleAdapter.CardStyleListener styleListener, CardColorStyle cardColorStyle, CardColorStyleAdapter.ColorStyleListener colorListener) {
        CardLayerFm fm = new CardLayerFm();
        fm.cardStyle = cardStyle;
        fm.styleListener = styleListener;
        fm.cardColorStyle = cardColorStyle;
        fm.colorListener = colorListener;
        return fm;
    }

    @Override
    protected void setupLayoutManager() {
        // Loaded before the tab adapter is set, because getTitleView reads this field for each
        // title it builds.
        typeface = FontUtil.loadTypeface(hostContext);

        // With this behavior only the visible page is moved to resumed; the other page stays at
        // started.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Position 0 is the style page and any other position the color page. The fields
                // are read when a page is first built, so later changes to them do not reach a
                // page that already exists.
                if (position == 0) {
                    return CardStyleFm.newInstance(cardStyle, styleListener);
                } else {
                    return CardColorStyleFm.newInstance(cardColorStyle, colorListener);
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setTypeface(typeface);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(tabTitleList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                simplePagerTitleView.setmSelectBold(true);
                // Tapping a title moves the pager to that index; selectPage skips the call when
                // that page is already current.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {
                if (binding.viewPager.getCurrentItem() != index) {
                    binding.viewPager.setCurrentItem(index);
                }
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied; the titles' normal and selected colors mark the
                // current tab.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bundle with cardStyle still null means the newInstance fields were lost. Both
        // selections then come from the bundle, and any missing listener comes from the host
        // activity, which must implement both listener interfaces or the cast throws.
        if (savedInstanceState != null) {
            if (cardStyle == null) {
                cardStyle = (CardStyle) savedInstanceState.getSerializable("CARD_STYLE");
                if (styleListener == null) {
                    styleListener = (CardStyleAdapter.CardStyleListener) getActivity();
                }
                cardColorStyle = (CardColorStyle) savedInstanceState.getSerializable("CARD_COLOR_STYLE");
                if (colorListener == null) {
                    colorListener = (CardColorStyleAdapter.ColorStyleListener) getActivity();
                }
            }
        }


        // Setup runs only while rootView is null, so a repeated onCreateView returns the view
        // already built; binding is assigned first because setupLayoutManager and bindListeners
        // both read it.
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
            // The bundle is cleared first, then both selections go under the same keys
            // onCreateView reads back.
            outState.clear();
            outState.putSerializable("CARD_STYLE", cardStyle);
            outState.putSerializable("CARD_COLOR_STYLE", cardColorStyle);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
