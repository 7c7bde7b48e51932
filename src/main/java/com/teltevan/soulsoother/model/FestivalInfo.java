/*
 * Festival label record with an id, name, cover image, next occurrence time, formatted date and
 * day distance. labelId and nextFestivalTime are boxed Long values that stay null until set, while
 * distanceFromToday starts at 0.
 */
package com.teltevan.soulsoother.model;

public class FestivalInfo{
    private Long labelId; //节日ID
    private String labelName; //节日名
    private String labelImgUrl; //封面
    /**
     * May be null. Unboxing it into a primitive long, as ChannelItemDataInfo.setNextFestivalTime
     * does, throws NullPointerException when it is unset.
     */
    private Long nextFestivalTime;
    private String festivalFormatDay; //格式化的节日日期
    private int distanceFromToday = 0;

    public FestivalInfo() {
    }

    public int getDistanceFromToday() {
        return distanceFromToday;
    }

    public String getFestivalFormatDay() {
        return festivalFormatDay;
    }

    public Long getLabelId() {
        return labelId;
    }

    public String getLabelImgUrl() {
        return labelImgUrl;
    }

    public String getLabelName() {
        return labelName;
    }

    public Long getNextFestivalTime() {
        return nextFestivalTime;
    }

    public void setDistanceFromToday(int distanceFromToday) {
        this.distanceFromToday = distanceFromToday;
    }

    public void setFestivalFormatDay(String festivalFormatDay) {
        this.festivalFormatDay = festivalFormatDay;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public void setLabelImgUrl(String labelImgUrl) {
        this.labelImgUrl = labelImgUrl;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setNextFestivalTime(Long nextFestivalTime) {
        this.nextFestivalTime = nextFestivalTime;
    }
}
