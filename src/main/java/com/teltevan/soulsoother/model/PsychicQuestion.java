/*
 * Holds a test's id, title, picture url, summary and total, all read-only, and travels between
 * screens through Java serialization.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

/**
 * A psychological test as listed; passed between the test screens as a Serializable extra.
 * questionId is text, as in PsychicQuestionContent.
 */
public class PsychicQuestion implements Serializable {
    private String questionId;
    private String title;
    private String imgUrl;
    private String sketchContent;
    /**
     * total is an int, so it stays 0 when the field is absent from the parsed data.
     */
    private int total;

    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSketchContent() {
        return sketchContent;
    }

    public int getTotal() {
        return total;
    }
}
