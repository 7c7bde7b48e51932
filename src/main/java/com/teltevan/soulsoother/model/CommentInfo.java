/*
 * Holds one comment and, through childList, its replies, and carries it across a Parcel. Two
 * groups of fields sit side by side. One is int-keyed with createtime as a string; the other is
 * keyed by the long commentId, userId and parentCommentId with createTime as a long. Both groups
 * are written and read in full. The int flags isZam, isVip and isHot are exposed as booleans that
 * are true only above zero. The paging ints are only stored, exposed through accessors and
 * parcelled.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data holder for a comment entry. Parcelable, so a comment being answered can be kept in a
 * Bundle.
 */
public class CommentInfo implements Parcelable {

    /**
     * First field group. Its getters and setters keep the capital prefix letter, as in getCUid and
     * setPId.
     */
    private int cId;
    private String cNickname;
    private String createtime;
    private int cUid;
    private String pNickname;
    private String cHeadUrl;
    private String pContent;
    private int pUid;
    private int pId;

    /**
     * Second field group. headUrl, isVip, createTime, isHot, replyCommentId, replayUserId and
     * replayUserNickname have getters but no setters. Within this class only the Parcel
     * constructor assigns them.
     */
    private int itemType;
    private int postId;
    private int parentId;
    private int isZam;
    private int zamNum;
    private String content;
    private long commentId;
    private long userId;
    private String nickname;
    private String headUrl;
    private int isVip;
    private long createTime;
    private int isHot;
    private long parentCommentId;
    private long replyCommentId;
    private long replayUserId;
    private String replayUserNickname;
    private int childNum;
    /**
     * Replies to this comment, each a full CommentInfo. It may be null, and writeTypedList and
     * createTypedArrayList carry a null list through as null.
     */
    private List<CommentInfo> childList;
    /**
     * Paging state of a parent's replies: how many replies were added locally (offset), and the
     * loadEndIndex and currCommentIndex of the last reply page (CommentDataInfo).
     */
    private int offset;
    private int loadEndIndex;
    private int currCommentIndex;

    /**
     * Turns the stored int into a flag: 1 or 5 give true, while 0 or -1 give false. setIsZam stays
     * an int setter, so the getter and setter types differ.
     */
    public boolean getIsZam() {
        return isZam>0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCUid() {
        return cUid;
    }

    public void setCUid(int cUid) {
        this.cUid = cUid;
    }


    public int getPId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public int getPUid() {
        return pUid;
    }

    public void setPUid(int pUid) {
        this.pUid = pUid;
    }

    public String getCNickname() {
        return cNickname;
    }

    public void setCNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public int getZamNum() {
        return zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
    }

    public String getCHeadUrl() {
        return cHeadUrl;
    }

    public void setCHeadUrl(String cHeadUrl) {
        this.cHeadUrl = cHeadUrl;
    }

    public String getPContent() {
        return pContent;
    }

    public void setPContent(String pContent) {
        this.pContent = pContent;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public String getPNickname() {
        return pNickname;
    }

    public void setPNickname(String pNickname) {
        this.pNickname = pNickname;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Any positive isVip counts as VIP.
     */
    public boolean getIsVip() {
        return isVip > 0;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Same rule as getIsZam: true only when isHot is above zero.
     */
    public boolean getIsHot() {
        return isHot > 0;
    }

    public long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public long getReplyCommentId() {
        return replyCommentId;
    }

    public long getReplayUserId() {
        return replayUserId;
    }

    public String getReplayUserNickname() {
        return replayUserNickname;
    }

    public int getChildNum() {
        return childNum;
    }

    /**
     * childNum is stored apart from childList and is not kept in step with the list's size here.
     */
    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    /**
     * Returns the stored list itself, so a caller that adds replies to it changes this object's
     * list.
     */
    public List<CommentInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<CommentInfo> childList) {
        this.childList = childList;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLoadEndIndex() {
        return loadEndIndex;
    }

    public void setLoadEndIndex(int loadEndIndex) {
        this.loadEndIndex = loadEndIndex;
    }

    public int getCurrCommentIndex() {
        return currCommentIndex;
    }

    public void setCurrCommentIndex(int currCommentIndex) {
        this.currCommentIndex = currCommentIndex;
    }

    /**
     * Leaves every int and long at zero, so all boolean getters return false, and leaves childList
     * null until it is set.
     */
    public CommentInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. The Parcel constructor reads by position, so any
        // insertion, removal or type change must be mirrored there at the same position, or every
        // later field is read from the wrong bytes.
        dest.writeInt(this.cId);
        dest.writeString(this.cNickname);
        dest.writeString(this.createtime);
        dest.writeInt(this.cUid);
        dest.writeString(this.pNickname);
        dest.writeString(this.cHeadUrl);
        dest.writeString(this.pContent);
        dest.writeInt(this.pUid);
        dest.writeInt(this.pId);
        dest.writeInt(this.itemType);
        dest.writeInt(this.postId);
        dest.writeInt(this.parentId);
        dest.writeInt(this.isZam);
        dest.writeInt(this.zamNum);
        dest.writeString(this.content);
        dest.writeLong(this.commentId);
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.headUrl);
        dest.writeInt(this.isVip);
        dest.writeLong(this.createTime);
        dest.writeInt(this.isHot);
        dest.writeLong(this.parentCommentId);
        dest.writeLong(this.replyCommentId);
        dest.writeLong(this.replayUserId);
        dest.writeString(this.replayUserNickname);
        dest.writeInt(this.childNum);
        // Each child is written through its own writeToParcel, so a reply that has its own
        // childList is written recursively. The three paging ints follow the whole list and must
        // be read after it.
        dest.writeTypedList(this.childList);
        dest.writeInt(this.offset);
        dest.writeInt(this.loadEndIndex);
        dest.writeInt(this.currCommentIndex);
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CommentInfo(Parcel in) {
        this.cId = in.readInt();
        this.cNickname = in.readString();
        this.createtime = in.readString();
        this.cUid = in.readInt();
        this.pNickname = in.readString();
        this.cHeadUrl = in.readString();
        this.pContent = in.readString();
        this.pUid = in.readInt();
        this.pId = in.readInt();
        this.itemType = in.readInt();
        this.postId = in.readInt();
        this.parentId = in.readInt();
        this.isZam = in.readInt();
        this.zamNum = in.readInt();
        this.content = in.readString();
        this.commentId = in.readLong();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.headUrl = in.readString();
        this.isVip = in.readInt();
        this.createTime = in.readLong();
        this.isHot = in.readInt();
        this.parentCommentId = in.readLong();
        this.replyCommentId = in.readLong();
        this.replayUserId = in.readLong();
        this.replayUserNickname = in.readString();
        this.childNum = in.readInt();
        // Rebuilds the children through CREATOR, recursing into each child's own childList. It
        // gives null when a null list was written.
        this.childList = in.createTypedArrayList(CommentInfo.CREATOR);
        this.offset = in.readInt();
        this.loadEndIndex = in.readInt();
        this.currCommentIndex = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild instances. It is also passed to createTypedArrayList above
     * for the nested replies.
     */
    public static final Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel source) {
            return new CommentInfo(source);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

}
