/*
 * Read-only data for one banner: callers branch on jumpType to decide what postId names, and show
 * title, sketchText and imageUrl.
 */
package com.teltevan.soulsoother.model;

/**
 * A home banner. jumpType 1 opens the article postId, 2 the topic postId.
 */
public class BannerInfo {
    private int jumpType;
    private int postId;
    private String title;
    private String sketchText;
    private String imageUrl;

    public int getJumpType() {
        return jumpType;
    }

    public int getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getSketchText() {
        return sketchText;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
