// Stand-in for FloatingMagnetView of the FloatingView library (com.imuxuan.floatingview), which no registry serves:
// the floating button, here a round frame holding the cover icon; a click goes to the listener.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Unlike the library's FloatingMagnetView, which can be dragged and snaps to the nearest screen
 * edge, this one handles no touch beyond a plain click.
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;
    final ImageView iconView;

    public FloatingMagnetView(Context context) {
        super(context);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (magnetViewListener != null) {
                    magnetViewListener.onClick(FloatingMagnetView.this);
                }
            }
        });
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
