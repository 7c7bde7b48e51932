/*
 * Binds the letter pager screen's inflated view tree to typed fields once, and holds no data
 * variables. The static tables tell mapBindings where each view lands in a 7-slot array. Slot 0 is
 * the root, slot 1 is the included no-wifi binding, and slots 2 to 6 are the id-tagged views. The
 * constructor reads that array, links the included binding as a child and marks everything dirty.
 * From then on invalidateAll, hasPendingBindings and executeBindings pass dirty state and
 * rebinding through to that child.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.stone.card.library.CardSlidePanel;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/activity_letter_pager_0" (R.layout.ag): a root
 * LinearLayout holding an included IncludeNoWifiBinding and 5 views found by id.
 */
public class ActivityLetterPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IncludeNoWifiBinding includeNoWifi;
    @NonNull
    public final CardSlidePanel cardSlidePanel;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending as soon as fields are
     * initialized; the constructor's invalidateAll then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(7);
        // The include sits directly in the root (layout index 0) and fills binding slot 1.
        sIncludes.setIncludes(0, new String[]{"include_no_wifi"}, new int[]{1}, new int[]{R.layout.cd});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardSlidePanel, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.firstCheckBox, 4);
        sViewsWithIds.put(R.id.secondCheckBox, 5);
        sViewsWithIds.put(R.id.imageView, 6);
    }

    public ActivityLetterPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 7 must exceed the highest index used, 6; an id mapped to a larger index
        // would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind on this same view no longer matches
        // the tag check.
        this.mboundView0.setTag(null);
        this.includeNoWifi = (IncludeNoWifiBinding) bindings[1];
        // Registers the include as a child of this binding; this and the field assignment must
        // come before invalidateAll below, which dereferences includeNoWifi.
        setContainedBinding(this.includeNoWifi);
        this.cardSlidePanel = (CardSlidePanel) bindings[2];
        this.linearLayout = (LinearLayout) bindings[3];
        this.firstCheckBox = (CheckBox) bindings[4];
        this.secondCheckBox = (CheckBox) bindings[5];
        this.imageView = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeNoWifi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after executeBindings zeroes mDirtyFlags, an include that is still dirty keeps
        // this method returning true.
        if (includeNoWifi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        executeBindingsOn(includeNoWifi);
    }

    @NonNull
    public static ActivityLetterPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this exact string; any other tag, including null,
        // ends in the exception below.
        if ("layout/activity_letter_pager_0".equals(view.getTag())) {
            return new ActivityLetterPagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
