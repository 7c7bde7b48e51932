package com.teltevan.soulsoother.common;

/**
 * Fixed settings of the app.
 */
public class AppConfig {
    // Where downloaded pictures go; ends with a separator.
    public static final String SAVE_DIR = StoragePaths.imageDir;
}
