/*
 * Binds the include_no_wifi layout directly, with no abstract parent in between. The public
 * constructor calls super, maps the root and one id-tagged view into a two-slot array, and keeps
 * the root LinearLayout. The static bind checks the view's tag before it constructs anything. No
 * variables are bound, so mDirtyFlags only marks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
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
 * Binding for the layout tagged "layout/include_no_wifi_0" (R.layout.cd): a root LinearLayout
 * holding 1 view found by id. Screens that share this layout name its views differently, so
 * retryView, reloadView, noWifiText, emptyText and retryButton are the same view as text.
 */
public class IncludeNoWifiBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView retryView;
    @NonNull
    public final TextView reloadView;
    @NonNull
    public final TextView noWifiText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView retryButton;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.k3 is the only id-mapped view; it comes back as bindings[1] and is stored in text.
        sViewsWithIds.put(R.id.k3, 1);
    }

    public IncludeNoWifiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observed local fields, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the R.id.k3 view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root, so this clears the tag string that bind() matched against. Calling
        // bind() on the same view again reaches the RuntimeException branch.
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[1];
        this.retryView = this.text;
        this.reloadView = this.text;
        this.noWifiText = this.text;
        this.emptyText = this.text;
        this.retryButton = this.text;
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
        // Returns false for every variableId, reporting that nothing was set.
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
            // Resetting to 0 under the lock makes hasPendingBindings return false until
            // invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeNoWifiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose plain tag equals this exact string is accepted. A null tag just fails
        // equals and does not throw, because the literal is the receiver.
        if ("layout/include_no_wifi_0".equals(view.getTag())) {
            return new IncludeNoWifiBinding(bindingComponent, view);
        }
        // Any other tag, including null, ends here, with the tag's text in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
