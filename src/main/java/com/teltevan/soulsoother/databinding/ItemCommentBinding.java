/*
 * Binds a comment row's root LinearLayout and 16 id'd child views without an abstract parent, and
 * maps the views itself in its constructor. mapBindings returns 17 slots, which are cast into the
 * public fields. Four more final fields then copy references so that two names reach one view.
 * Like the other bindings here, it keeps mDirtyFlags under a lock on this across invalidateAll,
 * hasPendingBindings and executeBindings. Instances come from the constructor or from bind, which
 * checks the root's tag first.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teltevan.soulsoother.R;

/**
 * Binding for the layout tagged "layout/item_comment_0" (R.layout.cq): a root LinearLayout holding
 * 16 views found by id. Screens that share this layout name its views differently, so headImage is
 * the same view as avatar; nickNameText is the same view as nameText; commentText is the same view
 * as contentText; zamCountText is the same view as likeText.
 */
public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final LinearLayout zamLayout;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamIcon;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final View divider;
    @NonNull
    public final View bottomView;
    /**
     * Assigned from avatar in the constructor and final, so this field and avatar can never point
     * to different views; the same holds for the three alias fields below.
     */
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView zamCountText;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 has every bit set; the constructor's invalidateAll replaces it with 0x1L before any
     * caller can read it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLeft, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.vipIcon, 3);
        sViewsWithIds.put(R.id.layoutMiddle, 4);
        sViewsWithIds.put(R.id.nameText, 5);
        sViewsWithIds.put(R.id.authorText, 6);
        sViewsWithIds.put(R.id.contentText, 7);
        sViewsWithIds.put(R.id.timeText, 8);
        sViewsWithIds.put(R.id.replyText, 9);
        sViewsWithIds.put(R.id.layoutRight, 10);
        sViewsWithIds.put(R.id.zamLayout, 11);
        sViewsWithIds.put(R.id.zamIcon, 12);
        sViewsWithIds.put(R.id.checkBox, 13);
        sViewsWithIds.put(R.id.likeText, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.bottomView, 16);
    }

    public ItemCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped after super returns, because this class has no abstract parent
        // whose constructor takes them as arguments.
        super(bindingComponent, root, 0);
        // 17 slots hold the root at index 0 and the 16 ids listed above at indexes 1 to 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's tag is cleared, a later bind(view, ...) on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.layoutLeft = (LinearLayout) bindings[1];
        this.avatar = (ImageView) bindings[2];
        this.vipIcon = (ImageView) bindings[3];
        this.layoutMiddle = (LinearLayout) bindings[4];
        this.nameText = (TextView) bindings[5];
        this.authorText = (TextView) bindings[6];
        this.contentText = (TextView) bindings[7];
        this.timeText = (TextView) bindings[8];
        this.replyText = (TextView) bindings[9];
        this.layoutRight = (LinearLayout) bindings[10];
        this.zamLayout = (LinearLayout) bindings[11];
        this.zamIcon = (com.teltevan.soulsoother.view.ScaleImageView) bindings[12];
        this.checkBox = (CheckBox) bindings[13];
        this.likeText = (TextView) bindings[14];
        this.divider = (View) bindings[15];
        this.bottomView = (View) bindings[16];
        this.headImage = this.avatar;
        this.nickNameText = this.nameText;
        this.commentText = this.contentText;
        this.zamCountText = this.likeText;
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
        // Returns false for every id, so this binding reports any variable as not taken.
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
            // Clears the flags so hasPendingBindings turns false; no view property is set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is exactly "layout/item_comment_0". Calling equals on the
        // literal means a null tag gives false rather than a NullPointerException, so it reaches
        // the throw below.
        if ("layout/item_comment_0".equals(view.getTag())) {
            return new ItemCommentBinding(bindingComponent, view);
        }
        // For example, a view with no tag produces a message ending in "view:null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
