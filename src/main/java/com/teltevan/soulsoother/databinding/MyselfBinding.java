/*
 * Exposes the views of a personal profile page: an avatar and badge image, a name text, counters
 * and ID text, and a column of tappable row layouts. The static table assigns 21 view ids to slots
 * 1 to 21. The constructor maps 22 slots and casts each one, then calls invalidateAll, which
 * schedules a pass. No variables, includes or observed fields exist. As a result, the flags only
 * say whether a pass is pending, and executeBindings just clears them.
 */
package com.teltevan.soulsoother.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevan.soulsoother.R;

public class MyselfBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Each value is a slot index used by the constructor's casts. Changing a view's type in the
     * layout without changing the matching cast fails at construction.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout orderItem;
    public final LinearLayout walletItem;
    public final LinearLayout favoriteItem;
    public final LinearLayout historyItem;
    public final LinearLayout couponItem;
    public final LinearLayout feedbackItem;
    public final LinearLayout settingsItem;
    public final LinearLayout aboutItem;
    public final LinearLayout shareItem;
    public final LinearLayout logoutItem;
    public final LinearLayout profileItem;
    public final TextView nameText;
    public final LinearLayout infoLayout;
    public final TextView followText;
    public final TextView fansText;
    public final TextView likesText;
    public final TextView postsText;
    public final TextView levelText;
    public final TextView idText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public MyselfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Worked case: the id mapped to 18 resolves to bindings[18], which the cast below makes
        // avatarImage. Slot 0 is the root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[18];
        this.badgeImage = (ImageView) bindings[2];
        this.orderItem = (LinearLayout) bindings[20];
        this.walletItem = (LinearLayout) bindings[14];
        this.favoriteItem = (LinearLayout) bindings[9];
        this.historyItem = (LinearLayout) bindings[7];
        this.couponItem = (LinearLayout) bindings[17];
        this.feedbackItem = (LinearLayout) bindings[11];
        this.settingsItem = (LinearLayout) bindings[16];
        this.aboutItem = (LinearLayout) bindings[15];
        this.shareItem = (LinearLayout) bindings[13];
        this.logoutItem = (LinearLayout) bindings[5];
        this.profileItem = (LinearLayout) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then stores the binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[21];
        this.infoLayout = (LinearLayout) bindings[1];
        this.followText = (TextView) bindings[4];
        this.fansText = (TextView) bindings[10];
        this.likesText = (TextView) bindings[8];
        this.postsText = (TextView) bindings[12];
        this.levelText = (TextView) bindings[3];
        this.idText = (TextView) bindings[6];
        this.setRootTag(root);
        // Narrows the flags from -1 to 1 and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 1 rather than OR-ing. Since only one bit is used, nothing is lost.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True exactly while the flags are non-zero. There is no child binding to consult.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * No variable id is known here, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observed fields are registered, so no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, and does nothing further.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    /**
     * Refuses any view whose tag is not exactly the marker string, including a null tag, by
     * throwing a RuntimeException.
     */
    public static MyselfBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fm_myself_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MyselfBinding(bindingComponent, view);
        }
    }

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ec, 1);
        sViewsWithIds.put(R.id.ef, 2);
        sViewsWithIds.put(R.id.eg, 3);
        sViewsWithIds.put(R.id.fn, 4);
        sViewsWithIds.put(R.id.j2, 5);
        sViewsWithIds.put(R.id.j3, 6);
        sViewsWithIds.put(R.id.hj, 7);
        sViewsWithIds.put(R.id.hh, 8);
        sViewsWithIds.put(R.id.j4, 9);
        sViewsWithIds.put(R.id.hi, 10);
        sViewsWithIds.put(R.id.j5, 11);
        sViewsWithIds.put(R.id.j6, 12);
        sViewsWithIds.put(R.id.es, 13);
        sViewsWithIds.put(R.id.j7, 14);
        sViewsWithIds.put(R.id.j8, 15);
        sViewsWithIds.put(R.id.j9, 16);
        sViewsWithIds.put(R.id.j_, 17);
        sViewsWithIds.put(R.id.ja, 18);
        sViewsWithIds.put(R.id.jb, 19);
        sViewsWithIds.put(R.id.jc, 20);
        sViewsWithIds.put(R.id.jd, 21);
    }
}
