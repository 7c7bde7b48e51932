package com.teltevan.soulsoother.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

/**
 * Binding for dialog_share, with five LinearLayout items. There are no variables, so the binding
 * only locates them.
 */
public class DialogShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots do not follow the field names: itemTwo is 1, itemFive 2, itemFour 3, itemThree 4,
        // itemOne 5. Changing ids here means updating the casts below too.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is, 1);
        viewsWithIds.put(R.id.it, 2);
        viewsWithIds.put(R.id.ih, 3);
        viewsWithIds.put(R.id.iu, 4);
        viewsWithIds.put(R.id.iv, 5);
    }

    @NonNull
    public final LinearLayout itemFive;
    @NonNull
    public final LinearLayout itemFour;
    @NonNull
    public final LinearLayout itemOne;
    @NonNull
    public final LinearLayout itemThree;
    @NonNull
    public final LinearLayout itemTwo;
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, with the root at 0. Each index above must stay below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.itemFive = (LinearLayout) bindings[2];
        this.itemFour = (LinearLayout) bindings[3];
        this.itemOne = (LinearLayout) bindings[5];
        this.itemThree = (LinearLayout) bindings[4];
        this.itemTwo = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only dirtyFlags decides the result. It is nonzero from construction until the first
        // executeBindings.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public static DialogShareBinding bind(@NonNull View root, @NonNull DataBindingComponent parentComponent) {
        // Throws for a null or different tag. The tag text names the layout variant this class
        // maps.
        if (!"layout/dialog_share_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogShareBinding(parentComponent, root);
    }
}
