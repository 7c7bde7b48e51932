/*
 * Gives typed access to the six views of include_follow_view: two LinearLayouts, two ProgressBars
 * and two TextViews, one layout and one text view each under an off name and an on name. A
 * subclass supplies the views in constructor order. The static inflate and bind overloads create a
 * binding for that layout or attach one to an existing view, and the shorter forms add
 * DataBindingUtil's default component before delegating.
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

public abstract class IncludeFollowViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout checkFollowOffLayout;
    @NonNull
    public final android.widget.LinearLayout checkFollowOnLayout;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.ProgressBar loading1;
    @NonNull
    public final android.widget.TextView tvCheckFollowOff;
    @NonNull
    public final android.widget.TextView tvCheckFollowOn;

    /**
     * The subclass passes views by position. Swapping two arguments of the same type, such as
     * loading and loading1 or the two layouts, still compiles but stores the wrong widget in each
     * field.
     */
    protected IncludeFollowViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout checkFollowOffLayout,
            android.widget.LinearLayout checkFollowOnLayout,
            android.widget.ProgressBar loading,
            android.widget.ProgressBar loading1,
            android.widget.TextView tvCheckFollowOff,
            android.widget.TextView tvCheckFollowOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFollowOffLayout = checkFollowOffLayout;
        this.checkFollowOnLayout = checkFollowOnLayout;
        this.loading = loading;
        this.loading1 = loading1;
        this.tvCheckFollowOff = tvCheckFollowOff;
        this.tvCheckFollowOn = tvCheckFollowOn;
    }

    @NonNull
    public static IncludeFollowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeFollowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot to the inflater; the binding wraps the inflated
        // include_follow_view whether or not it is attached.
        return ViewDataBinding.<IncludeFollowViewBinding>inflateInternal(inflater, R.layout.include_follow_view, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeFollowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeFollowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned detached.
        return ViewDataBinding.<IncludeFollowViewBinding>inflateInternal(inflater, R.layout.include_follow_view, null, false, component);
    }

    public static IncludeFollowViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeFollowViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding through the base class with this layout id and casts it to this
        // type.
        return (IncludeFollowViewBinding) bind(component, view, R.layout.include_follow_view);
    }
}
