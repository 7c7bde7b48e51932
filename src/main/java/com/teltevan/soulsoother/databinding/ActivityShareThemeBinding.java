/*
 * Binds the share-theme screen: a RelativeLayout root with seven id-mapped views (two
 * LinearLayouts, an ImageView, a TabLayout, a ViewPager and two TextViews), all public except the
 * root. There is no included layout and no variable, so the binding only holds views.
 * invalidateAll and hasPendingBindings touch its single dirty flag, and executeBindings just
 * clears it.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class ActivityShareThemeBinding extends ViewDataBinding {
    /**
     * There are no includes, so every slot except the root comes from the id table below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView mImageView;
    public final LinearLayout mlayout1;
    private final RelativeLayout mboundView0;
    public final TabLayout mTabLayout;
    public final LinearLayout title;
    public final TextView mTextFirst;
    public final TextView mTextSecond;
    public final ViewPager mViewPager;
    private long mDirtyFlags;

    static {
        // Eight slots in all: the root at 0, and these seven ids at 1 to 7 in the order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ec, 1);
        sViewsWithIds.put(R.id.g0, 2);
        sViewsWithIds.put(R.id.eo, 3);
        sViewsWithIds.put(R.id.ep, 4);
        sViewsWithIds.put(R.id.dv, 5);
        sViewsWithIds.put(R.id.h_, 6);
        sViewsWithIds.put(R.id.fp, 7);
    }

    public ActivityShareThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slots follow the id table, not the field order: title is 1, mImageView 2, mTabLayout 3, mViewPager
        // 4, mlayout1 5, mTextSecond 6 and mTextFirst 7.
        this.mImageView = (ImageView) bindings[2];
        this.mlayout1 = (LinearLayout) bindings[5];
        // Slot 0 holds the root, whose layout tag is cleared once it is mapped.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mTabLayout = (TabLayout) bindings[3];
        this.title = (LinearLayout) bindings[1];
        this.mTextFirst = (TextView) bindings[7];
        this.mTextSecond = (TextView) bindings[6];
        this.mViewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no child bindings, a full invalidation only sets this flag and requests a
            // rebind.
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

    public static ActivityShareThemeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_share_theme is bound; any other tag throws.
        if ("layout/activity_share_theme_0".equals(view.getTag())) {
            return new ActivityShareThemeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
