/*
 * Binds a login layout under a FrameLayout root and exposes two MaterialEditText inputs, a Button,
 * two ImageViews and a LinearLayout as public fields found through viewsWithIds. bind checks the
 * root tag, the constructor casts each slot and then invalidates, and executeBindings only resets
 * the dirty flag, since nothing is bound from data.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.teltevan.soulsoother.R;

public class DialogLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slots by id are ie 1, fz 2, gy 3, ig 4, gq 5 and gt 6. The casts in the constructor
        // rely on these numbers, so changing the order here without changing those casts would
        // cast the wrong view.
        viewsWithIds.put(R.id.ie, 1);
        viewsWithIds.put(R.id.fz, 2);
        viewsWithIds.put(R.id.gy, 3);
        viewsWithIds.put(R.id.ig, 4);
        viewsWithIds.put(R.id.gq, 5);
        viewsWithIds.put(R.id.gt, 6);
    }

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final MaterialEditText passwordInput;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MaterialEditText usernameInput;

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 holds the root and 1 to 6 hold the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.clearButton = (ImageView) bindings[1];
        this.footerLayout = (LinearLayout) bindings[2];
        this.logoImage = (ImageView) bindings[3];
        // The Button comes from slot 6 (R.id.gt), while usernameInput takes slot 5 and
        // passwordInput slot 4, so the field order does not follow the slot order.
        this.loginButton = (Button) bindings[6];
        this.passwordInput = (MaterialEditText) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.usernameInput = (MaterialEditText) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding stale, and requestRebind schedules executeBindings. The
            // constructor calls this once, so the first pass runs even though there is no data.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // since there are no variables, dirty flags are never set
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

    }


    @NonNull
    public static DialogLoginBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        if (!"layout/dialog_login_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogLoginBinding(parentComponent, root);
    }
}
