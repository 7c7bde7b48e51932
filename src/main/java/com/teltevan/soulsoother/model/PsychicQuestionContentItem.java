/*
 * Holds one item of a question content entry as an int id, a sketch text and three string ids.
 */
package com.teltevan.soulsoother.model;

public class PsychicQuestionContentItem {
  private int id;
  private String sketchContent;
  /**
   * The questionContentId, nextQuestionContentId and resultId fields link this item to other
   * records by id only. Any of them may be null, and this class never checks them against each
   * other.
   */
  private String questionContentId;
  private String nextQuestionContentId;
  private String resultId;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getSketchContent() {
    return sketchContent;
  }

  public void setSketchContent(String sketchContent) {
    this.sketchContent = sketchContent;
  }

  public String getQuestionContentId() {
    return questionContentId;
  }

  public void setQuestionContentId(String questionContentId) {
    this.questionContentId = questionContentId;
  }

  public String getNextQuestionContentId() {
    return nextQuestionContentId;
  }

  public void setNextQuestionContentId(String nextQuestionContentId) {
    this.nextQuestionContentId = nextQuestionContentId;
  }

  public String getResultId() {
    return resultId;
  }

  public void setResultId(String resultId) {
    this.resultId = resultId;
  }
}
