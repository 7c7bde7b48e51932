/*
 * Holds one topic's fields and passes them between components as a Parcelable. The topic's users
 * arrive as a JSON string in userListStr. getUserInfoList parses that string on first use and
 * keeps the result in userInfoList, so later calls return the same list without parsing again.
 * writeToParcel writes fifteen values in a fixed order, including both the string and any parsed
 * list, and the Parcel constructor reads them in that order, so a restored object keeps its cached
 * list.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class SentenceTopicInfo implements Parcelable {
    private long topicId;// 专题id
    private String topicName;// 专题名
    private String imgUrl; // 专题封面图
    private String topicDesc;// 专题描述
    private long userId;// 用户id
    /**
     * Boxed so it can be null, meaning no value was given. It goes through the Parcel with
     * writeValue and readValue instead of writeInt.
     */
    private Integer isAdopt;// 是否被采纳
    private long createTime;// 创建时间
    private long updateTime;// 更新时间
    private int sentenceCount;// 名句数量
    private String nickname; // 用户名称
    private String headUrl;  // 用户头像
    private int isSubscribe;  // 是否订阅(1:订阅，0:未订阅)
    private String userListStr; // 用户列表的JSON字符串
    private int lookCount;  //查看次数
    /**
     * This cache is filled from userListStr by getUserInfoList and stays null until then, unless a
     * list was restored from a Parcel.
     */
    private List<UserInfo> userInfoList;// 用户列表

    public SentenceTopicInfo() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getIsAdopt() {
        return isAdopt;
    }

    /**
     * Positive means subscribed, so 1 gives true and 0 gives false.
     */
    public boolean getIsSubscribe() {
        return isSubscribe > 0;
    }

    public int getLookCount() {
        return lookCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSentenceCount() {
        return sentenceCount;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public long getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public List<UserInfo> getUserInfoList() {
        // A list already parsed or restored wins over userListStr, so calling setUserListStr later
        // does not change what this returns.
        if (userInfoList != null) {
            return userInfoList;
        }
        // With null or empty text, a new empty list is returned on each call and nothing is
        // cached, so adding to that list changes nothing stored.
        if (userListStr != null && userListStr.length() > 0) {
            // The empty braces make an anonymous subclass, which keeps List<UserInfo> recorded as
            // its generic superclass type.
            userInfoList = new JsonHelper<List<UserInfo>>() {
            }.jsonParser(userListStr);
            // If the parser returns null, null is returned here and the next call parses again.
            return userInfoList;
        } else return new ArrayList<UserInfo>();
    }

    public String getUserListStr() {
        return userListStr;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsAdopt(Integer isAdopt) {
        this.isAdopt = isAdopt;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSentenceCount(int sentenceCount) {
        this.sentenceCount = sentenceCount;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserListStr(String userListStr) {
        this.userListStr = userListStr;
    }

    /**
     * 描述一下此实例中的包含文件描述对象的类型。
     *
     * @return CONTENTS_FILE_DESCRIPTOR标志或0，
     */
    @Override
    public int describeContents() {
        // Zero, because the topic holds no file descriptors.
        return 0;
    }

    /**
     * 从Parcel中重建对象
     */
    public static final Creator<SentenceTopicInfo> CREATOR = new Creator<SentenceTopicInfo>() {
        @Override
        public SentenceTopicInfo createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new SentenceTopicInfo(in);
        }

        @Override
        public SentenceTopicInfo[] newArray(int size) {
            return new SentenceTopicInfo[size];
        }
    };

    /**
     * 将对象序列化到Parcel中
     *
     * @param dest  目标Parcel
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(topicId);
        dest.writeString(topicName);
        dest.writeString(imgUrl);
        dest.writeString(topicDesc);
        dest.writeLong(userId);
        // writeValue tags the value with its type, so a null isAdopt survives the round trip,
        // which writeInt could not do.
        dest.writeValue(isAdopt);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeInt(sentenceCount);
        dest.writeString(nickname);
        dest.writeString(headUrl);
        dest.writeInt(isSubscribe);
        dest.writeString(userListStr);
        dest.writeInt(lookCount);
        // Both the raw JSON and the parsed list are written. A list never parsed is written as
        // null, read back as null, and then reparsed from the string on demand.
        dest.writeTypedList(userInfoList);
    }

    // 从Parcel里面将数据读出来,注意顺序
    protected SentenceTopicInfo(Parcel in) {
        // Reads must follow the fifteen writes exactly in type and order, or every later field is
        // read from the wrong position.
        topicId = in.readLong();
        topicName = in.readString();
        imgUrl = in.readString();
        topicDesc = in.readString();
        userId = in.readLong();
        // readValue returns Object, hence the cast. It yields null when null was written.
        isAdopt = (Integer) in.readValue(Integer.class.getClassLoader());
        createTime = in.readLong();
        updateTime = in.readLong();
        sentenceCount = in.readInt();
        nickname = in.readString();
        headUrl = in.readString();
        isSubscribe = in.readInt();
        userListStr = in.readString();
        lookCount = in.readInt();
        // UserInfo.CREATOR rebuilds each element that writeTypedList wrote, and a null list comes
        // back as null.
        userInfoList = in.createTypedArrayList(UserInfo.CREATOR);
    }

}
