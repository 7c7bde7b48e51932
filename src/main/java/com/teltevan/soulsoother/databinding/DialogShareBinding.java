/*
 * Binds a share dialog in two ways. The public constructor and bind read a tagged root through
 * viewsWithIds into five LinearLayout item fields. A protected constructor instead receives six
 * ready-made LinearLayouts as the layout fields. The inflate methods hand R.layout.dialog_share
 * and the default component to inflateInternal.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.teltevan.soulsoother.R;

public class DialogShareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is, 1);
        viewsWithIds.put(R.id.it, 2);
        // R.id.ih is also the id used by the other-login layout's map. Here it is slot 3, which
        // the constructor assigns to itemFour.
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
        // Six slots: the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // The field names do not follow slot order: itemTwo is slot 1 (is), itemFive 2 (it),
        // itemFour 3 (ih), itemThree 4 (iu) and itemOne 5 (iv).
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
        // A mismatched or missing tag throws before any of the five items is mapped.
        if (!"layout/dialog_share_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DialogShareBinding(parentComponent, root);
    }

    // Views of the newer layout R.layout.dialog_share, set by the constructor that DialogShareBindingImpl calls.
    public android.widget.LinearLayout layoutCircle;
    public android.widget.LinearLayout layoutDownload;
    public android.widget.LinearLayout layoutQQ;
    public android.widget.LinearLayout layoutSpace;
    public android.widget.LinearLayout layoutWB;
    public android.widget.LinearLayout layoutWX;

    /**
     * Takes each view as an argument instead of looking it up, and passes the component as a plain
     * Object to the matching ViewDataBinding constructor.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout layoutCircle,
            android.widget.LinearLayout layoutDownload,
            android.widget.LinearLayout layoutQQ,
            android.widget.LinearLayout layoutSpace,
            android.widget.LinearLayout layoutWB,
            android.widget.LinearLayout layoutWX) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFive = null;
        this.itemFour = null;
        this.itemOne = null;
        this.itemThree = null;
        this.itemTwo = null;
        this.rootLayout = null;
        // Stores the six passed views as given, without any null check.
        this.layoutCircle = layoutCircle;
        this.layoutDownload = layoutDownload;
        this.layoutQQ = layoutQQ;
        this.layoutSpace = layoutSpace;
        this.layoutWB = layoutWB;
        this.layoutWX = layoutWX;
    }

    public static DialogShareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.dialog_share into root, attaching it only when attachToRoot is true,
        // and uses the app-wide default DataBindingComponent.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding inflate(android.view.LayoutInflater inflater) {
        // Uses no parent and no attach, so the inflated view stands alone until the caller adds it
        // somewhere.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
