/*
 * Binding for a header layout whose root LinearLayout holds seven views found by id: four
 * LinearLayouts, two TextViews and one ImageView. bind checks the root's tag for
 * "layout/include_edit_article_header_0" before constructing. The constructor maps the tree into
 * an eight-slot array and casts each slot into a public final field. It then clears the root's tag
 * and raises the dirty flag. There are no variables or observed fields, so each rebind only resets
 * the flag.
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
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_edit_article_header_0" (R.layout.ca): a root
 * LinearLayout holding 7 views found by id.
 */
public class EditArticleHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Each id is paired with a slot, and the constructor reads the fields back by that slot.
        // For example, R.id.jw goes to slot 5, which becomes subtitleText, and R.id.jz goes to
        // slot 7, which becomes rightLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLayout, 1);
        sViewsWithIds.put(R.id.jv, 2);
        sViewsWithIds.put(R.id.bodyLayout, 3);
        sViewsWithIds.put(R.id.avatarImage, 4);
        sViewsWithIds.put(R.id.jw, 5);
        sViewsWithIds.put(R.id.jy, 6);
        sViewsWithIds.put(R.id.jz, 7);
    }

    public EditArticleHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is seven mapped ids plus the root in slot 0, and it must match the highest
        // slot used.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast must match the widget type in the layout; a mismatch, such as slot 4 not being
        // an ImageView, throws ClassCastException here.
        this.leftLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.bodyLayout = (LinearLayout) bindings[3];
        this.avatarImage = (ImageView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.centerLayout = (LinearLayout) bindings[6];
        this.rightLayout = (LinearLayout) bindings[7];
        // setRootTag ties this binding to root after the string tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the single flag bit used; hasPendingBindings stays true until
            // executeBindings zeroes it.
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
        // Returns false for any id, because there is no variable to set.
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
            // Reading and zeroing under one lock keeps an invalidation from another thread from
            // being lost.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EditArticleHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything other than this exact tag throws, including a view whose tag this constructor
        // has already cleared.
        if ("layout/include_edit_article_header_0".equals(view.getTag())) {
            return new EditArticleHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
