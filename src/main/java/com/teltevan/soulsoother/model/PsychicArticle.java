/*
 * Holds a read-only title and body with no setters, so their values come from parsing or
 * deserialization.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

/**
 * An article of the psychic section; content is HTML. Passed as a Serializable extra.
 */
public class PsychicArticle implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
