/*
 * Binds the home screen's views: a view pager, a tab container with a radio group of four tab
 * buttons, a back button and a logo image. The layout has no includes, variables or observable
 * fields. A pass only clears the dirty flags, so callers use the public view fields directly.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.IndexViewPager;

public class ActivityHomepageBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    /**
     * The slot order does not follow declaration order: backButton is slot 6, logoImage 9, and
     * tabsLayout 2.
     */
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout tabsLayout;
    /**
     * The tab buttons are not in slot order: tabButton1 is slot 5, tabButton2 slot 7, tabButton3
     * slot 4, and tabButton4 slot 8.
     */
    @NonNull
    public final RadioButton tabButton1;
    @NonNull
    public final RadioButton tabButton2;
    @NonNull
    public final RadioButton tabButton3;
    @NonNull
    public final RadioButton tabButton4;
    @NonNull
    public final RadioGroup tabGroup;
    @NonNull
    public final IndexViewPager viewPager;
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    static {
        // With no includes, mapBindings fills slots only for the root and the views in the id
        // table.
        sIncludes = null;
        // Maps nine view ids to slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ep, 1);
        sViewsWithIds.put(R.id.dv, 2);
        sViewsWithIds.put(R.id.f4, 3);
        sViewsWithIds.put(R.id.f5, 4);
        sViewsWithIds.put(R.id.f6, 5);
        sViewsWithIds.put(R.id.f7, 6);
        sViewsWithIds.put(R.id.f8, 7);
        sViewsWithIds.put(R.id.f9, 8);
        sViewsWithIds.put(R.id.f_, 9);
    }

    public ActivityHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so nothing can report a change.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and nine views found by id at 1 to 9. Each cast below depends
        // on these indexes.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backButton = (ImageButton) bindings[6];
        this.logoImage = (ImageView) bindings[9];
        this.tabsLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabButton1 = (RadioButton) bindings[5];
        this.tabButton2 = (RadioButton) bindings[7];
        this.tabButton3 = (RadioButton) bindings[4];
        this.tabButton4 = (RadioButton) bindings[8];
        this.tabGroup = (RadioGroup) bindings[3];
        this.viewPager = (IndexViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is enough to mark the first pass as pending; that pass then only resets the flags.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, only this binding's own flags decide the result.
        synchronized (this) {
            { if (mDirtyFlags != 0)
                return true; }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observable fields, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHomepageBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException.
        if (!"layout/activity_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomepageBinding(bindingComponent, view);
    }

}
