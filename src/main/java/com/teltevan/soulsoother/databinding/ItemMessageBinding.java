/*
 * Holds the fourteen views of the item_message layout for a subclass that supplies them, and
 * offers static inflate and bind entry points. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. The deprecated
 * overload calls ViewDataBinding's inflateInternal or bind with R.layout.item_message and casts
 * the result. The constructor stores every view under a positional name such as firstText, and
 * twelve fields give second descriptive names to those same widgets, so code that uses either name
 * reaches the same view.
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

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.FrameLayout layoutHead;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    // Same view as secondLayout, under the name callers use.
    public final android.widget.LinearLayout layoutPost;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.TextView fifthText;
    @NonNull
    public final android.widget.TextView seventhText;
    @NonNull
    public final android.widget.TextView replyLabelText;
    /**
     * The fields from here down are filled from the positional parameters in the constructor; none
     * has a parameter of its own.
     */
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivPostImage;
    @NonNull
    public final android.widget.LinearLayout layoutParentComment;
    @NonNull
    public final android.widget.LinearLayout btnReply;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvParentContent;
    @NonNull
    public final android.widget.TextView tvPostTitle;
    @NonNull
    public final android.widget.TextView tvReplyType;
    @NonNull
    public final android.widget.TextView tvSectionLabel;
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * A subclass must pass the fourteen views in exactly this order, or every alias below points
     * at the wrong widget. Only thirdImage and layoutHead get no second name.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView firstImage,
            android.widget.ImageView secondImage,
            android.widget.ImageView thirdImage,
            android.widget.FrameLayout layoutHead,
            android.widget.LinearLayout firstLayout,
            android.widget.LinearLayout secondLayout,
            android.widget.LinearLayout thirdLayout,
            android.widget.TextView firstText,
            android.widget.TextView secondText,
            android.widget.TextView thirdText,
            android.widget.TextView fourthText,
            android.widget.TextView fifthText,
            android.widget.TextView seventhText,
            android.widget.TextView replyLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.layoutHead = layoutHead;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.layoutPost = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.seventhText = seventhText;
        this.replyLabelText = replyLabelText;
        // Aliases follow position, not the digit in the name: tvTime takes secondText,
        // tvSectionLabel thirdText and tvNickname fourthText, and tvPostTitle takes seventhText
        // because there is no sixthText.
        this.ivAvatar = firstImage;
        this.ivPostImage = secondImage;
        this.layoutParentComment = firstLayout;
        this.btnReply = thirdLayout;
        this.tvContent = firstText;
        this.tvNickname = fourthText;
        this.tvParentContent = fifthText;
        this.tvPostTitle = seventhText;
        this.tvReplyType = replyLabelText;
        this.tvSectionLabel = thirdText;
        this.tvTime = secondText;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflater uses root only for layout params; with true it also
        // adds the inflated view to root.
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned binding's root belongs to no
        // hierarchy, so the caller must add it.
        return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
    }

    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ItemMessageBinding) bind(component, view, R.layout.item_message);
    }
}
