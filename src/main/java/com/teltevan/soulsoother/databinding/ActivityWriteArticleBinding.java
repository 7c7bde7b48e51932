/*
 * Binds the article-writing screen. One mapBindings pass over the root finds a toolbar include, a
 * rich bottom-action include and a RichTextEditor, and exposes them as final fields. The two
 * includes are child bindings, so lifecycle calls are forwarded to them: invalidateAll marks them
 * dirty, hasPendingBindings reports their work, and executeBindings runs them after clearing this
 * binding's own flag. The layout declares no variables, so setVariable rejects every id.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.richview.RichTextEditor;

/**
 * Binding for the layout tagged "layout/activity_write_article_0" (R.layout.b4): a root
 * LinearLayout holding an included ToolbarBinding and an included IncludeRichBottomActionBinding
 * and 1 view found by id.
 */
public class ActivityWriteArticleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final IncludeRichBottomActionBinding editToolbar;
    @NonNull
    public final RichTextEditor richEditor;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Four slots: root at 0, includes at 1 and 2, editor at 3. setIncludes records that the
        // root at index 0 holds include_toolbar in slot 1 and include_rich_bottom_action in slot
        // 2, each with the layout inflated for it.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar", "include_rich_bottom_action"}, new int[]{1, 2}, new int[]{R.layout.cj, R.layout.ce});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.richEditor, 3);
    }

    public ActivityWriteArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For an include, mapBindings puts the child binding in the slot rather than a view. That
        // is why slots 1 and 2 are cast to binding types below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registers this binding as the child's container, so a rebind the child requests goes
        // through this binding.
        setContainedBinding(this.toolbarInclude);
        this.editToolbar = (IncludeRichBottomActionBinding) bindings[2];
        setContainedBinding(this.editToolbar);
        this.richEditor = (RichTextEditor) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Children are invalidated too. Otherwise a full refresh would leave both included bars on
        // their old values.
        toolbarInclude.invalidateAll();
        editToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first. The children are asked only when it has
        // nothing pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (editToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused and the value is ignored.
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
        // Runs the children's pending bindings in the same pass, toolbar first and then the bottom
        // action bar.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(editToolbar);
    }

    @NonNull
    public static ActivityWriteArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the tag this layout puts on its root. Any other tag, including null, throws
        // with the tag that was found in the message.
        if ("layout/activity_write_article_0".equals(view.getTag())) {
            return new ActivityWriteArticleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
