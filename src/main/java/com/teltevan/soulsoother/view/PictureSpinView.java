/*
 * An ImageView that shows a fixed spinner image and turns it 30 degrees per step while attached to
 * a window. A Runnable advances the angle, invalidates the view and reposts itself while spinning
 * is true. onDraw rotates the canvas about the view's centre before the image is drawn, and
 * setAnimationSpeed changes the delay between steps.
 */
package com.teltevan.soulsoother.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.teltevan.soulsoother.R;

@SuppressLint("AppCompatCustomView")
public class PictureSpinView extends ImageView implements com.teltevan.soulsoother.view.Spinner {

    /**
     * Current angle in degrees, kept within [0, 360).
     */
    private float rotation;

    private boolean spinning;
    private int animationDelay;
    private Runnable spinRunnable;

    public PictureSpinView(Context context) {
        super(context);
        initSpinner();

    }

    public PictureSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpinner();
    }

    private void initSpinner() {
        setImageResource(R.mipmap.kprogresshud_spinner);
        // At this delay, 12 steps of 30 degrees make one turn in about 996 ms.
        animationDelay = 83;
        spinRunnable = new Runnable() {
            @Override
            public void run() {
                rotation += 30;
                // An angle that reaches 360 wraps back to 0.
                rotation = rotation < 360 ? rotation : rotation - 360;
                invalidate();
                if (spinning)
                    postDelayed(this, animationDelay);
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setting the flag before posting lets the first run repost itself; detaching clears it,
        // so the loop stops after its next run.
        spinning = true;
        post(spinRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        spinning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // The delay is read again at each repost, so a change applies from the next step; for
        // example, scale 2 gives 41 ms after int truncation, roughly doubling the speed.
        animationDelay = (int) (83.0f / scale);
    }
}
