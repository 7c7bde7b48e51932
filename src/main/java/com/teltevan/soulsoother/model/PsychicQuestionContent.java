/*
 * Holds one question content entry: an int id, string ids for the entry and for its question, a
 * sketch text, and a list of PsychicQuestionContentItem entries.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class PsychicQuestionContent {
  private int id;
  private String questionContentId;
  private String questionId;
  private String sketchContent;
  /**
   * Items have their own questionContentId and nextQuestionContentId strings, so the links between
   * entries are held as ids, not object references; this list is null until set.
   */
  private List<PsychicQuestionContentItem> contentItemList;

  public List<PsychicQuestionContentItem> getContentItemList() {
    return contentItemList;
  }

  public void setContentItemList(List<PsychicQuestionContentItem> contentItemList) {
    this.contentItemList = contentItemList;
  }

  public String getQuestionContentId() {
    return questionContentId;
  }

  public void setQuestionContentId(String questionContentId) {
    this.questionContentId = questionContentId;
  }

  public String getQuestionId() {
    return questionId;
  }

  public void setQuestionId(String questionId) {
    this.questionId = questionId;
  }

  public String getSketchContent() {
    return sketchContent;
  }

  public void setSketchContent(String sketchContent) {
    this.sketchContent = sketchContent;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }
}
