/*
 * Holds one special's id, title, content, cover, comment count and creation time, with a setter
 * for every field. It crosses screens as a Parcelable. The content screen can call setCommentNum
 * and send the object back, so the list side receives the new count in the same object.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A special (a themed collection). Passed between the list and its content screen as a
 * Parcelable; the content screen hands it back with the new comment count.
 */
public class SpecialInfo implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String cover;
    private int commentNum;
    /**
     * createTime is kept as text, unlike the long in SentenceInfo.
     */
    private String createTime;

    /**
     * Leaves id and commentNum at 0 and the texts null.
     */
    public SpecialInfo() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, title, content, cover, commentNum, createTime. The Parcel constructor
        // reads them back in this same order, so a field added here must be read at the matching
        // place there.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.cover);
        dest.writeInt(this.commentNum);
        dest.writeString(this.createTime);
    }

    protected SpecialInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.cover = in.readString();
        this.commentNum = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the object from a Parcel;
     * newArray supplies arrays of the right type.
     */
    public static final Parcelable.Creator<SpecialInfo> CREATOR = new Parcelable.Creator<SpecialInfo>() {
        @Override
        public SpecialInfo createFromParcel(Parcel source) {
            return new SpecialInfo(source);
        }

        @Override
        public SpecialInfo[] newArray(int size) {
            return new SpecialInfo[size];
        }
    };
}
