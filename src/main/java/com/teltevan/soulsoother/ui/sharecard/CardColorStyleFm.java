/*
 * Shows card colour styles in a three-column grid and remembers the last one picked. newInstance
 * sets the starting style and the ColorStyleListener; onCreateView builds the view once and wires
 * a CardColorStyleAdapter that receives both that listener and this fragment. onItemClick stores
 * each pick so that onSaveInstanceState writes the latest one under CARD_COLOR_STYLE. When the
 * fragment comes back with empty fields, onCreateView reads the style from the bundle and takes
 * the listener from the host activity.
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
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.teltevan.soulsoother.model.CardColorStyle;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardColorStyleAdapter;
import com.teltevan.soulsoother.util.DensityUtil;

/**
 * 颜色样式选择Fm.
 */
public class CardColorStyleFm extends CardBaseFragment implements ItemClickListener {

    private FmCardBinding binding;
    /**
     * The starting style for the adapter, then the latest pick; this is the value saved and
     * restored.
     */
    private CardColorStyle style;
    private CardColorStyleAdapter.ColorStyleListener callback;

    public static CardColorStyleFm newInstance(CardColorStyle style,
                                               CardColorStyleAdapter.ColorStyleListener callback) {
        CardColorStyleFm fragment = new CardColorStyleFm();
        fragment.style = style;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The cast throws ClassCastException if the adapter reports anything other than a
        // CardColorStyle.
        style = (CardColorStyle) object;
    }

    @Override
    protected void setupLayoutManager() {
        // Three columns, matching the span count passed to GridSpacingItemDecoration below.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(hostContext, 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // 16dp is converted to pixels for the current screen density before being used as the
        // spacing.
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3, DensityUtil.dp2px(hostContext, 16.0F), true, false));

        // Passing this fragment as the ItemClickListener is how onItemClick learns of each pick,
        // in addition to the outside callback.
        CardColorStyleAdapter adapter = new CardColorStyleAdapter(hostContext, style, callback,this);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //重置界面
        if (savedInstanceState != null && style == null) {
            // A style already set is kept; the bundle is read only when the field is empty and
            // saved state exists.
            style = (CardColorStyle) savedInstanceState.getSerializable("CARD_COLOR_STYLE");
            if (callback == null) {
                // The host activity must implement ColorStyleListener, or this cast throws
                // ClassCastException.
                callback = (CardColorStyleAdapter.ColorStyleListener) getActivity();
            }
        }
        //首次创建rootView
        if (rootView == null) {
            // The view and adapter are built only while rootView is null, so a later onCreateView
            // returns the same view with its current selection.
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            recyclerView = binding.recyclerView;
            rootView = binding.getRoot();
            // setupLayoutManager reads binding and style, so it must run after inflation and after
            // any restore above.
            setupLayoutManager();
            bindListeners();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            // Clearing first means the bundle holds only this key plus whatever the superclass
            // writes.
            outState.clear();
            outState.putSerializable("CARD_COLOR_STYLE", style);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }
}
