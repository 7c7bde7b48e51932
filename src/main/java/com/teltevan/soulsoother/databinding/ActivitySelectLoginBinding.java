/*
 * Binds the select-login screen: a CoordinatorLayout root with a RelativeLayout, two Buttons and a
 * TextView found by id, all exposed as public fields except the root. No layout is included, so
 * unlike the toolbar bindings it has no child binding. invalidateAll and hasPendingBindings only
 * touch its own flag, and executeBindings does nothing beyond clearing it.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class ActivitySelectLoginBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layout, so mapBindings gets no include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button mButtonFirst;
    public final RelativeLayout parent;
    public final Button mButtonSecond;
    private final CoordinatorLayout mboundView0;
    public final TextView mTextView;
    private long mDirtyFlags;

    static {
        // Four ids go to slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gs, 1);
        sViewsWithIds.put(R.id.gt, 2);
        sViewsWithIds.put(R.id.gu, 3);
        sViewsWithIds.put(R.id.gv, 4);
    }

    public ActivitySelectLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The Button at slot 2 (R.id.gt) is mButtonFirst, and the RelativeLayout at slot 1
        // (R.id.gs) is parent.
        this.mButtonFirst = (Button) bindings[2];
        this.parent = (RelativeLayout) bindings[1];
        this.mButtonSecond = (Button) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTextView = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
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
    }

    public static ActivitySelectLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_select_login is bound; any other tag throws.
        if ("layout/activity_select_login_0".equals(view.getTag())) {
            return new ActivitySelectLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
