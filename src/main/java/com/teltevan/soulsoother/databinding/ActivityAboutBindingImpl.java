/*
 * Binds the about screen layout, which has no variables or expressions, so its only work is
 * locating views. The public constructor collects the root plus six id-tagged views into a
 * seven-slot array. The private constructor passes them by index to the parent class, then marks
 * the binding dirty. Dirty state is one long: invalidation sets it and executeBindings clears it.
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

import com.teltevan.soulsoother.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.layoutToolbar, 1);
        VIEW_ID_MAP.put(R.id.layoutActionBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.layoutZaoAn, 4);
        VIEW_ID_MAP.put(R.id.layoutShiYiRiji, 5);
        VIEW_ID_MAP.put(R.id.layoutQingLi, 6); }

    @NonNull
    private final LinearLayout rootLayout;

    // Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings.
    private long dirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP)); }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored, since the layout declares none.
        return true; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running bindings only clears the dirty bits.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L; }
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the types the parent constructor declares and passed in its parameter
        // order, not slot order; slot 2, layoutActionBack, comes first. The 0 means no observed
        // local fields, which fits onFieldChange returning false.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[2]),
                ((LinearLayout) bindings[6]), ((LinearLayout) bindings[5]),
                ((LinearLayout) bindings[1]), ((LinearLayout) bindings[4]),
                ((TextView) bindings[3]));
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll(); }

}
