/*
 * Declares the typed handle for the share-mode dialog layout: two option rows, each with an image,
 * exposed as public final fields set once in the constructor. The static inflate overloads build
 * the tree from R.layout.dialog_share_mode and return its binding, and the bind overloads wrap a
 * view that is already inflated. Each short overload only adds the default binding component and
 * delegates to the longer one.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogShareModeBinding extends ViewDataBinding {

    protected DialogShareModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCardPic
        , ImageView ivThemePic
        , LinearLayout layoutShareCard
        , LinearLayout layoutShareTheme) {
        // Passes the local field count on to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCardPic = ivCardPic;
        this.ivThemePic = ivThemePic;
        this.layoutShareCard = layoutShareCard;
        this.layoutShareTheme = layoutShareTheme;
    }
    @NonNull
    public final ImageView ivCardPic;
    @NonNull
    public final ImageView ivThemePic;
    @NonNull
    public final LinearLayout layoutShareCard;
    @NonNull
    public final LinearLayout layoutShareTheme;

    @NonNull
    public static DialogShareModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no container's layout params are
        // applied. Use the three-argument overload when a parent is available.
        return (DialogShareModeBinding)inflateInternal(inflater, R.layout.dialog_share_mode, null, false, bindingComponent);
    }

    @NonNull
    public static DialogShareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogShareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogShareModeBinding)inflateInternal(inflater, R.layout.dialog_share_mode, root, attachToRoot, bindingComponent);
    }

    public static DialogShareModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareModeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for a view already inflated from dialog_share_mode. The cast
        // assumes the view came from that layout.
        return (DialogShareModeBinding)bind(bindingComponent, view, R.layout.dialog_share_mode);
    }
}
