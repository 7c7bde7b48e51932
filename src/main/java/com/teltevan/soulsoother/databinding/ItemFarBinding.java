/*
 * Binds one FarInfo to a list item. tvContent and cbZam are refreshed whenever the FarInfo is
 * replaced or reports a property change. setFarInfo registers the object for observation, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * both bits under the instance lock and writes the two texts if either bit was set. The other
 * views are only exposed, for callers to fill themselves.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teltevan.soulsoother.BR;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.FarInfo;

/**
 * Binding for the layout tagged "layout/item_far_0" (R.layout.cy): a root LinearLayout holding 9
 * views found by id. Screens that share this layout name its views differently, so iVContent is
 * the same view as ivSinglePic; gvContentImage is the same view as gridPics. Its one variable is
 * the FarInfo, observed: its content and like count fill tvContent and cbZam.
 */
public class ItemFarBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivSinglePic;
    @NonNull
    public final GridView gridPics;
    @NonNull
    public final CheckBox cbZam;
    @NonNull
    public final CheckBox cbCollect;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final ImageView iVContent;
    @NonNull
    public final GridView gvContentImage;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private FarInfo mFarInfo;
    /**
     * Bit 0x1 means the FarInfo or one of its properties changed, and 0x2 means a full refresh.
     * The value -1 has both bits set until invalidateAll in the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShare, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivSinglePic, 5);
        sViewsWithIds.put(R.id.gridPics, 6);
        sViewsWithIds.put(R.id.cbZam, 7);
        sViewsWithIds.put(R.id.cbCollect, 8);
        sViewsWithIds.put(R.id.btnShare, 9);
    }

    public ItemFarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields: slot 0, which holds the FarInfo registered in
        // setFarInfo.
        super(bindingComponent, root, 1);
        // Ten slots: index 0 for the root plus the nine ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutShare = (LinearLayout) bindings[1];
        this.ivHead = (ImageView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.ivSinglePic = (ImageView) bindings[5];
        this.gridPics = (GridView) bindings[6];
        this.cbZam = (CheckBox) bindings[7];
        this.cbCollect = (CheckBox) bindings[8];
        this.btnShare = (TextView) bindings[9];
        this.iVContent = this.ivSinglePic;
        this.gvContentImage = this.gridPics;
        setRootTag(root);
        // This leaves the flags at 0x2 and schedules the first pass, so both texts are set to null
        // even before any FarInfo is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only BR.farInfo is accepted. Returning false tells the caller the id is not one this
        // binding knows.
        if (BR.farInfo == variableId) {
            setFarInfo((FarInfo) variable);
            return true;
        }
        return false;
    }

    public void setFarInfo(@Nullable FarInfo farInfo) {
        // Moves observation in slot 0 from any earlier FarInfo to this one, so that its later
        // property changes arrive through onFieldChange.
        updateRegistration(0, farInfo);
        this.mFarInfo = farInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its farInfo property changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.farInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change on the observed FarInfo, whatever its fieldId, marks the texts dirty.
            // Returning true makes the base class request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FarInfo farInfo = mFarInfo;
        // 0x3 covers both bits. After setFarInfo dirtyFlags is 0x1, and after invalidateAll it is
        // 0x2; either passes the test, while 0 skips the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null FarInfo both views get null text, so no stale value stays on screen.
            TextViewBindingAdapter.setText(this.tvContent, farInfo != null ? farInfo.getContent() : null);
            TextViewBindingAdapter.setText(this.cbZam, farInfo != null ? farInfo.getZamNum() : null);
        }
    }

    @NonNull
    public static ItemFarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly "layout/item_far_0" is accepted. Any other tag, null
        // included, ends in a RuntimeException that names the tag.
        if ("layout/item_far_0".equals(view.getTag())) {
            return new ItemFarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
