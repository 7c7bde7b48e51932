package com.teltevan.soulsoother.util.umeng;

/**
 * The user data a QQ sign-in hands back, under the sign-in map's keys.
 */
public class QQLogin {
    private String openid;
    private String name;
    private String iconurl;
    private String gender;

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getGender() {
        return gender;
    }
}
