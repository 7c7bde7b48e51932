/*
 * Connects the transceiver header layout's views and its two included sub-layouts, empty network
 * and loading, to the IncludeTransceiverHeaderBinding fields. The public constructor maps the view
 * tree into a 16-slot array. The private constructor casts each slot into place, registers both
 * includes as child bindings and marks everything dirty. A change in either include sets its own
 * dirty bit through onFieldChange, and executeBindings flushes both includes.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;

public class IncludeTransceiverHeaderBindingImpl extends IncludeTransceiverHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 16 covers slot 0 for the root, slots 1 and 2 for the includes and slots 3 to 15
        // for the views found by id. It must match the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Includes found under the root at slot 0 are placed by tag name: include_empty_network
        // goes to slot 1 and include_loading to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"include_empty_network", "include_loading"},
            new int[] {1, 2},
            new int[] {R.layout.include_empty_network, R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, and the constructor's casts rely on these numbers. For
        // example, bindings[9] must be the ProgressBar registered here for progressBar.
        sViewsWithIds.put(R.id.alignedText, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.firstImage, 5);
        sViewsWithIds.put(R.id.firstText, 6);
        sViewsWithIds.put(R.id.fourthImage, 7);
        sViewsWithIds.put(R.id.frameContainer, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.secondImage, 11);
        sViewsWithIds.put(R.id.secondText, 12);
        sViewsWithIds.put(R.id.thirdImage, 13);
        sViewsWithIds.put(R.id.thirdText, 14);
        sViewsWithIds.put(R.id.titleText, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IncludeTransceiverHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private IncludeTransceiverHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each include, matching ids 0 and 1 in
        // onFieldChange. The arguments follow the parent constructor's parameter order, not slot
        // order, so slot 1 comes third.
        super(bindingComponent, root, 2
            , (com.teltevan.soulsoother.view.AlignTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.teltevan.soulsoother.databinding.IncludeEmptyNetworkBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.teltevan.soulsoother.databinding.IncludeLoadingBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Registering the includes as contained bindings ties their rebinds to this parent.
        setContainedBinding(this.emptyNetworkLayout);
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings used to place it at slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, while 0x1 and 0x2 belong to the two includes. This
                // replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        emptyNetworkLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, then each include is asked outside it, so pending
            // work anywhere counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyNetworkLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets both included layouts follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        emptyNetworkLayout.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetworkLayout((IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyNetworkLayout(IncludeEmptyNetworkBinding emptyNetworkLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. Other property ids
        // return false, and no rebind is requested for them.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingLayout(IncludeLoadingBinding loadingLayout, int fieldId) {
        // Same rule for the loading include, using bit 0x2.
        if (fieldId == com.teltevan.soulsoother.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so a change arriving mid-pass sets fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both included bindings are flushed on every pass, whichever bit was set.
        executeBindingsOn(emptyNetworkLayout);
        executeBindingsOn(loadingLayout);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
