/*
 * Binds the user homepage layout, whose root is a CoordinatorLayout, to the typed view fields of
 * ActivityUserHomepageBinding. The public constructor calls mapBindings, which walks the inflated
 * tree and puts each view listed in sViewsWithIds into its slot. The private constructor then
 * casts those slots and hands them on. The layout has no variables, so the only state is
 * mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each under the binding's own lock.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

/**
 * Concrete form of ActivityUserHomepageBinding; it holds view references and a single dirty bit,
 * and no bound data.
 */
public class ActivityUserHomepageBindingImpl extends ActivityUserHomepageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root
        // CoordinatorLayout, so these slots run from 1 to 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.layoutActionBack, 4);
        sViewsWithIds.put(R.id.tvNickname, 5);
        sViewsWithIds.put(R.id.tvDesc, 6);
        sViewsWithIds.put(R.id.ivHeadImg, 7);
        sViewsWithIds.put(R.id.ivVip, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.layoutZam, 10);
        sViewsWithIds.put(R.id.tvZamNum, 11);
        sViewsWithIds.put(R.id.layoutFollow, 12);
        sViewsWithIds.put(R.id.tvFollowNum, 13);
        sViewsWithIds.put(R.id.layoutFans, 14);
        sViewsWithIds.put(R.id.tvFansNum, 15);
        sViewsWithIds.put(R.id.layoutCollect, 16);
        sViewsWithIds.put(R.id.tvCollectNum, 17);
        sViewsWithIds.put(R.id.layoutFollowAction, 18);
        sViewsWithIds.put(R.id.followView, 19);
        sViewsWithIds.put(R.id.viewMask, 20);
        sViewsWithIds.put(R.id.layoutToolbar, 21);
        sViewsWithIds.put(R.id.layoutActionBack1, 22);
        sViewsWithIds.put(R.id.tvTitle, 23);
        sViewsWithIds.put(R.id.magicIndicator, 24);
        sViewsWithIds.put(R.id.viewPager, 25);
        // Views only the older user page uses (see ActivityUserHomepageBinding).
        sViewsWithIds.put(R.id.backgroundImage, 26);
        sViewsWithIds.put(R.id.tabLayout, 27);
        sViewsWithIds.put(R.id.statsLayout, 28);
        sViewsWithIds.put(R.id.followButton, 29);
        sViewsWithIds.put(R.id.followedButton, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * Builds the binding for an already inflated root. That root must be this layout's
     * CoordinatorLayout, because slot 0 is cast to that type.
     */
    public ActivityUserHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 31 must stay one above the highest slot in sViewsWithIds, or
        // mapBindings has no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects, in its parameter order.
     * Moving a view to another slot means changing both sViewsWithIds and the matching cast here;
     * a wrong type fails with ClassCastException at construction. The 0 tells the base class there
     * are no observed fields.
     */
    private ActivityUserHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.teltevan.soulsoother.view.common.FollowView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[20]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[25]
            );
        // The older page's views are not superclass constructor arguments, so they are assigned
        // here from slots 26 to 30 after super returns.
        this.backgroundImage = (android.widget.ImageView) bindings[26];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[27];
        this.statsLayout = (android.widget.LinearLayout) bindings[28];
        this.followButton = (android.widget.TextView) bindings[29];
        this.followedButton = (android.widget.TextView) bindings[30];
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's plain view tag once mapBindings has run; setRootTag then stores this
        // binding on the root under its own key, so a later lookup on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one executeBindings pass runs after construction.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits, including the all-ones value from the field
     * initializer, collapse to the single flag 0x1. requestRebind then schedules executeBindings
     * for later instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports work while any dirty bit is set. Right after construction it returns true (flags
     * 0x1) until executeBindings resets them to 0. With no included layouts, there are no child
     * bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is accepted and nothing is stored or marked
     * dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for any field: the local field count is 0 and nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bits; there are no expressions to apply, so no view is changed here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
