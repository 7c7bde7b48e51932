/*
 * Binds the send-theme screen: a root LinearLayout with the included toolbar, an ImageView, an
 * EditText, a RadioGroupEx and eight RadioButtons, all public except the root. Unlike most
 * bindings here, it declares one local field, and onFieldChange treats index 0 as the toolbar
 * binding. A change it reports with field id 0 sets bit 0 of mDirtyFlags, while invalidateAll uses
 * bit 1. The constructor maps thirteen slots and invalidates, and each rebind clears the flags and
 * runs only the toolbar.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.RadioGroupEx;

public class ActivitySentThemeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditText mEditText;
    public final ToolbarBinding mToolbar;
    private final LinearLayout mboundView0;
    public final ImageView mImageView;
    public final RadioButton mRadioButton1;
    public final RadioButton mRadioButton2;
    public final RadioButton mRadioButton3;
    public final RadioButton mRadioButton4;
    public final RadioButton mRadioButton5;
    public final RadioButton mRadioButton6;
    public final RadioButton mRadioButton7;
    public final RadioButton mRadioButton8;
    public final RadioGroupEx mRadioGroup;
    private long mDirtyFlags;

    static {
        // Thirteen slots: the root at 0, the toolbar at 1, then eleven id-mapped views at 2 to 12.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        // R.id.ex at 2 is the ImageView, R.id.gw at 3 the EditText, R.id.gx at 4 the RadioGroupEx,
        // and R.id.gy through R.id.h5 at 5 to 12 are the eight RadioButtons in order.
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
        // A local field count of 1 gives onFieldChange an index 0 to dispatch.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mEditText = (EditText) bindings[3];
        // mToolbar is the toolbar from slot 1. Slot 5 holds mRadioButton1.
        this.mToolbar = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mToolbar);
        this.mImageView = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRadioButton1 = (RadioButton) bindings[5];
        this.mRadioButton2 = (RadioButton) bindings[6];
        this.mRadioButton3 = (RadioButton) bindings[7];
        this.mRadioButton4 = (RadioButton) bindings[8];
        this.mRadioButton5 = (RadioButton) bindings[9];
        this.mRadioButton6 = (RadioButton) bindings[10];
        this.mRadioButton7 = (RadioButton) bindings[11];
        this.mRadioButton8 = (RadioButton) bindings[12];
        // Slot 4 (R.id.gx) must be a RadioGroupEx, or the cast fails.
        this.mRadioGroup = (RadioGroupEx) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets bit 1 for full invalidation; bit 0 is kept for toolbar field
            // changes.
            this.mDirtyFlags = 2;
        }
        // Invalidating the parent also invalidates the toolbar.
        this.mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbar.hasPendingBindings()) {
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
                return onChangeMboundView5((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A field id 0 from the toolbar sets bit 0 and returns true, so the library requests a rebind.
     * Other field ids are ignored.
     */
    private boolean onChangeMboundView5(ToolbarBinding Object, int fieldId) {
        switch (fieldId) {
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
        executeBindingsOn(this.mToolbar);
    }

    public static ActivitySentThemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_sent_theme is bound; any other tag throws.
        if ("layout/activity_sent_theme_0".equals(view.getTag())) {
            return new ActivitySentThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
