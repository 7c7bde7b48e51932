/*
 * Fills the 29 fields of ActivityConfigureWidgetBinding from one mapBindings pass over the layout.
 * The id table routes each child to slots 1 to 29, and slot 0 keeps the root LinearLayout. The
 * layout has no includes, variables or observable fields, so the binding cycle only sets and
 * clears one dirty bit. Two constructors exist because the public one builds the slot array and
 * the private one unpacks it.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityConfigureWidgetBindingImpl extends ActivityConfigureWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts; only id lookups fill slots beyond the
        // root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor casts; for example R.id.d goes to slot
        // 7, which is cast to IndicatorSeekBar. Changing a number here without changing the cast
        // list would put a plain View where a seek bar is expected and throw ClassCastException.
        sViewsWithIds.put(R.id.A, 1);
        sViewsWithIds.put(R.id.B, 2);
        sViewsWithIds.put(R.id.C, 3);
        sViewsWithIds.put(R.id.D, 4);
        sViewsWithIds.put(R.id.a, 5);
        sViewsWithIds.put(R.id.b, 6);
        sViewsWithIds.put(R.id.d, 7);
        sViewsWithIds.put(R.id.e, 8);
        sViewsWithIds.put(R.id.f, 9);
        sViewsWithIds.put(R.id.g, 10);
        sViewsWithIds.put(R.id.h, 11);
        sViewsWithIds.put(R.id.i, 12);
        sViewsWithIds.put(R.id.j, 13);
        sViewsWithIds.put(R.id.k, 14);
        sViewsWithIds.put(R.id.l, 15);
        sViewsWithIds.put(R.id.m, 16);
        sViewsWithIds.put(R.id.n, 17);
        sViewsWithIds.put(R.id.o, 18);
        sViewsWithIds.put(R.id.p, 19);
        sViewsWithIds.put(R.id.q, 20);
        sViewsWithIds.put(R.id.r, 21);
        sViewsWithIds.put(R.id.s, 22);
        sViewsWithIds.put(R.id.t, 23);
        sViewsWithIds.put(R.id.u, 24);
        sViewsWithIds.put(R.id.v, 25);
        sViewsWithIds.put(R.id.w, 26);
        sViewsWithIds.put(R.id.x, 27);
        sViewsWithIds.put(R.id.y, 28);
        sViewsWithIds.put(R.id.z, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfigureWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: root slot 0 plus 29 id slots. The size must cover the highest slot
        // number, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityConfigureWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then replaced with this binding by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing else needs marking dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notifications never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; no views are written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones before construction; invalidateAll in the constructor replaces it with 0x1, so
     * hasPendingBindings is true until the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
