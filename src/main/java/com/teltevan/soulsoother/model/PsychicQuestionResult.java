/*
 * Two read-only texts filled by parsing: resultText holds the headline outcome and resultDesc its
 * longer description.
 */
package com.teltevan.soulsoother.model;

/**
 * The outcome a psychological test ends on: a short result and its description.
 */
public class PsychicQuestionResult {
    private String resultText;
    private String resultDesc;

    public String getResultText() {
        return resultText;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
