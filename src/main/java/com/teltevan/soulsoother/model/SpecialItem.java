/*
 * Holds one special entry's id, title, short text, cover, comment count and creation time, and
 * flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, because a Parcel carries no field names.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a special. Its page is served as HTML by id; the model carries the title, a short
 * text, the cover and the comment count. Passed as a Parcelable extra.
 */
public class SpecialItem implements Parcelable {
    private int id;
    private String title;
    private String sketchText;
    private String cover;
    private int commentNum;
    private String createtime;

    /**
     * Leaves every field at its default, 0 for the ints and null for the strings, until the
     * setters fill it.
     */
    public SpecialItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, three strings, int, string; a new field must be appended here and read
        // at the same position in the Parcel constructor, or every later read takes the wrong
        // value.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.sketchText);
        dest.writeString(this.cover);
        dest.writeInt(this.commentNum);
        dest.writeString(this.createtime);
    }

    /**
     * Reads back exactly the sequence writeToParcel wrote; CREATOR calls it to rebuild the object
     * on the receiving side.
     */
    protected SpecialItem(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.sketchText = in.readString();
        this.cover = in.readString();
        this.commentNum = in.readInt();
        this.createtime = in.readString();
    }

    public static final Parcelable.Creator<SpecialItem> CREATOR = new Parcelable.Creator<SpecialItem>() {
        @Override
        public SpecialItem createFromParcel(Parcel source) {
            return new SpecialItem(source);
        }

        @Override
        public SpecialItem[] newArray(int size) {
            return new SpecialItem[size];
        }
    };
}
