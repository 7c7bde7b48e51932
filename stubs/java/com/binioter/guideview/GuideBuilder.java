// Stand-in for GuideBuilder of the GuideView library (com.binioter.guideview), which no registry serves: collects
// the target view, mask alpha, padding, components and listener, and makes the Guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int padding;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View v) {
        if (v == null) {
            throw new IllegalArgumentException("Illegal view.");
        }
        targetView = v;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("Illegal alpha value, should between [0-255]");
        }
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    /**
     * The Guide reads this builder when it shows, so later changes still apply; the library throws
     * once the guide has been created.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
