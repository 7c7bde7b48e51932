/*
 * Binds the account settings layout: nineteen id-tagged views plus the root, with no variables or
 * observable fields. The public constructor finds the views through VIEW_ID_MAP into a twenty-slot
 * array. The private constructor casts each slot for the parent class, clears the root's tag, tags
 * the root view and calls invalidateAll. executeBindings then only resets the dirty flag, since
 * nothing is bound to data.
 */
package com.teltevan.soulsoother.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.layoutToolbar, 1);
        VIEW_ID_MAP.put(R.id.layoutActionBack, 2);
        VIEW_ID_MAP.put(R.id.tvTitle, 3);
        VIEW_ID_MAP.put(R.id.layoutHead, 4);
        VIEW_ID_MAP.put(R.id.ivHeadImage, 5);
        VIEW_ID_MAP.put(R.id.layoutNickname, 6);
        VIEW_ID_MAP.put(R.id.tvNickName, 7);
        VIEW_ID_MAP.put(R.id.layoutSex, 8);
        VIEW_ID_MAP.put(R.id.tvSex, 9);
        VIEW_ID_MAP.put(R.id.layoutQQ, 10);
        VIEW_ID_MAP.put(R.id.tvQQ, 11);
        VIEW_ID_MAP.put(R.id.layoutDesc, 12);
        VIEW_ID_MAP.put(R.id.tvDesc, 13);
        VIEW_ID_MAP.put(R.id.layoutPhoneNum, 14);
        VIEW_ID_MAP.put(R.id.tvPhoneNum, 15);
        VIEW_ID_MAP.put(R.id.layoutEmail, 16);
        VIEW_ID_MAP.put(R.id.tvEmail, 17);
        VIEW_ID_MAP.put(R.id.tvLogout, 18);
        VIEW_ID_MAP.put(R.id.tvDeleteUserData, 19); }

    @NonNull
    private final LinearLayout rootLayout;

    // -1 sets every bit, so the binding counts as pending from construction until executeBindings
    // runs.
    private long dirtyFlags = -1L;

    public ActivityAccountSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: nineteen mapped ids plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP)); }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since this layout declares no
        // variables.
        return true; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated here; clearing the flag is what makes hasPendingBindings turn
            // false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no local fields (the constructor passes 0).
        return false; }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The flag is set inside the lock before the rebind request, so a pending check made
        // during the request already sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L; }
    }

    private ActivityAccountSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view class in the layout and the parent's parameter type.
        // The order follows the parent's parameters: ImageView slot 5 first, then the
        // LinearLayouts, then the TextViews, with tvTitle at slot 3 last.
        super(bindingComponent, root, 0, ((ImageView) bindings[5]),
                ((LinearLayout) bindings[2]), ((LinearLayout) bindings[12]),
                ((LinearLayout) bindings[16]), ((LinearLayout) bindings[4]),
                ((LinearLayout) bindings[6]), ((LinearLayout) bindings[14]),
                ((LinearLayout) bindings[10]), ((LinearLayout) bindings[8]),
                ((LinearLayout) bindings[1]), ((TextView) bindings[19]),
                ((TextView) bindings[13]), ((TextView) bindings[17]),
                ((TextView) bindings[18]), ((TextView) bindings[7]),
                ((TextView) bindings[15]), ((TextView) bindings[11]),
                ((TextView) bindings[9]), ((TextView) bindings[3]));
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the root is tagged, so the first rebind finds a complete binding.
        invalidateAll(); }

}
