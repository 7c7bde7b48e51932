/*
 * Holds typed references to the views of the sentence release layout: two EditText fields and the
 * content editor, the cover image, the back, submit and hide-keyboard rows, the selection rows for
 * author, paper style, label, classify, book and topic, and the text views beside them. Static
 * inflate and bind methods create or attach the binding through ViewDataBinding for
 * R.layout.activity_admin_release_sentence.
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

public abstract class ActivityAdminReleaseSentenceBinding extends ViewDataBinding {
    /**
     * These two fields are EditTexts despite the tv prefix, so their content can be edited by the
     * user and read back with getText.
     */
    @NonNull
    public final android.widget.EditText tvImgAuthor;
    @NonNull
    public final android.widget.EditText tvImgType;
    /**
     * The field is typed as the app's own view class, so that class's methods can be called
     * without a cast.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.EditTextWithScrollView etContent;
    @NonNull
    public final android.widget.ImageView imageCover;
    @NonNull
    public final android.widget.LinearLayout btnBack;
    @NonNull
    public final android.widget.LinearLayout btnSubmit;
    @NonNull
    public final android.widget.LinearLayout btnHideKeyboard;
    @NonNull
    public final android.widget.LinearLayout layoutSelectAuthor;
    @NonNull
    public final android.widget.LinearLayout layoutSelectPaperStyle;
    @NonNull
    public final android.widget.LinearLayout layoutSelectLabel;
    @NonNull
    public final android.widget.LinearLayout layoutSelectClassify;
    @NonNull
    public final android.widget.LinearLayout layoutSelectBook;
    @NonNull
    public final android.widget.LinearLayout layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout layoutSelectTopic;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvBookName;
    @NonNull
    public final android.widget.TextView tvPaperStyle;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvClassify;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTopicName;

    /**
     * Arguments must follow the field order shown here; swapping two views of the same type would
     * still compile but would bind the wrong view.
     */
    protected ActivityAdminReleaseSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText tvImgAuthor,
            android.widget.EditText tvImgType,
            com.teltevan.soulsoother.view.EditTextWithScrollView etContent,
            android.widget.ImageView imageCover,
            android.widget.LinearLayout btnBack,
            android.widget.LinearLayout btnSubmit,
            android.widget.LinearLayout btnHideKeyboard,
            android.widget.LinearLayout layoutSelectAuthor,
            android.widget.LinearLayout layoutSelectPaperStyle,
            android.widget.LinearLayout layoutSelectLabel,
            android.widget.LinearLayout layoutSelectClassify,
            android.widget.LinearLayout layoutSelectBook,
            android.widget.LinearLayout layoutToolbar,
            android.widget.LinearLayout layoutSelectTopic,
            android.widget.TextView tvAuthorName,
            android.widget.TextView tvBookName,
            android.widget.TextView tvPaperStyle,
            android.widget.TextView tvLabel,
            android.widget.TextView tvClassify,
            android.widget.TextView tvTitle,
            android.widget.TextView tvTopicName) {
        // Sets up the base binding with its root view and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvImgAuthor = tvImgAuthor;
        this.tvImgType = tvImgType;
        this.etContent = etContent;
        this.imageCover = imageCover;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.btnHideKeyboard = btnHideKeyboard;
        this.layoutSelectAuthor = layoutSelectAuthor;
        this.layoutSelectPaperStyle = layoutSelectPaperStyle;
        this.layoutSelectLabel = layoutSelectLabel;
        this.layoutSelectClassify = layoutSelectClassify;
        this.layoutSelectBook = layoutSelectBook;
        // Twenty-one views are assigned, each from the constructor argument of the same name.
        this.layoutToolbar = layoutToolbar;
        this.layoutSelectTopic = layoutSelectTopic;
        this.tvAuthorName = tvAuthorName;
        this.tvBookName = tvBookName;
        this.tvPaperStyle = tvPaperStyle;
        this.tvLabel = tvLabel;
        this.tvClassify = tvClassify;
        this.tvTitle = tvTitle;
        this.tvTopicName = tvTopicName;
    }

    @NonNull
    public static ActivityAdminReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdminReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id through DataBindingUtil and returns the matching
        // binding, attached to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityAdminReleaseSentenceBinding>inflateInternal(inflater, R.layout.activity_admin_release_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAdminReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        // The form without a parent: the layout is inflated without a container and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdminReleaseSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdminReleaseSentenceBinding>inflateInternal(inflater, R.layout.activity_admin_release_sentence, null, false, component);
    }

    public static ActivityAdminReleaseSentenceBinding bind(@NonNull View view) {
        // Wraps an existing view tree inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminReleaseSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class uses the layout id passed here to look up which binding to create for the
        // view.
        return (ActivityAdminReleaseSentenceBinding) bind(component, view, R.layout.activity_admin_release_sentence);
    }
}
