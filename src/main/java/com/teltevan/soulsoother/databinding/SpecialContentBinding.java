/*
 * Wraps ActivityTopicContentBinding. The parent constructor finds the views, then this constructor
 * copies two of them into second names and hides the loading view once. The aliases hold the same
 * objects, so a change made through titleBar shows on toolbarLayout.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding that SpecialContentActivity uses for R.layout.b2, the layout tagged
 * "layout/activity_topic_content_0". It is the same layout as ActivityTopicContentBinding's, so this
 * binding is that one under a second name, with the two views the special screen names differently.
 */
public class SpecialContentBinding extends ActivityTopicContentBinding {
    // Same view as toolbarLayout.
    @NonNull
    public final LinearLayout titleBar;
    // Same view as toolbarDivider.
    @NonNull
    public final View titleDivider;

    public SpecialContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Read after super returns, because the parent constructor is what fills toolbarLayout and
        // toolbarDivider.
        this.titleBar = toolbarLayout;
        this.titleDivider = toolbarDivider;
        // The topic screen's loading view: the special screen never shows or hides it.
        loadingView.setVisibility(View.GONE);
    }

    @NonNull
    public static SpecialContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the topic-content layout tag is accepted; anything else throws.
        if ("layout/activity_topic_content_0".equals(view.getTag())) {
            return new SpecialContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
