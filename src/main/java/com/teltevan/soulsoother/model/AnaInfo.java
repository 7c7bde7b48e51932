/*
 * Holds one ana post as parsed from the server and hands it between screens through Java
 * serialization. Every field is read-only except commentCount, the one value that can change after
 * parsing.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;
import java.util.List;

/**
 * An ana post, passed to its detail screen as a Serializable extra. userId is boxed and
 * createTime holds milliseconds as text.
 */
public class AnaInfo implements Serializable {
    private int id;
    private int type;
    /**
     * userId is boxed, so a missing userId stays null; unboxing it into an int would throw.
     */
    private Integer userId;
    private String nickname;
    private String avatarPath;
    private String content;
    private String createTime;
    private List<String> picSrcs;
    /**
     * zam and zamCount are separate fields, and nothing here keeps them in step, unlike
     * SentenceInfo's selectedZam.
     */
    private boolean zam;
    private int zamCount;
    private int commentCount;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getPicSrcs() {
        return picSrcs;
    }

    public boolean isZam() {
        return zam;
    }

    public int getZamCount() {
        return zamCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
