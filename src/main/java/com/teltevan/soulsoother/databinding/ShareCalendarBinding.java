/*
 * Holds the views of a shareable calendar card inside a scroll-view root: background and cover
 * images, a header and frame container, a vertical text view, and title, date, week and lunar text
 * views. mapBindings fills ten slots using a nine-entry id table, and the constructor casts each
 * slot. There are no includes, variables or observed fields. The dirty flags only mark a pass as
 * pending until executeBindings clears them.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.tenny.mystory.TextViewVertical;

public class ShareCalendarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Ids map to slots 1 to 9; the root takes slot 0. A mismatch between an index here and a
     * constructor cast throws ClassCastException on construction.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backgroundImage;
    public final ImageView coverImage;
    public final LinearLayout headerLayout;
    public final FrameLayout frameLayout;
    private final ScrollView rootView;
    public final TextViewVertical verticalText;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView weekText;
    public final TextView lunarText;
    private long mDirtyFlags;

    public ShareCalendarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills ten slots. For example, the id mapped to 6 becomes verticalText through the
        // TextViewVertical cast below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[9];
        this.coverImage = (ImageView) bindings[4];
        this.headerLayout = (LinearLayout) bindings[1];
        this.frameLayout = (FrameLayout) bindings[3];
        this.rootView = (ScrollView) bindings[0];
        // Clears the root's plain tag after mapping, so setRootTag can attach this binding to it.
        this.rootView.setTag(null);
        this.verticalText = (TextViewVertical) bindings[6];
        this.titleText = (TextView) bindings[8];
        this.dateText = (TextView) bindings[7];
        this.weekText = (TextView) bindings[2];
        this.lunarText = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the single pending bit and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reports pending work only from this binding's own flags.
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
     * Only resets the flags; no values are bound to the views.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Accepts the view only when its tag equals the marker string. Otherwise, including for a null
     * tag, it throws a RuntimeException.
     */
    public static ShareCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_share_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ShareCalendarBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eh, 1);
        sViewsWithIds.put(R.id.jj, 2);
        sViewsWithIds.put(R.id.jk, 3);
        sViewsWithIds.put(R.id.jl, 4);
        sViewsWithIds.put(R.id.jm, 5);
        sViewsWithIds.put(R.id.jn, 6);
        sViewsWithIds.put(R.id.jo, 7);
        sViewsWithIds.put(R.id.gh, 8);
        sViewsWithIds.put(R.id.jp, 9);
    }
}
