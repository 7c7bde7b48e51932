/*
 * Holds typed references to the two TextViews of the include_empty_network layout and provides
 * static factories that either inflate that layout or attach to a view already inflated from it. A
 * subclass passes in the retry view and the tip view, and the constructor spreads them over eleven
 * public fields, so every name reaches one of just two widgets. The inflate and bind overloads
 * that take no component look up DataBindingUtil's default component and forward to the overloads
 * that take one.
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

public abstract class IncludeEmptyNetworkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnRetry;
    // Same view as btnRetry, under the name callers use.
    public final android.widget.TextView retryAction;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView btnAction;
    @NonNull
    public final android.widget.TextView btnRefresh;
    @NonNull
    public final android.widget.TextView btnReload;
    @NonNull
    public final android.widget.TextView retryButton;
    @NonNull
    public final android.widget.TextView retryView;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final android.widget.TextView reloadButton;
    @NonNull
    public final android.widget.TextView tvMessage;

    protected IncludeEmptyNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnRetry,
            android.widget.TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.retryAction = btnRetry;
        this.tvTip = tvTip;
        // All of these aliases share the btnRetry object. A click listener, text or visibility set
        // through btnAction, btnRefresh, btnReload, retryButton, retryView, tvAction or
        // reloadButton shows on the one retry widget and replaces whatever another name set.
        this.btnAction = btnRetry;
        this.btnRefresh = btnRetry;
        this.btnReload = btnRetry;
        this.retryButton = btnRetry;
        this.retryView = btnRetry;
        this.tvAction = btnRetry;
        this.reloadButton = btnRetry;
        // tvMessage is the tip view again, so writing text through tvMessage overwrites the text
        // of tvTip.
        this.tvMessage = tvTip;
    }

    @NonNull
    public static IncludeEmptyNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot to the inflater unchanged, so the binding wraps the
        // inflated layout whether or not it is attached to root.
        return ViewDataBinding.<IncludeEmptyNetworkBinding>inflateInternal(inflater, R.layout.include_empty_network, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeEmptyNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeEmptyNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<IncludeEmptyNetworkBinding>inflateInternal(inflater, R.layout.include_empty_network, null, false, component);
    }

    public static IncludeEmptyNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeEmptyNetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding through the base class with this layout id and casts the result to
        // this type.
        return (IncludeEmptyNetworkBinding) bind(component, view, R.layout.include_empty_network);
    }
}
