/*
 * Carries one system notification: its title, content, fill-in tips and description, logistics
 * text, user and notification ids, two times, and done and fill-in states. It can be passed
 * between Android components as a Parcelable. CREATOR rebuilds an instance through the protected
 * Parcel constructor, which must read fields in exactly the order writeToParcel writes them. The
 * two state fields are kept as ints but exposed as booleans.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemNotificationInfo implements Parcelable {
    private long lastLookNoticeTime;
    private String notificationTitle;
    private long createTime;
    /**
     * Stored as an int so a numeric state can be set directly; getIsFillIn turns it into a boolean
     * with the same rule as getIsDone.
     */
    private int isFillIn;
    private long notificationId;
    private String fillInTips;
    private long userId;
    private String fillInDesc;
    private String notificationContent;
    private int isDone;
    private String logistics;
    /**
     * Android looks up this public static field named CREATOR to recreate instances from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<SystemNotificationInfo> CREATOR = new Creator<SystemNotificationInfo>() {
        public SystemNotificationInfo createFromParcel(Parcel in) {
            return new SystemNotificationInfo(in);
        }

        public SystemNotificationInfo[] newArray(int size) {
            return new SystemNotificationInfo[size];
        }
    };

    public SystemNotificationInfo() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFillInDesc() {
        return fillInDesc;
    }

    public String getFillInTips() {
        return fillInTips;
    }

    /**
     * Any positive value counts as done, so 1 or 2 give true, while 0 or a negative value give
     * false.
     */
    public boolean getIsDone() {
        return isDone > 0;
    }

    public boolean getIsFillIn() {
        return isFillIn > 0;
    }

    public long getLastLookNoticeTime() {
        return lastLookNoticeTime;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFillInDesc(String fillInDesc) {
        this.fillInDesc = fillInDesc;
    }

    public void setFillInTips(String fillInTips) {
        this.fillInTips = fillInTips;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public void setIsFillIn(int isFillIn) {
        this.isFillIn = isFillIn;
    }

    public void setLastLookNoticeTime(long lastLookNoticeTime) {
        this.lastLookNoticeTime = lastLookNoticeTime;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lastLookNoticeTime);
        dest.writeString(this.notificationTitle);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isFillIn);
        dest.writeLong(this.notificationId);
        dest.writeString(this.fillInTips);
        dest.writeLong(this.userId);
        dest.writeString(this.fillInDesc);
        dest.writeString(this.notificationContent);
        dest.writeInt(this.isDone);
        dest.writeString(this.logistics);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. isDone and isFillIn come back as
     * the raw ints, so a stored 2 stays 2 rather than becoming 1.
     */
    protected SystemNotificationInfo(Parcel in) {
        this.lastLookNoticeTime = in.readLong();
        this.notificationTitle = in.readString();
        this.createTime = in.readLong();
        this.isFillIn = in.readInt();
        this.notificationId = in.readLong();
        this.fillInTips = in.readString();
        this.userId = in.readLong();
        this.fillInDesc = in.readString();
        this.notificationContent = in.readString();
        this.isDone = in.readInt();
        this.logistics = in.readString();
    }
}
