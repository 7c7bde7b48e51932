/*
 * Builds on the homepage binding. After the parent maps the layout, the constructor finds seven
 * special-screen views by id. Only when the root's context is a SpecialItemContentActivity does it
 * hide every direct child of the root and show special_item_layout. The fields are filled on every
 * screen; only the visibility change depends on the context.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.ui.special.SpecialItemContentActivity;

/**
 * Binding that SpecialItemContentActivity uses for R.layout.b3, the layout tagged
 * "layout/activity_user_homepage_0". It is ActivityUserHomepageBindingImpl (the mapper creates this
 * class for b3) with the special item screen's views; in that screen it shows them in place of the
 * homepage's, and every other screen keeps the homepage as it was.
 */
public class SpecialItemContentBinding extends ActivityUserHomepageBindingImpl {
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final ImageView ivBack;
    // The title bar's text; hides the homepage's tvTitle for this screen.
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View loadingView;
    @NonNull
    public final TextView btnComment;

    public SpecialItemContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Kept only as a local; it is the container that is shown again after the loop.
        View layout = root.findViewById(R.id.special_item_layout);
        this.titleBar = root.findViewById(R.id.special_title_bar);
        this.ivBack = root.findViewById(R.id.special_back);
        this.tvTitle = root.findViewById(R.id.special_title);
        this.divider = root.findViewById(R.id.special_divider);
        this.recyclerView = root.findViewById(R.id.special_recycler);
        this.loadingView = root.findViewById(R.id.special_loading);
        this.btnComment = root.findViewById(R.id.special_comment_button);
        // Other screens that use this layout skip the block, so the homepage children keep their
        // visibility.
        if (root.getContext() instanceof SpecialItemContentActivity) {
            // The cast needs the root to be a ViewGroup. The loop walks only the root's direct
            // children, not nested views.
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setVisibility(View.GONE);
            }
            // Must come after the loop, which would otherwise leave it hidden if it is one of the
            // root's direct children.
            layout.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public static SpecialItemContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the homepage layout tag is accepted; any other tag throws with the value found.
        if ("layout/activity_user_homepage_0".equals(view.getTag())) {
            return new SpecialItemContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
