/*
 * Holds a topic in either of two field sets and supports both data binding and Parcel transport.
 * One set is an int id with title, content, cover, comment and view counters; the other is a long
 * topicId with its own title, content, cover and comment count. Only setCommentNum tells bound
 * views about a change; every other setter just stores. Equality and hashing look at ids and
 * counters only, and writeToParcel and the Parcel constructor must stay in step field by field.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic as both API generations send it: the old one carries id, title, content, cover,
 * commentNum and lookNum; the new one topicId, topicTitle, topicContent, topicCover and
 * commentCount. createTime is kept as text; the long setter stores its decimal form. Observable
 * for the topic header's binding, which shows commentNum.
 */
public class TopicInfo extends BaseObservable implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String cover;
    private int commentNum;
    private int lookNum;
    /**
     * Unlike id this is a long and is written with writeLong, so values beyond the int range
     * survive a Parcel round trip.
     */
    private long topicId;
    private String topicTitle;
    private String topicContent;
    private String topicCover;
    private int commentCount;
    private String createTime;

    public TopicInfo() {
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        // Fires after the store, so observers that re-read the getter see the new count;
        // setCommentCount and the other setters have no such call, so views bound to those fields
        // are not refreshed by them.
        notifyPropertyChanged(6);
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicCover() {
        return topicCover;
    }

    public void setTopicCover(String topicCover) {
        this.topicCover = topicCover;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the decimal text, so 1234567 becomes "1234567"; a null argument resolves to the
     * String overload because a long can't be null.
     */
    public void setCreateTime(long createTime) {
        this.createTime = String.valueOf(createTime);
    }

    /**
     * Equal when the ids and the counters match, so a copy that came back with a new comment
     * count compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps a subclass instance from equalling
        // a TopicInfo, so the relation stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        TopicInfo info = (TopicInfo) o;
        // Titles, contents, covers and createTime are ignored, so two objects with the same ids
        // and counters are equal even if their texts differ.
        return id == info.id &&
                topicId == info.topicId &&
                commentNum == info.commentNum &&
                commentCount == info.commentCount &&
                lookNum == info.lookNum;
    }

    @Override
    public int hashCode() {
        // Uses only id and topicId, a subset of what equals compares, so equal objects always hash
        // alike. The long is folded into 32 bits: for topicId = 4294967301 (2^32 + 5), topicId >>>
        // 32 is 1, the XOR gives 4294967300, and the int cast keeps 4; with id = 3 the hash is 31
        // * 3 + 4 = 97.
        return 31 * id + (int) (topicId ^ (topicId >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these twelve values back in this exact order, with readLong
        // at the topicId slot; changing one side alone shifts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.cover);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.lookNum);
        dest.writeLong(this.topicId);
        dest.writeString(this.topicTitle);
        dest.writeString(this.topicContent);
        dest.writeString(this.topicCover);
        dest.writeInt(this.commentCount);
        dest.writeString(this.createTime);
    }

    protected TopicInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.cover = in.readString();
        this.commentNum = in.readInt();
        this.lookNum = in.readInt();
        this.topicId = in.readLong();
        this.topicTitle = in.readString();
        this.topicContent = in.readString();
        this.topicCover = in.readString();
        this.commentCount = in.readInt();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<TopicInfo> CREATOR = new Parcelable.Creator<TopicInfo>() {
        @Override
        public TopicInfo createFromParcel(Parcel source) {
            return new TopicInfo(source);
        }

        @Override
        public TopicInfo[] newArray(int size) {
            return new TopicInfo[size];
        }
    };
}
