/*
 * Binds the share-text layout by hand. bind first checks the root's layout tag. The constructor
 * then maps the root and two views into a 3-slot array using the ids in sViewsWithIds, records
 * itself on the root and marks itself dirty. No variables or fields are observed, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/fm_share_text_0" (R.layout.c3): a root LinearLayout
 * holding 2 views found by id.
 */
public class ShareTextBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        // Index 2 is the last slot, so mapBindings gets a count of 3: root at 0, contentLayout at
        // 1, titleText at 2.
        sViewsWithIds.put(R.id.titleText, 2);
    }

    public ShareTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root sits in slot 0, and its layout tag is cleared here. A second bind on the same
        // view therefore finds no "layout/fm_share_text_0" tag and throws.
        this.mboundView0.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        // Records this binding on the root view so the data binding library can find it again from
        // that view.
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
        // Rejects every variable id, since this binding keeps no variables.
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
    public static ShareTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null or foreign tag fails the check instead of
        // throwing a NullPointerException.
        if ("layout/fm_share_text_0".equals(view.getTag())) {
            return new ShareTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
