/*
 * Builds the share-card screen's binding from an inflated view tree and keeps it in step with its
 * seven included card bindings. The public constructor has mapBindings fill a 30-slot array from
 * the static tables. The private one then casts the slots into the base class fields, registers
 * the cards as contained bindings and marks everything dirty. mDirtyFlags holds one bit per card
 * plus an invalidate-all bit: onFieldChange sets card bits, hasPendingBindings reads them, and
 * executeBindings clears them before handing each card to the base class. No values of its own are
 * bound, so a rebind only cascades to the cards.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class ActivityShareCardBindingImpl extends ActivityShareCardBinding {

    /**
     * Lists the seven card layouts included under the view in slot 1: their names, their slots 2
     * to 8, and the layout resource each one is built from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 30 to match the slot count given to mapBindings: slot 0 is the root, slot 1 the
        // include parent, slots 2 to 8 the cards, and slots 9 to 29 the views in the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1,
                new String[]{"include_card_01", "include_card_02", "include_card_03", "include_card_04", "include_card_05", "include_card_06", "include_card_07"},
                new int[]{2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.include_card_01, R.layout.include_card_02, R.layout.include_card_03, R.layout.include_card_04, R.layout.include_card_05, R.layout.include_card_06, R.layout.include_card_07});
        // Maps each view id to its slot so mapBindings can place views it finds by id; for example
        // R.id.viewPager goes to slot 20, which the constructor casts to IndexViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutToolbar, 9);
        sViewsWithIds.put(R.id.layoutActionBack, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.layoutActionDone, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.layoutContent, 14);
        sViewsWithIds.put(R.id.layoutBrand, 15);
        sViewsWithIds.put(R.id.ivQrCode, 16);
        sViewsWithIds.put(R.id.tvFrom, 17);
        sViewsWithIds.put(R.id.interactiveLayout, 18);
        sViewsWithIds.put(R.id.layoutViewPaper, 19);
        sViewsWithIds.put(R.id.viewPager, 20);
        sViewsWithIds.put(R.id.layoutAction, 21);
        sViewsWithIds.put(R.id.layoutCardStyle, 22);
        sViewsWithIds.put(R.id.ivCardStyle, 23);
        sViewsWithIds.put(R.id.layoutCardTextFont, 24);
        sViewsWithIds.put(R.id.ivCardTextFont, 25);
        sViewsWithIds.put(R.id.layoutCardTextStyle, 26);
        sViewsWithIds.put(R.id.ivCardTextStyle, 27);
        sViewsWithIds.put(R.id.layoutCardPic, 28);
        sViewsWithIds.put(R.id.ivCardPic, 29);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80; every
     * read and write happens under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the mapped views, held so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The 30 must cover every slot index the two tables use, the highest being 29.
     */
    public ActivityShareCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed on is the local field count, one observed slot per card, matching localFieldId
     * 0 to 6 in onFieldChange; slot numbers follow the tables, so ivQrCode comes from slot 16 and
     * tvTitle from slot 11.
     */
    private ActivityShareCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (com.teltevan.soulsoother.databinding.IncludeCard01Binding) bindings[2]
                , (com.teltevan.soulsoother.databinding.IncludeCard02Binding) bindings[3]
                , (com.teltevan.soulsoother.databinding.IncludeCard03Binding) bindings[4]
                , (com.teltevan.soulsoother.databinding.IncludeCard04Binding) bindings[5]
                , (com.teltevan.soulsoother.databinding.IncludeCard05Binding) bindings[6]
                , (com.teltevan.soulsoother.databinding.IncludeCard06Binding) bindings[7]
                , (com.teltevan.soulsoother.databinding.IncludeCard07Binding) bindings[8]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.ScrollView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (com.teltevan.soulsoother.view.IndexViewPager) bindings[20]
        );
        // Registers each card as contained in this binding, so rebind requests from a card are
        // routed through this one.
        setContainedBinding(this.includeCard01);
        setContainedBinding(this.includeCard02);
        setContainedBinding(this.includeCard03);
        setContainedBinding(this.includeCard04);
        setContainedBinding(this.includeCard05);
        setContainedBinding(this.includeCard06);
        setContainedBinding(this.includeCard07);
        // Clears the tags mapBindings used to find these views, now that they are held in fields.
        this.layoutCardRoot.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so later lookups on the root return this instance.
        setRootTag(root);
        // Marks the whole tree dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending card bits are dropped because the invalidate-all
            // bit already covers them.
            mDirtyFlags = 0x80L;
        }
        // The cards are invalidated after the lock is released, so none of their calls run while
        // this binding's monitor is held.
        includeCard01.invalidateAll();
        includeCard02.invalidateAll();
        includeCard03.invalidateAll();
        includeCard04.invalidateAll();
        includeCard05.invalidateAll();
        includeCard06.invalidateAll();
        includeCard07.invalidateAll();
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are tested under the lock and the cards are asked afterwards, so one card with
        // pending work makes this return true even when every bit here is clear.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCard01.hasPendingBindings()) {
            return true;
        }
        if (includeCard02.hasPendingBindings()) {
            return true;
        }
        if (includeCard03.hasPendingBindings()) {
            return true;
        }
        if (includeCard04.hasPendingBindings()) {
            return true;
        }
        if (includeCard05.hasPendingBindings()) {
            return true;
        }
        if (includeCard06.hasPendingBindings()) {
            return true;
        }
        if (includeCard07.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing a value; the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first and then each card, so all eight bindings observe
        // with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeCard01.setLifecycleOwner(lifecycleOwner);
        includeCard02.setLifecycleOwner(lifecycleOwner);
        includeCard03.setLifecycleOwner(lifecycleOwner);
        includeCard04.setLifecycleOwner(lifecycleOwner);
        includeCard05.setLifecycleOwner(lifecycleOwner);
        includeCard06.setLifecycleOwner(lifecycleOwner);
        includeCard07.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot, not the card number, picks the handler: an IncludeCard05Binding change arrives
        // as slot 3 and sets 0x8, after which hasPendingBindings returns true. Slots outside 0 to
        // 6 return false.
        switch (localFieldId) {
            case 0:
                return onCard03Changed((com.teltevan.soulsoother.databinding.IncludeCard03Binding) object, fieldId);
            case 1:
                return onCard01Changed((com.teltevan.soulsoother.databinding.IncludeCard01Binding) object, fieldId);
            case 2:
                return onCard07Changed((com.teltevan.soulsoother.databinding.IncludeCard07Binding) object, fieldId);
            case 3:
                return onCard05Changed((com.teltevan.soulsoother.databinding.IncludeCard05Binding) object, fieldId);
            case 4:
                return onCard02Changed((com.teltevan.soulsoother.databinding.IncludeCard02Binding) object, fieldId);
            case 5:
                return onCard06Changed((com.teltevan.soulsoother.databinding.IncludeCard06Binding) object, fieldId);
            case 6:
                return onCard04Changed((com.teltevan.soulsoother.databinding.IncludeCard04Binding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means every field of the included binding changed
    private boolean onCard03Changed(com.teltevan.soulsoother.databinding.IncludeCard03Binding Card03, int fieldId) {
        // Any other fieldId is a single property inside the card, which this binding does not
        // track, so it returns false and the flags stay as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard01Changed(com.teltevan.soulsoother.databinding.IncludeCard01Binding Card01, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard07Changed(com.teltevan.soulsoother.databinding.IncludeCard07Binding Card07, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard05Changed(com.teltevan.soulsoother.databinding.IncludeCard05Binding Card05, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard02Changed(com.teltevan.soulsoother.databinding.IncludeCard02Binding Card02, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard06Changed(com.teltevan.soulsoother.databinding.IncludeCard06Binding Card06, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onCard04Changed(com.teltevan.soulsoother.databinding.IncludeCard04Binding Card04, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are cleared before the cards run, so a change raised during the cascade sets a
        // fresh bit and calls for another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The bits are not consulted here: every card is handed to the base class to run its
        // pending bindings, in order from 01 to 07.
        executeBindingsOn(includeCard01);
        executeBindingsOn(includeCard02);
        executeBindingsOn(includeCard03);
        executeBindingsOn(includeCard04);
        executeBindingsOn(includeCard05);
        executeBindingsOn(includeCard06);
        executeBindingsOn(includeCard07);
    }
    /* flag mapping
        flag 0 (0x1L): Card03
        flag 1 (0x2L): Card01
        flag 2 (0x4L): Card07
        flag 3 (0x8L): Card05
        flag 4 (0x10L): Card02
        flag 5 (0x20L): Card06
        flag 6 (0x40L): Card04
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
