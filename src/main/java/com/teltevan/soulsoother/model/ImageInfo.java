/*
 * Pairs a server image id with its url and carries both between screens as a Parcelable. The
 * parcel holds the long id, then the url string. writeToParcel and the protected constructor write
 * and read them in that order, and CREATOR rebuilds the object from it.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture from the server's card-image library.
 */
public class ImageInfo implements Parcelable {
    private long imageId;
    private String imageUrl;

    public ImageInfo() {
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing and reading it at the same place in both methods; otherwise
        // every later value shifts.
        dest.writeLong(this.imageId);
        dest.writeString(this.imageUrl);
    }

    protected ImageInfo(Parcel in) {
        this.imageId = in.readLong();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<ImageInfo> CREATOR = new Parcelable.Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(source);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
