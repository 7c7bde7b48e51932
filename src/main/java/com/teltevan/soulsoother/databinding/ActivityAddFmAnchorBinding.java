/*
 * Base class for the binding of the activity_add_fm_anchor layout. It holds four non-null view
 * references and offers static factories. The inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, optionally into a parent, and bindView wraps an already
 * inflated root. The overloads without a component pass DataBindingUtil's default
 * DataBindingComponent. The concrete subclass fills the view fields through the protected
 * constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public abstract class ActivityAddFmAnchorBinding

        extends ViewDataBinding {
    // The four views are public final and marked non-null, so callers use them directly without
    // null checks.
    @NonNull
    public final LinearLayout layoutActionBack;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTouGao;
    // The fields are assigned after the super call, in the order the subclass passes them: back
    // button, toolbar, title, then the tvTouGao text.
    protected ActivityAddFmAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout layoutActionBack, LinearLayout layoutToolbar,
                                         TextView tvTitle, TextView tvTouGao) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutActionBack = layoutActionBack;
        this.layoutToolbar = layoutToolbar;
        this.tvTitle = tvTitle;
        this.tvTouGao = tvTouGao;
    }

    // Inflates the layout on its own, not attached to any parent, with the default component.
    @NonNull
    public static ActivityAddFmAnchorBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    // With attachToParent true, the inflated layout is added to parent; parent may be null when
    // not attaching.
    @NonNull
    public static ActivityAddFmAnchorBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewInGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddFmAnchorBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation to ViewDataBinding, which creates the binding for
        // R.layout.activity_add_fm_anchor and returns it typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_fm_anchor, root, attachToRoot, component); }

    @Deprecated
    @NonNull
    public static ActivityAddFmAnchorBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_fm_anchor, null, false, component); }

    // For a root view inflated elsewhere, e.g. by setContentView.
    public static ActivityAddFmAnchorBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddFmAnchorBinding bindView(@NonNull View root, @Nullable Object component) {
        // The cast holds only if root came from activity_add_fm_anchor, since bind looks up the
        // binding for that layout id.
        return (ActivityAddFmAnchorBinding)bind(component, root, R.layout.activity_add_fm_anchor); }
}
