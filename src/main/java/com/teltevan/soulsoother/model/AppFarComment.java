/*
 * Holds one comment on a far post, keyed by id, userId and farId, with optional parentId, floor,
 * parentFloor and replyUserId for replies, plus the text and a seen flag. It can also carry the
 * post as appFar, the author's UserInfo and the parent comment as a full AppFarComment, so a reply
 * can be shown next to what it answers. The accessors only store and return values, and nothing
 * keeps the ids and the nested objects in step.
 */
package com.teltevan.soulsoother.model;

import com.teltevan.soulsoother.model.base.BaseComment;

public class AppFarComment extends BaseComment{
    private int id;
    private int userId;
    private int farId;
    /**
     * Integer rather than int, so missing parent, floor and reply data can stay null; unboxing a
     * null Integer into an int throws NullPointerException.
     */
    private Integer parentId;
    private Integer floor;
    private Integer parentFloor;
    private Integer replyUserId;
    private String content;
    private boolean isSee;

    private FarInfo appFar;
    private UserInfo userInfo;
    /**
     * Has the same type as this class, so replies can chain; nothing here limits the depth or
     * checks for a cycle.
     */
    private AppFarComment parentComment;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFarId() {
        return farId;
    }

    public void setFarId(int farId) {
        this.farId = farId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public Integer getParentFloor() {
        return parentFloor;
    }

    public void setParentFloor(Integer parentFloor) {
        this.parentFloor = parentFloor;
    }

    public Integer getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(Integer replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public FarInfo getAppFar() {
        return appFar;
    }

    public void setAppFar(FarInfo appFar) {
        this.appFar = appFar;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AppFarComment getParentComment() {
        return parentComment;
    }

    public void setParentComment(AppFarComment parentComment) {
        this.parentComment = parentComment;
    }

    public boolean isSee() {
        return isSee;
    }

    public void setSee(boolean see) {
        isSee = see;
    }


}
