/*
 * Holds one home index entry (its id, creation time, cover URL, title and a header flag) and
 * carries it as a Parcel. writeToParcel and the Parcel constructor share one field order.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeIndexInfo implements Parcelable {
    private long createTime;
    private String coverUrl;
    private long indexId;//是根据这个显示的 界面
    /**
     * Defaults to false, and the Parcel constructor restores whatever value was written.
     */
    private boolean isHeader = false;
    private String title;

    public HomeIndexInfo() {
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getIndexId() {
        return indexId;
    }

    public String getTitle() {
        return title;
    }


    public boolean isHeader() {
        return isHeader;
    }


    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setIndexId(long indexId) {
        this.indexId = indexId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Wire order is indexId, createTime, coverUrl, isHeader, title, and the constructor below
        // reads the fields in this same order.
        dest.writeLong(this.indexId);
        dest.writeLong(this.createTime);
        dest.writeString(this.coverUrl);
        // The flag goes out as a single byte of 1 or 0.
        dest.writeByte(this.isHeader ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
    }

    protected HomeIndexInfo(Parcel in) {
        this.indexId = in.readLong();
        this.createTime = in.readLong();
        this.coverUrl = in.readString();
        // Any non-zero byte is read back as true.
        this.isHeader = in.readByte() != 0;
        this.title = in.readString();
    }

    public static final Creator<HomeIndexInfo> CREATOR = new Creator<HomeIndexInfo>() {
        @Override
        public HomeIndexInfo createFromParcel(Parcel source) {
            return new HomeIndexInfo(source);
        }

        @Override
        public HomeIndexInfo[] newArray(int size) {
            return new HomeIndexInfo[size];
        }
    };
}
