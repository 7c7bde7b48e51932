package com.teltevan.soulsoother.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

/**
 * Binds the settings screen: the toolbar include is at slot 1, two LinearLayouts at slots 2 and 3,
 * and two CheckBoxes at slots 4 and 5.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkbox1;
    public final CheckBox checkbox2;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    public final LinearLayout mlayout1;
    public final LinearLayout mlayout2;
    private long mDirtyFlags;

    static {
        // Six slots: the root, the toolbar include and four views with ids, R.id.h6 through
        // R.id.h9.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.h6, 2);
        sViewsWithIds.put(R.id.h7, 3);
        sViewsWithIds.put(R.id.h8, 4);
        sViewsWithIds.put(R.id.h9, 5);
    }

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // checkbox1 and checkbox2 come from slots 4 and 5 (R.id.h8, R.id.h9). mlayout1 and
        // mlayout2 come from slots 2 and 3.
        this.checkbox1 = (CheckBox) bindings[4];
        this.checkbox2 = (CheckBox) bindings[5];
        this.mboundView1 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mlayout1 = (LinearLayout) bindings[2];
        this.mlayout2 = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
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
        if ("layout/activity_setting_0".equals(view.getTag())) {
            return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
