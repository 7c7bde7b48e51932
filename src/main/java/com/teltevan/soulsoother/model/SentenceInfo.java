/*
 * Holds the full server record of a sentence, with its author, book, poster and counters, and
 * moves it between screens as a Parcelable. The like and collect pairs change together through
 * selectedZam/unSelectedZam and selectedCollect/unSelectedCollect, each of which sets the int flag
 * and steps the counter in one call. writeToParcel and the Parcel constructor must keep the same
 * field order. The three transient fields are never written, so a parceled copy comes back as a
 * plain, non-ad item with showAll false.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.teltevan.soulsoother.model.base.BaseMusic;

/**
 * One sentence as the server sends it, passed between screens as a Parcelable; a BaseMusic, so
 * it can stand in the player's playlist. The ad fields
 * (isADData, adView) and showAll are local list state: transient, so Gson skips them, and not
 * parceled.
 */
public class SentenceInfo extends BaseMusic {
    /**
     * sentenceId is the identity that hashCode uses and the first field equals tests.
     */
    private long sentenceId;
    private String sentenceContent;
    private String picSrc;
    private String wallpaperUrl;
    private int classifyId;
    private String labelStr;
    private long albumId;
    private long topicId;
    private long authorId;
    private String authorName;
    private String authorPicSrc;
    private long bookId;
    private String bookName;
    private long userId;
    private String nickname;
    private String headUrl;
    private int isVip;
    /**
     * imgType and imgAuthor have getters only; their values come from parsing or from a Parcel.
     */
    private String imgType;
    private String imgAuthor;
    private int isRecruit;
    /**
     * createTime is a long here, while AnaInfo and SpecialInfo hold it as text.
     */
    private long createTime;
    private int zamCount;
    private int collectCount;
    private int commentCount;
    private int shareCount;
    /**
     * The flags isZam, isCollect, isVip and isRecruit are kept as ints, as the server sends them,
     * while their getters return booleans and their setters take the raw int.
     */
    private int isZam;
    private int isCollect;
    /**
     * A nested Parcelable, written and read with writeParcelable and readParcelable, so a null
     * value travels as null.
     */
    private SentenceDetailsInfo sentenceDetailsInfo;
    /**
     * These are also left out of writeToParcel, so an ad item's view and its showAll state stay
     * with the list object that set them.
     */
    private transient boolean isADData;
    private transient NativeExpressADView adView;
    private transient boolean showAll;

    /**
     * Leaves every id and count at 0 and every text null; the Parcel constructor is the other way
     * to build the object.
     */
    public SentenceInfo() {
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public String getSentenceContent() {
        return sentenceContent;
    }

    public void setSentenceContent(String sentenceContent) {
        this.sentenceContent = sentenceContent;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    /**
     * wallpaperUrl has no setter; its value comes from parsing or a Parcel.
     */
    public String getWallpaperUrl() {
        return wallpaperUrl;
    }

    /**
     * classifyId and labelStr have setters only, but their values still travel in the parcel.
     */
    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public long getAuthorId() {
        return authorId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorPicSrc() {
        return authorPicSrc;
    }

    public void setAuthorPicSrc(String authorPicSrc) {
        this.authorPicSrc = authorPicSrc;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Any positive isVip counts as VIP.
     */
    public boolean getIsVip() {
        return isVip > 0;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgAuthor() {
        return imgAuthor;
    }

    /**
     * Any positive isRecruit reads as true.
     */
    public boolean getIsRecruit() {
        return isRecruit > 0;
    }

    public void setIsRecruit(int isRecruit) {
        this.isRecruit = isRecruit;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getZamCount() {
        return zamCount;
    }

    public void setZamCount(int zamCount) {
        this.zamCount = zamCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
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
     * Any positive isZam reads as true; the setter takes the raw int.
     */
    public boolean getIsZam() {
        return isZam > 0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public boolean getIsCollect() {
        return isCollect > 0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Sets the flag, adds one to zamCount and returns the new count.
     */
    public int selectedZam() {
        // Sets the flag without checking it first, so calling this twice adds two: zamCount 5
        // becomes 6, then 7.
        isZam = 1;
        return ++zamCount;
    }

    /**
     * Clears the flag, takes one off zamCount and returns the new count.
     */
    public int unSelectedZam() {
        isZam = 0;
        // From zamCount 6 this returns 5; from 0 it returns -1, because nothing bounds the count.
        return --zamCount;
    }

    public int selectedCollect() {
        // Follows the same pattern for collect: isCollect becomes 1, and a collectCount of 3
        // becomes 4, which is the value returned.
        isCollect = 1;
        return ++collectCount;
    }

    public int unSelectedCollect() {
        // Clears isCollect and returns the count less one; 4 becomes 3.
        isCollect = 0;
        return --collectCount;
    }

    public SentenceDetailsInfo getSentenceDetailsInfo() {
        return sentenceDetailsInfo;
    }

    public void setSentenceDetailsInfo(SentenceDetailsInfo sentenceDetailsInfo) {
        this.sentenceDetailsInfo = sentenceDetailsInfo;
    }

    public boolean isADData() {
        return isADData;
    }

    public void setADData(boolean isADData) {
        this.isADData = isADData;
    }

    public NativeExpressADView getAdView() {
        return adView;
    }

    public void setAdView(NativeExpressADView adView) {
        this.adView = adView;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Equal when id, content and the counters and flags match, so a copy that came back with
     * other counts or flags compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // SentenceInfo.
        if (o == null || getClass() != o.getClass()) return false;
        SentenceInfo info = (SentenceInfo) o;
        // Content is compared null-safely: two null contents match, and null never matches text.
        // The transient fields and all other parsed fields play no part in the comparison.
        return sentenceId == info.sentenceId &&
                zamCount == info.zamCount &&
                collectCount == info.collectCount &&
                commentCount == info.commentCount &&
                shareCount == info.shareCount &&
                isZam == info.isZam &&
                isCollect == info.isCollect &&
                (sentenceContent != null ? sentenceContent.equals(info.sentenceContent) : info.sentenceContent == null);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits as Long.hashCode does: id 42 gives 42 and id 4294967297
        // gives 0. Equal objects share a sentenceId and so share a hash, while changed counters
        // change equals but not the hash.
        return (int) (sentenceId ^ (sentenceId >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is fixed and mirrored by the Parcel constructor: ids, texts, flags and
        // counters, then the nested details last. A field added or moved here must move there too,
        // or every later read takes the wrong bytes.
        dest.writeLong(this.sentenceId);
        dest.writeString(this.sentenceContent);
        dest.writeString(this.picSrc);
        dest.writeString(this.wallpaperUrl);
        dest.writeInt(this.classifyId);
        dest.writeString(this.labelStr);
        dest.writeLong(this.albumId);
        dest.writeLong(this.topicId);
        dest.writeLong(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.authorPicSrc);
        dest.writeLong(this.bookId);
        dest.writeString(this.bookName);
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.headUrl);
        dest.writeInt(this.isVip);
        dest.writeString(this.imgType);
        dest.writeString(this.imgAuthor);
        dest.writeInt(this.isRecruit);
        dest.writeLong(this.createTime);
        dest.writeInt(this.zamCount);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isZam);
        dest.writeInt(this.isCollect);
        // flags is passed on so the nested object sees the same write flags.
        dest.writeParcelable(this.sentenceDetailsInfo, flags);
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected SentenceInfo(Parcel in) {
        this.sentenceId = in.readLong();
        this.sentenceContent = in.readString();
        this.picSrc = in.readString();
        this.wallpaperUrl = in.readString();
        this.classifyId = in.readInt();
        this.labelStr = in.readString();
        this.albumId = in.readLong();
        this.topicId = in.readLong();
        this.authorId = in.readLong();
        this.authorName = in.readString();
        this.authorPicSrc = in.readString();
        this.bookId = in.readLong();
        this.bookName = in.readString();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.headUrl = in.readString();
        this.isVip = in.readInt();
        this.imgType = in.readString();
        this.imgAuthor = in.readString();
        this.isRecruit = in.readInt();
        this.createTime = in.readLong();
        this.zamCount = in.readInt();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.shareCount = in.readInt();
        this.isZam = in.readInt();
        this.isCollect = in.readInt();
        // The class loader of SentenceDetailsInfo is needed so the Parcel can create that class
        // when reading it back.
        this.sentenceDetailsInfo = in.readParcelable(SentenceDetailsInfo.class.getClassLoader());
    }

    /**
     * Android finds CREATOR by name to rebuild a SentenceInfo from a Parcel, for example when
     * reading it from an intent extra.
     */
    public static final Parcelable.Creator<SentenceInfo> CREATOR = new Parcelable.Creator<SentenceInfo>() {
        @Override
        public SentenceInfo createFromParcel(Parcel source) {
            return new SentenceInfo(source);
        }

        @Override
        public SentenceInfo[] newArray(int size) {
            return new SentenceInfo[size];
        }
    };
}
