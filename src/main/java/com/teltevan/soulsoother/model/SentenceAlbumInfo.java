/*
 * Carries one album's fields and lets them travel between Android components as a Parcelable.
 * writeToParcel writes the eleven fields in a fixed order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, so any field added, removed or
 * moved must be changed in both places together. The subscribe flag is held as an int but exposed
 * as a boolean.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceAlbumInfo implements Parcelable {

    private long albumId;// 专辑id
    private String albumName;// 专辑名
    private String albumDesc;// 专辑描述
    private long createTime;// 创建时间
    private long userId;// 用户id
    private String albumImgUrl;// 专辑海报url
    private long updateTime;// 更新时间
    private int sentenceCount;// 名句数量
    private String nickname; // 用户名称
    private String headUrl;  // 用户头像
    /**
     * Kept as an int so it can go through the Parcel with writeInt and readInt.
     */
    private int isSubscribe;  // 是否订阅(1:订阅，0:未订阅)

    /**
     * The no-argument constructor lets code build the album field by field with the setters.
     */
    public SentenceAlbumInfo() {
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumImgUrl() {
        return albumImgUrl;
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Any positive value counts as subscribed: 1 gives true, while 0 or a negative value gives
     * false.
     */
    public boolean getIsSubscribe() {
        return isSubscribe > 0;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumImgUrl(String albumImgUrl) {
        this.albumImgUrl = albumImgUrl;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * The setter takes the raw int while getIsSubscribe returns a boolean, so callers convert
     * between the two themselves.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * 描述一下此实例中的包含文件描述对象的类型。
     *
     * @return CONTENTS_FILE_DESCRIPTOR标志或0，
     */
    @Override
    public int describeContents() {
        // Zero, because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * 从Parcel中重建对象
     */
    public static final Creator<SentenceAlbumInfo> CREATOR = new Creator<SentenceAlbumInfo>() {
        // Rebuilds an album by handing the Parcel to the protected constructor, which reads the
        // fields in write order.
        @Override
        public SentenceAlbumInfo createFromParcel(Parcel in) {
            return new SentenceAlbumInfo(in);
        }

        @Override
        public SentenceAlbumInfo[] newArray(int size) {
            // Lets the framework allocate a typed array when a whole array of albums is
            // unparcelled.
            return new SentenceAlbumInfo[size];
        }
    };

    /**
     * 将对象序列化到Parcel中
     *
     * @param dest  目标Parcel
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Types and order here form the layout that the constructor reads back. Null strings are
        // written as null and return as null from readString.
        dest.writeLong(albumId);
        dest.writeString(albumName);
        dest.writeString(albumDesc);
        dest.writeLong(createTime);
        dest.writeLong(userId);
        dest.writeString(albumImgUrl);
        dest.writeLong(updateTime);
        dest.writeInt(sentenceCount);
        dest.writeString(nickname);
        dest.writeString(headUrl);
        dest.writeInt(isSubscribe);
    }

    // 从Parcel里面将数据读出来,注意顺序
    protected SentenceAlbumInfo(Parcel in) {
        // Each read must match the type and position of its write. Reading userId before
        // createTime, for example, would silently swap the two longs, with no error raised.
        albumId = in.readLong();
        albumName = in.readString();
        albumDesc = in.readString();
        createTime = in.readLong();
        userId = in.readLong();
        albumImgUrl = in.readString();
        updateTime = in.readLong();
        sentenceCount = in.readInt();
        nickname = in.readString();
        headUrl = in.readString();
        isSubscribe = in.readInt();
    }
}
