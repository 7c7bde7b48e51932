/*
 * Holds one work record (an id, a literaryFigureId, a name, a sketch text and a cover string) and
 * moves it between Android components through a Parcel. writeToParcel and the Parcel constructor
 * must keep the same field order and types. CREATOR is what the platform calls to rebuild
 * instances, singly or as arrays.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CharacterWorkInfo implements Parcelable {

    private int id;
    private int literaryFigureId;
    private String workName;
    private String sketchText;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLiteraryFigureId() {
        return literaryFigureId;
    }

    public void setLiteraryFigureId(int literaryFigureId) {
        this.literaryFigureId = literaryFigureId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getSketchText() {
        return sketchText;
    }

    public void setSketchText(String sketchText) {
        this.sketchText = sketchText;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two ints, then three strings. The Parcel constructor reads them back by
        // position, so a field added or moved here must be added or moved at the same spot there;
        // otherwise later values shift into the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.literaryFigureId);
        dest.writeString(this.workName);
        dest.writeString(this.sketchText);
        dest.writeString(this.cover);
    }

    public CharacterWorkInfo() {
    }

    protected CharacterWorkInfo(Parcel in) {
        this.id = in.readInt();
        this.literaryFigureId = in.readInt();
        this.workName = in.readString();
        this.sketchText = in.readString();
        this.cover = in.readString();
    }

    public static final Parcelable.Creator<CharacterWorkInfo> CREATOR = new Parcelable.Creator<CharacterWorkInfo>() {
        @Override
        public CharacterWorkInfo createFromParcel(Parcel source) {
            return new CharacterWorkInfo(source);
        }

        @Override
        public CharacterWorkInfo[] newArray(int size) {
            return new CharacterWorkInfo[size];
        }
    };

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null field prints as 'null'.
        return "CharacterWorkInfo{" +
                "id=" + id +
                ", literaryFigureId=" + literaryFigureId +
                ", workName='" + workName + '\'' +
                ", sketchText='" + sketchText + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }
}
