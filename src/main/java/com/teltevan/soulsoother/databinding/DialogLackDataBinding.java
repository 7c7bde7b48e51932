/*
 * Abstract binding for R.layout.dialog_lack_data that exposes its cancel view, the descInput
 * EditText and its save view as final public fields. An instance comes either from inflating the
 * layout through an inflate overload or from wrapping an already inflated view with bind. Every
 * overload ends in ViewDataBinding.inflateInternal or the base bind call with this same layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * DialogLackDataBindingImpl finds the views in the tree and hands them to the protected
 * constructor.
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

public abstract class DialogLackDataBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cancelView;
    @NonNull
    public final android.widget.EditText descInput;
    @NonNull
    public final android.view.View saveView;

    /**
     * Takes views already located by the subclass; _localFieldCount tells the base how many
     * observable fields it must track.
     */
    protected DialogLackDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View cancelView,
            android.widget.EditText descInput,
            android.view.View saveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.descInput = descInput;
        this.saveView = saveView;
    }

    @NonNull
    public static DialogLackDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLackDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLackDataBinding>inflateInternal(inflater, R.layout.dialog_lack_data, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLackDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLackDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<DialogLackDataBinding>inflateInternal(inflater, R.layout.dialog_lack_data, null, false, component);
    }

    public static DialogLackDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLackDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from dialog_lack_data, because the base
        // bind picks the binding class from that layout id.
        return (DialogLackDataBinding) bind(component, view, R.layout.dialog_lack_data);
    }
}
