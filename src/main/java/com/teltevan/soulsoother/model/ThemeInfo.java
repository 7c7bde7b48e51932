/*
 * Describes one theme with its id, name, description, picture source and creation time, and can be
 * passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must keep the same field order, which differs from the declaration order.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeInfo implements Parcelable {
    /**
     * createTime is a boxed Long and may be null, unlike the primitive themeId.
     */
    private Long createTime;
    private String themeDesc;
    private long themeId;
    private String themeName;
    private String themePicSrc;
    public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
        public ThemeInfo createFromParcel(Parcel in) {
            return new ThemeInfo(in);
        }

        public ThemeInfo[] newArray(int size) {
            return new ThemeInfo[size];
        }
    };

    public ThemeInfo() {
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getThemeDesc() {
        return themeDesc;
    }

    public long getThemeId() {
        return themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemePicSrc() {
        return themePicSrc;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setThemeDesc(String themeDesc) {
        this.themeDesc = themeDesc;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemePicSrc(String themePicSrc) {
        this.themePicSrc = themePicSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.themeId);
        dest.writeString(this.themeName);
        // writeValue tags the value with its type, so a null createTime is written and read back
        // as null, which a primitive long write could not carry.
        dest.writeValue(this.createTime);
        dest.writeString(this.themePicSrc);
        dest.writeString(this.themeDesc);
    }

    protected ThemeInfo(Parcel in) {
        this.themeId = in.readLong();
        this.themeName = in.readString();
        // The cast is needed because readValue returns Object. The tag written by writeValue makes
        // it return a Long or null here.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.themePicSrc = in.readString();
        this.themeDesc = in.readString();
    }


}
