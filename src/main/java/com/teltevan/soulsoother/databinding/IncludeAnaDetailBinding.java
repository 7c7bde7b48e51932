/*
 * Provides typed handles to the fourteen views with ids in the include_ana_detail layout, plus the
 * static ways to get them. There are image views (avatarImage, singleImage), a GridView picGrid, a
 * RecyclerView, a CheckBox, text views for nickname, time, content and two counts, and four
 * LinearLayouts. The constructor only stores references, in the alphabetical order of its
 * parameters. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in ViewDataBinding.bind, both with R.layout.include_ana_detail.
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

public abstract class IncludeAnaDetailBinding extends ViewDataBinding {
    /**
     * Fields are declared in alphabetical order of view id, matching the constructor's parameters;
     * a subclass must pass the views in that same order.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView nicknameText;
    /**
     * picGrid and singleImage are separate views, and this class does not choose which one is
     * shown.
     */
    @NonNull
    public final android.widget.GridView picGrid;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.ImageView singleImage;
    @NonNull
    public final android.widget.TextView timeText;
    /**
     * The class declares no variables, so any change to zamCheckBox or zamCountText is made by
     * code that holds this binding.
     */
    @NonNull
    public final android.widget.CheckBox zamCheckBox;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final android.widget.LinearLayout zamLayout;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observed-field
     * table from it.
     */
    protected IncludeAnaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView avatarImage,
            android.widget.TextView commentCountText,
            android.widget.LinearLayout commentLayout,
            android.widget.TextView contentText,
            android.widget.LinearLayout detailLayout,
            android.widget.TextView nicknameText,
            android.widget.GridView picGrid,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout shareLayout,
            android.widget.ImageView singleImage,
            android.widget.TextView timeText,
            android.widget.CheckBox zamCheckBox,
            android.widget.TextView zamCountText,
            android.widget.LinearLayout zamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.commentCountText = commentCountText;
        this.commentLayout = commentLayout;
        this.contentText = contentText;
        this.detailLayout = detailLayout;
        this.nicknameText = nicknameText;
        this.picGrid = picGrid;
        this.recyclerView = recyclerView;
        this.shareLayout = shareLayout;
        this.singleImage = singleImage;
        this.timeText = timeText;
        this.zamCheckBox = zamCheckBox;
        this.zamCountText = zamCountText;
        this.zamLayout = zamLayout;
    }

    /**
     * Uses the default component. With attachToRoot false the view stays detached, and root is
     * still used for its layout params.
     */
    @NonNull
    public static IncludeAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeAnaDetailBinding>inflateInternal(inflater, R.layout.include_ana_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not applied until the
     * view is attached.
     */
    @NonNull
    public static IncludeAnaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IncludeAnaDetailBinding>inflateInternal(inflater, R.layout.include_ana_detail, null, false, component);
    }

    /**
     * For a view already inflated from include_ana_detail; the cast relies on that layout.
     */
    public static IncludeAnaDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated route for a caller that passes its own component instead of the default one.
     */
    @Deprecated
    public static IncludeAnaDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeAnaDetailBinding) bind(component, view, R.layout.include_ana_detail);
    }
}
