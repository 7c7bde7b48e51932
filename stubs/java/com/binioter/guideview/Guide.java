// Stand-in for Guide of the GuideView library (com.binioter.guideview), which no registry serves: lays a dimmed
// mask over the activity with the target cut out and the components beside it; a touch dismisses it.
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {

    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (maskView != null || activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        maskView.setFullingAlpha(builder.alpha);

        Rect target = new Rect();
        int[] location = new int[2];
        builder.targetView.getLocationInWindow(location);
        int[] parentLocation = new int[2];
        content.getLocationInWindow(parentLocation);
        int left = location[0] - parentLocation[0];
        int top = location[1] - parentLocation[1];
        target.set(left, top, left + builder.targetView.getWidth(), top + builder.targetView.getHeight());
        target.inset(-builder.padding, -builder.padding);
        maskView.setTargetRect(target);

        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.offsetX = component.getXOffset();
            lp.offsetY = component.getYOffset();
            lp.targetAnchor = component.getAnchor();
            lp.targetParentPosition = component.getFitPosition();
            maskView.addView(view, lp);
        }
        maskView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed and any touch-up dismisses; the library lets
                // setAutoDismiss(false) keep the guide up.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        // No enter or exit animation is played, though the library's builder can set them.
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
