/*
 * Carries a listed user's uid, nickname, head image and follow flag for display; it has getters
 * only, so callers read these values but cannot change them.
 */
package com.teltevan.soulsoother.model;

/**
 * One row of a fans or follow list. Any positive isFollow means the viewer follows this user.
 */
public class UserFollow {
    private int uid;
    private String nickname;
    private String headImg;
    private int isFollow;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsFollow() {
        return isFollow;
    }
}
