/*
 * Carries a user's counters as one object that can be passed through an Android Parcel: comment,
 * follow, subscribe, fan and zam counts, notice and sentence counts, a VIP flag, an expiry time
 * and a score. Setters or the Parcel constructor fill the fields, and getters read them back
 * without any conversion. writeToParcel and the protected constructor share one fixed field order
 * that defines the parcel layout. CREATOR lets Android rebuild the object from that layout.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no equals or validation logic. Each value is stored and returned exactly as set.
 */
public class UserDataInfo implements Parcelable {
    /**
     * These comment counters, like every int field here, stay 0 until a setter or the Parcel
     * constructor assigns them.
     */
    private int commentMsgNum;
    private int articleCommentMsgNum;
    private int topicCommentMsgNum;
    private int musicCommentMsgNum;
    private int transceiverCommentMsgNum;
    private int followNum;
    private int subscribeNum;
    private int zamMsgNum;
    private int zamNum;
    private int newFriendSentenceNum;
    private int followMsgNum;
    private int fansNum;
    /**
     * Kept as a raw int rather than a boolean, so callers decide what counts as VIP.
     */
    private int isVip;
    /**
     * The only long field. Its position in the parcel, after isVip, must be read with readLong, or
     * every later counter shifts.
     */
    private long expiryTime;
    private int commentZamMsgNum;
    private int commentZamNum;
    private int articleCommentZamMsgNum;
    private int articleCommentZamNum;
    private int topicCommentZamMsgNum;
    private int topicCommentZamNum;
    private int musicCommentZamMsgNum;
    private int musicCommentZamNum;
    private int transceiverCommentZamMsgNum;
    private int transceiverCommentZamNum;
    private int transceiverZamNum;
    private int transceiverZamMsgNum;
    private int newSubscribeSentenceNum;
    private int userScore;
    private int articleZamNum;
    private int articleZamMsgNum;
    private int newNoticeNum;

    /**
     * Leaves all 30 int fields and expiryTime at 0, which serves as the empty state before data is
     * filled in.
     */
    public UserDataInfo() {
    }

    /**
     * The getters follow alphabetical order, not the field order. Use the field declarations, not
     * this list, when changing the parcel layout.
     */
    public int getArticleCommentMsgNum() {
        return articleCommentMsgNum;
    }

    public int getArticleCommentZamMsgNum() {
        return articleCommentZamMsgNum;
    }

    public int getArticleCommentZamNum() {
        return articleCommentZamNum;
    }

    public int getArticleZamMsgNum() {
        return articleZamMsgNum;
    }

    public int getArticleZamNum() {
        return articleZamNum;
    }

    public int getCommentMsgNum() {
        return commentMsgNum;
    }

    public int getCommentZamMsgNum() {
        return commentZamMsgNum;
    }

    public int getCommentZamNum() {
        return commentZamNum;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowMsgNum() {
        return followMsgNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    /**
     * Returns the stored int unchanged, unlike a boolean getter, so a caller gets whatever number
     * was set or parcelled.
     */
    public int getIsVip() {
        return isVip;
    }

    public int getMusicCommentMsgNum() {
        return musicCommentMsgNum;
    }

    public int getMusicCommentZamMsgNum() {
        return musicCommentZamMsgNum;
    }

    public int getMusicCommentZamNum() {
        return musicCommentZamNum;
    }

    public int getNewFriendSentenceNum() {
        return newFriendSentenceNum;
    }

    public int getNewNoticeNum() {
        return newNoticeNum;
    }

    public int getNewSubscribeSentenceNum() {
        return newSubscribeSentenceNum;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public int getTopicCommentMsgNum() {
        return topicCommentMsgNum;
    }

    public int getTopicCommentZamMsgNum() {
        return topicCommentZamMsgNum;
    }

    public int getTopicCommentZamNum() {
        return topicCommentZamNum;
    }

    public int getTransceiverCommentMsgNum() {
        return transceiverCommentMsgNum;
    }

    public int getTransceiverCommentZamMsgNum() {
        return transceiverCommentZamMsgNum;
    }

    public int getTransceiverCommentZamNum() {
        return transceiverCommentZamNum;
    }

    public int getTransceiverZamMsgNum() {
        return transceiverZamMsgNum;
    }

    public int getTransceiverZamNum() {
        return transceiverZamNum;
    }

    public int getUserScore() {
        return userScore;
    }

    public int getZamMsgNum() {
        return zamMsgNum;
    }

    public int getZamNum() {
        return zamNum;
    }

    /**
     * The setters store any value, including negative numbers, and the same value is later written
     * to the parcel.
     */
    public void setArticleCommentMsgNum(int articleCommentMsgNum) {
        this.articleCommentMsgNum = articleCommentMsgNum;
    }

    public void setArticleCommentZamMsgNum(int articleCommentZamMsgNum) {
        this.articleCommentZamMsgNum = articleCommentZamMsgNum;
    }

    public void setArticleCommentZamNum(int articleCommentZamNum) {
        this.articleCommentZamNum = articleCommentZamNum;
    }

    public void setArticleZamMsgNum(int articleZamMsgNum) {
        this.articleZamMsgNum = articleZamMsgNum;
    }

    public void setArticleZamNum(int articleZamNum) {
        this.articleZamNum = articleZamNum;
    }

    public void setCommentMsgNum(int commentMsgNum) {
        this.commentMsgNum = commentMsgNum;
    }

    public void setCommentZamMsgNum(int commentZamMsgNum) {
        this.commentZamMsgNum = commentZamMsgNum;
    }

    public void setCommentZamNum(int commentZamNum) {
        this.commentZamNum = commentZamNum;
    }

    /**
     * Takes a long to match the field's type. Passing an int widens without loss.
     */
    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowMsgNum(int followMsgNum) {
        this.followMsgNum = followMsgNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setMusicCommentMsgNum(int musicCommentMsgNum) {
        this.musicCommentMsgNum = musicCommentMsgNum;
    }

    public void setMusicCommentZamMsgNum(int musicCommentZamMsgNum) {
        this.musicCommentZamMsgNum = musicCommentZamMsgNum;
    }

    public void setMusicCommentZamNum(int musicCommentZamNum) {
        this.musicCommentZamNum = musicCommentZamNum;
    }

    public void setNewFriendSentenceNum(int newFriendSentenceNum) {
        this.newFriendSentenceNum = newFriendSentenceNum;
    }

    public void setNewNoticeNum(int newNoticeNum) {
        this.newNoticeNum = newNoticeNum;
    }

    public void setNewSubscribeSentenceNum(int newSubscribeSentenceNum) {
        this.newSubscribeSentenceNum = newSubscribeSentenceNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public void setTopicCommentMsgNum(int topicCommentMsgNum) {
        this.topicCommentMsgNum = topicCommentMsgNum;
    }

    public void setTopicCommentZamMsgNum(int topicCommentZamMsgNum) {
        this.topicCommentZamMsgNum = topicCommentZamMsgNum;
    }

    public void setTopicCommentZamNum(int topicCommentZamNum) {
        this.topicCommentZamNum = topicCommentZamNum;
    }

    public void setTransceiverCommentMsgNum(int transceiverCommentMsgNum) {
        this.transceiverCommentMsgNum = transceiverCommentMsgNum;
    }

    public void setTransceiverCommentZamMsgNum(int transceiverCommentZamMsgNum) {
        this.transceiverCommentZamMsgNum = transceiverCommentZamMsgNum;
    }

    public void setTransceiverCommentZamNum(int transceiverCommentZamNum) {
        this.transceiverCommentZamNum = transceiverCommentZamNum;
    }

    public void setTransceiverZamMsgNum(int transceiverZamMsgNum) {
        this.transceiverZamMsgNum = transceiverZamMsgNum;
    }

    public void setTransceiverZamNum(int transceiverZamNum) {
        this.transceiverZamNum = transceiverZamNum;
    }

    public void setUserScore(int userScore) {
        this.userScore = userScore;
    }

    public void setZamMsgNum(int zamMsgNum) {
        this.zamMsgNum = zamMsgNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
    }

    /**
     * Returns 0 because only ints and one long are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 31 values, 30 ints and one long, in field declaration order. The constructor below
     * reads them back by position alone, so any new field must be added at the same place in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentMsgNum);
        dest.writeInt(this.articleCommentMsgNum);
        dest.writeInt(this.topicCommentMsgNum);
        dest.writeInt(this.musicCommentMsgNum);
        dest.writeInt(this.transceiverCommentMsgNum);
        dest.writeInt(this.followNum);
        dest.writeInt(this.subscribeNum);
        dest.writeInt(this.zamMsgNum);
        dest.writeInt(this.zamNum);
        dest.writeInt(this.newFriendSentenceNum);
        dest.writeInt(this.followMsgNum);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.isVip);
        // The single writeLong in the sequence, at position 14. The reader calls readLong at the
        // same point to stay aligned.
        dest.writeLong(this.expiryTime);
        dest.writeInt(this.commentZamMsgNum);
        dest.writeInt(this.commentZamNum);
        dest.writeInt(this.articleCommentZamMsgNum);
        dest.writeInt(this.articleCommentZamNum);
        dest.writeInt(this.topicCommentZamMsgNum);
        dest.writeInt(this.topicCommentZamNum);
        dest.writeInt(this.musicCommentZamMsgNum);
        dest.writeInt(this.musicCommentZamNum);
        dest.writeInt(this.transceiverCommentZamMsgNum);
        dest.writeInt(this.transceiverCommentZamNum);
        dest.writeInt(this.transceiverZamNum);
        dest.writeInt(this.transceiverZamMsgNum);
        dest.writeInt(this.newSubscribeSentenceNum);
        dest.writeInt(this.userScore);
        dest.writeInt(this.articleZamNum);
        dest.writeInt(this.articleZamMsgNum);
        // newNoticeNum is written last, so a field appended after it must also be read last in the
        // constructor.
        dest.writeInt(this.newNoticeNum);
    }

    /**
     * Android finds this public static field by its name to recreate objects, using the Parcel
     * constructor for single items and newArray for typed arrays.
     */
    public static final Creator<UserDataInfo> CREATOR = new Creator<UserDataInfo>() {
        @Override
        public UserDataInfo createFromParcel(Parcel parcel) {
            return new UserDataInfo(parcel);
        }

        @Override
        public UserDataInfo[] newArray(int size) {
            return new UserDataInfo[size];
        }
    };

    /**
     * Reads the values back in the exact order writeToParcel wrote them. Swapping two reads of the
     * same type puts one counter's value into the other without any error.
     */
    protected UserDataInfo(Parcel in) {
        this.commentMsgNum = in.readInt();
        this.articleCommentMsgNum = in.readInt();
        this.topicCommentMsgNum = in.readInt();
        this.musicCommentMsgNum = in.readInt();
        this.transceiverCommentMsgNum = in.readInt();
        this.followNum = in.readInt();
        this.subscribeNum = in.readInt();
        this.zamMsgNum = in.readInt();
        this.zamNum = in.readInt();
        this.newFriendSentenceNum = in.readInt();
        this.followMsgNum = in.readInt();
        this.fansNum = in.readInt();
        this.isVip = in.readInt();
        // Matches the writeLong for expiryTime. Reading it as an int here would misplace all 17
        // values that follow.
        this.expiryTime = in.readLong();
        this.commentZamMsgNum = in.readInt();
        this.commentZamNum = in.readInt();
        this.articleCommentZamMsgNum = in.readInt();
        this.articleCommentZamNum = in.readInt();
        this.topicCommentZamMsgNum = in.readInt();
        this.topicCommentZamNum = in.readInt();
        this.musicCommentZamMsgNum = in.readInt();
        this.musicCommentZamNum = in.readInt();
        this.transceiverCommentZamMsgNum = in.readInt();
        this.transceiverCommentZamNum = in.readInt();
        this.transceiverZamNum = in.readInt();
        this.transceiverZamMsgNum = in.readInt();
        this.newSubscribeSentenceNum = in.readInt();
        this.userScore = in.readInt();
        this.articleZamNum = in.readInt();
        this.articleZamMsgNum = in.readInt();
        // The final read mirrors the final write, so the parcel is fully consumed for this object.
        this.newNoticeNum = in.readInt();
    }
}
