/*
 * Holds one transceiver post as a data object that can be written to and restored from an Android
 * Parcel, extending BaseMusic. Setters fill the fields. The Parcel path runs through
 * writeToParcel, the static CREATOR and the protected Parcel constructor. The constructor reads
 * the fields in exactly the order writeToParcel writes them. selectedZam and unSelectedZam change
 * the isZam flag and zamCount together.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.model.base.BaseMusic;

public class TransceiverInfo extends BaseMusic {
    /**
     * Stored as an int but read through getIsZam as a boolean, where any value above 0 counts as
     * set.
     */
    private int isZam;
    private String articleTitle;
    private String headUrl;
    private long transceiverId;
    private long userId;
    private int commentCount;
    private String coverUrl;
    private int shareCount;
    private String audioUrl;
    private String transceiverTitle;
    private int isOpen;
    private String articleAuthorName;
    private long createTime;
    private String hashCode;
    private String nickname;
    private String articleContent;
    private int zamCount;
    private long audioDuration;
    private String sketchContent;
    /**
     * Starts false and is set only through setPlaying, or restored from a parcel. It is part of
     * equals, so an item whose playing state changes no longer equals a copy taken before the
     * change.
     */
    private boolean isPlaying=false;
    public TransceiverInfo() {
    }

    /**
     * Two objects are equal only if they have the same runtime class and all numeric and boolean
     * fields match. No String field (titles, URLs, nickname, content) is compared, so two items
     * that differ only in text are equal. Because zamCount and isPlaying take part, objects equal
     * before selectedZam or setPlaying stop being equal after it.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        TransceiverInfo info = (TransceiverInfo) object;
        return isZam==info.isZam&&
                transceiverId==info.transceiverId&&
                userId==info.userId&&
                commentCount==info.commentCount&&
                shareCount==info.shareCount&&
                isOpen==info.isOpen&&
                createTime==info.createTime&&
                zamCount==info.zamCount&&
                audioDuration==info.audioDuration&&
                isPlaying==info.isPlaying;
    }

    public String getArticleAuthorName() {
        return articleAuthorName;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public long getAudioDuration() {
        return audioDuration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * Turns the stored int into a boolean: 1 gives true, while 0 or any negative value gives
     * false.
     */
    public boolean getIsZam() {
        return isZam>0;
    }

    public String getNickname() {
        return nickname;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSketchContent() {
        return sketchContent;
    }

    public long getTransceiverId() {
        return transceiverId;
    }

    public String getTransceiverTitle() {
        return transceiverTitle;
    }

    public long getUserId() {
        return userId;
    }

    public int getZamCount() {
        return zamCount;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Marks the item as set and increments the count first, so the new count is returned: zamCount
     * 4 becomes 5 and 5 is returned. The current isZam value is not checked, so a second call
     * returns 6.
     */
    public int selectedZam(){
        isZam=1;
        return ++zamCount;
    }

    public void setArticleAuthorName(String articleAuthorName) {
        this.articleAuthorName = articleAuthorName;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSketchContent(String sketchContent) {
        this.sketchContent = sketchContent;
    }

    public void setTransceiverId(long transceiverId) {
        this.transceiverId = transceiverId;
    }

    public void setTransceiverTitle(String transceiverTitle) {
        this.transceiverTitle = transceiverTitle;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setZamCount(int zamCount) {
        this.zamCount = zamCount;
    }

    /**
     * Clears the flag and decrements first, returning the new count: 5 becomes 4 and 4 is
     * returned. There is no lower bound, so a count of 0 becomes -1.
     */
    public int unSelectedZam(){
        isZam=0;
        return --zamCount;
    }
    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The Parcel constructor reads the same sequence, so
     * a field added, removed or moved here must change there at the same position, or every later
     * value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isZam);
        dest.writeString(this.articleTitle);
        dest.writeString(this.headUrl);
        dest.writeLong(this.transceiverId);
        dest.writeLong(this.userId);
        dest.writeInt(this.commentCount);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.shareCount);
        dest.writeString(this.audioUrl);
        dest.writeString(this.transceiverTitle);
        dest.writeInt(this.isOpen);
        dest.writeString(this.articleAuthorName);
        dest.writeLong(this.createTime);
        dest.writeString(this.hashCode);
        dest.writeString(this.nickname);
        dest.writeString(this.articleContent);
        dest.writeInt(this.zamCount);
        dest.writeLong(this.audioDuration);
        // A Parcel has no boolean write here, so the flag goes out as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeString(this.sketchContent);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. It
     * passes the parcel to the protected constructor and allocates typed arrays for parcelled
     * lists.
     */
    public static final Parcelable.Creator<TransceiverInfo> CREATOR = new Parcelable.Creator<TransceiverInfo>() {
        @Override
        public TransceiverInfo createFromParcel(Parcel parcel) {
            return new TransceiverInfo(parcel);
        }

        @Override
        public TransceiverInfo[] newArray(int size) {
            return new TransceiverInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step: int, string, string, long, long and so on. A null string
     * that was written comes back as null.
     */
    protected TransceiverInfo(Parcel in) {
        this.isZam = in.readInt();
        this.articleTitle = in.readString();
        this.headUrl = in.readString();
        this.transceiverId = in.readLong();
        this.userId = in.readLong();
        this.commentCount = in.readInt();
        this.coverUrl = in.readString();
        this.shareCount = in.readInt();
        this.audioUrl = in.readString();
        this.transceiverTitle = in.readString();
        this.isOpen = in.readInt();
        this.articleAuthorName = in.readString();
        this.createTime = in.readLong();
        this.hashCode = in.readString();
        this.nickname = in.readString();
        this.articleContent = in.readString();
        this.zamCount = in.readInt();
        this.audioDuration = in.readLong();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        this.isPlaying = in.readByte() != 0;
        this.sketchContent = in.readString();
    }
}
