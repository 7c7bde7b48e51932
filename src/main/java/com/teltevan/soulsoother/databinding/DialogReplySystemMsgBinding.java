/*
 * Abstract binding for R.layout.dialog_reply_system_msg that exposes a cancel TextView, the
 * descEditText input and a save TextView as final public fields. A binding is obtained by
 * inflating the layout or by wrapping an existing view with bind. Every overload funnels into a
 * ViewDataBinding base call keyed by this layout id, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). DialogReplySystemMsgBindingImpl locates the
 * three views and passes them to the protected constructor in parameter order.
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

public abstract class DialogReplySystemMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.EditText descEditText;
    @NonNull
    public final android.widget.TextView saveText;

    /**
     * The views are stored as given, and _localFieldCount tells the base how many observable
     * fields to watch.
     */
    protected DialogReplySystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView cancelText,
            android.widget.EditText descEditText,
            android.widget.TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.descEditText = descEditText;
        this.saveText = saveText;
    }

    @NonNull
    public static DialogReplySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the inflated tree to root,
        // while false only borrows root's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogReplySystemMsgBinding>inflateInternal(inflater, R.layout.dialog_reply_system_msg, root, attachToRoot, component);
    }

    @NonNull
    public static DialogReplySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReplySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the returned root must be added to a container
        // by the caller.
        return ViewDataBinding.<DialogReplySystemMsgBinding>inflateInternal(inflater, R.layout.dialog_reply_system_msg, null, false, component);
    }

    public static DialogReplySystemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogReplySystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from dialog_reply_system_msg, because the base bind
        // selects the class from that layout id.
        return (DialogReplySystemMsgBinding) bind(component, view, R.layout.dialog_reply_system_msg);
    }
}
