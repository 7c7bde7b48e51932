/*
 * Holds typed references to the nine views of the create-source layout. These are four
 * LinearLayouts, an author-name TextView, a cover ImageView, a RadioGroup and two EditTexts.
 * Instances come only from the static factories. The inflate variants build the tree from
 * R.layout.activity_create_source and differ only in parent, attach flag and component. The bind
 * variants wrap a view that already exists. The shortcut overloads fetch DataBindingUtil's default
 * component and forward it, so the deprecated methods are the only ones that reach
 * ViewDataBinding.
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

public abstract class ActivityCreateSourceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actionBackLayout;
    @NonNull
    public final android.widget.LinearLayout actionDoneLayout;
    @NonNull
    public final android.widget.LinearLayout addCoverLayout;
    @NonNull
    public final android.widget.LinearLayout authorLayout;
    @NonNull
    public final android.widget.TextView authorNameText;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.EditText sourceDescEdit;
    @NonNull
    public final android.widget.EditText sourceNameEdit;

    /**
     * The subclass passes 0 local fields and the nine views in slot order 1 to 9. The parameter
     * order here must match that order exactly, since the arguments are positional.
     */
    protected ActivityCreateSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout actionBackLayout,
            android.widget.LinearLayout actionDoneLayout,
            android.widget.LinearLayout addCoverLayout,
            android.widget.LinearLayout authorLayout,
            android.widget.TextView authorNameText,
            android.widget.ImageView coverImage,
            android.widget.RadioGroup radioGroup,
            android.widget.EditText sourceDescEdit,
            android.widget.EditText sourceNameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBackLayout = actionBackLayout;
        this.actionDoneLayout = actionDoneLayout;
        this.addCoverLayout = addCoverLayout;
        this.authorLayout = authorLayout;
        this.authorNameText = authorNameText;
        this.coverImage = coverImage;
        this.radioGroup = radioGroup;
        this.sourceDescEdit = sourceDescEdit;
        this.sourceNameEdit = sourceNameEdit;
    }

    /**
     * Preferred entry point: it supplies the default component, then behaves like the
     * four-argument overload.
     */
    @NonNull
    public static ActivityCreateSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated tree is attached to root only when attachToRoot is true and root is
        // non-null.
        return ViewDataBinding.<ActivityCreateSourceBinding>inflateInternal(inflater, R.layout.activity_create_source, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always detached: the parent is null and attachToRoot is false.
        return ViewDataBinding.<ActivityCreateSourceBinding>inflateInternal(inflater, R.layout.activity_create_source, null, false, component);
    }

    public static ActivityCreateSourceBinding bind(@NonNull View view) {
        // For a view hierarchy built elsewhere, for example one inflated without this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateSourceBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; component is forwarded as given.
        return (ActivityCreateSourceBinding) bind(component, view, R.layout.activity_create_source);
    }
}
