/*
 * Hosts the image pickers as swipeable pages, one CardImageFm per CardImagePaperStyle constant,
 * with a row of tappable titles above them. setupLayoutManager builds a FragmentPagerAdapter and a
 * CommonNavigator that both read CardImagePaperStyle.values() in the same order. It binds the
 * navigator to the ViewPager and opens the page given by the starting style. The ImageListener
 * from newInstance is passed into every page. The starting style is saved under
 * CARD_IMAGE_PAPER_STYLE and read back, together with the listener taken from the host activity,
 * when the fragment is recreated with empty fields.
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
import com.teltevan.soulsoother.databinding.FmCardImagePaperBinding;
import com.teltevan.soulsoother.model.CardImagePaperStyle;
import com.teltevan.soulsoother.ui.base.BaseFragment;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardImageAdapter;
import com.teltevan.soulsoother.util.FontUtil;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CardImagePaperFm extends BaseFragment {

    private FmCardImagePaperBinding binding;

    /**
     * Chooses the page shown first through getPosition(); it is also the value saved across
     * recreation.
     */
    private CardImagePaperStyle style;
    private CardImageAdapter.ImageListener callback;
    /**
     * Loaded once in setupLayoutManager and shared by every title view.
     */
    private Typeface typeface;

    public static CardImagePaperFm newInstance(CardImagePaperStyle style,
                                               CardImageAdapter.ImageListener callback) {
        CardImagePaperFm fragment = new CardImagePaperFm();
        fragment.style = style;
        fragment.callback = callback;
        return fragment;
    }


    @Override
    protected void setupLayoutManager() {
        // Loaded before the navigator is set up because getTitleView reads this field when it
        // builds the titles.
        typeface = FontUtil.getTypeface(hostContext);
        //为ViewPager设置适配器
        binding.viewPager.setAdapter(
                new FragmentPagerAdapter(
                        getChildFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

                    @Override
                    public int getCount() {
                        // Page count and order follow the enum's declaration order; the navigator
                        // below uses the same order, so title i matches page i.
                        return CardImagePaperStyle.values().length;
                    }

                    @Override
                    public Fragment getItem(int position) {
                        // showLocalAlbum is true for every page, but CardImageFm adds the
                        // local-album cell only on the page whose classify id is 1.
                        return CardImageFm.newInstance(
                                CardImagePaperStyle.values()[position].getClassifyId(), true, callback);
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return CardImagePaperStyle.values()[position].getName();
                    }
                }
        );

        CommonNavigator commonNavigator = new CommonNavigator(hostContext);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return CardImagePaperStyle.values().length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so the selected title is marked only by its
                // colour and bold text.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTypeface(typeface);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(CardImagePaperStyle.values()[index].getName());
                // Unselected titles use color_black_66 and the selected one colorAccent;
                // ColorTransitionPagerTitleView blends between the two while the pages swipe.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_black_66));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorAccent));
                colorTransitionPagerTitleView.setmSelectBold(true);
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    // Tapping the title of the page already shown does nothing; any other title
                    // moves the ViewPager to that index.
                    if (binding.viewPager.getCurrentItem() != index) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the ViewPager's scroll and page changes to the indicator so the titles follow
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Called after binding so the indicator receives this page change and highlights the
        // starting title.
        binding.viewPager.setCurrentItem(style.getPosition());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //重置界面
        if (savedInstanceState != null && style == null) {
            // Read only when the style field is empty and saved state exists; the cast throws
            // ClassCastException if the host activity does not implement ImageListener.
            style = (CardImagePaperStyle) savedInstanceState.getSerializable("CARD_IMAGE_PAPER_STYLE");
            callback = (CardImageAdapter.ImageListener) getActivity();
        }
        //首次创建rootView
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card_image_paper, container, false);
            rootView = binding.getRoot();
            // Runs once per view, since later onCreateView calls return the same rootView without
            // rebuilding the pager.
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            outState.clear();
            // Only the starting style is written, not the page the user has since moved to, so a
            // recreated fragment reopens on the starting page.
            outState.putSerializable("CARD_IMAGE_PAPER_STYLE", style);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
