/*
 * Declares typed references to the views of the activity_release_sentence layout, together with
 * the static ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and bind wraps a view that is already inflated. Either way, a concrete
 * subclass fills the public final fields through the protected constructor. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), so they and the deprecated component
 * forms share one path.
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

public abstract class ActivityReleaseSentenceBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and points into the same tree as the root, so
     * callers attach listeners and read or write text directly on these views.
     */
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.TextView btnImageSource;
    @NonNull
    public final android.widget.TextView btnSelectAlbum;
    @NonNull
    public final android.widget.TextView btnSelectAuthor;
    @NonNull
    public final android.widget.TextView btnSelectBook;
    @NonNull
    public final android.widget.TextView btnSelectLabel;
    @NonNull
    public final android.widget.TextView btnSelectTopic;
    @NonNull
    public final android.widget.TextView btnSubmit;
    /**
     * The only editable view here; callers read the entered content from this field.
     */
    @NonNull
    public final android.widget.EditText etContent;
    /**
     * The one image view; the others apart from etContent are TextViews.
     */
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.TextView tvAlbumName;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvBookName;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvTopicName;

    /**
     * Arguments are positional. Thirteen of them are TextViews, so a subclass that passes two of
     * them in swapped order still compiles and silently puts views into the wrong fields.
     */
    protected ActivityReleaseSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView btnBack,
            android.widget.TextView btnImageSource,
            android.widget.TextView btnSelectAlbum,
            android.widget.TextView btnSelectAuthor,
            android.widget.TextView btnSelectBook,
            android.widget.TextView btnSelectLabel,
            android.widget.TextView btnSelectTopic,
            android.widget.TextView btnSubmit,
            android.widget.EditText etContent,
            android.widget.ImageView ivCover,
            android.widget.TextView tvAlbumName,
            android.widget.TextView tvAuthorName,
            android.widget.TextView tvBookName,
            android.widget.TextView tvLabel,
            android.widget.TextView tvTopicName) {
        // _localFieldCount tells the base class how many observable fields it must track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnImageSource = btnImageSource;
        this.btnSelectAlbum = btnSelectAlbum;
        this.btnSelectAuthor = btnSelectAuthor;
        this.btnSelectBook = btnSelectBook;
        this.btnSelectLabel = btnSelectLabel;
        this.btnSelectTopic = btnSelectTopic;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivCover = ivCover;
        this.tvAlbumName = tvAlbumName;
        this.tvAuthorName = tvAuthorName;
        this.tvBookName = tvBookName;
        this.tvLabel = tvLabel;
        this.tvTopicName = tvTopicName;
    }

    @NonNull
    public static ActivityReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the static return type; the binding object itself is
        // whatever class the library maps to this layout.
        return ViewDataBinding.<ActivityReleaseSentenceBinding>inflateInternal(inflater, R.layout.activity_release_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityReleaseSentenceBinding>inflateInternal(inflater, R.layout.activity_release_sentence, null, false, component);
    }

    /**
     * The view must be the root of an activity_release_sentence tree, since the lookup is keyed by
     * that layout id.
     */
    public static ActivityReleaseSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReleaseSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the library returns the binding class registered for this layout
        // id.
        return (ActivityReleaseSentenceBinding) bind(component, view, R.layout.activity_release_sentence);
    }
}
