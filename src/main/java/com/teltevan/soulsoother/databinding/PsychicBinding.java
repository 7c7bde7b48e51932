/*
 * Holds the views of a scrolling screen with a header, a title, two custom list views
 * (NoScrollListView) stacked in the scroll content, an empty-state text and a loading spinner. A
 * static table maps eight view ids to slots 1 to 8. The constructor casts each slot after
 * mapBindings fills all nine. No included layouts or observed fields exist, so the dirty flags
 * only record that invalidateAll asked for a pass.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.NoScrollListView;

public class PsychicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each value must match the constructor's cast for that slot. For example, slot 4 is cast to
     * NoScrollListView as firstList.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout headerLayout;
    public final NoScrollListView firstList;
    public final NoScrollListView secondList;
    private final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final SpinKitView loadingView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView emptyText;
    private long mDirtyFlags;

    public PsychicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // INCLUDES is null, so only the root at slot 0 and the eight listed ids are resolved.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[3];
        this.firstList = (NoScrollListView) bindings[4];
        this.secondList = (NoScrollListView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's plain tag once mapping has used it, before setRootTag attaches the
        // binding.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.loadingView = (SpinKitView) bindings[8];
        this.contentLayout = (LinearLayout) bindings[1];
        this.titleText = (TextView) bindings[5];
        this.emptyText = (TextView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flags to 1 and schedules a pass. Calling it again before the pass runs leaves the
     * value at 1.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true until the next executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock. No view is updated here; callers fill the public fields
     * themselves.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * A null or mismatched tag fails equals, and a RuntimeException reports the tag found.
     */
    public static PsychicBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_psychic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PsychicBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ec, 1);
        sViewsWithIds.put(R.id.cx, 2);
        sViewsWithIds.put(R.id.eh, 3);
        sViewsWithIds.put(R.id.jf, 4);
        sViewsWithIds.put(R.id.jg, 5);
        sViewsWithIds.put(R.id.jh, 6);
        sViewsWithIds.put(R.id.ji, 7);
        sViewsWithIds.put(R.id.ei, 8);
    }
}
