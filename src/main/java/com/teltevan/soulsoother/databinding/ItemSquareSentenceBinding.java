/*
 * Holds direct references to the twenty identified views of the item_square_sentence layout, so
 * code that fills a square sentence item reads them as fields instead of searching the view tree.
 * The static inflate methods build the tree from R.layout.item_square_sentence, and the bind
 * methods wrap a view already inflated from it. Both paths go through the Data Binding library's
 * ViewDataBinding, which creates the concrete subclass and passes the found views to the protected
 * constructor. Every field is final and set once in that constructor, so the references stay fixed
 * for the life of the binding.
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
 * Abstract: instances come only from inflate or bind, which return a concrete subclass such as
 * ItemSquareSentenceBindingImpl that supplies the views.
 */
public abstract class ItemSquareSentenceBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast, whatever class the
     * layout gives this element.
     */
    @NonNull
    public final android.view.View authorHeadCard;
    /**
     * A project view type; the cast in the subclass fails with ClassCastException if the element
     * with id collectSpinView is of another class.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.PictureSpinView collectSpinView;
    @NonNull
    public final android.widget.ImageView ivAuthorHead;
    @NonNull
    public final android.widget.ImageView ivCollect;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivUserHead;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final com.teltevan.soulsoother.view.ScaleImageView ivZam;
    @NonNull
    public final android.widget.LinearLayout layoutCollect;
    @NonNull
    public final android.widget.LinearLayout layoutHead;
    @NonNull
    public final android.widget.LinearLayout layoutShare;
    @NonNull
    public final android.widget.LinearLayout layoutZam;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvCollectCount;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    /**
     * A project TextView type; the same cast rule applies, so changing the element's class in the
     * layout means changing this type too.
     */
    @NonNull
    public final com.teltevan.soulsoother.view.MySpannableTextView tvContent;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvShareCount;
    @NonNull
    public final android.widget.TextView tvZamCount;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0. Arguments come in the same alphabetical order as the fields, and swapping two arguments
     * of the same type, such as two TextViews, would still compile but bind the wrong view.
     */
    protected ItemSquareSentenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View authorHeadCard,
            com.teltevan.soulsoother.view.PictureSpinView collectSpinView,
            android.widget.ImageView ivAuthorHead,
            android.widget.ImageView ivCollect,
            android.widget.ImageView ivCover,
            android.widget.ImageView ivUserHead,
            android.widget.ImageView ivVip,
            com.teltevan.soulsoother.view.ScaleImageView ivZam,
            android.widget.LinearLayout layoutCollect,
            android.widget.LinearLayout layoutHead,
            android.widget.LinearLayout layoutShare,
            android.widget.LinearLayout layoutZam,
            android.widget.TextView tvAuthorName,
            android.widget.TextView tvCollectCount,
            android.widget.TextView tvCommentCount,
            com.teltevan.soulsoother.view.MySpannableTextView tvContent,
            android.widget.TextView tvCreateTime,
            android.widget.TextView tvNickname,
            android.widget.TextView tvShareCount,
            android.widget.TextView tvZamCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorHeadCard = authorHeadCard;
        this.collectSpinView = collectSpinView;
        this.ivAuthorHead = ivAuthorHead;
        this.ivCollect = ivCollect;
        this.ivCover = ivCover;
        this.ivUserHead = ivUserHead;
        this.ivVip = ivVip;
        this.ivZam = ivZam;
        this.layoutCollect = layoutCollect;
        this.layoutHead = layoutHead;
        this.layoutShare = layoutShare;
        this.layoutZam = layoutZam;
        this.tvAuthorName = tvAuthorName;
        this.tvCollectCount = tvCollectCount;
        this.tvCommentCount = tvCommentCount;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvNickname = tvNickname;
        this.tvShareCount = tvShareCount;
        this.tvZamCount = tvZamCount;
    }

    /**
     * Uses the default DataBindingComponent, which is null unless one was set through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static ItemSquareSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters for the item's root view and
     * the caller adds the view itself. With true the view is added to root at once.
     */
    @NonNull
    @Deprecated
    public static ItemSquareSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSquareSentenceBinding>inflateInternal(inflater, R.layout.item_square_sentence, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so root layout attributes that need a parent are not
     * applied; use the three-argument form when a parent is at hand.
     */
    @NonNull
    public static ItemSquareSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSquareSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSquareSentenceBinding>inflateInternal(inflater, R.layout.item_square_sentence, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_square_sentence; the library returns the view's
     * existing binding if it already has one.
     */
    public static ItemSquareSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSquareSentenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSquareSentenceBinding) bind(component, view, R.layout.item_square_sentence);
    }
}
