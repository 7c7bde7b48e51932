/*
 * Holds one figure's id and three texts and carries them between screens through a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. CREATOR
 * is what Android uses to rebuild the object.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A literary figure: name, cover picture and a short description. Passed as a Parcelable extra.
 */
public class FigureInfo implements Parcelable {
    private int id;
    private String name;
    private String cover;
    private String sketchText;

    /**
     * Leaves every field at its default: id 0 and null texts.
     */
    public FigureInfo() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getSketchText() {
        return sketchText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is one int, then three strings. readString returns null for a null written
        // here, so null texts survive the round trip.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.sketchText);
    }

    protected FigureInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cover = in.readString();
        this.sketchText = in.readString();
    }

    public static final Parcelable.Creator<FigureInfo> CREATOR = new Parcelable.Creator<FigureInfo>() {
        @Override
        public FigureInfo createFromParcel(Parcel source) {
            return new FigureInfo(source);
        }

        @Override
        public FigureInfo[] newArray(int size) {
            return new FigureInfo[size];
        }
    };
}
