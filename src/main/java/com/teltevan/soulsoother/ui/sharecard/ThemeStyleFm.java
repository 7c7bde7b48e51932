/*
 * Shows one category of card styles as a three-column grid, chosen by classifyId, the tab position
 * given by ThemeCardLayerFm. onCreateView inflates the layout once and calls setupLayoutManager.
 * That method maps classifyId to a fixed array of styles and builds a ThemeStyleAdapter with the
 * current style and listener. updateCardStyle lets the parent change the selected style after the
 * grid exists, and onItemClick records the style clicked in this page's grid. classifyId and the
 * style are saved, so a recreated page rebuilds the same grid.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.teltevan.soulsoother.model.ThemeCardStyle;
import com.teltevan.soulsoother.ui.sharecard.adapter.ThemeStyleAdapter;
import com.teltevan.soulsoother.util.DensityUtil;

public class ThemeStyleFm extends CardBaseFragment implements ItemClickListener {

    /**
     * Tab position from the parent, 0 to 4; it selects which style array setupLayoutManager shows.
     */
    private int classifyId;
    private FmCardBinding binding;

    /**
     * Latest style for this page, set at creation, by a parent push through updateCardStyle or by
     * a grid click; this is the value that gets saved.
     */
    private ThemeCardStyle cardStyle;
    private ThemeStyleAdapter.ThemeStyleListener listener;

    /**
     * Fields are set directly instead of through arguments; onSaveInstanceState keeps classifyId
     * and the style for recreation.
     */
    public static ThemeStyleFm newInstance(int classifyId, ThemeCardStyle cardStyle, ThemeStyleAdapter.ThemeStyleListener listener) {
        ThemeStyleFm fm = new ThemeStyleFm();
        fm.classifyId = classifyId;
        fm.cardStyle = cardStyle;
        fm.listener = listener;
        return fm;
    }

    @Override
    public void onItemClick(Object tag, int position) {
        // The tag must be a ThemeCardStyle, or the cast throws ClassCastException.
        cardStyle = (ThemeCardStyle) tag;
    }

    @Override
    protected void setupLayoutManager() {
        //自然，情绪，旅行，水彩，春节限定
        ThemeCardStyle[] themeCardStyles = null;
        // Each id has its own list, and no style appears in two lists. An id outside 0 to 4 leaves
        // the array null, and that null is what goes to the adapter.
        switch (classifyId) {
            case 0:
                themeCardStyles = new ThemeCardStyle[]{
                        ThemeCardStyle.ThemeCardStyle_1,
                        ThemeCardStyle.ThemeCardStyle_2,
                        ThemeCardStyle.ThemeCardStyle_3,
                        ThemeCardStyle.ThemeCardStyle_4,
                        ThemeCardStyle.ThemeCardStyle_5,
                        ThemeCardStyle.ThemeCardStyle_6,
                        ThemeCardStyle.ThemeCardStyle_7,
                        ThemeCardStyle.ThemeCardStyle_34,
                };
                break;
            case 1:
                themeCardStyles = new ThemeCardStyle[]{
                        ThemeCardStyle.ThemeCardStyle_8,
                        ThemeCardStyle.ThemeCardStyle_9,
                        ThemeCardStyle.ThemeCardStyle_10,
                        ThemeCardStyle.ThemeCardStyle_11,
                        ThemeCardStyle.ThemeCardStyle_12,
                        ThemeCardStyle.ThemeCardStyle_13,
                        ThemeCardStyle.ThemeCardStyle_14,
                        ThemeCardStyle.ThemeCardStyle_30,
                        ThemeCardStyle.ThemeCardStyle_33,
                };
                break;
            case 2:
                themeCardStyles = new ThemeCardStyle[]{
                        ThemeCardStyle.ThemeCardStyle_16,
                        ThemeCardStyle.ThemeCardStyle_17,
                        ThemeCardStyle.ThemeCardStyle_18,
                        ThemeCardStyle.ThemeCardStyle_19,
                        ThemeCardStyle.ThemeCardStyle_28,
                        ThemeCardStyle.ThemeCardStyle_29,
                        ThemeCardStyle.ThemeCardStyle_32,
                        ThemeCardStyle.ThemeCardStyle_35,
                };
                break;
            case 3:
                themeCardStyles = new ThemeCardStyle[]{
                        ThemeCardStyle.ThemeCardStyle_15,
                        ThemeCardStyle.ThemeCardStyle_20,
                        ThemeCardStyle.ThemeCardStyle_21,
                        ThemeCardStyle.ThemeCardStyle_22,
                        ThemeCardStyle.ThemeCardStyle_23,
                        ThemeCardStyle.ThemeCardStyle_24,
                        ThemeCardStyle.ThemeCardStyle_25,
                        ThemeCardStyle.ThemeCardStyle_26,
                        ThemeCardStyle.ThemeCardStyle_27,
                        ThemeCardStyle.ThemeCardStyle_31,
                };
                break;
            case 4:
                themeCardStyles = new ThemeCardStyle[]{
                        ThemeCardStyle.ThemeCardStyle_36,
                        ThemeCardStyle.ThemeCardStyle_37,
                        ThemeCardStyle.ThemeCardStyle_38,
                        ThemeCardStyle.ThemeCardStyle_39,
                        ThemeCardStyle.ThemeCardStyle_40,
                        ThemeCardStyle.ThemeCardStyle_41,
                        ThemeCardStyle.ThemeCardStyle_43,
                };
                break;
        }


        // Three columns: the ten styles of category 3 fill four rows, and the last row holds one
        // card.
        final MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(hostContext, 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // A fixed size tells the RecyclerView that adapter changes do not alter its own size, so
        // it can skip relaying itself out on updates.
        binding.recyclerView.setHasFixedSize(true);
        // The 16 dp spacing is converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(hostContext, 16), true, false));
        // This fragment is passed as the ItemClickListener, so onItemClick relies on the adapter
        // calling it.
        final ThemeStyleAdapter adapter = new ThemeStyleAdapter(hostContext, themeCardStyles, cardStyle, listener, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void updateCardStyle(ThemeCardStyle cardStyle) {
        // The style is stored first, so a page whose view is not built yet still starts from it
        // when setupLayoutManager runs. If the grid already exists, the adapter's selection is
        // changed in place.
        this.cardStyle = cardStyle;
        if (binding != null && binding.recyclerView != null) {
            ThemeStyleAdapter adapter = (ThemeStyleAdapter) binding.recyclerView.getAdapter();
            if (adapter != null) {
                adapter.setSelectedStyle(cardStyle);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // As in the parent, saved state with a null style marks a system rebuild; a missing
        // CLASSIFY_ID falls back to category 0.
        if (savedInstanceState != null && cardStyle == null) {
            cardStyle = (ThemeCardStyle) savedInstanceState.getSerializable("CARD_STYLE");
            classifyId = savedInstanceState.getInt("CLASSIFY_ID", 0);
            if (listener == null) {
                listener = (ThemeStyleAdapter.ThemeStyleListener) getActivity();
            }
        }
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            // recyclerView is inherited from CardBaseFragment and is pointed at the grid before
            // setup runs.
            recyclerView = binding.recyclerView;
            rootView = binding.getRoot();
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Only classifyId and the style are written, before the superclass adds its own state;
            // any exception here is caught and ignored.
            outState.clear();
            outState.putInt("CLASSIFY_ID", classifyId);
            outState.putSerializable("CARD_STYLE", cardStyle);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
