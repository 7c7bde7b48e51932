/*
 * Holds one article for display, binding and Parcelable transfer, and carries two separate sets of
 * fields for the same ideas: zamNum and zamCount, commentNum and commentCount, lookNum and
 * lookCount, uid and userId, and a String createtime beside a long createTime. The sets are
 * independent, so writing one never updates the other, and only the first set's counters notify
 * bound views. Article body text is stored as a JSON string and turned into ArticleItem objects
 * each time it is read. Parceling covers every field except adObject, in a fixed order shared by
 * the constructor and writeToParcel.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bindable getters here are getLookNum, getZamNum and getCommentNum; the other getters are not
 * marked for binding.
 */
public class ArticleInfo extends BaseObservable implements Parcelable {
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel in) {
            return new ArticleInfo(in);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
    private String cover;
    private String createtime;
    private int id;
    private String sketchText;
    private String title;
    /**
     * Raw JSON for the article body; getContent parses it into a list on every call.
     */
    private String content;
    private int lookNum;
    private int uid;
    private String headImg;
    private String nickname;
    public int zamNum;
    private int commentNum;
    private int isZam;
    private int isCollect;
    private int isFollow;
    private int stateType;
    private String cause;
    private boolean isADData;
    private Object adObject;
    /**
     * Starts the second field set, which carries long ids and times alongside the int and String
     * fields above.
     */
    private long articleId;
    private String articleTitle;
    private String articleCoverUrl;
    private String sketchContent;
    private String authorName;
    private long userId;
    private String headUrl;
    private int zamCount;
    private int commentCount;
    private int shareCount;
    private int lookCount;
    /**
     * isOpen, wordCount, createTime and updateTime have setters and go into the parcel, but no
     * getter reads them.
     */
    private int isOpen;
    private int wordCount;
    private long createTime;
    private long updateTime;

    public ArticleInfo() {
        stateType = 1;
        isADData = false;
    }

    /**
     * Reads 33 values in exactly the order writeToParcel writes them; adding a field needs
     * matching changes in both places at the same spot.
     */
    protected ArticleInfo(Parcel in) {
        stateType = 1;
        isADData = false;
        cover = in.readString();
        createtime = in.readString();
        id = in.readInt();
        sketchText = in.readString();
        title = in.readString();
        content = in.readString();
        lookNum = in.readInt();
        uid = in.readInt();
        headImg = in.readString();
        nickname = in.readString();
        zamNum = in.readInt();
        commentNum = in.readInt();
        isZam = in.readInt();
        isCollect = in.readInt();
        isFollow = in.readInt();
        stateType = in.readInt();
        cause = in.readString();
        // The boolean comes back from a single byte, where any nonzero value means true.
        isADData = in.readByte() != 0;
        articleId = in.readLong();
        articleTitle = in.readString();
        articleCoverUrl = in.readString();
        sketchContent = in.readString();
        authorName = in.readString();
        userId = in.readLong();
        headUrl = in.readString();
        zamCount = in.readInt();
        commentCount = in.readInt();
        shareCount = in.readInt();
        lookCount = in.readInt();
        isOpen = in.readInt();
        wordCount = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSketchText() {
        return sketchText;
    }

    public void setSketchText(String sketchText) {
        this.sketchText = sketchText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each call parses again and returns a fresh list, so editing that list never changes content;
     * only setContent does that.
     */
    public List<ArticleItem> getContent() {
        if(content != null && !content.isEmpty()){
            // anonymous subclass keeps the generic list type for parsing
            return new JsonHelper<List<ArticleItem>>() {}.jsonParser(content);
        }
        // A null or empty string gives a new empty list, never null.
        return new ArrayList<>();
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
        // Id 10 is the only notification for a view count; lookCount has no setter and no
        // notification.
        notifyPropertyChanged(10);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Bindable
    public String getZamNum() {
        return "" + zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
        // Id 16 matches AppTheme.setZamNum; zamCount is not touched.
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        // Id 6 matches AppTheme and ArticleCommentNum; commentCount is not touched.
        notifyPropertyChanged(6);
    }

    /**
     * Not bindable, and setIsZam sends no notification, so a bound view does not see a change made
     * through the setter.
     */
    public boolean isZam() {
        return isZam > 0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public boolean isCollect() {
        return isCollect > 0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Positive means followed; 0 and negative values mean not followed.
     */
    public boolean isFollow() {
        return isFollow > 0;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public boolean isADData() {
        return isADData;
    }

    public void setIsADData(boolean ADData) {
        isADData = ADData;
    }

    public Object getAdObject() {
        return adObject;
    }

    public void setAdObject(Object adObject) {
        this.adObject = adObject;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleCoverUrl() {
        return articleCoverUrl;
    }

    public void setArticleCoverUrl(String articleCoverUrl) {
        this.articleCoverUrl = articleCoverUrl;
    }

    public String getSketchContent() {
        return sketchContent;
    }

    public void setSketchContent(String sketchContent) {
        this.sketchContent = sketchContent;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Same flag as isZam().
     */
    public boolean getIsZam() {
        return isZam > 0;
    }

    public int getZamCount() {
        return zamCount;
    }

    public void setZamCount(int zamCount) {
        this.zamCount = zamCount;
    }

    /**
     * Sets the flag, adds one to zamCount and returns the new count.
     */
    public int selectedZam() {
        // There is no guard, so calling twice counts twice, e.g. 4 becomes 6; zamNum and its bound
        // view are left unchanged.
        isZam = 1;
        return ++zamCount;
    }

    /**
     * Clears the flag, takes one off zamCount and returns the new count.
     */
    public int unSelectedZam() {
        isZam = 0;
        // Can go below zero, e.g. 0 becomes -1 when called without a matching selectedZam.
        return --zamCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * Read-only here; its value comes only from a parcel and defaults to 0 otherwise.
     */
    public int getLookCount() {
        return lookCount;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(createtime);
        dest.writeInt(id);
        dest.writeString(sketchText);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(lookNum);
        dest.writeInt(uid);
        dest.writeString(headImg);
        dest.writeString(nickname);
        dest.writeInt(zamNum);
        dest.writeInt(commentNum);
        dest.writeInt(isZam);
        dest.writeInt(isCollect);
        dest.writeInt(isFollow);
        dest.writeInt(stateType);
        dest.writeString(cause);
        // Written as 1 or 0 so the reader can rebuild the boolean from one byte.
        dest.writeByte((byte) (isADData ? 1 : 0));
        dest.writeLong(articleId);
        dest.writeString(articleTitle);
        dest.writeString(articleCoverUrl);
        dest.writeString(sketchContent);
        dest.writeString(authorName);
        dest.writeLong(userId);
        dest.writeString(headUrl);
        dest.writeInt(zamCount);
        dest.writeInt(commentCount);
        dest.writeInt(shareCount);
        dest.writeInt(lookCount);
        dest.writeInt(isOpen);
        dest.writeInt(wordCount);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
    }
}
