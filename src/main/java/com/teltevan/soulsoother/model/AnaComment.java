/*
 * Holds one comment on an ana post: its id, the author's userId, the anaId it belongs to, an
 * optional parentId and replyUserId when it answers another comment, and its text. It also carries
 * display data filled in for the list: nickname, avatarPath, the post itself as appAna, the like
 * state zam with zamCount, a seen flag, and the reply it targets as toReply. Every accessor only
 * reads or writes a field; nothing is computed or checked.
 */
package com.teltevan.soulsoother.model;

import com.teltevan.soulsoother.model.base.BaseComment;

public class AnaComment extends BaseComment{

    private int id;
    /**
     * Defaults to 2 for every new instance. AnaDetailActivity passes this value to the presenter's
     * toggleZam along with the comment id.
     */
    private int type = 2;
    private int userId;
    private int anaId;
    /**
     * Boxed so that a top-level comment can leave this and replyUserId null; an int field would
     * have to hold 0 instead.
     */
    private Integer parentId;
    private Integer replyUserId;
    private String content;

    private String nickname;
    private String avatarPath;
    private AnaInfo appAna;

    private boolean zam;
    private int zamCount;
    private boolean isSee;
    private AnaReplyComment toReply;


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

    public int getAnaId() {
        return anaId;
    }

    public void setAnaId(int anaId) {
        this.anaId = anaId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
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

    /**
     * Reads createTime, which is inherited from BaseComment because this class declares no such
     * field; the setter below writes the same inherited field.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public AnaInfo getAppAna() {
        return appAna;
    }

    public void setAppAna(AnaInfo appAna) {
        this.appAna = appAna;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getZamCount() {
        return zamCount;
    }

    public void setZamCount(int zamCount) {
        this.zamCount = zamCount;
    }

    public boolean isZam() {
        return zam;
    }

    public void setZam(boolean zam) {
        this.zam = zam;
    }

    public AnaReplyComment getToReply() {
        return toReply;
    }

    public void setToReply(AnaReplyComment toReply) {
        this.toReply = toReply;
    }

    public boolean isSee() {
        return isSee;
    }

    public void setSee(boolean see) {
        isSee = see;
    }
}
