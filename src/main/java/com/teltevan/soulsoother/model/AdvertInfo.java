/*
 * Holds advert settings, with a getter and setter for each field and no validation. getAdvertState
 * is the only accessor that changes the data: it reports the stored int as a boolean.
 */
package com.teltevan.soulsoother.model;

public class AdvertInfo {
    private int advertId;
    /**
     * Kept as the raw int passed to setAdvertState; only its sign matters to the getter.
     */
    private int advertState;
    private String appName;
    private int channel;
    private int skipRandomNumber;
    private int gdtSplashRatio;
    private int gdtNativeRatio;
    private int gdtRewardRatio;
    private int delayDay;
    private int hotAreaType;

    public int getAdvertId() {
        return advertId;
    }

    /**
     * Any value above zero reads as true, while zero and negatives read as false; for example 1
     * gives true and -1 gives false.
     */
    public boolean getAdvertState() {
        return advertState > 0;
    }

    public String getAppName() {
        return appName;
    }

    public int getChannel() {
        return channel;
    }

    public int getDelayDay() {
        return delayDay;
    }

    public int getGdtNativeRatio() {
        return gdtNativeRatio;
    }

    public int getGdtRewardRatio() {
        return gdtRewardRatio;
    }

    public int getGdtSplashRatio() {
        return gdtSplashRatio;
    }

    public int getHotAreaType() {
        return hotAreaType;
    }

    public int getSkipRandomNumber() {
        return skipRandomNumber;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public void setAdvertState(int advertState) {
        this.advertState = advertState;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }

    public void setGdtNativeRatio(int gdtNativeRatio) {
        this.gdtNativeRatio = gdtNativeRatio;
    }

    public void setGdtRewardRatio(int gdtRewardRatio) {
        this.gdtRewardRatio = gdtRewardRatio;
    }

    public void setGdtSplashRatio(int gdtSplashRatio) {
        this.gdtSplashRatio = gdtSplashRatio;
    }

    public void setHotAreaType(int hotAreaType) {
        this.hotAreaType = hotAreaType;
    }

    public void setSkipRandomNumber(int skipRandomNumber) {
        this.skipRandomNumber = skipRandomNumber;
    }
}
