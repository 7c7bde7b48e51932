/*
 * Catalog record that can be passed between Android components as a Parcel, carrying the owner's
 * nickname and avatar along with the catalog data. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, with matching read and write calls, because a Parcel
 * carries no field names. Any new field has to be added at the same place in both.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CatalogInfo implements Parcelable{
    private long catalogId;
    private String catalogName;
    private Long userId;
    private String coverUrl;
    /**
     * Starts at 1 only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, which may be null.
     */
    private Integer isOpen = 1;
    private String catalogDesc;
    private int itemNum;
    //关联user
    private String nickname;
    private String headUrl;

    private long createTime;

    public CatalogInfo() {
    }

    public String getCatalogDesc() {
        return catalogDesc;
    }

    public long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCatalogDesc(String catalogDesc) {
        this.catalogDesc = catalogDesc;
    }

    public void setCatalogId(long catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 序列化目录
     */
    public static final Creator<CatalogInfo> CREATOR = new Creator<CatalogInfo>() {
        // Android calls this to rebuild an instance, and it delegates to the protected Parcel
        // constructor, which reads the fields in write order.
        @Override
        public CatalogInfo createFromParcel(Parcel parcel) {
            return new CatalogInfo(parcel);
        }

        @Override
        public CatalogInfo[] newArray(int i) {
            return new CatalogInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(catalogId);
        dest.writeString(catalogName);
        // writeValue writes a type tag before the value, so a null userId survives the round trip
        // and comes back as null; writeLong could not carry null.
        dest.writeValue(userId);
        dest.writeString(coverUrl);
        // Uses the same tagged write as userId, so a null isOpen stays null instead of becoming 0.
        dest.writeValue(isOpen);
        dest.writeString(catalogDesc);
        dest.writeInt(itemNum);
        dest.writeString(nickname);
        dest.writeString(headUrl);
        dest.writeLong(createTime);

    }

    protected CatalogInfo(Parcel parcel) {
        catalogId = parcel.readLong();
        catalogName = parcel.readString();
        // The cast holds because only a Long or null was written at this position by writeValue.
        userId = (Long) parcel.readValue(Long.class.getClassLoader());
        coverUrl = parcel.readString();
        isOpen = (Integer) parcel.readValue(Integer.class.getClassLoader());
        catalogDesc = parcel.readString();
        itemNum = parcel.readInt();
        nickname = parcel.readString();
        headUrl = parcel.readString();
        createTime = parcel.readLong();
    }

}
