/*
 * Holds typed references to the day/night skin settings layout: a back LinearLayout, three
 * Switches and a tips TextView. All factories resolve R.layout.activity_day_night_skin_setting.
 * Inflation goes through inflateInternal and wrapping an existing view goes through bind. The
 * non-deprecated overloads only add DataBindingUtil's default component before delegating. Because
 * the fields are final, a caller reading a switch's state always reaches the same Switch instance
 * for that binding.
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

public abstract class ActivityDayNightSkinSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionBackLayout;
    @NonNull
    public final android.widget.Switch autoSkinSwitch;
    @NonNull
    public final android.widget.Switch customAutoSkinSwitch;
    @NonNull
    public final android.widget.TextView customAutoSkinTipsText;
    @NonNull
    public final android.widget.Switch dayNightSkinSwitch;

    /**
     * The subclass provides these five views from slots 1 to 5 and passes 0 local fields.
     */
    protected ActivityDayNightSkinSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout actionBackLayout,
            android.widget.Switch autoSkinSwitch,
            android.widget.Switch customAutoSkinSwitch,
            android.widget.TextView customAutoSkinTipsText,
            android.widget.Switch dayNightSkinSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBackLayout = actionBackLayout;
        this.autoSkinSwitch = autoSkinSwitch;
        this.customAutoSkinSwitch = customAutoSkinSwitch;
        this.customAutoSkinTipsText = customAutoSkinTipsText;
        this.dayNightSkinSwitch = dayNightSkinSwitch;
    }

    @NonNull
    public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and otherwise forwards unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new tree is added to root; a null root leaves it
        // detached.
        return ViewDataBinding.<ActivityDayNightSkinSettingBinding>inflateInternal(inflater, R.layout.activity_day_night_skin_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDayNightSkinSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree is returned unattached.
        return ViewDataBinding.<ActivityDayNightSkinSettingBinding>inflateInternal(inflater, R.layout.activity_day_night_skin_setting, null, false, component);
    }

    public static ActivityDayNightSkinSettingBinding bind(@NonNull View view) {
        // Wraps an already inflated settings view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDayNightSkinSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding type, and the result is cast to this class.
        return (ActivityDayNightSkinSettingBinding) bind(component, view, R.layout.activity_day_night_skin_setting);
    }
}
