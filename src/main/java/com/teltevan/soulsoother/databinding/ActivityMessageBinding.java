/*
 * Binds the message screen's inflated tree to typed fields, with no data variables. Static tables
 * place the root at slot 0, the included toolbar at slot 1 and the six id-tagged views at slots 2
 * to 7 of the 8-slot array that mapBindings returns. The constructor casts each slot, links the
 * toolbar as a child binding and invalidates. After that, invalidation, pending checks and
 * execution all pass through to the toolbar, since this binding has no expressions of its own.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_message_0" (R.layout.ah): a root LinearLayout
 * holding an included ToolbarBinding and 6 views found by id: the notices row, the message tabs
 * with their pager, and the history list (recyclerView and spinKitView in layoutHistory).
 */
public class ActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView spinKitView;
    @NonNull
    public final LinearLayout layoutNotice;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout layoutHistory;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A value of -1 sets every bit, so any pending check made before the constructor's
     * invalidateAll sees work to do.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(8);
        // The include sits in the root (layout index 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.spinKitView, 3);
        sViewsWithIds.put(R.id.layoutNotice, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.layoutHistory, 7);
    }

    public ActivityMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 8 is one more than the highest index, 7, in sViewsWithIds; adding an id
        // at a new index means raising it.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so the tag check in bind no longer matches this view.
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Must run after the field is assigned and before invalidateAll below, which calls
        // toolbarInclude.invalidateAll and would fail on a null field.
        setContainedBinding(this.toolbarInclude);
        this.recyclerView = (RecyclerView) bindings[2];
        this.spinKitView = (SpinKitView) bindings[3];
        this.layoutNotice = (LinearLayout) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        this.layoutHistory = (LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also dirties the toolbar, so one rebind refreshes both.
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
        // Example: once executeBindings has zeroed mDirtyFlags, a toolbar that is still marked
        // dirty keeps this method returning true.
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
        // Clears this binding's flags under the lock, then runs the toolbar's pending bindings;
        // this layout has no expressions of its own to evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including a null tag, ends in the RuntimeException
        // below.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
