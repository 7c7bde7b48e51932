/*
 * Summarises another user's public profile: uid, name, sex, icon URL and an isV2 value. It
 * implements Serializable but declares no serialVersionUID, so Java derives one from the class
 * shape, and adding or removing fields changes it.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public class OtherUserInfo implements Serializable {
    private String uid;
    private String name;
    private int sex;//0女  1 男
    private String iconurl;
    /**
     * Defaults to 1 when no value is set.
     */
    private int isV2 = 1;

    public String getIconurl() {
        return iconurl;
    }

    public int getIsV2() {
        return isV2;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getUid() {
        return uid;
    }


    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setIsV2(int isV2) {
        this.isV2 = isV2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
