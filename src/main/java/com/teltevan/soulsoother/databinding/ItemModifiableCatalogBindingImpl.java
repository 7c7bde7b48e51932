/*
 * Concrete binding for the swipeable catalog item. The constructor looks up ten view slots from
 * the layout, casts nine of them into the superclass fields and keeps the root LinearLayout
 * privately. No variables or observables are bound, so the rebind cycle reduces to one dirty flag.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemModifiableCatalogBindingImpl extends ItemModifiableCatalogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers per view id; slot 0 is the root, which gives the 10 slots requested in the
        // constructor. The layout ids differ from the field names they end up in: layoutContent
        // becomes contentLayout, tvCatalog becomes catalogTitle and tvModify becomes modifyText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeMenuLayout, 1);
        sViewsWithIds.put(R.id.layoutContent, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.tvCatalog, 4);
        sViewsWithIds.put(R.id.tvCatalogDesc, 5);
        sViewsWithIds.put(R.id.tvCatalogItemNum, 6);
        sViewsWithIds.put(R.id.layoutRight, 7);
        sViewsWithIds.put(R.id.tvModify, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemModifiableCatalogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ItemModifiableCatalogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. bindings[3] (ivCover) becomes
        // coverImage and bindings[1] becomes the EasySwipeMenuLayout. The last two run 9 before 8
        // because deleteText comes before modifyText in that constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root;
        // invalidateAll then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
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
            // Returns true for any id while keeping nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind writes nothing to the views; it only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
