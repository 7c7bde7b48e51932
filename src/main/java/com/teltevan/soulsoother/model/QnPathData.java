/*
 * Tracks one picture through upload: path is set first, url once the upload returns, and width and
 * height are kept for laying the picture out. Setters fill the object step by step. As a
 * Parcelable it moves between screens, written and read in the order path, url, width, height.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One uploaded picture: its local path before upload, the url it is served from afterwards, and
 * its size in pixels.
 */
public class QnPathData implements Parcelable {
    private String path;
    private String url;
    private int width;
    private int height;

    /**
     * Starts with a null path and url and a size of 0 by 0 until the setters run.
     */
    public QnPathData() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings come first, then the two ints. The protected constructor must read in exactly
        // this order, or width would be read from string data.
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected QnPathData(Parcel in) {
        this.path = in.readString();
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<QnPathData> CREATOR = new Parcelable.Creator<QnPathData>() {
        @Override
        public QnPathData createFromParcel(Parcel source) {
            return new QnPathData(source);
        }

        @Override
        public QnPathData[] newArray(int size) {
            return new QnPathData[size];
        }
    };
}
