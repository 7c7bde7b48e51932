/*
 * Wraps a layout whose root LinearLayout holds two LinearLayouts, two ImageViews and two
 * TextViews, giving each one a typed final field and tracking rebind state with a single dirty
 * flag. The static tables tell mapBindings which array slot each view id lands in; the constructor
 * reads the filled array, records itself on the root and marks everything dirty. invalidateAll
 * sets mDirtyFlags, hasPendingBindings reads it and executeBindings clears it, all under the
 * object lock. No variables or observable fields exist, so a rebind only resets the flag.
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
 * Binding for the layout tagged "layout/activity_personal_0" (R.layout.aj): a root LinearLayout
 * holding 6 views found by id.
 */
public class ActivityPersonalBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags, and mapBindings accepts a null table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; index 0 is reserved for the root view,
     * so the ids take 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0, the
     * only flag this class uses.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFirst, 1);
        sViewsWithIds.put(R.id.imageViewFirst, 2);
        sViewsWithIds.put(R.id.textViewFirst, 3);
        sViewsWithIds.put(R.id.layoutSecond, 4);
        sViewsWithIds.put(R.id.imageViewSecond, 5);
        sViewsWithIds.put(R.id.textViewSecond, 6);
    }

    public ActivityPersonalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 is the root plus the six mapped ids. A slot whose id is absent from the inflated
        // tree stays null, and the casts below pass that null into the @NonNull fields.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag the root carried for mapping; setRootTag then stores this
        // binding on the root view so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[1];
        this.imageViewFirst = (ImageView) bindings[2];
        this.textViewFirst = (TextView) bindings[3];
        this.layoutSecond = (LinearLayout) bindings[4];
        this.imageViewSecond = (ImageView) bindings[5];
        this.textViewSecond = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction even though nothing was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock pairs this write with the read-and-reset in executeBindings, so an
        // invalidation racing with a rebind is not lost.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables that could be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means hasPendingBindings reports false from here
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Because the
        // constructor clears that tag, a second bind on the same root view fails this check and
        // throws.
        if ("layout/activity_personal_0".equals(view.getTag())) {
            return new ActivityPersonalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
