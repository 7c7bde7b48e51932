/*
 * Pairs a list of AppTheme entries with a currTime value held as a long; unlike most neighbouring
 * models it does not implement Serializable.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class NewTheme{
    private List<AppTheme> appThemeList;
    private long currTime;

    public List<AppTheme> getAppThemeList() {
        return appThemeList;
    }

    public void setAppThemeList(List<AppTheme> appThemeList) {
        this.appThemeList = appThemeList;
    }

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }
}
