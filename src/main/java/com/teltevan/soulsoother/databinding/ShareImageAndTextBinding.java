/*
 * Holds the views of a shareable image-and-text card with a scroll-view root: a layout holding a
 * photo image, a content text and a second image. A four-entry id table lets mapBindings fill five
 * slots, which the constructor casts one by one. There are no includes, variables or observed
 * fields, so the dirty flags only mark that the first pass is pending.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class ShareImageAndTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView shareImage;
    public final ImageView photoImage;
    public final LinearLayout imageLayout;
    private final ScrollView rootScrollView;
    public final TextView contentText;
    private long mDirtyFlags;

    public ShareImageAndTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root scroll view, and slots 1 to 4 come from sViewsWithIds. For example,
        // slot 3 becomes contentText.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds);
        this.shareImage = (ImageView) bindings[4];
        this.photoImage = (ImageView) bindings[2];
        this.imageLayout = (LinearLayout) bindings[1];
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag stores the binding on
        // it.
        this.rootScrollView.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to 1 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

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
     * Resets the flags to zero under the lock, and does nothing else.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Throws a RuntimeException for any tag other than the exact marker, including null.
     */
    public static ShareImageAndTextBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_share_image_and_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ShareImageAndTextBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eh, 1);
        sViewsWithIds.put(R.id.jl, 2);
        sViewsWithIds.put(R.id.gh, 3);
        sViewsWithIds.put(R.id.jp, 4);
    }
}
