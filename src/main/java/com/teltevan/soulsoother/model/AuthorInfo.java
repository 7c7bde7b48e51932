/*
 * Holds an author's id, name, picture source, description, type, subscription flag and list of
 * BookInfo, and parcels all of them together. The books are parcelled inside the author through
 * BookInfo.CREATOR, so a change to BookInfo's parcel format also changes this one.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthorInfo implements Parcelable {
    private long authorId;
    private String authorName;
    private String authorPicSrc;
    private String authorDesc;
    private List<BookInfo> bookList;
    /**
     * Stored as an int but read as a boolean by getIsSubscribe: values above zero mean subscribed,
     * so 1 reads true and 0 or -1 read false.
     */
    private int isSubscribe;
    private int authorType;

    public String getAuthorDesc() {
        return authorDesc;
    }

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPicSrc() {
        return authorPicSrc;
    }

    public int getAuthorType() {
        return authorType;
    }

    public List<BookInfo> getBookList() {
        return bookList;
    }

    public boolean getIsSubscribe() {
        return isSubscribe > 0;
    }

    public void setAuthorDesc(String authorDesc) {
        this.authorDesc = authorDesc;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorPicSrc(String authorPicSrc) {
        this.authorPicSrc = authorPicSrc;
    }

    public void setAuthorType(int authorType) {
        this.authorType = authorType;
    }

    public void setBookList(List<BookInfo> bookList) {
        this.bookList = bookList;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove Java's
     * implicit no-argument constructor.
     */
    public AuthorInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // authorType is written before isSubscribe, which differs from the declaration order; the
        // Parcel constructor follows this exact sequence, and the two must stay in step.
        dest.writeLong(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.authorPicSrc);
        dest.writeString(this.authorDesc);
        dest.writeInt(this.authorType);
        dest.writeInt(this.isSubscribe);
        dest.writeTypedList(this.bookList);
    }

    protected AuthorInfo(Parcel in) {
        this.authorId = in.readLong();
        this.authorName = in.readString();
        this.authorPicSrc = in.readString();
        this.authorDesc = in.readString();
        this.authorType = in.readInt();
        this.isSubscribe = in.readInt();
        // A null book list written by writeTypedList comes back as null here.
        this.bookList = in.createTypedArrayList(BookInfo.CREATOR);
    }

    public static final Creator<AuthorInfo> CREATOR = new Creator<AuthorInfo>() {
        @Override
        public AuthorInfo createFromParcel(Parcel source) {
            return new AuthorInfo(source);
        }

        @Override
        public AuthorInfo[] newArray(int size) {
            return new AuthorInfo[size];
        }
    };
}
