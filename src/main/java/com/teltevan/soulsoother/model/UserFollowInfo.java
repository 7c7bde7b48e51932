/*
 * A plain data holder for one user's profile fields (avatar URL, nickname, description, user id,
 * creation time) plus three int flags, which Android can pass between components because it
 * implements Parcelable. Two of the flags, follow and VIP, are stored as raw ints but read back as
 * booleans, while the third, see, is returned unchanged. writeToParcel and the Parcel constructor
 * form a pair that must touch the fields in exactly the same order, since a Parcel carries no
 * field names.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFollowInfo implements Parcelable {

    private String headUrl;
    private String nickname;
    private int isFollow;
    private String descStr;
    private int isSee;
    private long userId;
    private long createTime;
    private int isVip;

    public UserFollowInfo() {

    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescStr() {
        return descStr;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Any positive stored value counts as true, so setIsFollow(2) reads back as true, while 0 or
     * -1 reads back as false; the int passed in is not kept in any other form.
     */
    public boolean getIsFollow() {
        return (isFollow > 0);
    }

    public int getIsSee() {
        return isSee;
    }

    /**
     * Same positive-means-true rule as getIsFollow.
     */
    public boolean getIsVip() {
        return (isVip > 0);
    }

    public String getNickname() {
        return nickname;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescStr(String descStr) {
        this.descStr = descStr;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this order must match the reads in the protected
        // constructor; swapping, say, isSee and userId here would shift every later value on the
        // read side.
        dest.writeString(this.headUrl);
        dest.writeString(this.nickname);
        dest.writeInt(this.isFollow);
        dest.writeString(this.descStr);
        dest.writeInt(this.isSee);
        dest.writeLong(this.userId);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isVip);
    }

    /**
     * Android finds this static field by the exact name CREATOR when rebuilding instances, and it
     * hands each Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<UserFollowInfo> CREATOR = new Parcelable.Creator<UserFollowInfo>() {
        public UserFollowInfo createFromParcel(Parcel source) {
            return new UserFollowInfo(source);
        }

        public UserFollowInfo[] newArray(int size) {
            return new UserFollowInfo[size];
        }
    };

    /**
     * The reads mirror writeToParcel one for one: three strings and two ints interleaved, then two
     * longs, then the VIP int.
     */
    protected UserFollowInfo(Parcel in) {
        this.headUrl = in.readString();
        this.nickname = in.readString();
        this.isFollow = in.readInt();
        this.descStr = in.readString();
        this.isSee = in.readInt();
        this.userId = in.readLong();
        this.createTime = in.readLong();
        this.isVip = in.readInt();
    }
}
