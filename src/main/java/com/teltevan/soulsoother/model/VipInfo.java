/*
 * A Parcelable holder for a VIP flag and an expiry time. Unlike UserFollowInfo, getIsVip returns
 * the raw int rather than a boolean, so callers must compare it themselves.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VipInfo implements Parcelable {

    private int isVip;
    private long expiryTime;

    public VipInfo() {

    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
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
        // The int is written before the long, and the Parcel constructor must read them in that
        // same order because the Parcel stores no names.
        dest.writeInt(this.isVip);
        dest.writeLong(this.expiryTime);
    }

    public static final Parcelable.Creator<VipInfo> CREATOR = new Parcelable.Creator<VipInfo>() {
        public VipInfo createFromParcel(Parcel source) {
            return new VipInfo(source);
        }

        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    /**
     * Reads follow writeToParcel exactly: the int first, then the long.
     */
    protected VipInfo(Parcel in) {
        this.isVip = in.readInt();
        this.expiryTime = in.readLong();
    }
}
