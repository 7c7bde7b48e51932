/*
 * Holds one audio item's data as plain fields with getters and setters: a title and an anchor, two
 * image addresses, an mp3 address, a source address, a sketch text, a duration and an insert time,
 * plus an int id next to a string pk. Because it implements Serializable and every field is an
 * instance field, Java serialization writes all of them.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;

public class PsychicFm implements Serializable {
  /**
   * The int id and the String pk are separate fields, and nothing in this class keeps them in
   * step.
   */
  private int id;
  private String title;
  private String anchor;
  private String imgUrl;
  private String selfImgUrl;
  private String mp3Url;
  private String sourceUrl;
  private String pk;
  /**
   * Duration and insertTime are stored as text, and nothing here parses or checks their format.
   */
  private String duration;
  private String sketchContent;
  private String insertTime;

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

  public String getSketchContent() {
    return sketchContent;
  }

  public void setSketchContent(String sketchContent) {
    this.sketchContent = sketchContent;
  }

  public String getAnchor() {
    return anchor;
  }

  public void setAnchor(String anchor) {
    this.anchor = anchor;
  }

  public String getMp3Url() {
    return mp3Url;
  }

  public void setMp3Url(String mp3Url) {
    this.mp3Url = mp3Url;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getInsertTime() {
    return insertTime;
  }

  public void setInsertTime(String insertTime) {
    this.insertTime = insertTime;
  }

  public String getPk() {
    return pk;
  }

  public void setPk(String pk) {
    this.pk = pk;
  }

  public String getSourceUrl() {
    return sourceUrl;
  }

  public void setSourceUrl(String sourceUrl) {
    this.sourceUrl = sourceUrl;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public String getSelfImgUrl() {
    return selfImgUrl;
  }

  public void setSelfImgUrl(String selfImgUrl) {
    this.selfImgUrl = selfImgUrl;
  }
}
