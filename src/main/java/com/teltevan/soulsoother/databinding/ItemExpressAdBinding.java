/*
 * Reuses AdThemeItemBinding's views and behaviour unchanged, adding only a constructor that
 * forwards the component and the root view.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for R.layout.item_express_ad, the readable name of the ad row layout R.layout.cw
 * (one file, see res/values/layout_aliases.xml); the same views as AdThemeItemBinding.
 */
public class ItemExpressAdBinding extends AdThemeItemBinding {

    public ItemExpressAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
