/*
 * Wraps one url with a getter and setter; it is Serializable so a list of them fits in an intent
 * extra.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

/**
 * One picture url for the photo browser, passed in a Serializable list.
 */
public class ImageData implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
