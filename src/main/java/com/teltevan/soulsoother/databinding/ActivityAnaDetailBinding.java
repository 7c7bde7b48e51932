/*
 * Gives typed access to the views of the activity_ana_detail layout: a list, a comment row with
 * its count, a share row, and a zam row with a check box and count. As with the other bindings,
 * inflate creates the layout and bind attaches to a view already made from it; the fields are
 * fixed once set.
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

public abstract class ActivityAnaDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.LinearLayout commentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    /**
     * A CheckBox, so its checked state can be read or set directly, separately from the row around
     * it.
     */
    @NonNull
    public final android.widget.CheckBox zamCheckBox;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final android.widget.LinearLayout zamLayout;

    /**
     * Seven views follow the base arguments; ActivityAnaDetailBindingImpl supplies them from its
     * slots 1 to 7.
     */
    protected ActivityAnaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView commentCountText,
            android.widget.LinearLayout commentLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout shareLayout,
            android.widget.CheckBox zamCheckBox,
            android.widget.TextView zamCountText,
            android.widget.LinearLayout zamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountText = commentCountText;
        this.commentLayout = commentLayout;
        this.recyclerView = recyclerView;
        this.shareLayout = shareLayout;
        this.zamCheckBox = zamCheckBox;
        this.zamCountText = zamCountText;
        this.zamLayout = zamLayout;
    }

    @NonNull
    public static ActivityAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves R.layout.activity_ana_detail and returns its binding, attaching it to root only
        // when asked.
        return ViewDataBinding.<ActivityAnaDetailBinding>inflateInternal(inflater, R.layout.activity_ana_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAnaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return ViewDataBinding.<ActivityAnaDetailBinding>inflateInternal(inflater, R.layout.activity_ana_detail, null, false, component);
    }

    public static ActivityAnaDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAnaDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id, so the view must have come from that layout.
        return (ActivityAnaDetailBinding) bind(component, view, R.layout.activity_ana_detail);
    }
}
