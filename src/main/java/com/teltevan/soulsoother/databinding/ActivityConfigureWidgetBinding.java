/*
 * Declares 29 view fields for R.layout.activity_configure_widget and the static factories that
 * inflate or bind that layout; a concrete subclass fills the fields. Inflate overloads lead to
 * inflateInternal and bind overloads to ViewDataBinding.bind, both with the same layout id. Either
 * way the result is a binding whose fields are set once in the constructor and never change. Only
 * A, h, w and x are typed as TextView and d as IndicatorSeekBar; every other field is a plain
 * View, so callers must cast to reach widget-specific methods.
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

public abstract class ActivityConfigureWidgetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.view.View B;
    @NonNull
    public final android.view.View C;
    @NonNull
    public final android.view.View D;
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.view.View b;
    @NonNull
    public final com.warkiz.widget.IndicatorSeekBar d;
    @NonNull
    public final android.view.View e;
    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.view.View g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.view.View i;
    @NonNull
    public final android.view.View j;
    @NonNull
    public final android.view.View k;
    @NonNull
    public final android.view.View l;
    @NonNull
    public final android.view.View m;
    @NonNull
    public final android.view.View n;
    @NonNull
    public final android.view.View o;
    @NonNull
    public final android.view.View p;
    @NonNull
    public final android.view.View q;
    @NonNull
    public final android.view.View r;
    @NonNull
    public final android.view.View s;
    @NonNull
    public final android.view.View t;
    @NonNull
    public final android.view.View u;
    @NonNull
    public final android.view.View v;
    @NonNull
    public final android.widget.TextView w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.view.View y;
    @NonNull
    public final android.view.View z;

    /**
     * Parameters arrive in field declaration order, which is also the slot order 1 to 29 the
     * subclass reads from its bindings array. Swapping two same-typed View parameters would
     * compile but bind the wrong views, so the order must stay in step with the subclass.
     */
    protected ActivityConfigureWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView A,
            android.view.View B,
            android.view.View C,
            android.view.View D,
            android.view.View a,
            android.view.View b,
            com.warkiz.widget.IndicatorSeekBar d,
            android.view.View e,
            android.view.View f,
            android.view.View g,
            android.widget.TextView h,
            android.view.View i,
            android.view.View j,
            android.view.View k,
            android.view.View l,
            android.view.View m,
            android.view.View n,
            android.view.View o,
            android.view.View p,
            android.view.View q,
            android.view.View r,
            android.view.View s,
            android.view.View t,
            android.view.View u,
            android.view.View v,
            android.widget.TextView w,
            android.widget.TextView x,
            android.view.View y,
            android.view.View z) {
        // _localFieldCount tells the base class how many observable local fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.a = a;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @NonNull
    public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so most callers never touch the
        // deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or root only supplies
        // layout params.
        return ViewDataBinding.<ActivityConfigureWidgetBinding>inflateInternal(inflater, R.layout.activity_configure_widget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigureWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root is detached and gets no parent layout params.
        return ViewDataBinding.<ActivityConfigureWidgetBinding>inflateInternal(inflater, R.layout.activity_configure_widget, null, false, component);
    }

    public static ActivityConfigureWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigureWidgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the library builds for the view before the
        // cast.
        return (ActivityConfigureWidgetBinding) bind(component, view, R.layout.activity_configure_widget);
    }
}
