/*
 * Shows card font styles in a three-column grid and keeps the selected style in step with the rest
 * of the screen. newInstance supplies the starting style and the FontStyleListener, and
 * onCreateView builds the grid and a CardFontStyleAdapter once. updateStyle lets outside code
 * change the selection, pushing it into the adapter when one exists. The current style is written
 * under CARD_FONT_STYLE on save. After recreation with empty fields it is read back, and the
 * listener is taken from the host activity.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.teltevan.soulsoother.model.CardFontStyle;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardFontStyleAdapter;
import com.teltevan.soulsoother.util.DensityUtil;

/**
 * 字体样式选择Fm.
 */
public class CardFontStyleFm extends CardBaseFragment {

    private FmCardBinding binding;
    /**
     * The style shown as selected; it changes through newInstance, updateStyle or a restore from
     * saved state.
     */
    private CardFontStyle style;
    private CardFontStyleAdapter.FontStyleListener callback;

    public static CardFontStyleFm newInstance(CardFontStyle style,
                                              CardFontStyleAdapter.FontStyleListener callback) {
        CardFontStyleFm fragment = new CardFontStyleFm();
        fragment.style = style;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    protected void setupLayoutManager() {
        // Three columns, the same count given to the spacing decoration below.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dp2px(hostContext, 16.0F), true, false));

        // No click listener of this fragment is passed, so the style field follows the selection
        // only when updateStyle is called.
        CardFontStyleAdapter adapter = new CardFontStyleAdapter(hostContext, style, callback);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    public void updateStyle(CardFontStyle style) {
        // The field is always updated, so a view built later starts from this style; the adapter
        // is changed only once the view and its adapter exist.
        this.style = style;
        if (binding != null
                && binding.recyclerView != null
                && binding.recyclerView.getAdapter() != null) {
            ((CardFontStyleAdapter) binding.recyclerView.getAdapter()).setSelectedStyle(style);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //重置界面
        if (savedInstanceState != null && style == null) {
            // Read only when saved state exists and no style was set, so a style from newInstance
            // or updateStyle wins.
            style = (CardFontStyle) savedInstanceState.getSerializable("CARD_FONT_STYLE");
            if (callback == null) {
                // Throws ClassCastException if the host activity does not implement
                // FontStyleListener.
                callback = (CardFontStyleAdapter.FontStyleListener) getActivity();
            }
        }
        //首次创建rootView
        if (rootView == null) {
            // Built once; later calls reuse rootView and keep the adapter with its current
            // selection.
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            recyclerView = binding.recyclerView;
            rootView = binding.getRoot();
            // Runs after the restore so the adapter is created with the recovered style.
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Emptying the bundle first leaves only the style key and the superclass's own
            // entries.
            outState.clear();
            outState.putSerializable("CARD_FONT_STYLE", style);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
