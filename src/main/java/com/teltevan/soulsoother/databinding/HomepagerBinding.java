/*
 * Holds references to a tabbed home screen: an app bar with a title area of three text views, a
 * tab strip and a view pager. There is no included layout and no observed field. The dirty flags
 * therefore only track whether invalidateAll has asked for a pass, and executeBindings simply
 * clears them. Callers drive the views through the public fields. The static bind method checks
 * the root's tag, then the constructor maps eight slots.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class HomepagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Assigns slots 1 to 7; the root takes slot 0 without an entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    private final CoordinatorLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final LinearLayout toolbarLayout;
    public final TextView subtitleText;
    public final TextView actionText;
    public final ViewPager viewPager;
    private long mDirtyFlags;

    public HomepagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // INCLUDES is null, so mapBindings resolves only the root and the seven listed ids,
        // filling slots 0 to 7.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Drops the root's plain tag after mapping; setRootTag below attaches this binding to the
        // same view.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.toolbarLayout = (LinearLayout) bindings[2];
        this.subtitleText = (TextView) bindings[4];
        this.actionText = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the single full-rebind bit and schedules a pass. There is no child binding to
     * invalidate.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true only between an invalidateAll and the next executeBindings.
     */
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
     * Only resets the flags, which makes hasPendingBindings false again; no view values are set.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * A tag other than the exact marker, including null, raises a RuntimeException before any
     * mapping.
     */
    public static HomepagerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_homepager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomepagerBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eb, 1);
        sViewsWithIds.put(R.id.ec, 2);
        sViewsWithIds.put(R.id.g2, 3);
        sViewsWithIds.put(R.id.j0, 4);
        sViewsWithIds.put(R.id.j1, 5);
        sViewsWithIds.put(R.id.eo, 6);
        sViewsWithIds.put(R.id.ep, 7);
    }
}
