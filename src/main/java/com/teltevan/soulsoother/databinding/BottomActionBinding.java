/*
 * Wraps a bottom-action row layout. The constructor resolves its five id'd views from the inflated
 * tree once and stores them in public fields, with several names per view. It then marks itself
 * dirty and asks for a rebind. The layout has no variables and no observed fields, so a rebind
 * only clears the dirty flag and touches no view. bind checks the root's layout tag before
 * constructing, and the constructor then nulls that tag, so a second bind on the same view fails
 * the check.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_bottom_action_0" (R.layout.c8): a root
 * LinearLayout holding 5 views found by id. Screens that share this layout name its views
 * differently, so zamView, likeCheckBox and zamBox are the same view as zamCheck; collectView,
 * collectCheckBox and collectBox are the same view as collectCheck; shareView, shareImageButton
 * and shareBox are the same view as shareButton; commentBox is the same view as commentButton.
 */
public class BottomActionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView commentButton;
    @NonNull
    public final CheckBox zamCheck;
    @NonNull
    public final CheckBox collectCheck;
    @NonNull
    public final TextView saveView;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final CheckBox zamView;
    @NonNull
    public final CheckBox likeCheckBox;
    @NonNull
    public final CheckBox collectView;
    @NonNull
    public final CheckBox collectCheckBox;
    @NonNull
    public final TextView shareView;
    @NonNull
    public final TextView shareImageButton;
    @NonNull
    public final CheckBox zamBox;
    @NonNull
    public final CheckBox collectBox;
    @NonNull
    public final TextView commentBox;
    @NonNull
    public final TextView shareBox;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is reserved
        // for the root, so the ids use slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commentButton, 1);
        sViewsWithIds.put(R.id.zamCheck, 2);
        sViewsWithIds.put(R.id.collectCheck, 3);
        sViewsWithIds.put(R.id.saveView, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
    }

    public BottomActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says there are no observable local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root that bind checks, so binding the same view twice
        // throws.
        this.mboundView0.setTag(null);
        this.commentButton = (TextView) bindings[1];
        this.zamCheck = (CheckBox) bindings[2];
        this.collectCheck = (CheckBox) bindings[3];
        this.saveView = (TextView) bindings[4];
        this.shareButton = (TextView) bindings[5];
        this.zamView = this.zamCheck;
        this.likeCheckBox = this.zamCheck;
        this.collectView = this.collectCheck;
        this.collectCheckBox = this.collectCheck;
        this.shareView = this.shareButton;
        this.shareImageButton = this.shareButton;
        this.zamBox = this.zamCheck;
        this.collectBox = this.collectCheck;
        this.commentBox = this.commentButton;
        this.shareBox = this.shareButton;
        // Attaches this binding to the root view's tags so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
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
        // This layout has no variables, so every id is rejected.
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
            // Read and reset happen under one lock, so a flag set concurrently is either seen now
            // or left for the next pass; no view here depends on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BottomActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/include_bottom_action_0".equals(view.getTag())) {
            return new BottomActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
