/*
 * Binds an inflated title-editing layout whose root holds an included toolbar binding, plus an
 * EditText and a TextView found by id. The constructor maps all four slots in one pass, then
 * registers the toolbar as a contained binding. Invalidation, pending checks and binding passes
 * then cascade from this parent to the toolbar. There are no variables; mDirtyFlags under the
 * instance lock is the only state, and the toolbar is always handled after this binding's own
 * flags.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_edit_article_title_0" (R.layout.a8): a root
 * LinearLayout holding an included ToolbarBinding and 2 views found by id.
 */
public class ActivityEditArticleTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final TextView counterText;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Four slots: the root, the toolbar include and the two id views; the included binding
        // goes into slot 1.
        sIncludes = new IncludedLayouts(4);
        // Index 0 says the include sits directly under the root; its tag "include_toolbar" and
        // layout R.layout.cj tell mapBindings to create a ToolbarBinding for slot 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleInput, 2);
        sViewsWithIds.put(R.id.counterText, 3);
    }

    public ActivityEditArticleTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field count 0: the toolbar is held as a contained binding rather than as an
        // observed field, so this binding has no observable field slots.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Links the toolbar to this binding so that a rebind it requests is routed through this
        // parent.
        setContainedBinding(this.toolbarInclude);
        this.titleInput = (EditText) bindings[2];
        this.counterText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the toolbar; otherwise its views would stay
        // stale after a full rebind.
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
        // Pending work in the toolbar counts as pending here, because its pass runs inside this
        // one.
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
        // Runs the toolbar's pending bindings as part of this pass; this binding has no
        // expressions of its own.
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityEditArticleTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_edit_article_title_0".equals(view.getTag())) {
            return new ActivityEditArticleTitleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
