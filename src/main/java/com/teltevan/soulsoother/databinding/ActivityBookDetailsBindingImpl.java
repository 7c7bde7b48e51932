/*
 * Fills the sixteen book-details fields from a 17-slot array built by mapBindings. The root
 * CoordinatorLayout sits at slot 0, and each id in sViewsWithIds has a slot from 1 to 16. There
 * are no includes, variables or observed fields, so the only dirty state is bit 0x1 of
 * mDirtyFlags. invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it.
 */
package com.teltevan.soulsoother.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookDetailsBindingImpl extends ActivityBookDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Here slot numbers run in the same order as the base fields except for a few. For
        // example, tvBookName maps to slot 6, which the constructor casts to TextView and passes
        // as the tvBookName argument, the thirteenth view in the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.appBar, 1);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutBookDetails, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.authorHeadCard, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivCover, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvBookName, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvAuthor, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvBookDesc, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionSentence, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvSentence, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMagicIndicator, 14);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.magicIndicator, 15);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityBookDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 17 slots are the sixteen listed ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false. Each cast must
        // match the class of the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[16]
            );
        // The root has no id entry and always takes slot 0; its tag is cleared before setRootTag
        // attaches this binding to root.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones default of mDirtyFlags with 0x1 and schedules the first pass.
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
        // True only between an invalidateAll and the next executeBindings, since nothing else sets
        // a bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no bound expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
