/*
 * Carries the title, artist and file path of a local song. The scanning code fills it through
 * setters, and it goes back to the caller through Java serialization.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

/**
 * A song found on the device by the media scan. Serializable, as it goes back in a result intent.
 */
public class MusicMode implements Serializable {
    /**
     * Every field stays null or 0 until its setter runs.
     */
    private String title;
    private String artist;
    private String path;
    private int albumId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }
}
