/*
 * Looks up three TextViews in the item_qq_fans layout's root LinearLayout and publishes them, plus
 * two extra names that point at the first two. The constructor calls the superclass, maps four
 * slots, casts slots 1 to 3, and then fills the alias fields from fields it has already set. As in
 * the other bindings, only the pending flag is tracked; executeBindings clears it without touching
 * any view.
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

/**
 * Binding for the layout tagged "layout/item_qq_fans_0" (R.layout.d5): a root LinearLayout holding
 * 3 views found by id. Screens that share this layout name its views differently, so tvGroupInfo
 * is the same view as textContent; btnCopy is the same view as textCopy.
 */
public class ItemQqFansBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textCopy;
    @NonNull
    public final TextView textAdd;
    @NonNull
    public final TextView tvGroupInfo;
    @NonNull
    public final TextView btnCopy;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textContent, 1);
        sViewsWithIds.put(R.id.textCopy, 2);
        // Only three ids are mapped; the two alias fields take no slot of their own.
        sViewsWithIds.put(R.id.textAdd, 3);
    }

    public ItemQqFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the three ids plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContent = (TextView) bindings[1];
        this.textCopy = (TextView) bindings[2];
        this.textAdd = (TextView) bindings[3];
        // The aliases copy references after the casts above, so setting text through tvGroupInfo
        // or textContent changes one and the same TextView.
        this.tvGroupInfo = this.textContent;
        this.btnCopy = this.textCopy;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns false, since no variable exists to receive the value.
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
    public static ItemQqFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including a null one, leads to a RuntimeException whose message shows the
        // tag.
        if ("layout/item_qq_fans_0".equals(view.getTag())) {
            return new ItemQqFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
