/*
 * Supplies the guide-view library with a white text tip, placed below the highlighted view and
 * aligned to its end edge.
 */
package com.teltevan.soulsoother.ui.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * The tip shown under the highlighted settings entry the first time the myself page opens.
 */
public class GuideTipView implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setText("设置移到这里啦，点击进入设置");
        tip.setTextColor(0xFFFFFFFF);
        // 8 dp converted to pixels, e.g. 16 px on a screen of density 2.0.
        int padding = (int) (8 * inflater.getContext().getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        return tip;
    }

    @Override
    public int getAnchor() {
        // The tip is anchored below the target view.
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        // The tip is lined up with the target's end edge.
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // A fixed 10 that is not scaled by density, unlike the padding.
        return 10;
    }
}
