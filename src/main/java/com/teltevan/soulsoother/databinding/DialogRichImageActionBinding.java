/*
 * Binds an action layout of four TextViews under a root LinearLayout, exposing titleText,
 * actionText, cancelText and imageText as public fields for callers to set. The constructor maps
 * the slots, tags the root and invalidates, and executeBindings merely clears the pending flag.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class DialogRichImageActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slot order is io 1, ip 2, iq 3, ir 4. In the constructor, imageText takes 1,
        // titleText 2, cancelText 3 and actionText 4.
        viewsWithIds.put(R.id.io, 1);
        viewsWithIds.put(R.id.ip, 2);
        viewsWithIds.put(R.id.iq, 3);
        viewsWithIds.put(R.id.ir, 4);
    }

    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView imageText;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogRichImageActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared right after the root is read, so the root no longer carries the
        // layout tag that bind checks.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.actionText = (TextView) bindings[4];
        this.cancelText = (TextView) bindings[3];
        this.imageText = (TextView) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the rebind cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so this returns false in every case.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // since there are no variables, dirty flags are never set
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }


    @NonNull
    public static DialogRichImageActionBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // Untagged or differently tagged roots throw here instead of being mapped with the wrong
        // slot layout.
        if (!"layout/dialog_rich_image_action_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogRichImageActionBinding(parentComponent, root);
    }
}
