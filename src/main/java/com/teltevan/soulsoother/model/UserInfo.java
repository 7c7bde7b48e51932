package com.teltevan.soulsoother.model;

import java.io.Serializable;

/**
 * Serializable, so every field travels with it, including password.
 */
public class UserInfo implements Serializable {

  private int id;
  private String nickname;
  private String username;
  private String password;
  private String headImg;
  private int followNum;
  private int FansNum;
  private int isFollow;
  private String descStr;

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getDescStr() {
    return descStr;
  }

  public void setDescStr(String descStr) {
    this.descStr = descStr;
  }

  public String getHeadImg() {
    return headImg;
  }

  public void setHeadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public int getFollowNum() {
    return followNum;
  }

  public void setFollowNum(int followNum) {
    this.followNum = followNum;
  }

  public int getFansNum() {
    return FansNum;
  }

  public void setFansNum(int fansNum) {
    this.FansNum = fansNum;
  }

  /**
   * Any positive isFollow counts as following. 0 and negative values do not.
   */
  public boolean isFollow() {
    return (this.isFollow > 0);
  }

  public void setIsFollow(int isFollow) {
    this.isFollow = isFollow;
  }

  /**
   * Equality uses id, nickname, descStr, headImg, username and password. followNum, FansNum and
   * isFollow are ignored, so two copies that differ only in counts or follow state compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    UserInfo userInfo = (UserInfo) o;

    if (id != userInfo.id) return false;
    if (nickname != null ? !nickname.equals(userInfo.nickname) : userInfo.nickname != null)
      return false;
    if (descStr != null ? !descStr.equals(userInfo.descStr) : userInfo.descStr != null)
      return false;
    if (headImg != null ? !headImg.equals(userInfo.headImg) : userInfo.headImg != null)
      return false;
    if (username != null ? !username.equals(userInfo.username) : userInfo.username != null)
      return false;
    return password != null ? password.equals(userInfo.password) : userInfo.password == null;
  }

  /**
   * Hashes exactly the fields equals compares, with null fields counting as 0. A field added to
   * one method must be added to the other to keep equal objects at equal hashes.
   */
  @Override
  public int hashCode() {
    int result = nickname != null ? nickname.hashCode() : 0;
    result = 31 * result + id;
    result = 31 * result + (descStr != null ? descStr.hashCode() : 0);
    result = 31 * result + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (password != null ? password.hashCode() : 0);
    return result;
  }
}
