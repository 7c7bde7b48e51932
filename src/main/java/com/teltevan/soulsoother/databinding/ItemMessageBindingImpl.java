/*
 * Binds the message list item layout. On construction it resolves the layout into a 15-slot view
 * array, passes fourteen of those views to the superclass constructor and keeps the root itself.
 * No variables or observable fields are bound, so the rebind cycle only moves a single dirty flag.
 * The constructor and invalidateAll set that flag and ask for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set, each taking the instance lock to do so.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ids take 1 to 14 and the array needs 15 entries. Renumbering an id means
        // changing the slot count in the constructor and the index of the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHead, 1);
        sViewsWithIds.put(R.id.layoutHead, 2);
        sViewsWithIds.put(R.id.ivHeadImg, 3);
        sViewsWithIds.put(R.id.ivVip, 4);
        sViewsWithIds.put(R.id.tvNickName, 5);
        sViewsWithIds.put(R.id.layoutPost, 6);
        sViewsWithIds.put(R.id.ivPostImg, 7);
        sViewsWithIds.put(R.id.tvPostContent, 8);
        sViewsWithIds.put(R.id.tvTips, 9);
        sViewsWithIds.put(R.id.layoutParent, 10);
        sViewsWithIds.put(R.id.tvParentContent, 11);
        sViewsWithIds.put(R.id.tvComment, 12);
        sViewsWithIds.put(R.id.tvCreateTime, 13);
        sViewsWithIds.put(R.id.layoutReplyComment, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are resolved while the views are mapped into
        // the 15 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "deprecation"})
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Each cast reads the
        // slot that sViewsWithIds gave its id; for example, bindings[3] is ivHeadImg and
        // bindings[12] is tvComment. The casts must therefore follow the argument order of the
        // superclass constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        // invalidateAll then marks the binding dirty and schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; bit 0 is the only one used. The
                // all-ones starting value is overwritten here when the constructor calls this.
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
            // Reports every variable id as set while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a field change never leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
