/*
 * Concrete binding for the music list item. The constructor maps the layout into 14 view slots,
 * casts thirteen of them into the superclass fields and keeps the root LinearLayout in a private
 * field. With no variables or observables bound, rebinding comes down to one dirty flag.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it, each under the
 * instance lock.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemMusicBindingImpl extends ItemMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Thirteen ids take slots 1 to 13 and the root takes slot 0, which is why the constructor
        // asks mapBindings for 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.layoutPlayAction, 2);
        sViewsWithIds.put(R.id.ivStart, 3);
        sViewsWithIds.put(R.id.ivStop, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.tvMusicTitle, 6);
        sViewsWithIds.put(R.id.layoutAction, 7);
        sViewsWithIds.put(R.id.layoutZam, 8);
        sViewsWithIds.put(R.id.ivZam, 9);
        sViewsWithIds.put(R.id.tvZamCount, 10);
        sViewsWithIds.put(R.id.tvCommentCount, 11);
        sViewsWithIds.put(R.id.layoutShare, 12);
        sViewsWithIds.put(R.id.tvShareCount, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are resolved during the mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are cast in the superclass parameter order, not the slot order. coverImage
        // takes bindings[1], zamImage takes bindings[9], playActionLayout takes bindings[2] as a
        // RelativeLayout and loadingBar takes bindings[5] as a ProgressBar. If a cast does not
        // match the view type in the layout, a ClassCastException is thrown when the item is
        // created.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.teltevan.soulsoother.view.ScaleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks pending work. The all-ones starting value is replaced here
                // when the constructor runs.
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
            // Every variable id is reported as set, though nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
