/*
 * Mutable static fields, visible to every component in the same process and back to zero after the
 * process restarts.
 */
package com.teltevan.soulsoother.common;

/**
 * State shared across the app's components.
 */
public class Constant {
    // Taps on the home-screen widget counted towards a double tap, and the time of the last one.
    public static int widgetClickCount = 0;
    public static long widgetLastClickTime = 0;
}
