/*
 * Fills ActivityReleaseSentenceBinding's fifteen view fields from an inflated tree. The static
 * table assigns view ids to slots 1 to 15, and mapBindings walks the tree into a sixteen-slot
 * array with the root in slot 0. The private constructor then casts each slot into place. Since
 * nothing is bound, the dirty flag only tracks whether a rebind was requested and cleared.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityReleaseSentenceBindingImpl extends ActivityReleaseSentenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the cast order below. For example, etContent is slot 9 and
        // is cast to EditText, so renumbering ivCover to 9 would throw ClassCastException when the
        // object is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnImageSource, 2);
        sViewsWithIds.put(R.id.btnSelectAlbum, 3);
        sViewsWithIds.put(R.id.btnSelectAuthor, 4);
        sViewsWithIds.put(R.id.btnSelectBook, 5);
        sViewsWithIds.put(R.id.btnSelectLabel, 6);
        sViewsWithIds.put(R.id.btnSelectTopic, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
        sViewsWithIds.put(R.id.etContent, 9);
        sViewsWithIds.put(R.id.ivCover, 10);
        sViewsWithIds.put(R.id.tvAlbumName, 11);
        sViewsWithIds.put(R.id.tvAuthorName, 12);
        sViewsWithIds.put(R.id.tvBookName, 13);
        sViewsWithIds.put(R.id.tvLabel, 14);
        sViewsWithIds.put(R.id.tvTopicName, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReleaseSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots hold the root plus the fifteen ids; every index the private constructor reads
        // must be below this.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityReleaseSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which agrees with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Builds a binding that already has a rebind pending, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable exists to mark separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that both invalidateAll and executeBindings use.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means an invalidateAll that arrives
            // later sets them again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, but the invalidateAll call in the constructor resets them to 1 before
     * any other method can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
