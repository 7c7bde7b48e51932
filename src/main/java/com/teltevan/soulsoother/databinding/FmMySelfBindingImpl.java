/*
 * Builds the concrete binding for fm_my_self. A static table gives each view id a slot,
 * mapBindings fills a 36-slot array from the inflated tree, and the private constructor passes
 * those slots to the superclass fields. No variables or expressions are bound, so the rebind cycle
 * is minimal: invalidateAll sets one dirty bit and requests a rebind, hasPendingBindings reports
 * that bit, and executeBindings only clears it.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltevan.soulsoother.R;

public class FmMySelfBindingImpl extends FmMySelfBinding {

    /**
     * Null because no included layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 35 and slot 0 is kept for the root, so the array size passed to
     * mapBindings must be 36, one more than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.layoutSetting, 2);
        sViewsWithIds.put(R.id.layoutTitle, 3);
        sViewsWithIds.put(R.id.layoutHead, 4);
        sViewsWithIds.put(R.id.ivHeadImg, 5);
        sViewsWithIds.put(R.id.ivVip, 6);
        sViewsWithIds.put(R.id.layoutUserContent, 7);
        sViewsWithIds.put(R.id.tvNickname, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.layoutMember, 10);
        sViewsWithIds.put(R.id.layoutScore, 11);
        sViewsWithIds.put(R.id.tvScore, 12);
        sViewsWithIds.put(R.id.tvVipType, 13);
        sViewsWithIds.put(R.id.layoutVipCore, 14);
        sViewsWithIds.put(R.id.tvVipCore, 15);
        sViewsWithIds.put(R.id.tvZamNum, 16);
        sViewsWithIds.put(R.id.layoutSubscribe, 17);
        sViewsWithIds.put(R.id.tvSubscribeNum, 18);
        sViewsWithIds.put(R.id.layoutFollow, 19);
        sViewsWithIds.put(R.id.tvFollowNum, 20);
        sViewsWithIds.put(R.id.layoutFans, 21);
        sViewsWithIds.put(R.id.tvFansNum, 22);
        sViewsWithIds.put(R.id.layoutLikeSentence, 23);
        sViewsWithIds.put(R.id.layoutCollect, 24);
        sViewsWithIds.put(R.id.layoutMineSentence, 25);
        sViewsWithIds.put(R.id.layoutMessage, 26);
        sViewsWithIds.put(R.id.ivMessage, 27);
        // Slot 28 links the id rtv_msg_tip to the rtvMsgTip field.
        sViewsWithIds.put(R.id.rtv_msg_tip, 28);
        sViewsWithIds.put(R.id.layoutScoreTask, 29);
        sViewsWithIds.put(R.id.layoutPraise, 30);
        sViewsWithIds.put(R.id.layoutQQ, 31);
        sViewsWithIds.put(R.id.layoutAddFmAnchor, 32);
        sViewsWithIds.put(R.id.layoutAgreement, 33);
        sViewsWithIds.put(R.id.layoutSponsor, 34);
        sViewsWithIds.put(R.id.layoutAbout, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps the views first and then chains to the private constructor with the filled array.
     */
    public FmMySelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is picked by its slot number, in the superclass parameter order; for example,
     * ivHeadImg receives bindings[5] because R.id.ivHeadImg was put at 5. A local field count of 0
     * means no observable fields are tracked.
     */
    private FmMySelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (com.ruffian.library.widget.RLinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ruffian.library.widget.RLinearLayout) bindings[14]
            , (com.teltevan.soulsoother.view.MsgView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root LinearLayout. Its tag from the layout is cleared, and setRootTag then
        // stores this binding on root so the binding can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind. Field initializers run before this point, so this step
        // narrows mDirtyFlags from its all-ones start value to 0x1.
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag. The lock keeps this write from racing with executeBindings, which
     * clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings runs; for example,
     * mDirtyFlags is 0x1 before that run and 0 after it.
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
     * Nothing is stored, and every variable id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * With a local field count of 0 no field is observed, so this reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view values are set, so a rebind only resets the flags, and hasPendingBindings is false
     * afterwards.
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
