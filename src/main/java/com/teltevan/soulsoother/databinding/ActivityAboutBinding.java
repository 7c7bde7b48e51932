/*
 * Connects the about screen's inflated views to a ViewDataBinding. The public constructor maps the
 * view tree into a two-slot array, keeps the root LinearLayout and the included toolbar binding,
 * and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's single dirty bit and then pass to the toolbar binding, so the child is refreshed
 * whenever this binding is. bind checks the root tag and picks this class or
 * ActivityAboutBindingImpl, and the inflate helpers go through inflateInternal with the default
 * component.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityAboutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(2);
        // The include_toolbar layout R.layout.cj sits under the view in slot 0, and its binding
        // lands at index 1 of the array that mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        // No view is found by id, so the root and the toolbar binding are the only slots filled.
        sViewsWithIds = null;
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set here; invalidateAll at the end of the constructor narrows the mask to
        // 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its rebinding runs through
        // this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared, and setRootTag
        // below stores this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Cascading to the toolbar makes a full invalidation refresh the included layout too.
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

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including null, ends in a
        // RuntimeException.
        if ("layout/activity_about_0".equals(view.getTag())) {
            // The newer layout R.layout.activity_about carries the same tag but no included
            // toolbar; its views are bound by ActivityAboutBindingImpl.
            if (view.findViewById(R.id.layoutToolbar) != null) {
                return new ActivityAboutBindingImpl(bindingComponent, view);
            }
            return new ActivityAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Views of the newer layout R.layout.activity_about, set by the constructor that ActivityAboutBindingImpl calls.
    public android.widget.LinearLayout layoutActionBack;
    public android.widget.LinearLayout layoutQingLi;
    public android.widget.LinearLayout layoutShiYiRiji;
    public android.widget.LinearLayout layoutToolbar;
    public android.widget.LinearLayout layoutZaoAn;
    public android.widget.TextView tvTitle;

    /**
     * Stores the six views as passed. The toolbar binding and root fields are set to null, and
     * nothing is mapped, tagged or invalidated on this path.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutQingLi,
            android.widget.LinearLayout layoutShiYiRiji,
            android.widget.LinearLayout layoutToolbar,
            android.widget.LinearLayout layoutZaoAn,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView1 = null;
        this.mboundView0 = null;
        this.layoutActionBack = layoutActionBack;
        this.layoutQingLi = layoutQingLi;
        this.layoutShiYiRiji = layoutShiYiRiji;
        this.layoutToolbar = layoutToolbar;
        this.layoutZaoAn = layoutZaoAn;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates R.layout.activity_about through DataBindingUtil's default component, attaching to
     * root only when attachToRoot is true.
     */
    public static ActivityAboutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form, with no parent and without attaching.
     */
    public static ActivityAboutBinding inflate(android.view.LayoutInflater inflater) {
        return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
