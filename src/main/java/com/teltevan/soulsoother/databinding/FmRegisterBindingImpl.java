/*
 * Concrete binding for the register layout. Its static table gives each view with an id a slot in
 * the bindings array, the public constructor collects the views into that array, and the private
 * one casts each slot into the parent's typed fields. The binding tracks no variables or observed
 * fields (local field count 0), so a rebind only clears dirtyFlags. invalidateAll marks it dirty
 * and asks for a rebind, and hasPendingBindings reports whether the flag is still set.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public class FmRegisterBindingImpl extends FmRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the view slots run 1 to 12 and the array size passed to
        // mapBindings is 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHeadImg, 1);
        sViewsWithIds.put(R.id.etNickname, 2);
        sViewsWithIds.put(R.id.etMobileNum, 3);
        sViewsWithIds.put(R.id.etCode, 4);
        sViewsWithIds.put(R.id.tvSentCode, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.cbShowPassword, 7);
        sViewsWithIds.put(R.id.etInvitationCode, 8);
        sViewsWithIds.put(R.id.tvRegister, 9);
        sViewsWithIds.put(R.id.cbCheck, 10);
        sViewsWithIds.put(R.id.tvCheck, 11);
        sViewsWithIds.put(R.id.tvBackLogin, 12);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // pending rebind flags; -1 marks everything dirty
    private long dirtyFlags = -1;

    public FmRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 13-entry array using sViewsWithIds;
        // sIncludes is null, so no included bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FmRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the static table: for example slot 10, filled from R.id.cbCheck,
        // becomes checkAgreement, and slot 7, from R.id.cbShowPassword, becomes checkShowPassword.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (com.teltevan.soulsoother.util.SentCodeTextView) bindings[5]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view so a later lookup of that view returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Overwrites the initial -1 with 0x1, so the binding reports pending work until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag writes use the instance lock, the same lock executeBindings and
            // hasPendingBindings take.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, executing the bindings only marks them clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
