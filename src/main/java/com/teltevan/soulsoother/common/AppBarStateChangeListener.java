/*
 * Classifies each vertical offset of an AppBarLayout. An offset of 0 means expanded, an absolute
 * offset of at least the total scroll range means collapsed, and anything else means idle.
 * Subclasses get onStateChanged only when the state differs from the last one, but get
 * onScrollProgress on every callback.
 */
package com.teltevan.soulsoother.common;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into states (expanded, collapsed, in between) and hands every
 * offset on as the scroll progress (the raw vertical offset, 0 when fully expanded).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first in-between offset
     * reports no state change.
     */
    private AppBarState currentState = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState newState;
        if (verticalOffset == 0) {
            newState = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            newState = AppBarState.COLLAPSED;
        } else {
            newState = AppBarState.IDLE;
        }
        if (newState != currentState) {
            currentState = newState;
            onStateChanged(appBarLayout, newState);
        }
        onScrollProgress(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    public abstract void onScrollProgress(AppBarLayout appBarLayout, float progress);
}
