/*
 * Declares the typed view fields for the activity_re_bind_photo layout, including an EditText,
 * several TextViews, two LinearLayouts and a project SentCodeTextView, plus the static methods
 * that create or attach a binding for that layout. The protected constructor only stores the views
 * a subclass supplies. All inflate and bind overloads end in ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_re_bind_photo, and those without a component use DataBindingUtil's
 * default component.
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

/**
 * Abstract; callers get an instance only through the static inflate and bind methods.
 */
public abstract class ActivityReBindPhotoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.LinearLayout layoutActionBack;
    @NonNull
    public final android.widget.LinearLayout layoutAuth;
    @NonNull
    public final android.widget.TextView tvAuth;
    @NonNull
    public final android.widget.TextView tvBindEmail;
    /**
     * Declared with the project type, so the layout's view for this field must be a
     * SentCodeTextView or a subclass.
     */
    @NonNull
    public final com.teltevan.soulsoother.util.SentCodeTextView tvSentCode;
    @NonNull
    public final android.widget.TextView tvTips;

    /**
     * The seven views are stored in the order given, with no null checks; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivityReBindPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etCode,
            android.widget.LinearLayout layoutActionBack,
            android.widget.LinearLayout layoutAuth,
            android.widget.TextView tvAuth,
            android.widget.TextView tvBindEmail,
            com.teltevan.soulsoother.util.SentCodeTextView tvSentCode,
            android.widget.TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.layoutActionBack = layoutActionBack;
        this.layoutAuth = layoutAuth;
        this.tvAuth = tvAuth;
        this.tvBindEmail = tvBindEmail;
        this.tvSentCode = tvSentCode;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityReBindPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReBindPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id through inflateInternal and returns the result typed as this
        // class.
        return ViewDataBinding.<ActivityReBindPhotoBinding>inflateInternal(inflater, R.layout.activity_re_bind_photo, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReBindPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReBindPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form but without a parent.
        return ViewDataBinding.<ActivityReBindPhotoBinding>inflateInternal(inflater, R.layout.activity_re_bind_photo, null, false, component);
    }

    /**
     * Wraps an already-inflated activity_re_bind_photo view using the default component.
     */
    public static ActivityReBindPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReBindPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the binding created for this layout id to be an
        // ActivityReBindPhotoBinding.
        return (ActivityReBindPhotoBinding) bind(component, view, R.layout.activity_re_bind_photo);
    }
}
