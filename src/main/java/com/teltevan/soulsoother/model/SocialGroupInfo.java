/*
 * Built from a name and a value. The constructor leaves openCode null and no setter exists, so
 * getOpenCode returns null for any object made with this constructor.
 */
package com.teltevan.soulsoother.model;

/**
 * A fan group or account: its name, the number or id shown and copied, and an optional open code
 * that lets the app open the group directly.
 */
public class SocialGroupInfo {
    private String name;
    private String value;
    private String openCode;

    public SocialGroupInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getOpenCode() {
        return openCode;
    }
}
