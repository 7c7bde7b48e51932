/*
 * Declares the typed view fields for the include_sentence_header layout and the static entry
 * points that produce them, while a subclass supplies the actual views. inflate builds a new view
 * tree from the layout and returns its binding, and bind wraps a tree that has already been
 * inflated. Both paths pass R.layout.include_sentence_header to the library lookup, which picks
 * the concrete class to build. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the
 * work.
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

public abstract class IncludeSentenceHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.teltevan.soulsoother.view.AlignTextView alignTextView;
    @NonNull
    public final android.widget.ImageView imageView1;
    @NonNull
    public final android.widget.ImageView imageView2;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    /**
     * Field names follow the view ids, and the id table in IncludeSentenceHeaderBindingImpl maps
     * no linearLayout3, so there is no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final co.lujun.androidtagview.TagContainerLayout tagContainerLayout;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;

    /**
     * Takes every resolved view in field order, so a subclass must pass them by position. Views of
     * the same type, such as textView1 to textView5, would compile even if swapped.
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    protected IncludeSentenceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.teltevan.soulsoother.view.AlignTextView alignTextView,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            android.widget.LinearLayout linearLayout1,
            android.widget.LinearLayout linearLayout2,
            android.widget.LinearLayout linearLayout4,
            android.widget.LinearLayout linearLayout5,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.LinearLayout rootLayout,
            co.lujun.androidtagview.TagContainerLayout tagContainerLayout,
            android.widget.TextView textView1,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            android.widget.TextView textView5) {
        // The base binding is set up with the root first; the final fields can then be assigned
        // exactly once below.
        super(_bindingComponent, _root, _localFieldCount);
        this.alignTextView = alignTextView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tagContainerLayout = tagContainerLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @NonNull
    public static IncludeSentenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeSentenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout params, and a null root supplies none.
        return ViewDataBinding.<IncludeSentenceHeaderBinding>inflateInternal(inflater, R.layout.include_sentence_header, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeSentenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeSentenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the binding's root
        // view to a hierarchy itself.
        return ViewDataBinding.<IncludeSentenceHeaderBinding>inflateInternal(inflater, R.layout.include_sentence_header, null, false, component);
    }

    public static IncludeSentenceHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeSentenceHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The library bind looks up the class to build from the layout id, and the cast relies on
        // that class extending this one.
        return (IncludeSentenceHeaderBinding) bind(component, view, R.layout.include_sentence_header);
    }
}
