// Stand-in for FloatingView of the FloatingView library (com.imuxuan.floatingview), which no registry serves:
// the singleton that creates, keeps and removes the floating player button. getIconView/setPlaying are the
// app's own additions to the library (the cover image view and its playing state, which turns the cover).
package com.imuxuan.floatingview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class FloatingView {

    @SuppressLint("StaticFieldLeak")
    private static volatile FloatingView instance;

    private FloatingMagnetView enFloatingView;
    private MagnetViewListener listener;
    private ObjectAnimator rotation;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (instance == null) {
            synchronized (FloatingView.class) {
                if (instance == null) {
                    instance = new FloatingView();
                }
            }
        }
        return instance;
    }

    /**
     * This creates the button but puts it into no window, so nothing appears on screen, unlike the
     * library, where the added view shows over the activity it is attached to.
     */
    public FloatingView add() {
        if (enFloatingView == null) {
            Context context = applicationContext();
            if (context != null) {
                enFloatingView = new FloatingMagnetView(context);
                enFloatingView.setMagnetViewListener(listener);
            }
        }
        return this;
    }

    public FloatingView remove() {
        if (enFloatingView != null) {
            setPlaying(false);
            FloatingMagnetView view = enFloatingView;
            enFloatingView = null;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.onRemove();
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.listener = magnetViewListener;
        if (enFloatingView != null) {
            enFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /** The cover image inside the floating button, or null while none is added. */
    public ImageView getIconView() {
        return enFloatingView == null ? null : enFloatingView.iconView;
    }

    /** Turns the cover while playing and stops it on pause. */
    public FloatingView setPlaying(boolean playing) {
        if (playing && enFloatingView != null) {
            if (rotation == null || rotation.getTarget() != enFloatingView.iconView) {
                rotation = ObjectAnimator.ofFloat(enFloatingView.iconView, "rotation", 0f, 360f);
                rotation.setDuration(10000);
                rotation.setRepeatCount(ValueAnimator.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
            }
            if (!rotation.isStarted()) {
                rotation.start();
            }
        } else if (rotation != null) {
            rotation.cancel();
        }
        return this;
    }

    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            return null;
        }
    }
}
