package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_personal_0" (R.layout.aj): a root LinearLayout
 * holding an included ToolbarBinding and 6 views found by id.
 */
public class ActivityPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFirst, 2);
        sViewsWithIds.put(R.id.imageViewFirst, 3);
        sViewsWithIds.put(R.id.textViewFirst, 4);
        sViewsWithIds.put(R.id.layoutSecond, 5);
        sViewsWithIds.put(R.id.imageViewSecond, 6);
        sViewsWithIds.put(R.id.textViewSecond, 7);
    }

    public ActivityPersonalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarInclude);
        this.layoutFirst = (LinearLayout) bindings[2];
        this.imageViewFirst = (ImageView) bindings[3];
        this.textViewFirst = (TextView) bindings[4];
        this.layoutSecond = (LinearLayout) bindings[5];
        this.imageViewSecond = (ImageView) bindings[6];
        this.textViewSecond = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_personal_0".equals(view.getTag())) {
            return new ActivityPersonalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
