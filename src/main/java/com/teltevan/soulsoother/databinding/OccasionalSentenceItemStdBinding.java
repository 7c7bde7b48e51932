/*
 * Exposes the fourteen named views of occasional_sentence_item_std as public final fields: a
 * LikeButton, a MyRelativeLayout, image and text views, a LinearLayout and a ViewPager. Callers
 * get an instance only through the static inflate or bind methods. All of them lead into
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass supplies
 * the views through the protected constructor. The non-deprecated overloads fill in
 * DataBindingUtil's default component, and the deprecated ones take a component explicitly.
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

public abstract class OccasionalSentenceItemStdBinding extends ViewDataBinding {
    @NonNull
    public final com.like.LikeButton btLike;
    @NonNull
    public final com.teltevan.soulsoother.view.MyRelativeLayout interactiveLayout;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivComment;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout layoutViewPaper;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvCommentTitle;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvLikeCount;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Takes the views in the same order as the fields; the subclass casts each from its bindings
     * array before calling, so these parameter types fix which slot feeds which field.
     */
    protected OccasionalSentenceItemStdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.like.LikeButton btLike,
            com.teltevan.soulsoother.view.MyRelativeLayout interactiveLayout,
            android.widget.ImageView ivClose,
            android.widget.ImageView ivComment,
            android.widget.ImageView ivCover,
            android.widget.ImageView ivDownload,
            android.widget.ImageView ivHead,
            android.widget.LinearLayout layoutViewPaper,
            android.widget.TextView tvCommentCount,
            android.widget.TextView tvCommentTitle,
            android.widget.TextView tvDesc,
            android.widget.TextView tvLikeCount,
            android.widget.TextView tvNickname,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLike = btLike;
        this.interactiveLayout = interactiveLayout;
        this.ivClose = ivClose;
        this.ivComment = ivComment;
        this.ivCover = ivCover;
        this.ivDownload = ivDownload;
        this.ivHead = ivHead;
        this.layoutViewPaper = layoutViewPaper;
        this.tvCommentCount = tvCommentCount;
        this.tvCommentTitle = tvCommentTitle;
        this.tvDesc = tvDesc;
        this.tvLikeCount = tvLikeCount;
        this.tvNickname = tvNickname;
        this.viewPager = viewPager;
    }

    @NonNull
    public static OccasionalSentenceItemStdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OccasionalSentenceItemStdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant, both passing the fixed
        // layout id, so the result is always this binding type.
        return ViewDataBinding.<OccasionalSentenceItemStdBinding>inflateInternal(inflater, R.layout.occasional_sentence_item_std, root, attachToRoot, component);
    }

    @NonNull
    public static OccasionalSentenceItemStdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OccasionalSentenceItemStdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root view has no parent
        // and no layout parameters from one.
        return ViewDataBinding.<OccasionalSentenceItemStdBinding>inflateInternal(inflater, R.layout.occasional_sentence_item_std, null, false, component);
    }

    /**
     * Use on a view already inflated from occasional_sentence_item_std; the cast in the
     * two-argument bind holds only for a root of that layout.
     */
    public static OccasionalSentenceItemStdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OccasionalSentenceItemStdBinding bind(@NonNull View view, @Nullable Object component) {
        return (OccasionalSentenceItemStdBinding) bind(component, view, R.layout.occasional_sentence_item_std);
    }
}
