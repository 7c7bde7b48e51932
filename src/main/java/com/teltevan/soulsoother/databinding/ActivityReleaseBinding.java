/*
 * Binds a release screen whose root LinearLayout holds the included toolbar, a TabLayout and a
 * ViewPager, with the tab and pager exposed as public fields. mapBindings fills four slots, the
 * toolbar is registered as a contained binding, and every invalidate, pending check and rebind on
 * this class also reaches that toolbar.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityReleaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding mboundView1;
    private final LinearLayout mboundView0;
    public final TabLayout mTabLayout;
    public final ViewPager mViewPager;
    private long mDirtyFlags;

    static {
        // Four slots: the root, the toolbar include, then the views with ids R.id.eo and R.id.ep.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        // ActivityShareThemeBinding uses these same two ids for its TabLayout and ViewPager.
        sViewsWithIds.put(R.id.eo, 2);
        sViewsWithIds.put(R.id.ep, 3);
    }

    public ActivityReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (ToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2 and 3 must hold a TabLayout and a ViewPager, or these casts throw.
        this.mTabLayout = (TabLayout) bindings[2];
        this.mViewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating the child along with the parent keeps the toolbar's bindings in step.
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

    public static ActivityReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_release is bound; any other tag throws.
        if ("layout/activity_release_0".equals(view.getTag())) {
            return new ActivityReleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
