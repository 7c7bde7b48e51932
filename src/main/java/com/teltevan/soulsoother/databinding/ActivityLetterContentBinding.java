/*
 * Binds a letter content screen with a toolbar, a header container holding an included
 * bottom-action layout, and a list. It accepts no variables. A pass is scheduled by invalidateAll
 * or by a change from the bottom-action include, and each pass clears the dirty flags and runs the
 * toolbar binding, then the bottom-action binding.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;

public class ActivityLetterContentBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BottomActionBinding bottomAction;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private final ToolbarBinding toolbarInclude;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    static {
        // Five slots: 0 is the root, 1 the header, 2 the toolbar include, 3 the bottom-action
        // include, and 4 the list found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The bottom-action layout is nested in the header (parent slot 1), while the toolbar
        // hangs off the root (parent slot 0).
        sIncludes.setIncludes(1, new String[]{"include_bottom_action"}, new int[]{3}, new int[]{R.layout.c8});
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ej, 4);
    }

    public ActivityLetterContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, slot 0, which receives changes from the bottom-action
        // include.
        super(bindingComponent, root, 1);
        // Each cast below depends on its slot matching the static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomAction = (BottomActionBinding) bindings[3];
        setContainedBinding(this.bottomAction);
        this.headerLayout = (LinearLayout) bindings[1];
        // The header is tagged only so mapBindings can find the include inside it, and the tag is
        // cleared once the header is stored.
        this.headerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbarInclude = (ToolbarBinding) bindings[2];
        // Linking both children as contained bindings sends their rebind requests through this
        // binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending. Both children are invalidated because they
            // hold all the bound views.
            mDirtyFlags = 2;
        }
        bottomAction.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flags are set or either child has pending work.
        synchronized (this) {
            { if (mDirtyFlags != 0)
                return true; }
        }
        if (bottomAction.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so every call returns false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only BR._all sets bit 0x1 and returns true; any other field id returns false and causes no
     * pass.
     */
    private boolean onChangeBottomAction(BottomActionBinding bottomAction, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeBottomAction((BottomActionBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change raised during the children's
        // passes sets fresh bits instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //binding
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(bottomAction);
    }

    public static ActivityLetterContentBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, throws RuntimeException.
        if (!"layout/activity_letter_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLetterContentBinding(bindingComponent, view);
    }

}
