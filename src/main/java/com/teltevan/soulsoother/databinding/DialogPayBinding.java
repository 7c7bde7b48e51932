/*
 * Abstract binding for R.layout.dialog_pay that exposes nine views. There are two selectable
 * views, checkBoxAli and checkBoxWx, typed only as View, and two LinearLayouts, layoutAli and
 * layoutWx. There are also five TextViews for the two discount labels, the goods name, the order
 * price and the pay label. The static inflate and bind methods are the only ways to obtain an
 * instance, and all of them resolve through ViewDataBinding with R.layout.dialog_pay. The fields
 * are final, set once by the protected constructor, which DialogPayBindingImpl calls with views
 * located by id.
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

public abstract class DialogPayBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any checked state must be tracked outside this binding, for
     * example by toggling selection on the view.
     */
    @NonNull
    public final android.view.View checkBoxAli;
    @NonNull
    public final android.view.View checkBoxWx;
    @NonNull
    public final android.widget.LinearLayout layoutAli;
    @NonNull
    public final android.widget.LinearLayout layoutWx;
    @NonNull
    public final android.widget.TextView tvAliDiscount;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvOrderPrice;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvWxDiscount;

    /**
     * The arguments arrive in alphabetical id order, matching the slot numbers assigned in
     * DialogPayBindingImpl.
     */
    protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View checkBoxAli,
            android.view.View checkBoxWx,
            android.widget.LinearLayout layoutAli,
            android.widget.LinearLayout layoutWx,
            android.widget.TextView tvAliDiscount,
            android.widget.TextView tvGoodsName,
            android.widget.TextView tvOrderPrice,
            android.widget.TextView tvPay,
            android.widget.TextView tvWxDiscount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxAli = checkBoxAli;
        this.checkBoxWx = checkBoxWx;
        this.layoutAli = layoutAli;
        this.layoutWx = layoutWx;
        this.tvAliDiscount = tvAliDiscount;
        this.tvGoodsName = tvGoodsName;
        this.tvOrderPrice = tvOrderPrice;
        this.tvPay = tvPay;
        this.tvWxDiscount = tvWxDiscount;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only contributes layout
        // parameters to the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must add the root view where it
        // belongs.
        return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
    }

    public static DialogPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding class by layout id, so this cast works only for a view
        // inflated from dialog_pay.
        return (DialogPayBinding) bind(component, view, R.layout.dialog_pay);
    }
}
