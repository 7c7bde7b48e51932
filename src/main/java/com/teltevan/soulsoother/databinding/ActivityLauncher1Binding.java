/*
 * Binds the launcher screen's views: a content container, a logo image and an arrow image. The
 * layout has no includes, variables or observable fields. The pass scheduled at construction only
 * clears the dirty flags, and the views are reached through the public fields.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teltevan.soulsoother.R;

public class ActivityLauncher1Binding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so only the root and the id table feed mapBindings.
        sIncludes = null;
        // Maps three view ids to slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fa, 1);
        sViewsWithIds.put(R.id.fb, 2);
        sViewsWithIds.put(R.id.fc, 3);
    }

    public ActivityLauncher1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never has a change to route.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, contentLayout at 1, logoImage at 2 and arrowImage at 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is needed only while mapBindings walks the tree, so it is cleared once
        // the root is stored.
        this.mboundView0.setTag(null);
        this.arrowImage = (ImageView) bindings[3];
        this.logoImage = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the first pass as pending; that pass has no views to set and only resets the
            // flags.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no children, so the result depends only on this binding's flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags under the lock is all this pass does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLauncher1Binding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag throws RuntimeException.
        if (!"layout/activity_launcher1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLauncher1Binding(bindingComponent, view);
    }

}
