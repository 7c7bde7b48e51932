/*
 * Extends the comment row binding with a cover and title found by id. On its first call,
 * setSpecialItem stores the item, hides every direct child of the root, shows those two views and
 * inflates the WebView stub. Later calls only replace the stored item.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.SpecialItem;

/**
 * Binding that SpecialItemContentActivity uses for R.layout.cq, the layout tagged
 * "layout/item_comment_0". It is ItemCommentBinding (the mapper creates this class for cq) with the
 * header views of a special item; setSpecialItem shows them in place of the comment views and
 * inflates the page's WebView.
 */
public class SpecialItemHeaderBinding extends ItemCommentBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    // Inflated by setSpecialItem.
    public WebView webView;
    @Nullable
    private SpecialItem mSpecialItem;

    public SpecialItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.ivCover = root.findViewById(R.id.special_cover);
        this.tvTitle = root.findViewById(R.id.special_item_title);
    }

    public void setSpecialItem(@Nullable SpecialItem specialItem) {
        this.mSpecialItem = specialItem;
        // The null check makes the block run once. ViewStub.inflate removes the stub from the
        // hierarchy, so a second lookup of special_web_stub would find nothing.
        if (webView == null) {
            ViewGroup root = (ViewGroup) getRoot();
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.GONE);
            }
            // Shown after the loop so the cover and title stay visible when every direct child has
            // been hidden.
            ivCover.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            // The inflated view replaces the stub in its parent, and the cast requires it to be a
            // WebView.
            webView = (WebView) ((ViewStub) root.findViewById(R.id.special_web_stub)).inflate();
        }
    }

    @NonNull
    public static SpecialItemHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_comment_0".equals(view.getTag())) {
            return new SpecialItemHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
