/*
 * Binds a layout whose root LinearLayout contains an included toolbar plus an ImageView, three
 * LinearLayouts, four TextViews and a TextView named button. Static tables place the root at slot
 * 0, the toolbar include at slot 1 and the nine ids at slots 2 to 10, and the constructor casts
 * each slot into its field. Invalidation, pending checks and execution pass through to the nested
 * ToolbarBinding, while this binding's own state is one dirty flag guarded by the object lock.
 */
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
 * Binding for the layout tagged "layout/activity_psychic_question_0" (R.layout.ao): a root
 * LinearLayout holding an included ToolbarBinding and 9 views found by id.
 */
public class ActivityPsychicQuestionBinding extends ViewDataBinding {
    /**
     * Holds the single include_toolbar entry set in the static block.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final TextView textView4;
    /**
     * A TextView, not a Button: the view with id button must be a TextView or a subclass, or the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final TextView button;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first, then reduced to bit 0 by the constructor.
     */
    private long mDirtyFlags = -1;

    static {
        // Eleven slots: root, include and nine ids. The include inside slot 0 is bound into slot 1
        // from R.layout.cj.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView1, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.layout2, 7);
        sViewsWithIds.put(R.id.layout3, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.button, 10);
    }

    public ActivityPsychicQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Must use the same size, 11, as the IncludedLayouts above.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one, so rebinds it requests are routed through the
        // parent.
        setContainedBinding(this.toolbarInclude);
        this.imageView = (ImageView) bindings[2];
        this.textView1 = (TextView) bindings[3];
        this.textView2 = (TextView) bindings[4];
        this.layout1 = (LinearLayout) bindings[5];
        this.textView3 = (TextView) bindings[6];
        this.layout2 = (LinearLayout) bindings[7];
        this.layout3 = (LinearLayout) bindings[8];
        this.textView4 = (TextView) bindings[9];
        this.button = (TextView) bindings[10];
        setRootTag(root);
        // Called after every field is assigned, since it also invalidates toolbarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the child before scheduling, so one rebind covers both bindings.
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
        // The child is consulted only after this binding's own flag is found clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset happen together under the lock.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Brings the toolbar up to date in the same pass.
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityPsychicQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the exact marker tag; a view without it, or a root already bound by this class,
        // causes the RuntimeException.
        if ("layout/activity_psychic_question_0".equals(view.getTag())) {
            return new ActivityPsychicQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
