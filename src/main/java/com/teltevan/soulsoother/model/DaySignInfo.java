/*
 * Daily check-in record, passed between Android components as a Parcel, with morning and night
 * image locations, an open flag, a count and a signed-in flag. The fields are primitives, so the
 * boxed getters and setters box and unbox on each call. Passing null to setCreateTime,
 * setDaySignId or setIsOpen throws NullPointerException. writeToParcel and the Parcel constructor
 * list the fields in the same order, and the two must stay matched.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 每日打卡数据
 */
public class DaySignInfo implements Parcelable{
    private long daySignId;
    private String goodMorningUrl;
    private String goodNightUrl;
    private int isOpen;
    private long createTime;
    private int signCount;
    /**
     * Kept as an int that getIsSign turns into a boolean: 1 or any other positive value reads as
     * signed, and 0 or a negative value reads as not signed.
     */
    private int isSign;

    public DaySignInfo(){

    }
    public Long getCreateTime() {
        return createTime;
    }

    public Long getDaySignId() {
        return daySignId;
    }

    public String getGoodMorningUrl() {
        return goodMorningUrl;
    }

    public String getGoodNightUrl() {
        return goodNightUrl;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public boolean getIsSign() {
        return isSign > 0;
    }


    public int getSignCount() {
        return signCount;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDaySignId(Long daySignId) {
        this.daySignId = daySignId;
    }

    public void setGoodMorningUrl(String goodMorningUrl) {
        this.goodMorningUrl = goodMorningUrl;
    }

    public void setGoodNightUrl(String goodNightUrl) {
        this.goodNightUrl = goodNightUrl;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }


    public static final Creator<DaySignInfo> CREATOR = new Creator<DaySignInfo>() {
        @Override
        public DaySignInfo createFromParcel(Parcel parcel) {
            return new DaySignInfo(parcel);
        }

        @Override
        public DaySignInfo[] newArray(int i) {
            return new DaySignInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(daySignId);
        dest.writeString(goodMorningUrl);
        dest.writeString(goodNightUrl);
        // Written with writeInt because the field is a primitive, unlike CatalogInfo's boxed
        // isOpen, so no null can reach the Parcel here.
        dest.writeInt(isOpen);
        dest.writeLong(createTime);
        dest.writeInt(signCount);
        dest.writeInt(isSign);
    }

    protected DaySignInfo(Parcel parcel) {
        daySignId = parcel.readLong();
        goodMorningUrl = parcel.readString();
        goodNightUrl = parcel.readString();
        isOpen = parcel.readInt();
        createTime = parcel.readLong();
        signCount = parcel.readInt();
        isSign = parcel.readInt();
    }

}
