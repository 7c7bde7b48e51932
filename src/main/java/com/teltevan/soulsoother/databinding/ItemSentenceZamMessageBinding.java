/*
 * Exposes the ten views of the item_sentence_zam_message layout as typed final fields: text views
 * for action, comment, nickname, post and time; image views for avatar, post image and vip icon;
 * and two containers typed only as View. Instances come from inflating that layout or from binding
 * a view already inflated from it. Every overload reaches a ViewDataBinding helper with
 * R.layout.item_sentence_zam_message, which creates the concrete binding and assigns the fields
 * through the protected constructor. Overloads lacking a component argument use DataBindingUtil's
 * default.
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

public abstract class ItemSentenceZamMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    /**
     * Typed as plain View, so callers can change visibility or listeners directly but must cast to
     * use anything specific to its actual class.
     */
    @NonNull
    public final android.view.View commentContainer;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.widget.TextView nicknameText;
    /**
     * Typed as plain View like commentContainer, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final android.view.View postContainer;
    @NonNull
    public final android.widget.ImageView postImage;
    @NonNull
    public final android.widget.TextView postText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.ImageView vipIcon;

    /**
     * Parameters follow the alphabetical order of the view ids, which the subclass mirrors in
     * slots 1 to 10. Swapping two arguments of the same type would silently assign the wrong view,
     * and swapping different types would fail the cast. _localFieldCount is the number of observed
     * fields.
     */
    protected ItemSentenceZamMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView actionText,
            android.widget.ImageView avatarImage,
            android.view.View commentContainer,
            android.widget.TextView commentText,
            android.widget.TextView nicknameText,
            android.view.View postContainer,
            android.widget.ImageView postImage,
            android.widget.TextView postText,
            android.widget.TextView timeText,
            android.widget.ImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.commentContainer = commentContainer;
        this.commentText = commentText;
        this.nicknameText = nicknameText;
        this.postContainer = postContainer;
        this.postImage = postImage;
        this.postText = postText;
        this.timeText = timeText;
        this.vipIcon = vipIcon;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the caller adds the returned
     * root view.
     */
    @NonNull
    public static ItemSentenceZamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceZamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceZamMessageBinding>inflateInternal(inflater, R.layout.item_sentence_zam_message, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root view's placement is left to the
     * caller.
     */
    @NonNull
    public static ItemSentenceZamMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSentenceZamMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemSentenceZamMessageBinding>inflateInternal(inflater, R.layout.item_sentence_zam_message, null, false, component);
    }

    /**
     * Wraps an already inflated item_sentence_zam_message view instead of inflating a new one.
     */
    public static ItemSentenceZamMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSentenceZamMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the helper's base-typed result into this class so the ten fields are
        // reachable.
        return (ItemSentenceZamMessageBinding) bind(component, view, R.layout.item_sentence_zam_message);
    }
}
