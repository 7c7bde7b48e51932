/*
 * Wraps a single zoomable photo view inside a relative-layout root. mapBindings fills two slots,
 * the root and the photo view, from a one-entry id table. There are no variables, includes or
 * observed fields, so the dirty flags only mark that a pass is pending until executeBindings
 * clears them.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.teltevan.soulsoother.R;

import uk.co.senab.photoview.PhotoView;

public class PicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    public final PhotoView photoView;
    private long mDirtyFlags;

    public PicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and slot 1 the photo view; both are found by the single id entry plus
        // the root itself.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.photoView = (PhotoView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the one flag bit and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags so hasPendingBindings turns false; nothing else is done.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Throws a RuntimeException unless the tag matches the marker exactly; a null tag also throws.
     */
    public static PicBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PicBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.je, 1);
    }
}
