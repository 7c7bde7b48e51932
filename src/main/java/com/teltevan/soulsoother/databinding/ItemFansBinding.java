/*
 * Binds the item_fans layout: a root LinearLayout holding an avatar image, a nickname text and
 * follow and unfollow views, all found by id and exposed as final fields. No variable is declared,
 * so setVariable rejects every id and executeBindings only clears the dirty flags. The constructor
 * maps the views, clears the root tag and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. hasPendingBindings and executeBindings read that word under the same lock. The static
 * bind method builds a binding only for a view tagged with this layout's string.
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

/**
 * Binding for the layout tagged "layout/item_fans_0" (R.layout.cx): a root LinearLayout holding 4
 * views found by id.
 */
public class ItemFansBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView btnFollow;
    @NonNull
    public final TextView btnUnfollow;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: ivAvatar 1, tvNickname 2, btnFollow 3, btnUnfollow 4; slot 0 is the root.
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvNickname, 2);
        sViewsWithIds.put(R.id.btnFollow, 3);
        sViewsWithIds.put(R.id.btnUnfollow, 4);
    }

    public ItemFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 holds the root plus the four ids, so indices 0 to 4 below exist.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's lookup tag string is cleared before setRootTag associates the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvNickname = (TextView) bindings[2];
        this.btnFollow = (TextView) bindings[3];
        this.btnUnfollow = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit this class uses, meaning that everything is stale.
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
        // Returns false for every id, because the layout declares no variable.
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
            // Copy and reset share one lock, so a bit raised concurrently after the reset waits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal first gives false for a null tag; any mismatch reaches the throw below.
        if ("layout/item_fans_0".equals(view.getTag())) {
            return new ItemFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
