/*
 * Serializable counters for a user's profile, covering fans, follows, far posts and far
 * collections, plus whether the viewer follows that user.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public class SocialInfo implements Serializable {

    /**
     * Plain ints, so any count that is never set reads as 0.
     */
    private int fansNum;
    private int followNum;

    private int farCollectNum;
    private int farNum;


    /**
     * Explicitly false, which is also the Java default; setFollow is the only place it changes.
     */
    private boolean isFollow = false;


    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFarNum() {
        return farNum;
    }

    public void setFarNum(int farNum) {
        this.farNum = farNum;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getFarCollectNum() {
        return farCollectNum;
    }

    public void setFarCollectNum(int farCollectNum) {
        this.farCollectNum = farCollectNum;
    }
}
