/*
 * Describes a track and cannot be changed once built: there is one constructor and no setters, so
 * changing the track means creating a new MusicInfo.
 */
package com.teltevan.soulsoother.model;

/**
 * What the player holds for the track it plays: the id of the server item, a display title, the
 * audio url, the cover url and the kind of item (2 music, 3 transceiver).
 */
public class MusicInfo {
    /**
     * The id is a long, so server ids beyond the int range fit.
     */
    private long id;
    private String title;
    private String url;
    private String coverUrl;
    /**
     * type is not checked; any int is stored as given.
     */
    private int type;

    public MusicInfo(long id, String title, String url, String coverUrl, int type) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.coverUrl = coverUrl;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getType() {
        return type;
    }
}
