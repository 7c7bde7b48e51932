/*
 * Holds the 14 views of the item_comment_child layout, among them avatar, name, text, like
 * controls and a loading area, and offers static ways to get a binding by inflating a new view
 * tree or by binding an existing one. The non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass R.layout.item_comment_child to
 * ViewDataBinding, which builds the concrete subclass. That subclass hands every view to the
 * protected constructor in one fixed order.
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

public abstract class ItemCommentChildBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.widget.LinearLayout childCommentLayout;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.widget.ImageView headImage;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.LinearLayout moreLayout;
    @NonNull
    public final android.widget.LinearLayout moreParentLayout;
    @NonNull
    public final android.widget.TextView moreText;
    @NonNull
    public final android.widget.TextView nickNameText;
    @NonNull
    public final android.widget.ImageView vipIcon;
    @NonNull
    public final android.widget.TextView zamCountText;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView zamIcon;
    @NonNull
    public final android.widget.LinearLayout zamLayout;

    /**
     * The parameters follow the alphabetical order of the fields, which is the order
     * ItemCommentChildBindingImpl uses for slots 1 to 14. If two same-typed arguments were
     * swapped, their views would land in each other's fields.
     */
    protected ItemCommentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView authorText,
            android.view.View bottomView,
            android.widget.LinearLayout childCommentLayout,
            android.widget.TextView commentText,
            android.widget.ImageView headImage,
            android.widget.ProgressBar loadingBar,
            android.widget.LinearLayout moreLayout,
            android.widget.LinearLayout moreParentLayout,
            android.widget.TextView moreText,
            android.widget.TextView nickNameText,
            android.widget.ImageView vipIcon,
            android.widget.TextView zamCountText,
            com.teltevan.soulsoother.view.ScaleImageView zamIcon,
            android.widget.LinearLayout zamLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.bottomView = bottomView;
        this.childCommentLayout = childCommentLayout;
        this.commentText = commentText;
        this.headImage = headImage;
        this.loadingBar = loadingBar;
        this.moreLayout = moreLayout;
        this.moreParentLayout = moreParentLayout;
        this.moreText = moreText;
        this.nickNameText = nickNameText;
        this.vipIcon = vipIcon;
        this.zamCountText = zamCountText;
        this.zamIcon = zamIcon;
        this.zamLayout = zamLayout;
    }

    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library builds for item_comment_child; root supplies only layout
        // params unless attachToRoot is true.
        return ViewDataBinding.<ItemCommentChildBinding>inflateInternal(inflater, R.layout.item_comment_child, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommentChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflated root has no parent layout params and is left unattached.
        return ViewDataBinding.<ItemCommentChildBinding>inflateInternal(inflater, R.layout.item_comment_child, null, false, component);
    }

    public static ItemCommentChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommentChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with the item_comment_child layout id and casts the
        // result, which holds only for views from that layout.
        return (ItemCommentChildBinding) bind(component, view, R.layout.item_comment_child);
    }
}
