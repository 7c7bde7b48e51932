/*
 * Holds one track's details, its comment, share and zam counts and a zam flag, and lets playback
 * code mark it as playing. Counts change either through setters or through selectedZam and
 * unSelectedZam, which move zamCount and isZam together. equals compares only the primitive
 * fields. writeToParcel and the Parcel constructor must list the fields in matching order.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.model.base.BaseMusic;

public class ServerMusicInfo extends BaseMusic {

    private String albumName;
    private int isZam;
    private String musicUrl;
    private String singerNationality;
    private String musicName;
    private int commentCount;
    private String singerName;
    private String coverUrl;
    private int shareCount;
    private long musicDuration;
    private int isOpen;
    private long musicId;
    private long createTime;
    private String hashCode;
    private int zamCount;
    /**
     * Starts false and changes only through setPlaying or the parcel. It is parceled and is part
     * of equals, so flipping it makes an otherwise equal copy compare unequal.
     */
    private boolean isPlaying = false;

    public ServerMusicInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ServerMusicInfo musicInfo = (ServerMusicInfo) o;
        return  isZam == musicInfo.isZam &&
                commentCount == musicInfo.commentCount &&
                shareCount == musicInfo.shareCount &&
                musicDuration == musicInfo.musicDuration &&
                isOpen == musicInfo.isOpen &&
                musicId == musicInfo.musicId &&
                createTime == musicInfo.createTime &&
                zamCount == musicInfo.zamCount &&
                isPlaying == musicInfo.isPlaying;
    }


    public String getAlbumName() {
        return albumName;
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

    public int getIsOpen() {
        return isOpen;
    }

    /**
     * True only for a positive stored value; selectedZam stores 1 and unSelectedZam stores 0.
     */
    public boolean getIsZam() {
        return isZam > 0;
    }

    public long getMusicDuration() {
        return musicDuration;
    }

    public long getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSingerNationality() {
        return singerNationality;
    }

    public int getZamCount() {
        return zamCount;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Adds one to zamCount, sets isZam to 1 and returns the new count, so 5 becomes 6. Nothing
     * checks the current flag, so two calls in a row add two.
     */
    public int selectedZam() {
        this.zamCount++;
        isZam = 1;
        return zamCount;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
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

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }

    public void setMusicId(long musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSingerNationality(String singerNationality) {
        this.singerNationality = singerNationality;
    }

    public void setZamCount(int zamCount) {
        this.zamCount = zamCount;
    }

    /**
     * Subtracts one from zamCount, clears isZam and returns the new count, so 6 becomes 5. There
     * is no floor, so a count of 0 becomes -1.
     */
    public int unSelectedZam() {
        this.zamCount--;
        isZam = 0;
        return zamCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumName);
        dest.writeInt(this.isZam);
        dest.writeString(this.musicUrl);
        dest.writeString(this.singerNationality);
        dest.writeString(this.musicName);
        dest.writeInt(this.commentCount);
        dest.writeString(this.singerName);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.shareCount);
        dest.writeLong(this.musicDuration);
        dest.writeInt(this.isOpen);
        dest.writeLong(this.musicId);
        dest.writeLong(this.createTime);
        dest.writeString(this.hashCode);
        dest.writeInt(this.zamCount);
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Must stay in step with writeToParcel field by field; a mismatch shifts every later value.
     */
    protected ServerMusicInfo(Parcel in) {
        this.albumName = in.readString();
        this.isZam = in.readInt();
        this.musicUrl = in.readString();
        this.singerNationality = in.readString();
        this.musicName = in.readString();
        this.commentCount = in.readInt();
        this.singerName = in.readString();
        this.coverUrl = in.readString();
        this.shareCount = in.readInt();
        this.musicDuration = in.readLong();
        this.isOpen = in.readInt();
        this.musicId = in.readLong();
        this.createTime = in.readLong();
        this.hashCode = in.readString();
        this.zamCount = in.readInt();
        this.isPlaying = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild instances through the protected Parcel constructor; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ServerMusicInfo> CREATOR = new Parcelable.Creator<ServerMusicInfo>() {
        @Override
        public ServerMusicInfo createFromParcel(Parcel source) {
            return new ServerMusicInfo(source);
        }

        @Override
        public ServerMusicInfo[] newArray(int size) {
            return new ServerMusicInfo[size];
        }
    };
}
