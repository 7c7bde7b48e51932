/*
 * Base for comment types, holding the createTime string that CommentCompartor sorts by.
 */
package com.teltevan.soulsoother.model.base;

import java.io.Serializable;

public abstract class BaseComment implements Serializable, Comparable {
  protected String createTime;

  @Override
  public int compareTo(Object o) {
    return 0;
  }
}
