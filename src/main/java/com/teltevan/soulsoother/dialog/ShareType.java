/*
 * Holds ShareTarget, whose one value, APPTHEME, marks a theme-card share.
 */
package com.teltevan.soulsoother.dialog;

/**
 * What a shared picture shows.
 */
public class ShareType {

    public enum ShareTarget {
        APPTHEME
    }
}
