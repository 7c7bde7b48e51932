package com.teltevan.soulsoother.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RadioGroupEx;

/**
 * Binds the sent-theme screen: the toolbar include is at slot 1, an ImageView at 2, an EditText at
 * 3, a RadioGroupEx at 4 and eight RadioButtons at slots 5 to 12.
 */
public class ActivitySentThemeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText mboundView3;
    public final ToolbarBinding mboundView5;
    private final LinearLayout mboundView0;
    public final ImageView mboundView2;
    public final RadioButton radio1;
    public final RadioButton radio2;
    public final RadioButton radio3;
    public final RadioButton radio4;
    public final RadioButton radio5;
    public final RadioButton radio6;
    public final RadioButton radio7;
    public final RadioButton radio8;
    public final RadioGroupEx radiogroup;
    private long mDirtyFlags;

    static {
        // Thirteen slots: the root, one include and eleven views with ids, R.id.ex through
        // R.id.h5.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ex, 2);
        sViewsWithIds.put(R.id.gw, 3);
        sViewsWithIds.put(R.id.gx, 4);
        sViewsWithIds.put(R.id.gy, 5);
        sViewsWithIds.put(R.id.gz, 6);
        sViewsWithIds.put(R.id.h0, 7);
        sViewsWithIds.put(R.id.h1, 8);
        sViewsWithIds.put(R.id.h2, 9);
        sViewsWithIds.put(R.id.h3, 10);
        sViewsWithIds.put(R.id.h4, 11);
        sViewsWithIds.put(R.id.h5, 12);
    }

    public ActivitySentThemeBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, tracks the included toolbar binding; onFieldChange routes it
        // below.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView3 = (EditText) bindings[3];
        // mboundView5 is the toolbar from slot 1, not slot 5. Slot 5 holds radio1.
        this.mboundView5 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView5);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radio1 = (RadioButton) bindings[5];
        this.radio2 = (RadioButton) bindings[6];
        this.radio3 = (RadioButton) bindings[7];
        this.radio4 = (RadioButton) bindings[8];
        this.radio5 = (RadioButton) bindings[9];
        this.radio6 = (RadioButton) bindings[10];
        this.radio7 = (RadioButton) bindings[11];
        this.radio8 = (RadioButton) bindings[12];
        this.radiogroup = (RadioGroupEx) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks everything dirty, and bit value 1 is kept for toolbar changes.
            // After this call plus one toolbar change, the flags read 3.
            this.mDirtyFlags = 2;
        }
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id reports no change.
                return onChangeMboundView5((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMboundView5(ToolbarBinding Object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the toolbar sets bit 1. Returning true makes the caller request a
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView5);
    }

    public static ActivitySentThemeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_sent_theme_0".equals(view.getTag())) {
            return new ActivitySentThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
