/*
 * Holds a user's profile and account data and moves it between components by Java serialization or
 * an Android Parcel. writeToParcel writes all 22 fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so adding or moving a
 * field means changing both. equals and hashCode look at only six fields: id, nickname, descStr,
 * headImg, username and password. Two objects that differ only in counters, userId or other fields
 * therefore compare equal.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable, so every field travels with it, including password. Also Parcelable, for the
 * user lists that parceled topics carry.
 */
public class UserInfo implements Serializable, Parcelable {

  private int id;
  private String nickname;
  private String username;
  private String password;
  private String headImg;
  private int followNum;
  private int FansNum;
  /**
   * Stored as an int and read as a boolean by isFollow().
   */
  private int isFollow;
  private String descStr;
  private long userId;
  private String headUrl;
  /**
   * headBgImg has a setter but no getter here, yet it still goes into and out of the Parcel.
   */
  private String headBgImg;
  private String desc;
  /**
   * Boxed: null when the user never chose one.
   */
  private Integer sex;
  private String qqNum;
  private String email;
  /**
   * loginType, expiryTime, zamNum and subscribeNum have getters but no setters in this class. They
   * get values only from the Parcel constructor, from deserialization, or from code outside the
   * accessors.
   */
  private int loginType;
  private int userScore;
  private int isVip;
  private long expiryTime;
  private int zamNum;
  private int subscribeNum;

  public UserInfo() {
  }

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
   * Any positive isFollow reads as following, while 0 and negative values read as not following.
   */
  public boolean isFollow() {
    return (this.isFollow > 0);
  }

  public void setIsFollow(int isFollow) {
    this.isFollow = isFollow;
  }

  public long getUserId() {
    return userId;
  }

  /**
   * The account name; the same field as getUsername.
   */
  public String getUserName() {
    return username;
  }

  /**
   * Writes the same username field that setUsername writes.
   */
  public void setUserName(String userName) {
    this.username = userName;
  }

  public String getHeadUrl() {
    return headUrl;
  }

  public void setHeadUrl(String headUrl) {
    this.headUrl = headUrl;
  }

  public void setHeadBgImg(String headBgImg) {
    this.headBgImg = headBgImg;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * May return null, and unboxing the result straight into an int throws NullPointerException.
   */
  public Integer getSex() {
    return sex;
  }

  /**
   * Takes a primitive int, which is autoboxed, so sex cannot be set back to null through this
   * setter.
   */
  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getQqNum() {
    return qqNum;
  }

  public void setQqNum(String qqNum) {
    this.qqNum = qqNum;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public int getLoginType() {
    return loginType;
  }

  public int getUserScore() {
    return userScore;
  }

  public void setUserScore(int userScore) {
    this.userScore = userScore;
  }

  /**
   * Any positive isVip counts as VIP.
   */
  public boolean getIsVip() {
    return isVip > 0;
  }

  public long getExpiryTime() {
    return expiryTime;
  }

  public int getZamNum() {
    return zamNum;
  }

  public int getSubscribeNum() {
    return subscribeNum;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.nickname);
    dest.writeString(this.username);
    dest.writeString(this.password);
    dest.writeString(this.headImg);
    dest.writeInt(this.followNum);
    dest.writeInt(this.FansNum);
    dest.writeInt(this.isFollow);
    dest.writeString(this.descStr);
    dest.writeLong(this.userId);
    dest.writeString(this.headUrl);
    dest.writeString(this.headBgImg);
    dest.writeString(this.desc);
    // writeValue is used instead of writeInt so that a null sex survives the round trip; readValue
    // in the constructor matches it.
    dest.writeValue(this.sex);
    dest.writeString(this.qqNum);
    dest.writeString(this.email);
    dest.writeInt(this.loginType);
    dest.writeInt(this.userScore);
    dest.writeInt(this.isVip);
    dest.writeLong(this.expiryTime);
    dest.writeInt(this.zamNum);
    dest.writeInt(this.subscribeNum);
  }

  /**
   * Reads in the order writeToParcel writes.
   */
  protected UserInfo(Parcel in) {
    this.id = in.readInt();
    this.nickname = in.readString();
    this.username = in.readString();
    this.password = in.readString();
    this.headImg = in.readString();
    this.followNum = in.readInt();
    this.FansNum = in.readInt();
    this.isFollow = in.readInt();
    this.descStr = in.readString();
    this.userId = in.readLong();
    this.headUrl = in.readString();
    this.headBgImg = in.readString();
    this.desc = in.readString();
    // readValue returns Object, so the result is cast back to Integer; a written null reads back
    // as null.
    this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
    this.qqNum = in.readString();
    this.email = in.readString();
    this.loginType = in.readInt();
    this.userScore = in.readInt();
    this.isVip = in.readInt();
    this.expiryTime = in.readLong();
    this.zamNum = in.readInt();
    this.subscribeNum = in.readInt();
  }

  public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
    @Override
    public UserInfo createFromParcel(Parcel source) {
      return new UserInfo(source);
    }

    @Override
    public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The check compares exact classes, so an instance of a subclass never equals a plain
    // UserInfo.
    if (o == null || getClass() != o.getClass()) return false;

    UserInfo userInfo = (UserInfo) o;

    if (id != userInfo.id) return false;
    // Each string pair counts as equal when both are null or when equals holds between them.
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

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal objects hash alike. Each step multiplies by 31
    // and adds the next field's hash, with null counting as 0. For example, id 1 with all strings
    // null gives 1, then 31, 961, 29791 and finally 923521.
    int result = nickname != null ? nickname.hashCode() : 0;
    result = 31 * result + id;
    result = 31 * result + (descStr != null ? descStr.hashCode() : 0);
    result = 31 * result + (headImg != null ? headImg.hashCode() : 0);
    result = 31 * result + (username != null ? username.hashCode() : 0);
    result = 31 * result + (password != null ? password.hashCode() : 0);
    return result;
  }
}
