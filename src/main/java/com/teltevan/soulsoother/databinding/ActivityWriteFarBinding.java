/*
 * Binds the write-far screen. It holds an included toolbar binding, a content EditText, a
 * word-count TextView and a photo GridView, all found in one mapBindings pass over the root. Only
 * the toolbar is a child binding, so invalidateAll, hasPendingBindings and executeBindings each
 * also act on it. The layout has no variables, so this binding's own dirty flag only records that
 * a full refresh is due.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_write_far_0" (R.layout.b5): a root LinearLayout
 * holding an included ToolbarBinding and 3 views found by id.
 */
public class ActivityWriteFarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final GridView gridPhotos;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Five slots: root 0, toolbar include 1, then the three id'd views at 2 to 4. setIncludes
        // ties slot 1 under the root to the include_toolbar layout.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.tvWordCount, 3);
        sViewsWithIds.put(R.id.gridPhotos, 4);
    }

    public ActivityWriteFarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the toolbar's binding object rather than a view, hence the ToolbarBinding
        // cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
        // here.
        setContainedBinding(this.toolbar);
        this.etContent = (EditText) bindings[2];
        this.tvWordCount = (TextView) bindings[3];
        this.gridPhotos = (GridView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Also invalidates the toolbar, so a full refresh reaches the included bar as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the toolbar child has any.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings as part of this binding's pass.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ActivityWriteFarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or none, throws with the
        // tag found.
        if ("layout/activity_write_far_0".equals(view.getTag())) {
            return new ActivityWriteFarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
