/*
 * Holds one gift activity (its text, start and end times, the gift item's name, image, price and
 * description, and the user's prize, share and sign state with counts) and moves it between
 * Android components as a Parcel. The three state flags are stored as raw ints, but their getters
 * expose them as booleans. writeToParcel and the Parcel constructor must handle the same fifteen
 * fields in the same order, and CREATOR is the only path that calls that constructor.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftActivityInfo implements Parcelable {
    private String activityDesc;//活动描述
    private long activityEndTime;//截止时间
    private long activityId;
    private String activityName;//活动名称
    private long activityStartTime;//开始时间
    private String goodsDesc;
    private String goodsImg;//赠品主图
    private String goodsName;//赠品名称
    private double goodsPrice;//赠品价格
    private int isPrize;//是否中奖 1是 0否
    private int isShare;//是否分享 1是 0
    private int isSign;//是否签到 1是 0
    private int signCount;// 签到总人数
    private int signScore;//获得积分
    private int winnersNum;// 中奖人总数


    public GiftActivityInfo() {
    }


    public String getActivityDesc() {
        return activityDesc;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public long getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getActivityStartTime() {
        return activityStartTime;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Any value above zero reads as true, so 1 or 2 gives true while 0 or a negative gives false;
     * getIsShare and getIsSign apply the same test, and the setters store the raw int unchanged.
     */
    public boolean getIsPrize() {
        return isPrize > 0;
    }

    public boolean getIsShare() {
        return isShare > 0;
    }

    public boolean getIsSign() {
        return isSign > 0;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getSignScore() {
        return signScore;
    }

    public int getWinnersNum() {
        return winnersNum;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartTime(long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setIsPrize(int isPrize) {
        this.isPrize = isPrize;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignScore(int signScore) {
        this.signScore = signScore;
    }

    public void setWinnersNum(int winnersNum) {
        this.winnersNum = winnersNum;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout, and the Parcel constructor reads it back field by
        // field. Adding, removing or reordering a write without the matching read shifts every
        // later value, for example a long read from where an int was written.
        dest.writeString(this.goodsImg);
        // The raw int is written rather than a boolean, so a stored 2 comes back as 2 and not as
        // 1.
        dest.writeInt(this.isPrize);
        dest.writeInt(this.signScore);
        dest.writeString(this.activityName);
        dest.writeLong(this.activityStartTime);
        dest.writeInt(this.winnersNum);
        dest.writeString(this.activityDesc);
        dest.writeLong(this.activityId);
        dest.writeLong(this.activityEndTime);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDesc);
        dest.writeInt(this.isSign);
        dest.writeInt(this.isShare);
        dest.writeInt(this.signCount);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; it is
     * protected and is reached through CREATOR.
     */
    protected GiftActivityInfo(Parcel in) {
        this.goodsImg = in.readString();
        this.isPrize = in.readInt();
        this.signScore = in.readInt();
        this.activityName = in.readString();
        this.activityStartTime = in.readLong();
        this.winnersNum = in.readInt();
        this.activityDesc = in.readString();
        this.activityId = in.readLong();
        this.activityEndTime = in.readLong();
        this.goodsPrice = in.readDouble();
        this.goodsName = in.readString();
        this.goodsDesc = in.readString();
        this.isSign = in.readInt();
        this.isShare = in.readInt();
        this.signCount = in.readInt();
    }

    /**
     * Parcelable needs a public static final field named CREATOR so the framework can rebuild
     * instances and arrays of this class.
     */
    public static final Creator<GiftActivityInfo> CREATOR = new Creator<GiftActivityInfo>() {
        @Override
        public GiftActivityInfo createFromParcel(Parcel source) {
            return new GiftActivityInfo(source);
        }

        @Override
        public GiftActivityInfo[] newArray(int size) {
            // The array returned is sized as asked, and every slot holds null until filled.
            return new GiftActivityInfo[size];
        }
    };
}
