/*
 * Shows the card style choices as a three-column grid in a RecyclerView, starting from the
 * CardStyle and listener given through newInstance. The adapter receives both the outer style
 * listener and this fragment as its item-click listener. onItemClick keeps the clicked style so
 * onSaveInstanceState can store it and onCreateView can restore it after re-creation.
 */
package com.teltevan.soulsoother.ui.sharecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.common.GridSpacingItemDecoration;
import com.teltevan.soulsoother.common.MyGridLayoutManager;
import com.teltevan.soulsoother.common.ItemClickListener;
import com.teltevan.soulsoother.databinding.FmCardBinding;
import com.teltevan.soulsoother.model.CardStyle;
import com.teltevan.soulsoother.ui.sharecard.adapter.CardStyleAdapter;
import com.teltevan.soulsoother.util.DensityUtil;

public class CardStyleFm extends CardBaseFragment implements ItemClickListener {
    private FmCardBinding binding;
    private CardStyle cardStyle;
    private CardStyleAdapter.CardStyleListener styleListener;

    public static CardStyleFm newInstance(CardStyle cardStyle, CardStyleAdapter.CardStyleListener listener) {
        CardStyleFm fm = new CardStyleFm();
        fm.cardStyle = cardStyle;
        fm.styleListener = listener;
        return fm;
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Only the local copy changes here; it is the value that gets saved, so a re-created page
        // starts from the last clicked style.
        this.cardStyle = (CardStyle) data;
    }

    @Override
    protected void setupLayoutManager() {
        // Three vertical spans; the decoration below uses the same span count and a 16 dp gap
        // converted to pixels for this screen.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(hostContext, 3, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dpToPx(hostContext, 16f), true, false));
        // The adapter is built with the cardStyle held at setup time, which is the restored value
        // when the fragment was re-created.
        CardStyleAdapter cardStyleAdapter = new CardStyleAdapter(hostContext, cardStyle, styleListener, this);
        binding.recyclerView.setAdapter(cardStyleAdapter);

        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores only when cardStyle is null, meaning the newInstance fields were lost; the
            // host activity must implement CardStyleListener or the cast throws.
            if (cardStyle == null) {
                cardStyle = (CardStyle) savedInstanceState.getSerializable("CARD_STYLE");
                if (styleListener == null) {
                    styleListener = (CardStyleAdapter.CardStyleListener) getActivity();
                }
            }
        }


        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_card, container, false);
            // Assigned before setup so the inherited recyclerView field points at this layout's
            // list.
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
            outState.clear();
            outState.putSerializable("CARD_STYLE", cardStyle);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }
}
