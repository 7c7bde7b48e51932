/*
 * Binds a layout whose root LinearLayout contains an included toolbar plus an ImageView, three
 * TextViews, a SeekBar and four TextViews held as button1 to button4. The include becomes a
 * ToolbarBinding nested inside this one, and every lifecycle step cascades into it: invalidateAll
 * invalidates it, hasPendingBindings checks it, and executeBindings runs its bindings after
 * clearing this binding's own flag. The slot layout is root at 0, include at 1 and nine ids at 2
 * to 10, set up in the static tables and read back in the constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_psychic_fm_0" (R.layout.am): a root LinearLayout
 * holding an included ToolbarBinding and 9 views found by id.
 */
public class ActivityPsychicFmBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the plain views; it starts at 2 because slot 1 belongs to the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final SeekBar seekBar;
    /**
     * Declared as TextView, so the view with id button1 must be a TextView or a subclass, or the
     * constructor's cast throws ClassCastException.
     */
    @NonNull
    public final TextView button1;
    @NonNull
    public final TextView button2;
    @NonNull
    public final TextView button3;
    @NonNull
    public final TextView button4;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set initially, then reduced to bit 0 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Eleven slots: root, include and nine ids. setIncludes(0, ...) says the view in slot 0
        // contains one include named include_toolbar, whose binding goes into slot 1 and is built
        // from R.layout.cj.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.cj});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.button1, 7);
        sViewsWithIds.put(R.id.button2, 8);
        sViewsWithIds.put(R.id.button3, 9);
        sViewsWithIds.put(R.id.button4, 10);
    }

    public ActivityPsychicFmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size passed here must match the IncludedLayouts size above; both count every slot
        // from 0 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the binding object created for the include, not a View, which is why it is
        // cast to ToolbarBinding.
        this.toolbarInclude = (ToolbarBinding) bindings[1];
        // Registers this binding as the include's container, so rebinds the include requests are
        // routed through this binding.
        setContainedBinding(this.toolbarInclude);
        this.imageView1 = (ImageView) bindings[2];
        this.textView2 = (TextView) bindings[3];
        this.textView3 = (TextView) bindings[4];
        this.textView5 = (TextView) bindings[5];
        this.seekBar = (SeekBar) bindings[6];
        this.button1 = (TextView) bindings[7];
        this.button2 = (TextView) bindings[8];
        this.button3 = (TextView) bindings[9];
        this.button4 = (TextView) bindings[10];
        setRootTag(root);
        // Runs last, after all fields are assigned, because it touches toolbarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass also finds the
        // toolbar's flags set.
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
        // Checked outside the lock; pending work in either this binding or the toolbar makes the
        // answer true.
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
        // Own flag is read and cleared atomically before the child is processed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings as part of this pass, so one
        // executePendingBindings on the parent refreshes both.
        executeBindingsOn(toolbarInclude);
    }

    @NonNull
    public static ActivityPsychicFmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's marker tag is accepted; anything else throws.
        if ("layout/activity_psychic_fm_0".equals(view.getTag())) {
            return new ActivityPsychicFmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
