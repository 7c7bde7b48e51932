/*
 * Binds a layout whose root LinearLayout contains an included toolbar and a RecyclerView. The
 * toolbar becomes a nested ToolbarBinding that follows the parent through invalidation, pending
 * checks and execution. The bindings array has three slots: root at 0, include at 1 and the
 * RecyclerView at 2. The parent's own dirty flag has nothing to update, so each pass clears it and
 * hands over to the toolbar.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_psychic_list_0" (R.layout.an): a root
 * LinearLayout holding an included ToolbarBinding and 1 view found by id.
 */
public class ActivityPsychicListBinding extends ViewDataBinding {
    /**
     * Describes the single include_toolbar include; built in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    /**
     * Only a reference is kept here; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Size 3 counts root, include and the one id. The include is read from slot 0's children
        // into slot 1 using R.layout.cj.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ActivityPsychicListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size must agree with the IncludedLayouts size, since both describe the same slots 0
        // to 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Makes this binding the include's container, so the toolbar's rebind requests go through
        // the parent.
        setContainedBinding(this.toolbarInclude);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Cascades invalidation so that the scheduled pass rebinds the toolbar too.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the toolbar alone still has pending work, even when this binding's flag
        // is clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // The toolbar is executed after the parent's flag is cleared, so a full pass leaves both
        // with nothing pending.
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityPsychicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries exactly this layout's marker tag; once constructed, the
        // root's tag is null, so rebinding the same view fails.
        if ("layout/activity_psychic_list_0".equals(view.getTag())) {
            return new ActivityPsychicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
