// Stand-in for IndicatorSeekBar (com.warkiz.widget), which no registry serves: a seek bar over a float range
// (0 to 100 as the library's default) that reports every move through OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private static final int STEPS = 1000;

    private float min = 0f;
    private float max = 100f;
    private OnSeekChangeListener seekChangeListener;
    private boolean ready;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setMax(STEPS);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekChangeListener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progressFloat = getProgressFloat();
                    params.progress = Math.round(params.progressFloat);
                    params.fromUser = fromUser;
                    seekChangeListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
        ready = true;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        if (ready) {
            setProgress((float) progress);
        } else {
            super.setProgress(progress);
        }
    }

    public synchronized void setProgress(float progress) {
        float clamped = Math.max(min, Math.min(max, progress));
        super.setProgress(Math.round((clamped - min) / (max - min) * STEPS));
    }

    /**
     * getProgress, inherited from SeekBar, returns the step from 0 to 1000, not the value in the
     * min to max range that the library's getProgress rounds to; read the value through
     * getProgressFloat.
     */
    public float getProgressFloat() {
        return min + (max - min) * getProgress() / STEPS;
    }
}
