/*
 * Holds typed references to the views of the create-author layout and offers static ways to
 * inflate that layout or attach to an already inflated view. The non-deprecated inflate and bind
 * methods look up the default component and pass it to their deprecated overloads, which do the
 * real work. The inflate overloads call inflateInternal with R.layout.activity_create_author. The
 * bind overload asks the library for the binding of that layout id on the given view. Every view
 * field is final and set once in the constructor, so a binding's references never change after
 * creation.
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

public abstract class ActivityCreateAuthorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etAuthorDesc;
    @NonNull
    public final android.widget.EditText etAuthorName;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final android.widget.LinearLayout layoutActionDone;
    @NonNull
    public final android.widget.LinearLayout layoutAddCover;
    @NonNull
    public final android.widget.RadioGroup radioGroup;

    /**
     * The implementation in this package passes 0 for _localFieldCount, meaning no observable
     * fields. It passes the views in the order of its slots 1 through 7, ending with the
     * RadioGroup.
     */
    protected ActivityCreateAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etAuthorDesc,
            android.widget.EditText etAuthorName,
            android.widget.ImageView ivCover,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutActionDone,
            android.widget.LinearLayout layoutAddCover,
            android.widget.RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAuthorDesc = etAuthorDesc;
        this.etAuthorName = etAuthorName;
        this.ivCover = ivCover;
        this.layoutActionBack = layoutActionBack;
        this.layoutActionDone = layoutActionDone;
        this.layoutAddCover = layoutAddCover;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static ActivityCreateAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the new tree
        // is added to root. With a null root nothing is attached.
        return ViewDataBinding.<ActivityCreateAuthorBinding>inflateInternal(inflater, R.layout.activity_create_author, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCreateAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCreateAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the tree comes back detached and without layout
        // params from a parent.
        return ViewDataBinding.<ActivityCreateAuthorBinding>inflateInternal(inflater, R.layout.activity_create_author, null, false, component);
    }

    public static ActivityCreateAuthorBinding bind(@NonNull View view) {
        // Uses the default component, the same lookup the inflate shortcuts make.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's result to this abstract type; component is passed through
        // unchanged.
        return (ActivityCreateAuthorBinding) bind(component, view, R.layout.activity_create_author);
    }
}
