/*
 * Describes a book: its id, name, author id and name, introduction, picture source and source
 * type. It is parcelled either on its own or nested in AuthorInfo's book list. Values are stored
 * and returned unchanged, and the setters do no checks.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookInfo implements Parcelable {
    /**
     * Starts at -1 rather than 0 for objects built by the no-argument constructor until setBookId
     * runs; the Parcel constructor overwrites it with the parcelled id.
     */
    private long bookId = -1L;
    private String bookName;
    private long authorId;
    private String bookIntroduce;
    private String bookPicSrc;
    private String authorName;
    private int sourceType;

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookIntroduce() {
        return bookIntroduce;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPicSrc() {
        return bookPicSrc;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookIntroduce(String bookIntroduce) {
        this.bookIntroduce = bookIntroduce;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPicSrc(String bookPicSrc) {
        this.bookPicSrc = bookPicSrc;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public BookInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is long, string, long, string, string, string, int; the Parcel constructor
        // reads in this exact order, so reordering either side shifts every later value.
        dest.writeLong(this.bookId);
        dest.writeString(this.bookName);
        dest.writeLong(this.authorId);
        dest.writeString(this.bookIntroduce);
        dest.writeString(this.bookPicSrc);
        dest.writeString(this.authorName);
        dest.writeInt(this.sourceType);
    }

    protected BookInfo(Parcel in) {
        this.bookId = in.readLong();
        this.bookName = in.readString();
        this.authorId = in.readLong();
        this.bookIntroduce = in.readString();
        this.bookPicSrc = in.readString();
        this.authorName = in.readString();
        this.sourceType = in.readInt();
    }

    public static final Creator<BookInfo> CREATOR = new Creator<BookInfo>() {
        @Override
        public BookInfo createFromParcel(Parcel source) {
            return new BookInfo(source);
        }

        @Override
        public BookInfo[] newArray(int size) {
            return new BookInfo[size];
        }
    };
}
