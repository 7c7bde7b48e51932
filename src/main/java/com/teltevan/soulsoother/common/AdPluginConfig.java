/*
 * Two mutable row indexes, one for article lists and one for theme lists, both 3 by default.
 */
package com.teltevan.soulsoother.common;

/**
 * Where a native ad goes in a list: the row index it is inserted at and removed from.
 */
public class AdPluginConfig {
    public static int articleAdPosition = 3;
    public static int themeAdPosition = 3;
}
