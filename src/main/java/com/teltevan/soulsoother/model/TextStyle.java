/*
 * Records a style over a range of text as three ints, start, end and styleSpan, and sends them
 * through an Android Parcel. writeToParcel writes start, end and styleSpan in that order, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order, so the two must
 * change together.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TextStyle implements Parcelable {
  /**
   * The Android framework looks up this static CREATOR field to rebuild parceled instances and
   * arrays.
   */
  public static final Creator<TextStyle> CREATOR = new Creator<TextStyle>() {
    @Override
    public TextStyle createFromParcel(Parcel in) {
      return new TextStyle(in);
    }

    @Override
    public TextStyle[] newArray(int size) {
      return new TextStyle[size];
    }
  };

  int start;
  int end;
  int styleSpan;


  public int getStart() {
    return start;
  }

  public void setStart(int start) {
    this.start = start;
  }

  public int getEnd() {
    return end;
  }

  public void setEnd(int end) {
    this.end = end;
  }

  public int getStyleSpan() {
    return styleSpan;
  }

  public void setStyleSpan(int styleSpan) {
    this.styleSpan = styleSpan;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.start);
    dest.writeInt(this.end);
    dest.writeInt(this.styleSpan);
  }

  /**
   * Leaves all three ints at 0 until the setters run.
   */
  public TextStyle() {
  }

  protected TextStyle(Parcel in) {
    this.start = in.readInt();
    this.end = in.readInt();
    this.styleSpan = in.readInt();
  }

  @Override
  public String toString() {
    return "TextStyle{" +
            "start=" + start +
            ", end=" + end +
            ", styleSpan=" + styleSpan +
            '}';
  }
}
