/*
 * Flat value object for one row of a channel list. It puts feed content, author fields, an adapter
 * view type, festival countdown fields and section-header flags in one type, so a single list can
 * hold all of them. Every field is set independently and the class does no validation, so a row
 * may carry both header and content fields at once.
 */
package com.teltevan.soulsoother.model;

/**
 * 频道Item基础数据类，用于封装Item布局楒xml的数据
 */
public class ChannelItemDataInfo {
    private long itemId;  //信息流的ID
    private long userId;
    private String desc;  //内容描述
    private String coverUrl; //封面
    private String sortDesc; //分类描述

    private int dataType;  //数据类型

    //用户属性
    private String nickname;
    private String headUrl;
    private boolean isVip;

    //适配器数据
    private int viewType;

    //节日相关数据
    private String festivalFormatDay;
    private String itemName;

    /**
     * A primitive long, so an unset row reads 0 rather than null.
     */
    private long nextFestivalTime;
    //是否为标题项
    private boolean isHeader = false;
    /**
     * Stored independently of isHeader; nothing here keeps the two consistent.
     */
    private int headerPos;
    /**
     * Defaults to 0, so an unset row reads the same as one that falls today.
     */
    private int distanceFromToday = 0; //距离今天的天数

    public ChannelItemDataInfo() {
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDataType() {
        return dataType;
    }

    public String getDesc() {
        return desc;
    }

    public int getDistanceFromToday() {
        return distanceFromToday;
    }

    public String getFestivalFormatDay() {
        return festivalFormatDay;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getHeaderPos() {
        return headerPos;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public long getNextFestivalTime() {
        return nextFestivalTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSortDesc() {
        return sortDesc;
    }

    public long getUserId() {
        return userId;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistanceFromToday(int distanceFromToday) {
        this.distanceFromToday = distanceFromToday;
    }

    public void setFestivalFormatDay(String festivalFormatDay) {
        this.festivalFormatDay = festivalFormatDay;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Pairs with isHeader(), so accessor-based mapping sees a property named header while the
     * field itself is isHeader.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setHeaderPos(int headerPos) {
        this.headerPos = headerPos;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNextFestivalTime(long nextFestivalTime) {
        this.nextFestivalTime = nextFestivalTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSortDesc(String sortDesc) {
        this.sortDesc = sortDesc;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Like setHeader, this pairs with isVip(), so the accessor property is vip while the field is
     * isVip.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }
}
