/*
 * Wraps the layout tagged activity_article_list so callers reach its RecyclerView, SpinKitView and
 * two nested include bindings through typed fields instead of repeated lookups. The static tables
 * tell mapBindings which slot each child lands in, and the constructor casts those slots into
 * fields. Because the layout declares no variables, invalidateAll, hasPendingBindings and
 * executeBindings only pass work on to the two included bindings. Get an instance through bind,
 * which checks the root tag first.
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
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_article_list_0" (R.layout.a4): a root
 * LinearLayout holding an included ToolbarBinding and an included IncludeNoWifiBinding and 2 views
 * found by id.
 */
public class ActivityArticleListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final IncludeNoWifiBinding noWifi;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Five slots: 0 is the root LinearLayout, 1 and 2 are the includes, and 3 and 4 are the
        // id-mapped views. The count must match the size passed to mapBindings.
        sIncludes = new IncludedLayouts(5);
        // The include names on root slot 0 pair by position with slots 1 and 2 and with their
        // layout resources. Reordering one array without the others puts the wrong binding type in
        // a slot, and the constructor casts then fail.
        sIncludes.setIncludes(0, new String[]{"include_toolbar", "include_no_wifi"}, new int[]{1, 2}, new int[]{R.layout.cj, R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }

    public ActivityArticleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind checks; setRootTag then
        // stores this binding on the root instead.
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registering as container lets changes inside the toolbar binding reach this binding, so
        // hasPendingBindings and rebinds see them.
        setContainedBinding(this.toolbarInclude);
        this.noWifi = (IncludeNoWifiBinding) bindings[2];
        setContainedBinding(this.noWifi);
        this.recyclerView = (RecyclerView) bindings[3];
        this.loadingView = (SpinKitView) bindings[4];
        setRootTag(root);
        // Starts with the single dirty bit set, so the first pass runs executeBindings and brings
        // the includes to their initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        noWifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit, including the initial one, reports pending work before the includes
            // are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (noWifi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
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
        // Only forwards to the includes; the copied flags are not read because this layout has no
        // expressions.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(noWifi);
    }

    @NonNull
    public static ActivityArticleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here, with its actual tag in the message.
        if ("layout/activity_article_list_0".equals(view.getTag())) {
            return new ActivityArticleListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
