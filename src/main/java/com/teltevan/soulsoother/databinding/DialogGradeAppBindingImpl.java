/*
 * Wires the grade-app dialog's LinearLayout root, ImageView and two TextViews to the abstract
 * binding. The public constructor maps the tree into four slots through sViewsWithIds. The private
 * constructor hands slots 1 to 3 to the superclass and keeps slot 0. No variables or observed
 * fields exist, so onFieldChange never reports a change and executeBindings only clears the dirty
 * flag set by invalidateAll.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

@SuppressWarnings("unchecked")
public class DialogGradeAppBindingImpl extends DialogGradeAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivGradeImg, 1);
        sViewsWithIds.put(R.id.tvNextGradeApp, 2);
        sViewsWithIds.put(R.id.tvGradeApp, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DialogGradeAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogGradeAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds R.id.tvGradeApp and slot 2 holds R.id.tvNextGradeApp. They are swapped here
        // to match the superclass parameters tvGradeApp, then tvNextGradeApp.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, since invalidateAll
        // leaves the flag at 1.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
