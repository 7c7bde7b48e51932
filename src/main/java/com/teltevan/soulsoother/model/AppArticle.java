/*
 * Serializable holder for an article entry: id, title, fromSource, a sketchContent excerpt and
 * whether the current user has collected it. Because it is Serializable, an instance can be put
 * into an Intent or a Bundle with putExtra. Every accessor only reads or writes a field.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public class AppArticle implements Serializable {
    private int id;
    private String title;
    private String fromSource;
    private String sketchContent;

    private boolean isCollection;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public String getSketchContent() {
        return sketchContent;
    }

    public void setSketchContent(String sketchContent) {
        this.sketchContent = sketchContent;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }
}
