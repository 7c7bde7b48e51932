/*
 * Carries the settings for a toolbar item: whether it shows, an image and a text resource id, a
 * text colour, and a click listener.
 */
package com.teltevan.soulsoother.model;

import android.view.View;

public class ToolBarData {
  /**
   * The fields are public as well as having accessors, so callers may use either; isShowView
   * starts false.
   */
  public boolean isShowView = false;
  /**
   * The boxed Integers stay null when unset, so a reader can tell "not given" apart from 0.
   */
  public Integer imgResId;
  public Integer textResId;
  public Integer textColor;
  public View.OnClickListener listener;

  public boolean isShowView() {
    return isShowView;
  }

  public void setShowView(boolean showView) {
    isShowView = showView;
  }

  public Integer getImgResId() {
    return imgResId;
  }

  public void setImgResId(Integer imgResId) {
    this.imgResId = imgResId;
  }

  public Integer getTextResId() {
    return textResId;
  }

  public void setTextResId(Integer textResId) {
    this.textResId = textResId;
  }

  public View.OnClickListener getListener() {
    return listener;
  }

  public void setListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  public Integer getTextColor() {
    return textColor;
  }

  public void setTextColor(Integer textColor) {
    this.textColor = textColor;
  }
}
