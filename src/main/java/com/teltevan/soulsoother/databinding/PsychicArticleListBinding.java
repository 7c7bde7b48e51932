/*
 * Exposes the RecyclerView of activity_psychic_article_list as a public final field. The static
 * inflate and bind overloads all pass that layout id to ViewDataBinding, the non-deprecated ones
 * with DataBindingUtil's default component. The concrete subclass supplies the RecyclerView
 * through the protected constructor, so instances come only from these factories.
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

public abstract class PsychicArticleListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected PsychicArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PsychicArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PsychicArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PsychicArticleListBinding>inflateInternal(inflater, R.layout.activity_psychic_article_list, root, attachToRoot, component);
    }

    @NonNull
    public static PsychicArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PsychicArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned tree has no parent.
        return ViewDataBinding.<PsychicArticleListBinding>inflateInternal(inflater, R.layout.activity_psychic_article_list, null, false, component);
    }

    /**
     * The view must be the root of activity_psychic_article_list for the cast in the two-argument
     * overload to hold.
     */
    public static PsychicArticleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PsychicArticleListBinding bind(@NonNull View view, @Nullable Object component) {
        return (PsychicArticleListBinding) bind(component, view, R.layout.activity_psychic_article_list);
    }
}
