/*
 * In one mapBindings pass, the constructor resolves all fourteen named views plus the root
 * LinearLayout of occasional_sentence_item_std, casts them to their widget types and passes them
 * up. After construction it only tracks a dirty flag under this object's lock. invalidateAll sets
 * the flag to 1 and schedules a rebind, executeBindings clears it, and hasPendingBindings tests
 * it. No observable fields are registered, so onFieldChange never triggers a rebind.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class OccasionalSentenceItemStdBindingImpl extends OccasionalSentenceItemStdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 follow the order of the base constructor's parameters; slot 0 is reserved
        // for the root view.
        sViewsWithIds.put(R.id.btLike, 1);
        sViewsWithIds.put(R.id.interactiveLayout, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivComment, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.ivDownload, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.layoutViewPaper, 8);
        sViewsWithIds.put(R.id.tvCommentCount, 9);
        sViewsWithIds.put(R.id.tvCommentTitle, 10);
        sViewsWithIds.put(R.id.tvDesc, 11);
        sViewsWithIds.put(R.id.tvLikeCount, 12);
        sViewsWithIds.put(R.id.tvNickname, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OccasionalSentenceItemStdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private OccasionalSentenceItemStdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; each cast must match the widget type the
        // layout declares for that id or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.like.LikeButton) bindings[1]
            , (com.teltevan.soulsoother.view.MyRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find the root before setRootTag attaches this binding to it;
        // invalidateAll then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag under the lock invalidateAll uses, so hasPendingBindings
        // returns false until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
