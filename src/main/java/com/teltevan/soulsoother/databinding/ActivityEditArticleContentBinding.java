/*
 * Wraps an already inflated view tree in a binding that exposes seven child views as final fields
 * and has no variables or expressions to evaluate. bind checks the root's layout tag and builds
 * the binding. The constructor looks the children up once through mapBindings. mDirtyFlags,
 * guarded by the instance monitor, is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_edit_article_content_0" (R.layout.a7): a root
 * LinearLayout holding 7 views found by id.
 */
public class ActivityEditArticleContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView sortButton;
    @NonNull
    public final TextView textButton;
    @NonNull
    public final TextView picButton;
    @NonNull
    public final TextView publishButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        // No layouts are included, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.sortButton, 2);
        sViewsWithIds.put(R.id.textButton, 3);
        sViewsWithIds.put(R.id.picButton, 4);
        sViewsWithIds.put(R.id.publishButton, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.footerLayout, 7);
    }

    public ActivityEditArticleContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven mapped ids; a smaller size would put the last slot out
        // of range.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checked; setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.sortButton = (TextView) bindings[2];
        this.textButton = (TextView) bindings[3];
        this.picButton = (TextView) bindings[4];
        this.publishButton = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.footerLayout = (LinearLayout) bindings[7];
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules a pass that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a flag set by another thread
            // after the clear survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityEditArticleContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly; a null or different tag fails equals and falls through to
        // the exception.
        if ("layout/activity_edit_article_content_0".equals(view.getTag())) {
            return new ActivityEditArticleContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
