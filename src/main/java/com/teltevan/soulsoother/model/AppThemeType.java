/*
 * Plain data read from the server; the class has getters only, so its values come from parsing.
 */
package com.teltevan.soulsoother.model;

/**
 * A theme tab: its type id (-1 is the newest tab) and the title shown on the tab.
 */
public class AppThemeType {
    private int themeType;
    private String title;

    public int getThemeType() {
        return themeType;
    }

    public String getTitle() {
        return title;
    }
}
