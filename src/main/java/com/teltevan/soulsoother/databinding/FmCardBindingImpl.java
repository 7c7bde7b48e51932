/*
 * Wires the card screen's views and two nested layout bindings into FmCardBinding, then keeps
 * rebinding in step across all three. One mapBindings pass fills twenty slots: the root
 * RelativeLayout at 0, the loading and empty-network bindings at 1 and 2, and the id-mapped views
 * from 3 to 19. The dirty flags hold one bit per nested binding plus a bit for the card itself.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each also act on both
 * nested bindings.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.view.MyRecyclerView;
import com.warkiz.widget.IndicatorSeekBar;

public class FmCardBindingImpl extends FmCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 20 slots. setIncludes on index 0 says both include tags sit directly under
        // the root and that their bindings go to slots 1 and 2, matching the order of the layout
        // names.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading", "include_empty_network"},
            new int[] {1, 2},
            new int[] {R.layout.include_loading,
                R.layout.include_empty_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tvShowAuthor, 5);
        sViewsWithIds.put(R.id.tvShowSource, 6);
        sViewsWithIds.put(R.id.tvShowLauar, 7);
        sViewsWithIds.put(R.id.tvShowQrCode, 8);
        sViewsWithIds.put(R.id.layoutAlignment, 9);
        sViewsWithIds.put(R.id.tvAlignmentLeft, 10);
        sViewsWithIds.put(R.id.tvAlignmentCenter, 11);
        sViewsWithIds.put(R.id.tvAlignmentRight, 12);
        sViewsWithIds.put(R.id.layoutDetails, 13);
        sViewsWithIds.put(R.id.tvDayTime, 14);
        sViewsWithIds.put(R.id.tvWeather, 15);
        sViewsWithIds.put(R.id.seekBarTextSize, 16);
        sViewsWithIds.put(R.id.layoutWordSpace, 17);
        sViewsWithIds.put(R.id.seekBarWordSpace, 18);
        sViewsWithIds.put(R.id.seekBarLineSpace, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FmCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FmCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sets up one observed field per nested binding. Slot indices look mixed because the
        // parent takes views in name order, so seekBarLineSpace comes from slot 19 while
        // seekBarTextSize comes from 16.
        super(bindingComponent, root, 2
            , (IncludeLoadingBinding) bindings[1]
            , (IncludeEmptyNetworkBinding) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (MyRecyclerView) bindings[3]
            , (ScrollView) bindings[4]
            , (IndicatorSeekBar) bindings[19]
            , (IndicatorSeekBar) bindings[16]
            , (IndicatorSeekBar) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            );
        // Marks each nested binding as contained, so a rebind that either of them requests is
        // routed through this binding.
        setContainedBinding(this.loadingLayout);
        setContainedBinding(this.emptyNetworkLayout);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits above the two nested-binding bits and marks the card itself. Each
                // nested binding is then invalidated on its own flags.
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        emptyNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for the card, so callers can
        // treat the whole tree as one unit.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyNetworkLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
        emptyNetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is emptyNetworkLayout and 1 is loadingLayout, as the flag mapping below
        // records. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyNetworkLayout((IncludeEmptyNetworkBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(IncludeLoadingBinding LoadingLayout, int fieldId) {
        // fieldId 0 means the whole nested binding changed. For example, flags of 0 become 0x2,
        // hasPendingBindings turns true, and returning true asks for a rebind. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyNetworkLayout(IncludeEmptyNetworkBinding EmptyNetworkLayout, int fieldId) {
        // Same rule with bit 0x1. If the flags already hold 0x2, the OR gives 0x3 and the loading
        // bit is kept.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run. A change raised while they execute
            // therefore sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
        executeBindingsOn(emptyNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyNetworkLayout
        flag 1 (0x2L): loadingLayout
    */
}
