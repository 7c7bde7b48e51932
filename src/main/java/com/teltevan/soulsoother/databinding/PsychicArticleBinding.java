/*
 * Exposes the title TextView and the WebView of activity_psychic_article as public final fields.
 * The static inflate and bind overloads all hand that layout id to ViewDataBinding, the
 * non-deprecated ones using DataBindingUtil's default component. The concrete subclass supplies
 * both views through the protected constructor.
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

public abstract class PsychicArticleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.webkit.WebView webView;

    protected PsychicArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView titleText,
            android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public static PsychicArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PsychicArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PsychicArticleBinding>inflateInternal(inflater, R.layout.activity_psychic_article, root, attachToRoot, component);
    }

    @NonNull
    public static PsychicArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PsychicArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned tree is detached.
        return ViewDataBinding.<PsychicArticleBinding>inflateInternal(inflater, R.layout.activity_psychic_article, null, false, component);
    }

    /**
     * Valid only for a view inflated from activity_psychic_article, because the two-argument
     * overload casts the result to this type.
     */
    public static PsychicArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PsychicArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (PsychicArticleBinding) bind(component, view, R.layout.activity_psychic_article);
    }
}
