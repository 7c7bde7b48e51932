/*
 * Exposes seven views of activity_personal_info as public final fields: three plain View rows, the
 * head ImageView, the logout and nickname TextViews, and the personality row. Instances come only
 * from the static inflate or bind methods, which pass that layout id to ViewDataBinding. The
 * concrete subclass delivers the views through the protected constructor, and the non-deprecated
 * overloads use DataBindingUtil's default component.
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

public abstract class PersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View headBgRow;
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final android.view.View headImageRow;
    @NonNull
    public final android.widget.TextView logoutButton;
    @NonNull
    public final android.view.View nicknameRow;
    @NonNull
    public final android.widget.TextView nicknameText;
    @NonNull
    public final android.view.View personalityRow;

    /**
     * The rows are typed as plain View, so callers can set listeners or visibility on them but get
     * no widget-specific methods without a cast.
     */
    protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View headBgRow,
            android.widget.ImageView headImage,
            android.view.View headImageRow,
            android.widget.TextView logoutButton,
            android.view.View nicknameRow,
            android.widget.TextView nicknameText,
            android.view.View personalityRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBgRow = headBgRow;
        this.headImage = headImage;
        this.headImageRow = headImageRow;
        this.logoutButton = logoutButton;
        this.nicknameRow = nicknameRow;
        this.nicknameText = nicknameText;
        this.personalityRow = personalityRow;
    }

    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
    }

    @NonNull
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree, because no parent is given and nothing is attached.
        return ViewDataBinding.<PersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
    }

    /**
     * The view must be the root of activity_personal_info for the cast in the two-argument
     * overload to succeed.
     */
    public static PersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (PersonalInfoBinding) bind(component, view, R.layout.activity_personal_info);
    }
}
