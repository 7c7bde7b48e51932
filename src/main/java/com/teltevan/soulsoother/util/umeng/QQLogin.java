/*
 * Holds the four profile fields; they are set only by Gson matching the map keys to the field
 * names, since there are no setters.
 */
package com.teltevan.soulsoother.util.umeng;

/**
 * The QQ profile that UMLoginHelper hands over as a map, read through JsonHelper; the field names
 * are the map's keys.
 */
public class QQLogin {
    private String openid;
    private String name;
    private String gender;
    private String iconurl;

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }
}
