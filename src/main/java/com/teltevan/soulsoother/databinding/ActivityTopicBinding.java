/*
 * Captures the topic screen's views and drives rebinding of its two includes, a toolbar and an
 * error layout. mapBindings fills nine slots: 0 is the root, 1 the toolbar include, 2 the no-wifi
 * include, and 3 to 8 the views found by id. The constructor copies them into final fields, adopts
 * both includes and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings
 * each visit the toolbar include before the error layout.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_topic_0" (R.layout.b1): a root LinearLayout
 * holding an included ToolbarBinding and an included IncludeNoWifiBinding and 6 views found by id.
 */
public class ActivityTopicBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final IncludeNoWifiBinding errorLayout;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final LinearLayout layoutActionBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(9);
        // Layout names and ids pair by position: include_toolbar with R.layout.cj goes to slot 1,
        // and include_no_wifi with R.layout.cd goes to slot 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar", "include_no_wifi"}, new int[]{1, 2}, new int[]{R.layout.cj, R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 3);
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutAction, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public ActivityTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, bindings[7] is the SpinKitView with id loadingView, and bindings[2] is the
        // error include.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Both includes are adopted before invalidateAll runs, so the first rebind pass reaches
        // them.
        setContainedBinding(this.toolbarInclude);
        this.errorLayout = (IncludeNoWifiBinding) bindings[2];
        setContainedBinding(this.errorLayout);
        this.layoutToolbar = (LinearLayout) bindings[3];
        this.layoutActionBack = (LinearLayout) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.layoutAction = (LinearLayout) bindings[6];
        this.loadingView = (SpinKitView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarInclude.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each include; any one pending makes the answer
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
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
        // With zero local fields there are no field ids to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so a concurrent invalidateAll leaves its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(errorLayout);
    }

    @NonNull
    public static ActivityTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag skips construction and throws, naming the tag found.
        if ("layout/activity_topic_0".equals(view.getTag())) {
            return new ActivityTopicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
