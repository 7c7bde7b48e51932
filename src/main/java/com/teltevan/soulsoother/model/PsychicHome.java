/*
 * Bundles a list of PsychicFm items and a list of PsychicQuestion items into one object; both
 * lists are null until set and are stored by reference.
 */
package com.teltevan.soulsoother.model;

import java.util.List;

public class PsychicHome {
  List<PsychicFm> fmList;
  List<PsychicQuestion> questionList;

  public List<PsychicQuestion> getQuestionList() {
    return questionList;
  }

  public void setQuestionList(List<PsychicQuestion> questionList) {
    this.questionList = questionList;
  }

  public List<PsychicFm> getFmList() {
    return fmList;
  }

  public void setFmList(List<PsychicFm> fmList) {
    this.fmList = fmList;
  }
}
