/*
 * Captures the theme-search screen's views in one mapBindings pass and forwards rebinding to its
 * single include. The constructor fills a six-slot array, copies the slots into final fields,
 * adopts the include and calls invalidateAll. bind creates an instance only after checking the
 * view's tag. The binding takes no variables and watches no fields, so each rebind only runs the
 * include's pending work.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_theme_search_0" (R.layout.b0): a root
 * LinearLayout holding an included IncludeNoWifiBinding and 4 views found by id.
 */
public class ActivityThemeSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IncludeNoWifiBinding emptyLayout;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(6);
        // The include is a child of slot 0 and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_wifi"}, new int[]{1}, new int[]{R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.searchInput, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public ActivityThemeSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so onFieldChange has nothing to report and returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the include, and slots 2 to 5 the views listed above; for
        // example, bindings[4] is searchInput.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyLayout = (IncludeNoWifiBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebinds are driven from
        // here.
        setContainedBinding(this.emptyLayout);
        this.searchBar = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.searchInput = (EditText) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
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
            // Reset inside the lock, so a change arriving mid-pass leaves a bit for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyLayout);
    }

    @NonNull
    public static ActivityThemeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a null tag fails the check instead of throwing
        // NullPointerException; the message then ends in "null".
        if ("layout/activity_theme_search_0".equals(view.getTag())) {
            return new ActivityThemeSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
