/*
 * Describes one purchasable item (its id, names, description, order name and several price and
 * discount values) and lets it travel as a Parcel. Every price and discount is a boxed Float, so
 * each one may be null. writeToParcel and the Parcel constructor share one field order, and
 * CREATOR ties them to the framework.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfo implements Parcelable {
    private String activityDesc;
    private String activityName;
    /**
     * Boxed Float allows null for a missing value, and unboxing a null getter result into a float
     * throws NullPointerException.
     */
    private Float activityPrice;
    private Float aliGoodsDiscount;
    private String goodsDesc;
    private long goodsId;
    private String goodsName;
    private Float goodsPrice;
    private String orderName;
    private Float wxGoodsDiscount;


    public GoodsInfo() {
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getActivityName() {
        return activityName;
    }

    public Float getActivityPrice() {
        return activityPrice;
    }

    public Float getAliGoodsDiscount() {
        return aliGoodsDiscount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Float getGoodsPrice() {
        return goodsPrice;
    }

    public String getOrderName() {
        return orderName;
    }

    public Float getWxGoodsDiscount() {
        return wxGoodsDiscount;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityPrice(Float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAliGoodsDiscount(Float aliGoodsDiscount) {
        this.aliGoodsDiscount = aliGoodsDiscount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(Float goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setWxGoodsDiscount(Float wxGoodsDiscount) {
        this.wxGoodsDiscount = wxGoodsDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These ten writes are the wire order that the Parcel constructor mirrors, and changing
        // one side alone misreads every later field.
        dest.writeLong(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDesc);
        // writeValue records a type tag before the number, so a null Float round-trips as null,
        // which writeFloat could not express.
        dest.writeValue(this.goodsPrice);
        dest.writeValue(this.wxGoodsDiscount);
        dest.writeString(this.orderName);
        dest.writeString(this.activityDesc);
        dest.writeValue(this.aliGoodsDiscount);
        dest.writeString(this.activityName);
        dest.writeValue(this.activityPrice);
    }

    protected GoodsInfo(Parcel in) {
        this.goodsId = in.readLong();
        this.goodsName = in.readString();
        this.goodsDesc = in.readString();
        // readValue returns Object, so the cast to Float only succeeds when this slot really holds
        // the value written at the same position.
        this.goodsPrice = (Float) in.readValue(Float.class.getClassLoader());
        this.wxGoodsDiscount = (Float) in.readValue(Float.class.getClassLoader());
        this.orderName = in.readString();
        this.activityDesc = in.readString();
        this.aliGoodsDiscount = (Float) in.readValue(Float.class.getClassLoader());
        this.activityName = in.readString();
        this.activityPrice = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * This is the framework entry point for rebuilding GoodsInfo objects and arrays from a Parcel.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
