/*
 * Exposes the four identified views of the item_task_goods layout: a cover image plus exchange,
 * name and score texts. The static inflate methods inflate R.layout.item_task_goods, and bind
 * attaches to a view inflated earlier. In both cases ViewDataBinding creates the concrete
 * subclass, which hands the views to the protected constructor, where each final field is assigned
 * once.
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
 * Abstract: obtain instances only through inflate or bind.
 */
public abstract class ItemTaskGoodsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView exchangeText;
    @NonNull
    public final android.widget.TextView goodsNameText;
    @NonNull
    public final android.widget.TextView goodsScoreText;

    /**
     * exchangeText, goodsNameText and goodsScoreText are all TextViews, so their argument order
     * must follow the fields or text would show in the wrong view.
     */
    protected ItemTaskGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coverImage,
            android.widget.TextView exchangeText,
            android.widget.TextView goodsNameText,
            android.widget.TextView goodsScoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.exchangeText = exchangeText;
        this.goodsNameText = goodsNameText;
        this.goodsScoreText = goodsScoreText;
    }

    @NonNull
    public static ItemTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskGoodsBinding>inflateInternal(inflater, R.layout.item_task_goods, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskGoodsBinding>inflateInternal(inflater, R.layout.item_task_goods, null, false, component);
    }

    public static ItemTaskGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTaskGoodsBinding) bind(component, view, R.layout.item_task_goods);
    }
}
