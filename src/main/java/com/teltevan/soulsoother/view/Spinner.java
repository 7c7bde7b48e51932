package com.teltevan.soulsoother.view;

/**
 * A view that spins while something loads.
 */
public interface Spinner {
    /** 1 is the normal speed, 2 twice as fast. */
    void setAnimationSpeed(float scale);
}
