/*
 * Declares eleven view references for the item_index_article layout: cover image, title, author,
 * content text, an action row with like and share groups, and three count labels. The subclass
 * passes them in through the protected constructor. Callers get an instance from the static
 * factories. inflateView builds a fresh tree through ViewDataBinding.inflateInternal, and bindView
 * wraps an existing one through bind. The deprecated variants take an explicit component, and the
 * non-deprecated ones supply DataBindingUtil's default.
 */
package com.teltevan.soulsoother.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teltevan.soulsoother.R;

public abstract class ItemIndexArticleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;
    /**
     * Declared as the app's own ScaleImageView type, so the matching layout element must be that
     * class for the subclass cast to succeed.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView ivZam;
    /**
     * layoutAction, layoutShare and layoutZam are LinearLayouts and must be declared as such in
     * the layout, or the cast fails.
     */
    @NonNull
    public final android.widget.LinearLayout layoutAction;
    @NonNull
    public final android.widget.LinearLayout layoutShare;
    @NonNull
    public final android.widget.LinearLayout layoutZam;
    @NonNull
    public final android.widget.TextView tvArticleAuthor;
    @NonNull
    public final android.widget.TextView tvArticleContent;
    @NonNull
    public final android.widget.TextView tvArticleTitle;
    /**
     * tvCommentCount, tvShareCount and tvZamCount are plain TextViews; this class only holds them
     * and never writes their text.
     */
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvShareCount;
    @NonNull
    public final android.widget.TextView tvZamCount;
    /**
     * Parameters arrive in the order the subclass passes them, which need not match the order of
     * the views in the tree.
     */
    protected ItemIndexArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCover
        , com.teltevan.soulsoother.view.ScaleImageView ivZam
        , android.widget.LinearLayout layoutAction
        , android.widget.LinearLayout layoutShare
        , android.widget.LinearLayout layoutZam
        , android.widget.TextView tvArticleAuthor
        , android.widget.TextView tvArticleContent
        , android.widget.TextView tvArticleTitle
        , android.widget.TextView tvCommentCount
        , android.widget.TextView tvShareCount
        , android.widget.TextView tvZamCount
    ) {
        // Hands the component, root and observable-field count to ViewDataBinding before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivZam = ivZam;
        this.layoutAction = layoutAction;
        this.layoutShare = layoutShare;
        this.layoutZam = layoutZam;
        this.tvArticleAuthor = tvArticleAuthor;
        this.tvArticleContent = tvArticleContent;
        this.tvArticleTitle = tvArticleTitle;
        this.tvCommentCount = tvCommentCount;
        this.tvShareCount = tvShareCount;
        this.tvZamCount = tvZamCount;
    }
    @NonNull
    public static ItemIndexArticleBinding inflateView(@NonNull LayoutInflater inflater) {
        // Shortest route: inflater only, no parent, default component.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIndexArticleBinding inflateView(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null root with attachToRoot false behaves like the one-argument overload, except this
        // path goes through inflateViewWithGroupAndComponent.
        return inflateViewWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated    @NonNull
    public static ItemIndexArticleBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // ClassCastException follows if the item_index_article layout does not produce this
        // binding type.
        return (ItemIndexArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_article, null, false, bindingComponent);
    }

    @Deprecated    @NonNull
    public static ItemIndexArticleBinding inflateViewWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root, yet the binding is returned rather than
        // root.
        return (ItemIndexArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_index_article, root, attachToRoot, bindingComponent);
    }
    public static ItemIndexArticleBinding bindView(@NonNull View root) {
        // bindView has no parent or attach choices: the view already exists and only needs its
        // binding found or made.
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndexArticleBinding bindViewWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Looks up the binding for an already inflated item_index_article tree.
        return (ItemIndexArticleBinding)bind(bindingComponent, root, R.layout.item_index_article);
    }
}
