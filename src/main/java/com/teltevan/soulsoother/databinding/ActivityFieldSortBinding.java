/*
 * Binds a sort screen with a toolbar include, a header with an avatar image, and a list. It has no
 * variables and no observable fields. invalidateAll schedules a pass, and each pass only clears
 * the dirty flags and runs the toolbar binding.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class ActivityFieldSortBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatarImage;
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
        // Five slots: 0 is the root, 1 the toolbar include, and 2 to 4 the header, avatar and list
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f2, 2);
        sViewsWithIds.put(R.id.f3, 3);
        sViewsWithIds.put(R.id.ej, 4);
    }

    public ActivityFieldSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Each cast below depends on its slot matching the static tables.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[3];
        this.headerLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // here.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending; the toolbar is invalidated too because it
            // binds its own views.
            mDirtyFlags = 1;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flags are set or the toolbar reports pending work.
        synchronized (this) {
            { if (mDirtyFlags != 0)
                return true; }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects there is no change to record, so no pass is ever requested from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared but not tested, since only the toolbar binding has work to do.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        //binding
        executeBindingsOn(toolbarInclude);
    }

    public static ActivityFieldSortBinding bind(@NonNull View view,@Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException before the constructor casts
        // any views.
        if (!"layout/activity_field_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFieldSortBinding(bindingComponent, view);
    }

}
