/*
 * Declares typed fields for the dialog_input_zfb layout's cancel and save controls and its two
 * EditTexts, plus factories that inflate that layout or bind an existing tree. The plain overloads
 * pass the default component to the deprecated ones, which call into ViewDataBinding with
 * R.layout.dialog_input_zfb. The fields are filled only by a subclass through the protected
 * constructor.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class DialogInputZfbBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods such as click listeners are available without a
     * cast.
     */
    @NonNull
    public final android.view.View cancelView;
    @NonNull
    public final android.view.View saveView;
    @NonNull
    public final android.widget.EditText zfbInput;
    @NonNull
    public final android.widget.EditText zfbInputSecond;

    /**
     * Arguments must come in the order cancel, save, first input, second input; they are stored as
     * passed.
     */
    protected DialogInputZfbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View cancelView,
            android.view.View saveView,
            android.widget.EditText zfbInput,
            android.widget.EditText zfbInputSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.saveView = saveView;
        this.zfbInput = zfbInput;
        this.zfbInputSecond = zfbInputSecond;
    }

    @NonNull
    public static DialogInputZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogInputZfbBinding>inflateInternal(inflater, R.layout.dialog_input_zfb, root, attachToRoot, component);
    }

    @NonNull
    public static DialogInputZfbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogInputZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is not attached and its layout params are set later by
        // whatever adds it.
        return ViewDataBinding.<DialogInputZfbBinding>inflateInternal(inflater, R.layout.dialog_input_zfb, null, false, component);
    }

    public static DialogInputZfbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogInputZfbBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the layout id rather than a tag check; the cast throws ClassCastException
        // if a binding of another type comes back.
        return (DialogInputZfbBinding) bind(component, view, R.layout.dialog_input_zfb);
    }
}
