/*
 * Binds the theme-content screen, which includes two layouts, a toolbar and a bottom action bar,
 * plus a RecyclerView found by id. The includes sit under different parents: slot 0 for the
 * toolbar and slot 1 for the bottom bar. The constructor therefore clears the tags on both parents
 * and registers both child bindings. invalidateAll, hasPendingBindings and executeBindings cover
 * both children. onFieldChange treats local field 0 as the BottomActionBinding and sets bit 0 when
 * it reports field 0.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityThemeContentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BottomActionBinding mBottomAction;
    public final LinearLayout mboundView0;
    private final ToolbarBinding mboundView2;
    private final LinearLayout mlayout1;
    public final RecyclerView mRecyclerView;
    private long mDirtyFlags;

    static {
        // Five slots: the outer root at 0, an inner LinearLayout at 1, the toolbar binding at 2,
        // the bottom action binding at 3 and the RecyclerView at 4.
        sIncludes = new IncludedLayouts(5);
        // The bottom action include lives inside slot 1 and binds to slot 3; the toolbar include
        // lives inside slot 0 and binds to slot 2.
        sIncludes.setIncludes(1, new String[]{"include_bottom_action"}, new int[]{3}, new int[]{R.layout.c8});
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ej, 4);
    }

    public ActivityThemeContentBinding(DataBindingComponent bindingComponent, View root) {
        // One local field gives onFieldChange an index 0, which it dispatches to the bottom action
        // handler.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mBottomAction = (BottomActionBinding) bindings[3];
        setContainedBinding(this.mBottomAction);
        // Field names do not follow the slots: mboundView0 is the inner LinearLayout at slot 1,
        // and mlayout1 below is the root at slot 0.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mlayout1 = (LinearLayout) bindings[0];
        this.mlayout1.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks full invalidation; bit 0 is set by bottom-action changes.
            this.mDirtyFlags = 2;
        }
        this.mboundView2.invalidateAll();
        this.mBottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child with pending work makes this binding pending. The toolbar is asked first,
        // and the bottom bar only if the toolbar has none.
        if (this.mboundView2.hasPendingBindings() || this.mBottomAction.hasPendingBindings()) {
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
                return onChangeMboundView1((BottomActionBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A field id 0 from the bottom action binding sets bit 0 and reports a change; other ids
     * report none.
     */
    private boolean onChangeMboundView1(BottomActionBinding Object, int fieldId) {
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
        // The toolbar's bindings run before the bottom bar's, the same order that invalidateAll
        // uses.
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mBottomAction);
    }

    public static ActivityThemeContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_theme_content is bound; any other tag throws.
        if ("layout/activity_theme_content_0".equals(view.getTag())) {
            return new ActivityThemeContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
