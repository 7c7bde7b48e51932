/*
 * Gives typed access to a layout whose root LinearLayout contains three LinearLayouts, two
 * TextViews and a ViewPager. Static tables assign each view id a slot, mapBindings fills the slots
 * from the inflated tree, and the constructor copies them into final fields. One dirty flag under
 * the object lock coordinates invalidateAll, hasPendingBindings and executeBindings. With no
 * variables or observed fields, a rebind does nothing but clear that flag.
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
import androidx.viewpager.widget.ViewPager;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_pics_0" (R.layout.ak): a root LinearLayout
 * holding 6 views found by id.
 */
public class ActivityPicsBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no include tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final LinearLayout layoutActionBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutActionSave;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll reduces it to bit 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        // The id here is g2, yet slot 3 feeds the field tvTitle: fields follow slot numbers, not
        // id names, so renumbering this table means changing the matching cast in the constructor
        // too.
        sViewsWithIds.put(R.id.g2, 3);
        sViewsWithIds.put(R.id.layoutActionSave, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public ActivityPicsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids at 1 to 6. An id missing from the inflated
        // tree leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag used to recognise the root before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.layoutToolbar = (LinearLayout) bindings[1];
        this.layoutActionBack = (LinearLayout) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.layoutActionSave = (LinearLayout) bindings[4];
        this.textView = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        // Forces one initial pass by setting the flag and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that this write cannot interleave with the read-and-clear in
        // executeBindings.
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
        // Always false: the layout declares no bindable variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flag is copied and zeroed in one locked step, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPicsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; a null tag, a tag from another layout
        // or a root already bound (its tag was cleared) leads to the RuntimeException.
        if ("layout/activity_pics_0".equals(view.getTag())) {
            return new ActivityPicsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
