/*
 * Binds the settings screen in two shapes. The public constructor maps six slots (the root, the
 * included toolbar, two LinearLayouts and two CheckBoxes), registers the toolbar and invalidates.
 * On that path, invalidate, pending checks and rebinding all forward to the toolbar. The protected
 * constructor instead stores eighteen views of R.layout.activity_setting and sets all six earlier
 * fields to null. bind only uses the public constructor, and the inflate helpers go through
 * inflateInternal with the default component.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivitySettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox mCheckBoxFirst;
    public final CheckBox mCheckBoxSecond;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    public final LinearLayout mLayoutFirst;
    public final LinearLayout mLayoutSecond;
    private long mDirtyFlags;

    static {
        // Six slots: the root at 0, the toolbar at 1, and R.id.h6 to R.id.h9 at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        // h6 and h7 become the two LinearLayouts, and h8 and h9 the two CheckBoxes. Each cast
        // fails if the layout's view there is of another type.
        sViewsWithIds.put(R.id.h6, 2);
        sViewsWithIds.put(R.id.h7, 3);
        sViewsWithIds.put(R.id.h8, 4);
        sViewsWithIds.put(R.id.h9, 5);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below narrows the mask to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // mCheckBoxFirst and mCheckBoxSecond come from slots 4 and 5 (R.id.h8, R.id.h9). mLayoutFirst and
        // mLayoutSecond come from slots 2 and 3.
        this.mCheckBoxFirst = (CheckBox) bindings[4];
        this.mCheckBoxSecond = (CheckBox) bindings[5];
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Registering the toolbar as contained routes its rebinding through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mLayoutFirst = (LinearLayout) bindings[2];
        this.mLayoutSecond = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // A full invalidation also resets the toolbar's flags.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar makes this binding pending as well.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView1);
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the public constructor is reached from here, so a binding built by bind has all
        // eighteen later public view fields null.
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Views of the newer layout R.layout.activity_setting, set by the constructor that ActivitySettingBindingImpl calls.
    public android.widget.LinearLayout layoutActionBack;
    public android.widget.LinearLayout layoutClearCache;
    public android.widget.LinearLayout layoutClearPower;
    public android.widget.LinearLayout layoutDayNightMode;
    public android.widget.LinearLayout layoutNeedOpenNotification;
    public android.widget.LinearLayout layoutProposal;
    public android.widget.LinearLayout layoutTextSize;
    public android.widget.LinearLayout layoutTextStyle;
    public android.widget.LinearLayout layoutToolbar;
    public android.widget.LinearLayout layoutWidget;
    public android.widget.Switch switchAddWeather;
    public android.widget.Switch switchFirstOption;
    public android.widget.Switch switchPush;
    public android.widget.Switch switchShowListHead;
    public android.widget.Switch switchShowListImage;
    public android.widget.Switch switchShowNewSubscribeData;
    public android.widget.TextView tvCache;
    public android.widget.TextView tvTitle;

    /**
     * Final fields must be assigned on every constructor path, so the six fields of the mapped
     * form are set to null here.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutClearCache,
            android.widget.LinearLayout layoutClearPower,
            android.widget.LinearLayout layoutDayNightMode,
            android.widget.LinearLayout layoutNeedOpenNotification,
            android.widget.LinearLayout layoutProposal,
            android.widget.LinearLayout layoutTextSize,
            android.widget.LinearLayout layoutTextStyle,
            android.widget.LinearLayout layoutToolbar,
            android.widget.LinearLayout layoutWidget,
            android.widget.Switch switchAddWeather,
            android.widget.Switch switchFirstOption,
            android.widget.Switch switchPush,
            android.widget.Switch switchShowListHead,
            android.widget.Switch switchShowListImage,
            android.widget.Switch switchShowNewSubscribeData,
            android.widget.TextView tvCache,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCheckBoxFirst = null;
        this.mCheckBoxSecond = null;
        this.mboundView1 = null;
        this.mboundView0 = null;
        this.mLayoutFirst = null;
        this.mLayoutSecond = null;
        // Each view is stored as passed. Nothing is looked up, tagged or invalidated here, so any
        // mapping, tagging and invalidation is left to the caller.
        this.layoutActionBack = layoutActionBack;
        this.layoutClearCache = layoutClearCache;
        this.layoutClearPower = layoutClearPower;
        this.layoutDayNightMode = layoutDayNightMode;
        this.layoutNeedOpenNotification = layoutNeedOpenNotification;
        this.layoutProposal = layoutProposal;
        this.layoutTextSize = layoutTextSize;
        this.layoutTextStyle = layoutTextStyle;
        this.layoutToolbar = layoutToolbar;
        this.layoutWidget = layoutWidget;
        this.switchAddWeather = switchAddWeather;
        this.switchFirstOption = switchFirstOption;
        this.switchPush = switchPush;
        this.switchShowListHead = switchShowListHead;
        this.switchShowListImage = switchShowListImage;
        this.switchShowNewSubscribeData = switchShowNewSubscribeData;
        this.tvCache = tvCache;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates R.layout.activity_setting using DataBindingUtil's default component, attaching to
     * root only when attachToRoot is true.
     */
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Shorthand for inflating with no parent and without attaching.
     */
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
