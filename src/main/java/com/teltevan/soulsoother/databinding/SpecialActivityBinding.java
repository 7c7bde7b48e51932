/*
 * Adds only a constructor and a tag-checked bind to ActivityTopicBinding. A view tagged
 * "layout/activity_topic_0" yields this type, while every field and rebind step comes from the
 * parent.
 */
package com.teltevan.soulsoother.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding that SpecialActivity uses for R.layout.b1, the layout tagged "layout/activity_topic_0".
 * It is the same layout as ActivityTopicBinding's, so this binding is that one under a second name
 * (the mapper creates this class for b1, which both screens can then use).
 */
public class SpecialActivityBinding extends ActivityTopicBinding {

    public SpecialActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static SpecialActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws with the tag that was found.
        if ("layout/activity_topic_0".equals(view.getTag())) {
            return new SpecialActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
