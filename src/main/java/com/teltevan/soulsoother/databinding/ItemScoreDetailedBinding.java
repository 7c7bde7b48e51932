/*
 * Abstract binding that exposes the three TextViews of the item_score_detailed layout as final
 * fields and offers static ways to create it. The inflate and bind overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads hand the layout id to ViewDataBinding, which inflates the layout or looks it up and
 * returns the binding. A subclass supplies the actual views through the protected constructor.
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

public abstract class ItemScoreDetailedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textDesc;
    @NonNull
    public final android.widget.TextView textScore;
    @NonNull
    public final android.widget.TextView textTime;

    /**
     * _localFieldCount is the number of observed fields the subclass watches; the subclass passes
     * 0.
     */
    protected ItemScoreDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textDesc,
            android.widget.TextView textScore,
            android.widget.TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDesc = textDesc;
        this.textScore = textScore;
        this.textTime = textTime;
    }

    @NonNull
    public static ItemScoreDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScoreDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScoreDetailedBinding>inflateInternal(inflater, R.layout.item_score_detailed, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScoreDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned view is detached and has no parent layout
        // params.
        return ViewDataBinding.<ItemScoreDetailedBinding>inflateInternal(inflater, R.layout.item_score_detailed, null, false, component);
    }

    public static ItemScoreDetailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScoreDetailedBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to this type, which holds only for a view inflated
        // from item_score_detailed.
        return (ItemScoreDetailedBinding) bind(component, view, R.layout.item_score_detailed);
    }
}
