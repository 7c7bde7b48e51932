/*
 * Connects the author-details layout to the view fields of its abstract base class and keeps one
 * included empty-network layout in step with it. The static tables tell mapBindings where each
 * view lands in a 22-slot array. The constructor casts those slots into the base fields, registers
 * the included binding and schedules a first pass. Dirty state lives in mDirtyFlags under the
 * object's lock: invalidateAll sets 0x2, a whole-object change in the included binding sets 0x1,
 * and executeBindings clears every bit before running the included binding's own pending work.
 */
package com.teltevan.soulsoother.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAuthorDetailsBindingImpl extends ActivityAuthorDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 22 slots passed to mapBindings. Slot 0 is the root CoordinatorLayout,
        // slot 1 the parent holding the include, slot 2 the included binding, and slots 3 to 21
        // come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include_empty_network tag sits inside the view at slot 1; its binding goes into slot
        // 2, which the constructor casts to IncludeEmptyNetworkBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network});
        // Maps each view id to its slot. For example, ivAuthorHead goes to slot 7, which the
        // constructor casts to ImageView; an id absent here gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.appBar, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutAuthor, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.authorHeadCard, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.ivAuthorHead, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvAuthorName, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutFollowAction, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.subscribeView, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvAuthorDesc, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.customHRecyclerView, 12);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutToolbar, 13);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionBack, 14);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTitle, 15);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutActionSentence, 16);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvSentence, 17);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutMagicIndicator, 18);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.magicIndicator, 19);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.viewPager, 20);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.runningView, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityAuthorDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 22 must cover the highest slot used by either table (21) plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included binding is field 0 in
        // onFieldChange. Each cast must match the class of the view in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.teltevan.soulsoother.view.CustomHRecyclerView) bindings[12]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19]
            , (com.teltevan.soulsoother.view.RunningView) bindings[21]
            , (com.teltevan.soulsoother.view.common.SubscribeView) bindings[10]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[20]
            );
        // Makes this binding the container of the included one, so rebind requests from the
        // included binding are routed through this binding.
        setContainedBinding(this.includeEmptyNetwork);
        // Clears the view tags on layoutToolbar and the root layout before setRootTag attaches
        // this binding to root.
        this.layoutToolbar.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll touches includeEmptyNetwork, which only the super call
        // sets. It also replaces the all-ones default of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped; the included binding
                // is invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        includeEmptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock, so pending work in the included binding alone still
        // counts as pending.
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle as this one.
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is handled; any other id returns false and
        // marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onIncludeEmptyNetworkChanged((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeEmptyNetworkChanged(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId != 0) {
            // Changes to a single property of the included binding are ignored here.
            return false;
        }
        synchronized(this) {
            // Setting bit 0x1 and returning true tells the caller a rebind is due.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during the pass sets a fresh
            // bit that hasPendingBindings still reports. The bits are not read, because no view
            // here is bound to a value.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings, if it has any.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEmptyNetwork);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
