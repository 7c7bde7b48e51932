/*
 * Connects the topic details layout to its binding. Static tables map view ids and the included
 * layout to slots of an array that mapBindings fills while walking the view tree, and the private
 * constructor casts each slot into the matching base-class field. The layout declares no binding
 * variables, so rebinding only tracks whether the included empty-network binding needs work, and
 * it forwards execution, lifecycle owner and invalidation to that binding. A long of dirty flags,
 * read and written while synchronized on this object, records pending work: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTopicDetailsBindingImpl extends ActivityTopicDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized 22 to match the slot count passed to mapBindings. setIncludes records
        // that the view in slot 1 contains one include of include_empty_network, and that its
        // binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"include_empty_network"},
            new int[] {2},
            new int[] {com.teltevan.soulsoother.R.layout.include_empty_network});
        // This maps views that carry an id but no binding tag to fixed slots 3 to 21. Slots 0 to 2
        // are filled through tags and the include table instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.appBar, 3);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.collapsingToolbarLayout, 4);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutTopic, 5);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTopicName, 6);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutFollowAction, 7);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.subscribeView, 8);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvTopicDesc, 9);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.tvCreateUser, 10);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.layoutContribution, 11);
        sViewsWithIds.put(com.teltevan.soulsoother.R.id.contributionRecyclerView, 12);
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
    /**
     * This is the root view of the layout, taken from slot 0 and kept here because the base class
     * has no field for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public ActivityTopicDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 22-entry array. A second constructor is
        // needed because Java allows no statements before super, so the array must be computed
        // inside the this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // It passes 1 as the local field count for the one observed included binding. Arguments
        // follow the base constructor's parameter order, not slot order. For example,
        // layoutActionBack is the fifth view argument but comes from slot 14, because
        // sViewsWithIds maps R.id.layoutActionBack to 14.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19]
            , (com.teltevan.soulsoother.view.RunningView) bindings[21]
            , (com.teltevan.soulsoother.view.common.SubscribeView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.teltevan.soulsoother.view.FixViewPager) bindings[20]
            );
        // This registers the included binding as local field 0, so its change notices reach
        // onFieldChange and it is rebound together with this one.
        setContainedBinding(this.includeEmptyNetwork);
        // Slots 0 and 1 are located through their layout tags, which are cleared once mapBindings
        // has used them.
        this.relativeLayoutRoot.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // This stores the binding on the root view, so a later bind or lookup on the same view
        // finds this instance.
        setRootTag(root);
        // The first rebind is scheduled from the constructor, so the included binding gets
        // executed without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with flag 1 alone, the bit with no single
                // source, which marks the whole binding as needing a pass.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both bindings run on the scheduled pass.
        includeEmptyNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are read under the lock; the included binding is asked only when no flag
        // is set here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmptyNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id is accepted, nothing is stored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The same owner is handed to the include, so both bindings observe one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyNetwork.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding registered in the constructor. Any other id is not
     * tracked, so false reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmptyNetwork((com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0 and returns true, which lets the base class request a rebind.
     * Any specific field id from the include falls through and returns false.
     */
    private boolean onChangeIncludeEmptyNetwork(com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding IncludeEmptyNetwork, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all fields
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no expressions of its own to evaluate, so the method clears the flags and
     * then runs any pending work of the include immediately.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEmptyNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmptyNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
