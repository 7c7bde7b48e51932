/*
 * Declares the typed handle for the fm_card_image_paper layout, exposing a MagicIndicator and a
 * FixViewPager as public final fields set once by the constructor. The inflate overloads build the
 * tree from that layout, and bind wraps an existing view. The shorter overloads supply the default
 * binding component and hand off to the longer ones, which call into ViewDataBinding.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.FixViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FmCardImagePaperBinding extends ViewDataBinding {

    protected FmCardImagePaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator magicIndicator
        , FixViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final FixViewPager viewPager;

    @NonNull
    public static FmCardImagePaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmCardImagePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root stands alone until the
        // caller places it.
        return (FmCardImagePaperBinding)inflateInternal(inflater, R.layout.fm_card_image_paper, null, false, bindingComponent);
    }

    @NonNull
    public static FmCardImagePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FmCardImagePaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the tree is added to root before the binding
        // returns. With a null root, nothing is attached.
        return (FmCardImagePaperBinding)inflateInternal(inflater, R.layout.fm_card_image_paper, root, attachToRoot, bindingComponent);
    }

    public static FmCardImagePaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FmCardImagePaperBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from fm_card_image_paper. The binding's two fields then refer to
        // its children.
        return (FmCardImagePaperBinding)bind(bindingComponent, view, R.layout.fm_card_image_paper);
    }
}
