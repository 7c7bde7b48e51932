/*
 * Builds the theme-card share screen's binding: mapBindings fills a 24-slot array from the id
 * table, and the private constructor casts the slots into the base class fields. A single dirty
 * bit tracks whether a rebind is pending. No layouts are included and no fields are observed, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear that bit.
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

public class ActivityShareThemeCardBindingImpl extends ActivityShareThemeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because nothing is included, so mapBindings places views only through the id table.
        sIncludes = null;
        // Slots 1 to 23 come from this table and slot 0 is the root, giving the 24 passed to
        // mapBindings; for example R.id.interactiveLayout lands in slot 14, which becomes
        // layoutInteractive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutActionBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.layoutActionDone, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.layoutHead, 7);
        sViewsWithIds.put(R.id.tvDay, 8);
        sViewsWithIds.put(R.id.tvMonth, 9);
        sViewsWithIds.put(R.id.tvWeather, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.tvAuthorName, 12);
        sViewsWithIds.put(R.id.tvBookName, 13);
        sViewsWithIds.put(R.id.interactiveLayout, 14);
        sViewsWithIds.put(R.id.layoutViewPaper, 15);
        sViewsWithIds.put(R.id.viewPager, 16);
        sViewsWithIds.put(R.id.layoutAction, 17);
        sViewsWithIds.put(R.id.layoutCardStyle, 18);
        sViewsWithIds.put(R.id.ivCardStyle, 19);
        sViewsWithIds.put(R.id.layoutCardTextFont, 20);
        sViewsWithIds.put(R.id.ivCardTextFont, 21);
        sViewsWithIds.put(R.id.layoutCardTextStyle, 22);
        sViewsWithIds.put(R.id.ivCardTextStyle, 23);
    }

    /**
     * Every bit is set until the constructor calls invalidateAll, which leaves only 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ActivityShareThemeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityShareThemeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are registered, which is why onFieldChange has no
        // cases. The casts are positional, so their order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (com.teltevan.soulsoother.view.IndexViewPager) bindings[16]
        );
        // Slot 0 is the root; its mapping tag is cleared before setRootTag tags the root with this
        // binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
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
        // Accepts any id without storing a value; the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no registered fields every call falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values are bound, so a rebind only clears the bit, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
