/*
 * Orders BaseComment objects by comparing their createTime strings as text, character by
 * character. Any other type throws ClassCastException, and a null createTime on either side throws
 * NullPointerException.
 */
package com.teltevan.soulsoother.model.base;

import java.util.Comparator;

public class CommentCompartor implements Comparator {
  public int compare(Object o1, Object o2) {
    BaseComment item1 = (BaseComment) o1;
    BaseComment item2 = (BaseComment) o2;
    int i = item1.createTime.compareTo(item2.createTime);
    return i;
  }
}
