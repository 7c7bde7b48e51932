/*
 * Concrete binding for the add-FM-anchor layout, which has four tagged views and no data
 * variables. The public constructor maps the views into a five-slot array, and the private
 * constructor passes four of them to the parent class. It keeps slot 0 as the root, clears that
 * root's tag and invalidates. Invalidation and execution only toggle a dirty flag, since there are
 * no expressions to run.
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
public class ActivityAddFmAnchorBindingImpl extends ActivityAddFmAnchorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.layoutToolbar, 1);
        VIEW_ID_MAP.put(R.id.layoutActionBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.tvTouGao, 4); }

    @NonNull
    private final LinearLayout rootLayout;

    // All bits set at construction, so a binding is pending before the first execution.
    private long dirtyFlags = -1L;

    public ActivityAddFmAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four ids plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP)); }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is reported as handled and ignored.
        return true; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole execution; hasPendingBindings then returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit, then asks for a rebind outside the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L; }
    }

    private ActivityAddFmAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (back button) comes first, then slot 1 (toolbar), slot 3 (title) and slot 4
        // (tvTouGao), matching the parent constructor's parameter order.
        super(bindingComponent, root, 0, ((LinearLayout) bindings[2]),
                ((LinearLayout) bindings[1]), ((TextView) bindings[3]),
                ((TextView) bindings[4]));
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first frame runs executeBindings once.
        invalidateAll(); }

}
