/*
 * Extends ItemArticleTextBinding with four header views, looked up by id after the parent has
 * mapped the row. The list gets a LinearLayoutManager at construction. setSpecialInfo keeps the
 * given info and switches all four views together: shown for a non-null info, gone for null. The
 * inherited text view is always hidden.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.SpecialInfo;

/**
 * Binding that SpecialContentActivity uses for R.layout.cp, the layout tagged
 * "layout/item_article_text_0". It is ItemArticleTextBinding (the mapper creates this class for cp)
 * with the header views the special screen fills; setSpecialInfo shows them.
 */
public class SpecialHeaderBinding extends ItemArticleTextBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final RecyclerView itemList;
    @Nullable
    private SpecialInfo mSpecialInfo;

    public SpecialHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Looked up on the row's root only after the parent constructor has run.
        this.coverImage = root.findViewById(R.id.cover_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.contentText = root.findViewById(R.id.content_text);
        this.itemList = root.findViewById(R.id.item_list);
        // A RecyclerView lays out no children without a layout manager. LinearLayoutManager built
        // from a context alone lists items vertically.
        this.itemList.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public void setSpecialInfo(@Nullable SpecialInfo specialInfo) {
        this.mSpecialInfo = specialInfo;
        // The article text row's own view: the special header leaves it empty, so it takes no room
        // (only the special screen calls this; ArticleAdapter's body rows keep their text shown).
        text.setVisibility(View.GONE);
        // Example: null hides the cover, title, content and list; any SpecialInfo shows all four.
        int visibility = specialInfo != null ? View.VISIBLE : View.GONE;
        coverImage.setVisibility(visibility);
        titleText.setVisibility(visibility);
        contentText.setVisibility(visibility);
        itemList.setVisibility(visibility);
    }

    @NonNull
    public static SpecialHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rows tagged for any other layout throw instead of being bound.
        if ("layout/item_article_text_0".equals(view.getTag())) {
            return new SpecialHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
