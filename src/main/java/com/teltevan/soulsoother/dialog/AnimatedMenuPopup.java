/*
 * Shows a full-width popup menu below the status bar. Its child views slide up one after another
 * with a springy overshoot, then slide back down before the popup closes. updateSize measures the
 * window and screen and must run before show, because show places the popup at the status-bar
 * offset that updateSize stores. show inflates the menu, wires the close button and starts the
 * entry animation. The close button plays the exit animation, and its last delayed task dismisses
 * the popup.
 */
package com.teltevan.soulsoother.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.teltevan.soulsoother.R;

public class AnimatedMenuPopup extends PopupWindow {

    /**
     * It is created without a looper argument, so every delayed task runs on the thread that
     * constructed the popup.
     */
    private Handler handler = new Handler();
    Activity activity;
    private int statusBarTop;
    private View.OnClickListener itemClickListener;
    private int itemWidth;
    private int itemHeight;

    public AnimatedMenuPopup(Activity activity, View.OnClickListener itemClickListener) {
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    public void updateSize() {
        final View decorView = activity.getWindow().getDecorView();
        Rect rectangle = new Rect();
        decorView.getWindowVisibleDisplayFrame(rectangle);
        statusBarTop = rectangle.top; // 获取状态栏高度
        final DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        itemWidth = metrics.widthPixels;
        itemHeight = metrics.heightPixels;
        setWidth(itemWidth);
        // The height leaves out the top inset so the popup, shown at y = statusBarTop, ends at the
        // screen bottom. For example, a 1920 px screen with a 72 px inset gives 1848 px.
        setHeight(itemHeight - statusBarTop);
    }

    public void show(View anchor) {
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.b9, null);
        setContentView(layout);
        ImageView exitMenuSelectButton = (ImageView) layout.findViewById(R.id.i0);
        exitMenuSelectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isShowing())
                    animateOut(layout);
            }
        });
        animateIn(layout);
        // These are set before showAtLocation so the popup takes focus and closes on outside
        // touches as soon as it appears.
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(anchor, Gravity.TOP, 0, statusBarTop);
    }

    private void animateIn(final ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // Every child except the close button forwards taps to the caller's listener.
            if (child.getId() != R.id.i0) {
                child.setOnClickListener(itemClickListener);
            }
            // Each child is hidden at once so none shows in its final place before its delayed
            // slide begins. With four children the slides start at 0, 50, 100 and 150 ms.
            child.setVisibility(View.INVISIBLE);
            handler.postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    final ValueAnimator animation = ObjectAnimator.ofFloat(child, "translationY", new float[]{600, 0});
                    animation.setDuration(300);
                    OvershootEvaluator evaluator = new OvershootEvaluator();
                    // OvershootEvaluator cancels this scale out, so 150 here and 100 below give
                    // the same curve. The value only has to be nonzero.
                    evaluator.setFraction(150);
                    animation.setEvaluator(evaluator);
                    animation.start();
                }
            }, i * 50);
        }
    }

    private void animateOut(ViewGroup layout) {

        // The stagger runs in reverse, so the last child leaves first. With four children,
        // children 0 to 3 start sliding at 90, 60, 30 and 0 ms.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);
            // hide
            handler.postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    child.setVisibility(View.VISIBLE);
                    final ValueAnimator animation = ObjectAnimator.ofFloat(child, "translationY", new float[]{0, 600});
                    animation.setDuration(200);
                    OvershootEvaluator evaluator = new OvershootEvaluator();
                    evaluator.setFraction(100);
                    animation.setEvaluator(evaluator);
                    animation.start();
                    animation.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // This leaves the child hidden once it has slid 600 px down.
                            child.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                    });
                }
            }, (layout.getChildCount() - i - 1) * 30);

            // dismiss
            if (i == 0) {
                // This is posted once, on the first pass, at count × 30 + 80 ms, so four children
                // give 200 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, (layout.getChildCount() - i) * 30 + 80);
            }
        }
    }
}
