/*
 * Gives typed access to a layout whose root LinearLayout holds a single EditText, titleView, once
 * bind has accepted the root's tag. The constructor maps the tree once, and the dirty-flag methods
 * run the usual rebind cycle with nothing to bind.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_rich_title_0" (R.layout.ch): a root LinearLayout
 * holding 1 view found by id.
 */
public class IncludeRichTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText titleView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at the start, so hasPendingBindings returns true until executeBindings has
     * run.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
    }

    public IncludeRichTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and titleView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, so calling bind again on this view reaches the exception below.
        this.mboundView0.setTag(null);
        this.titleView = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Accepts no variables, so every id gets false.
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
    }

    @NonNull
    public static IncludeRichTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag string matches, and a null tag yields false here instead of a
        // NullPointerException because the literal is the receiver.
        if ("layout/include_rich_title_0".equals(view.getTag())) {
            return new IncludeRichTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
