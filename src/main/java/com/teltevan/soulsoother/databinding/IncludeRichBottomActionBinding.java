/*
 * Wraps an already inflated layout so callers reach its four LinearLayout and two ImageView
 * children as typed fields instead of looking each one up. bind first checks the root's tag. The
 * constructor then walks the view tree once through mapBindings and fills the fields from the
 * resulting array. invalidateAll, hasPendingBindings and executeBindings share only mDirtyFlags,
 * and they keep the usual rebind cycle running although no values are bound to any view.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/include_rich_bottom_action_0" (R.layout.ce): a root
 * LinearLayout holding 6 views found by id.
 */
public class IncludeRichBottomActionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout boldLayout;
    @NonNull
    public final ImageView boldIcon;
    @NonNull
    public final LinearLayout typesettingLayout;
    @NonNull
    public final ImageView typesettingIcon;
    @NonNull
    public final LinearLayout quoteLayout;
    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending from the start; invalidateAll
     * then narrows it to bit 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boldLayout, 1);
        sViewsWithIds.put(R.id.boldIcon, 2);
        sViewsWithIds.put(R.id.typesettingLayout, 3);
        sViewsWithIds.put(R.id.typesettingIcon, 4);
        sViewsWithIds.put(R.id.quoteLayout, 5);
        sViewsWithIds.put(R.id.imageLayout, 6);
    }

    public IncludeRichBottomActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root slot plus the six ids above, so it must stay one more than the highest
        // slot in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is mapped, so a later bind on the same view sees a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.boldLayout = (LinearLayout) bindings[1];
        this.boldIcon = (ImageView) bindings[2];
        this.typesettingLayout = (LinearLayout) bindings[3];
        this.typesettingIcon = (ImageView) bindings[4];
        this.quoteLayout = (LinearLayout) bindings[5];
        this.imageLayout = (LinearLayout) bindings[6];
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will call executeBindings instead of binding now.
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
        // Returns false for every id because this class holds no variables.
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
            // Reading and clearing under one lock lets hasPendingBindings report false as soon as
            // this pass has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeRichBottomActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals; for example, a view tagged
        // "layout/include_rich_title_0" throws with that tag in the message.
        if ("layout/include_rich_bottom_action_0".equals(view.getTag())) {
            return new IncludeRichBottomActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
