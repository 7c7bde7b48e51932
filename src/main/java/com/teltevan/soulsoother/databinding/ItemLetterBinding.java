/*
 * Finds the root LinearLayout and ten child views of the item_letter layout, and exposes the
 * children as public final fields. A caller either calls the constructor directly or goes through
 * bind, which first checks the view's tag. The constructor calls the superclass, then mapBindings,
 * then casts each slot; the slot numbers in the static block decide which cast applies, so a slot
 * and its cast must change together. No variables are bound: mDirtyFlags only marks a pending
 * rebind, going from 1 after construction to 0 once executeBindings runs.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/item_letter_0" (R.layout.cz): a root LinearLayout holding
 * 10 views found by id.
 */
public class ItemLetterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View statusBar;
    @NonNull
    public final LinearLayout normalView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final CheckBox zamBox;
    @NonNull
    public final CheckBox collectBox;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final TextView editButton;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1 before any
     * caller can read it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.normalView, 2);
        sViewsWithIds.put(R.id.contentText, 3);
        sViewsWithIds.put(R.id.zamBox, 4);
        sViewsWithIds.put(R.id.collectBox, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.reviewLayout, 7);
        sViewsWithIds.put(R.id.resultText, 8);
        sViewsWithIds.put(R.id.causeText, 9);
        sViewsWithIds.put(R.id.editButton, 10);
    }

    public ItemLetterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the ten ids in sViewsWithIds plus slot 0 for the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag below attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.statusBar = (View) bindings[1];
        this.normalView = (LinearLayout) bindings[2];
        this.contentText = (TextView) bindings[3];
        this.zamBox = (CheckBox) bindings[4];
        this.collectBox = (CheckBox) bindings[5];
        this.shareButton = (TextView) bindings[6];
        this.reviewLayout = (LinearLayout) bindings[7];
        this.resultText = (TextView) bindings[8];
        this.causeText = (TextView) bindings[9];
        this.editButton = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from interleaving with the read-and-clear in executeBindings;
        // requestRebind runs outside the lock.
        synchronized (this) {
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
        // Returns false for every id, because this class holds no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemLetterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag simply fails the test, so a view with no
        // tag throws with a message ending in null.
        if ("layout/item_letter_0".equals(view.getTag())) {
            return new ItemLetterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
