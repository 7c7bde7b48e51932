/*
 * Abstract binding for the item_sentence layout that exposes 17 views as final fields: four
 * ImageViews, four LinearLayouts, seven TextViews, a PictureSpinView and a ScaleImageView. The
 * static inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component pass
 * R.layout.item_sentence to ViewDataBinding to inflate the layout or to bind an existing view. The
 * concrete subclass looks the views up once and passes them into the protected constructor, so
 * every field is set by the time a caller receives the binding. Callers read the fields directly.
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

public abstract class ItemSentenceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAuthorHead;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivSentenceImage;
    @NonNull
    public final android.widget.ImageView ivUserHead;
    @NonNull
    public final android.widget.LinearLayout layoutAuthor;
    @NonNull
    public final android.widget.LinearLayout layoutCollect;
    @NonNull
    public final android.widget.LinearLayout layoutShare;
    @NonNull
    public final android.widget.LinearLayout layoutZam;
    /**
     * The field's type is the custom PictureSpinView, so code that uses it can call that class's
     * own methods without a cast.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.PictureSpinView pbCollect;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvCollectCount;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvShareCount;
    @NonNull
    public final android.widget.TextView tvUserInfo;
    @NonNull
    public final android.widget.TextView tvZamCount;
    /**
     * The field is typed as the custom ScaleImageView rather than a plain ImageView.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamView;

    /**
     * The parameter order matches the field order, which is alphabetical by view id. The subclass
     * fills the parameters from slots 1 to 17 in the same order, so adding or removing a view
     * means changing both lists together.
     */
    protected ItemSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivAuthorHead,
            android.widget.ImageView ivCollect,
            android.widget.ImageView ivSentenceImage,
            android.widget.ImageView ivUserHead,
            android.widget.LinearLayout layoutAuthor,
            android.widget.LinearLayout layoutCollect,
            android.widget.LinearLayout layoutShare,
            android.widget.LinearLayout layoutZam,
            com.teltevan.soulsoother.view.PictureSpinView pbCollect,
            android.widget.TextView tvAuthorName,
            android.widget.TextView tvCollectCount,
            android.widget.TextView tvCommentCount,
            android.widget.TextView tvContent,
            android.widget.TextView tvShareCount,
            android.widget.TextView tvUserInfo,
            android.widget.TextView tvZamCount,
            com.teltevan.soulsoother.view.ScaleImageView zamView) {
        // _localFieldCount is the number of observed fields, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorHead = ivAuthorHead;
        this.ivCollect = ivCollect;
        this.ivSentenceImage = ivSentenceImage;
        this.ivUserHead = ivUserHead;
        this.layoutAuthor = layoutAuthor;
        this.layoutCollect = layoutCollect;
        this.layoutShare = layoutShare;
        this.layoutZam = layoutZam;
        this.pbCollect = pbCollect;
        this.tvAuthorName = tvAuthorName;
        this.tvCollectCount = tvCollectCount;
        this.tvCommentCount = tvCommentCount;
        this.tvContent = tvContent;
        this.tvShareCount = tvShareCount;
        this.tvUserInfo = tvUserInfo;
        this.tvZamCount = tvZamCount;
        this.zamView = zamView;
    }

    @NonNull
    public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceBinding>inflateInternal(inflater, R.layout.item_sentence, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned view is detached.
        return ViewDataBinding.<ItemSentenceBinding>inflateInternal(inflater, R.layout.item_sentence, null, false, component);
    }

    public static ItemSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_sentence.
        return (ItemSentenceBinding) bind(component, view, R.layout.item_sentence);
    }
}
