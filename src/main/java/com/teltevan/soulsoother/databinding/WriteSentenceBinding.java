/*
 * Abstract binding for the write_sentence layout. It holds the content EditText, the included
 * toolbar binding and the counter TextView, each set once by the subclass constructor, and it
 * offers static factories. The inflate overloads inflate write_sentence and return its binding,
 * with or without a parent and an attach flag. bind wraps a view that was already inflated from
 * that layout. The overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated overloads that take it explicitly.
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

public abstract class WriteSentenceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etContent;
    /**
     * A nested binding for the included toolbar rather than a View; the subclass registers it as a
     * contained binding, so its rebinds run through this one.
     */
    @NonNull
    public final com.teltevan.soulsoother.databinding.ToolbarBinding layoutTitle;
    @NonNull
    public final android.widget.TextView tvCount;

    protected WriteSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etContent,
            com.teltevan.soulsoother.databinding.ToolbarBinding layoutTitle,
            android.widget.TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.layoutTitle = layoutTitle;
        this.tvCount = tvCount;
    }

    @NonNull
    public static WriteSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WriteSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WriteSentenceBinding>inflateInternal(inflater, R.layout.write_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static WriteSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WriteSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root is detached and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<WriteSentenceBinding>inflateInternal(inflater, R.layout.write_sentence, null, false, component);
    }

    public static WriteSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WriteSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the write_sentence layout ID; the view must come from that
        // layout for the cast to hold.
        return (WriteSentenceBinding) bind(component, view, R.layout.write_sentence);
    }
}
