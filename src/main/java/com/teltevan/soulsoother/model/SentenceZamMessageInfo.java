/*
 * Holds one flat record that combines a post's details and counts with several user-related
 * fields, and converts it into the item types other code consumes. The fields fall into an
 * unprefixed group (comment text, ids, time, flags, item type), a post-prefixed group, a
 * p-prefixed group and a z-prefixed group. Each transformTo method copies a different subset into
 * a fresh ArticleInfo, ServerMusicInfo, SentenceInfo, TopicInfo or TransceiverInfo.
 * transform(SentenceInfo) runs the other way and refreshes counts and flags from a SentenceInfo.
 * writeToParcel and the Parcel constructor must visit the same fields in the same order with the
 * same types, since a Parcel carries no field names.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceZamMessageInfo implements Parcelable {
    private String commentContent;
    private long commentZamId;
    private long createTime;
    /**
     * The is-prefixed flags are kept as ints and handed as ints to the target types' setters; only
     * isVip gets a boolean view, through getIsVip.
     */
    private int isCollect;
    private int isFollow;
    private int isSee;
    private int isVip;
    private int isZam;
    private int itemType;
    private long postAudioDuration;
    private long postAudioId;
    private String postAudioTitle;
    private String postAudioUrl;
    private long postAuthorId;
    private String postAuthorName;
    private String postAuthorPicSrc;
    private long postBookId;
    private String postBookName;
    private int postClassifyId;
    private int postCollectCount;
    private int postCommentCount;
    /**
     * postContent becomes the body of every conversion except the music one: sketch content for
     * articles and transceivers, sentence content for sentences and topic content for topics.
     */
    private String postContent;
    private long postCreateTime;
    /**
     * postId becomes the id of whichever item a conversion produces: article id, music id,
     * sentence id, topic id or transceiver id.
     */
    private long postId;
    private int postIsRecruit;
    private String postPicSrc;
    private int postShareCount;
    private String postTitle;
    private int postZamCount;
    /**
     * Of the p-prefixed fields, pNickname, pHeadUrl and pUid reach the article, sentence and
     * transceiver conversions, and pWordCount and pUpdateTime reach only the article conversion.
     */
    private long pAudioDuration;
    private String pAudioUrl;
    private String pContentUrl;
    private int pCoverHeight;
    private int pCoverWidth;
    private int pDataType;
    private String pHeadUrl;
    private String pImgUrls;
    private int pIsExamine;
    private int pIsOriginal;
    private String pNickname;
    private long pUid;
    private long pUpdateTime;
    private int pWordCount;
    private String zHeadUrl;
    private String zNickname;
    private long zUid;

    public SentenceZamMessageInfo() {
        // Gives objects built in code an item type of 1; the Parcel constructor does not run this
        // and instead restores whatever value was written.
        itemType = 1;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public long getCommentZamId() {
        return commentZamId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsSee() {
        return isSee;
    }

    /**
     * Turns the stored int into a flag by testing for a positive value: 1 or 2 give true, while 0
     * and any negative value give false; setIsVip still takes the raw int.
     */
    public boolean getIsVip() {
        return isVip > 0;
    }

    public int getIsZam() {
        return isZam;
    }

    public int getItemType() {
        return itemType;
    }

    public long getPostAudioDuration() {
        return postAudioDuration;
    }

    public long getPostAudioId() {
        return postAudioId;
    }

    public String getPostAudioTitle() {
        return postAudioTitle;
    }

    public String getPostAudioUrl() {
        return postAudioUrl;
    }

    public String getPostAuthorName() {
        return postAuthorName;
    }

    public String getPostAuthorPicSrc() {
        return postAuthorPicSrc;
    }

    public long getPostAuthorId() {

        return postAuthorId;
    }

    public long getPostBookId() {
        return postBookId;
    }

    public String getPostBookName() {
        return postBookName;
    }

    public int getPostClassifyId() {
        return postClassifyId;
    }

    public int getPostCollectCount() {
        return postCollectCount;
    }

    public int getPostCommentCount() {
        return postCommentCount;
    }

    public String getPostContent() {
        return postContent;
    }

    public long getPostCreateTime() {

        return postCreateTime;
    }

    public long getPostId() {
        return postId;
    }

    public int getPostIsRecruit() {
        return postIsRecruit;
    }

    public String getPostPicSrc() {
        return postPicSrc;
    }

    public int getPostShareCount() {
        return postShareCount;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostZamCount() {
        return postZamCount;
    }

    public long getpAudioDuration() {
        return pAudioDuration;
    }

    public String getpAudioUrl() {
        return pAudioUrl;
    }

    public String getpContentUrl() {
        return pContentUrl;
    }

    public int getpCoverHeight() {
        return pCoverHeight;
    }

    public int getpCoverWidth() {
        return pCoverWidth;
    }

    public int getpDataType() {
        return pDataType;
    }

    public String getpHeadUrl() {
        return pHeadUrl;
    }

    public String getpImgUrls() {
        return pImgUrls;
    }

    public int getpIsExamine() {
        return pIsExamine;
    }

    public int getpIsOriginal() {
        return pIsOriginal;
    }

    public String getpNickname() {
        return pNickname;
    }

    public long getpUid() {
        return pUid;
    }

    public long getpUpdateTime() {
        return pUpdateTime;
    }

    public int getpWordCount() {
        return pWordCount;
    }

    public String getzHeadUrl() {
        return zHeadUrl;
    }

    public String getzNickname() {
        return zNickname;
    }

    public long getzUid() {
        return zUid;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentZamId(long commentZamId) {
        this.commentZamId = commentZamId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPostAudioDuration(long postAudioDuration) {
        this.postAudioDuration = postAudioDuration;
    }

    public void setPostAudioId(long postAudioId) {
        this.postAudioId = postAudioId;
    }

    public void setPostAudioTitle(String postAudioTitle) {
        this.postAudioTitle = postAudioTitle;
    }

    public void setPostAudioUrl(String postAudioUrl) {
        this.postAudioUrl = postAudioUrl;
    }

    public void setPostAuthorName(String postAuthorName) {
        this.postAuthorName = postAuthorName;
    }

    public void setPostAuthorPicSrc(String postAuthorPicSrc) {
        this.postAuthorPicSrc = postAuthorPicSrc;
    }

    public void setPostAuthorId(long postAuthorId) {

        this.postAuthorId = postAuthorId;
    }

    public void setPostBookId(long postBookId) {
        this.postBookId = postBookId;
    }

    public void setPostBookName(String postBookName) {
        this.postBookName = postBookName;
    }

    public void setPostClassifyId(int postClassifyId) {
        this.postClassifyId = postClassifyId;
    }

    public void setPostCollectCount(int postCollectCount) {
        this.postCollectCount = postCollectCount;
    }

    public void setPostCommentCount(int postCommentCount) {
        this.postCommentCount = postCommentCount;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setPostCreateTime(long postCreateTime) {
        this.postCreateTime = postCreateTime;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostIsRecruit(int postIsRecruit) {
        this.postIsRecruit = postIsRecruit;
    }

    public void setPostPicSrc(String postPicSrc) {
        this.postPicSrc = postPicSrc;
    }

    public void setPostShareCount(int postShareCount) {
        this.postShareCount = postShareCount;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostZamCount(int postZamCount) {
        this.postZamCount = postZamCount;
    }

    public void setpAudioDuration(long pAudioDuration) {
        this.pAudioDuration = pAudioDuration;
    }

    public void setpAudioUrl(String pAudioUrl) {
        this.pAudioUrl = pAudioUrl;
    }

    public void setpContentUrl(String pContentUrl) {
        this.pContentUrl = pContentUrl;
    }

    public void setpCoverHeight(int pCoverHeight) {
        this.pCoverHeight = pCoverHeight;
    }

    public void setpCoverWidth(int pCoverWidth) {
        this.pCoverWidth = pCoverWidth;
    }

    public void setpDataType(int pDataType) {
        this.pDataType = pDataType;
    }

    public void setpHeadUrl(String pHeadUrl) {
        this.pHeadUrl = pHeadUrl;
    }

    public void setpImgUrls(String pImgUrls) {
        this.pImgUrls = pImgUrls;
    }

    public void setpIsExamine(int pIsExamine) {
        this.pIsExamine = pIsExamine;
    }

    public void setpIsOriginal(int pIsOriginal) {
        this.pIsOriginal = pIsOriginal;
    }

    public void setpNickname(String pNickname) {
        this.pNickname = pNickname;
    }

    public void setpUid(long pUid) {
        this.pUid = pUid;
    }

    public void setpUpdateTime(long pUpdateTime) {
        this.pUpdateTime = pUpdateTime;
    }

    public void setpWordCount(int pWordCount) {
        this.pWordCount = pWordCount;
    }

    public void setzHeadUrl(String zHeadUrl) {
        this.zHeadUrl = zHeadUrl;
    }

    public void setzNickname(String zNickname) {
        this.zNickname = zNickname;
    }

    public void setzUid(long zUid) {
        this.zUid = zUid;
    }

    /**
     * Refreshes this record from a SentenceInfo: the share, collect, zam and comment counts are
     * copied straight across, and the two boolean flags are stored as 1 for true and 0 for false.
     * Every other field, ids and text included, keeps its old value, and a null argument throws
     * NullPointerException at the first getter call.
     */
    public void transform(SentenceInfo sentenceInfo) {
        this.postShareCount = sentenceInfo.getShareCount();
        this.postCollectCount = sentenceInfo.getCollectCount();
        this.postZamCount = sentenceInfo.getZamCount();
        this.postCommentCount = sentenceInfo.getCommentCount();
        this.isZam = sentenceInfo.getIsZam() ? 1 : 0;
        this.isCollect = sentenceInfo.getIsCollect() ? 1 : 0;
    }

    /**
     * Builds a new ArticleInfo from the post-prefixed title, cover, content, counts, creation
     * time, id and author name, plus the p-prefixed nickname, head URL, user id, word count and
     * update time. isOpen is fixed at 1 rather than taken from any field, and the collect count
     * and flag are not carried over. The result is a separate object, so later changes to it do
     * not reach this record.
     */
    public ArticleInfo transformToArticle() {
        ArticleInfo articleInfo = new ArticleInfo();
        articleInfo.setArticleTitle(postTitle);
        articleInfo.setArticleCoverUrl(postPicSrc);
        articleInfo.setSketchContent(postContent);
        articleInfo.setIsZam(isZam);
        articleInfo.setZamCount(postZamCount);
        articleInfo.setCommentCount(postCommentCount);
        articleInfo.setShareCount(postShareCount);
        articleInfo.setCreateTime(postCreateTime);
        articleInfo.setArticleId(postId);
        articleInfo.setAuthorName(postAuthorName);
        articleInfo.setIsOpen(1);
        articleInfo.setNickname(pNickname);
        articleInfo.setHeadUrl(pHeadUrl);
        articleInfo.setUserId(pUid);
        articleInfo.setWordCount(pWordCount);
        articleInfo.setUpdateTime(pUpdateTime);
        return articleInfo;
    }

    /**
     * Maps the post onto a track: postTitle becomes the music name, postAuthorName the singer,
     * postPicSrc the cover, postAudioUrl and postAudioDuration the audio, and postId the music id.
     * isZam is passed as its raw int, so a stored 1 makes ServerMusicInfo.getIsZam return true and
     * 0 makes it false. Album name, singer nationality, isOpen and hash code stay at the new
     * object's null or zero defaults, and isPlaying stays false.
     */
    public ServerMusicInfo transformToMusicInfo() {
        ServerMusicInfo musicInfo = new ServerMusicInfo();
        musicInfo.setIsZam(isZam);
        musicInfo.setMusicUrl(postAudioUrl);
        musicInfo.setMusicName(postTitle);
        musicInfo.setCommentCount(postCommentCount);
        musicInfo.setSingerName(postAuthorName);
        musicInfo.setCoverUrl(postPicSrc);
        musicInfo.setShareCount(postShareCount);
        musicInfo.setMusicDuration(postAudioDuration);
        musicInfo.setMusicId(postId);
        musicInfo.setCreateTime(postCreateTime);
        musicInfo.setZamCount(postZamCount);
        return musicInfo;
    }

    /**
     * Produces the fullest conversion, carrying the classify id, collect count and flag, author
     * picture and id, recruit flag, and book name and id, along with the shared content, counts,
     * creation time and id. pUid becomes the user id. isZam and isCollect go in as raw ints, and
     * transform(SentenceInfo) later reads the same two flags back from a SentenceInfo as booleans.
     */
    public SentenceInfo transformToSentenceInfo() {
        SentenceInfo sentenceInfo = new SentenceInfo();
        sentenceInfo.setIsZam(isZam);
        sentenceInfo.setClassifyId(postClassifyId);
        sentenceInfo.setCollectCount(postCollectCount);
        sentenceInfo.setIsCollect(isCollect);
        sentenceInfo.setAuthorPicSrc(postAuthorPicSrc);
        sentenceInfo.setAuthorId(postAuthorId);
        sentenceInfo.setUserId(pUid);
        sentenceInfo.setIsRecruit(postIsRecruit);
        sentenceInfo.setSentenceContent(postContent);
        sentenceInfo.setPicSrc(postPicSrc);
        sentenceInfo.setBookName(postBookName);
        sentenceInfo.setBookId(postBookId);
        sentenceInfo.setZamCount(postZamCount);
        sentenceInfo.setCommentCount(postCommentCount);
        sentenceInfo.setShareCount(postShareCount);
        sentenceInfo.setCreateTime(postCreateTime);
        sentenceInfo.setSentenceId(postId);
        sentenceInfo.setAuthorName(postAuthorName);
        sentenceInfo.setZamCount(postZamCount);
        sentenceInfo.setNickname(pNickname);
        sentenceInfo.setHeadUrl(pHeadUrl);
        sentenceInfo.setNickname(pNickname);
        return sentenceInfo;
    }

    /**
     * Carries only the id, title, content, cover, comment count and creation time into the
     * TopicInfo; zam, share and collect counts and all user fields are not set on it.
     */
    public TopicInfo transformToTopic() {
        TopicInfo topicInfo = new TopicInfo();
        topicInfo.setTopicId(postId);
        topicInfo.setTopicTitle(postTitle);
        topicInfo.setTopicContent(postContent);
        topicInfo.setTopicCover(postPicSrc);
        topicInfo.setCommentCount(postCommentCount);
        topicInfo.setCreateTime(postCreateTime);
        return topicInfo;
    }

    /**
     * Uses the two titles separately: postTitle becomes the article title and postAudioTitle the
     * transceiver title. The audio URL and duration come from the post-prefixed audio fields, and
     * the head URL, user id and nickname come from the p-prefixed ones.
     */
    public TransceiverInfo transformToTransceiverInfo() {
        TransceiverInfo transceiverInfo = new TransceiverInfo();
        transceiverInfo.setIsZam(isZam);
        transceiverInfo.setArticleTitle(postTitle);
        transceiverInfo.setHeadUrl(pHeadUrl);
        transceiverInfo.setTransceiverId(postId);
        transceiverInfo.setUserId(pUid);
        transceiverInfo.setCommentCount(postCommentCount);
        transceiverInfo.setCoverUrl(postPicSrc);
        transceiverInfo.setShareCount(postShareCount);
        transceiverInfo.setAudioUrl(postAudioUrl);
        transceiverInfo.setTransceiverTitle(postAudioTitle);
        transceiverInfo.setArticleAuthorName(postAuthorName);
        transceiverInfo.setCreateTime(postCreateTime);
        transceiverInfo.setNickname(pNickname);
        transceiverInfo.setSketchContent(postContent);
        transceiverInfo.setZamCount(postZamCount);
        transceiverInfo.setAudioDuration(postAudioDuration);
        return transceiverInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.postShareCount);
        dest.writeLong(this.zUid);
        dest.writeLong(this.postBookId);
        dest.writeString(this.postBookName);
        dest.writeLong(this.postCreateTime);
        dest.writeLong(this.commentZamId);
        dest.writeLong(this.postAuthorId);
        dest.writeString(this.postAuthorName);
        dest.writeString(this.postAuthorPicSrc);
        dest.writeInt(this.isZam);
        dest.writeString(this.zNickname);
        dest.writeString(this.postContent);
        dest.writeInt(this.postZamCount);
        dest.writeInt(this.postCollectCount);
        dest.writeInt(this.isCollect);
        dest.writeLong(this.postAudioId);
        dest.writeString(this.postAudioUrl);
        dest.writeLong(this.postAudioDuration);
        dest.writeString(this.commentContent);
        dest.writeLong(this.postId);
        dest.writeInt(this.postClassifyId);
        dest.writeInt(this.postCommentCount);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isSee);
        dest.writeLong(this.createTime);
        dest.writeString(this.zHeadUrl);
        dest.writeString(this.postPicSrc);
        dest.writeInt(this.postIsRecruit);
        dest.writeLong(this.pUid);
        dest.writeString(this.pNickname);
        dest.writeString(this.pHeadUrl);
        dest.writeString(this.postTitle);
        dest.writeString(this.postAudioTitle);
        dest.writeInt(this.itemType);
        dest.writeInt(this.isVip);
        dest.writeInt(this.pDataType);
        dest.writeString(this.pContentUrl);
        dest.writeString(this.pImgUrls);
        dest.writeInt(this.pWordCount);
        dest.writeString(this.pAudioUrl);
        dest.writeInt(this.pIsExamine);
        dest.writeLong(this.pAudioDuration);
        dest.writeLong(this.pUpdateTime);
        dest.writeInt(this.pIsOriginal);
        dest.writeInt(this.pCoverWidth);
        dest.writeInt(this.pCoverHeight);
    }

    /**
     * Rebuilds an object from a parcel produced by writeToParcel. It does not call the no-argument
     * constructor, so each field, itemType included, takes only the value read at its position; a
     * parcel written in another order gives misplaced values.
     */
    protected SentenceZamMessageInfo(Parcel in) {
        this.postShareCount = in.readInt();
        this.zUid = in.readLong();
        this.postBookId = in.readLong();
        this.postBookName = in.readString();
        this.postCreateTime = in.readLong();
        this.commentZamId = in.readLong();
        this.postAuthorId = in.readLong();
        this.postAuthorName = in.readString();
        this.postAuthorPicSrc = in.readString();
        this.isZam = in.readInt();
        this.zNickname = in.readString();
        this.postContent = in.readString();
        this.postZamCount = in.readInt();
        this.postCollectCount = in.readInt();
        this.isCollect = in.readInt();
        this.postAudioId = in.readLong();
        this.postAudioUrl = in.readString();
        this.postAudioDuration = in.readLong();
        this.commentContent = in.readString();
        this.postId = in.readLong();
        this.postClassifyId = in.readInt();
        this.postCommentCount = in.readInt();
        this.isFollow = in.readInt();
        this.isSee = in.readInt();
        this.createTime = in.readLong();
        this.zHeadUrl = in.readString();
        this.postPicSrc = in.readString();
        this.postIsRecruit = in.readInt();
        this.pUid = in.readLong();
        this.pNickname = in.readString();
        this.pHeadUrl = in.readString();
        this.postTitle = in.readString();
        this.postAudioTitle = in.readString();
        this.itemType = in.readInt();
        this.isVip = in.readInt();
        this.pDataType = in.readInt();
        this.pContentUrl = in.readString();
        this.pImgUrls = in.readString();
        this.pWordCount = in.readInt();
        this.pAudioUrl = in.readString();
        this.pIsExamine = in.readInt();
        this.pAudioDuration = in.readLong();
        this.pUpdateTime = in.readLong();
        this.pIsOriginal = in.readInt();
        this.pCoverWidth = in.readInt();
        this.pCoverHeight = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. createFromParcel
     * hands the parcel to the protected constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<SentenceZamMessageInfo> CREATOR = new Creator<SentenceZamMessageInfo>() {
        @Override
        public SentenceZamMessageInfo createFromParcel(Parcel source) {
            return new SentenceZamMessageInfo(source);
        }

        @Override
        public SentenceZamMessageInfo[] newArray(int size) {
            return new SentenceZamMessageInfo[size];
        }
    };
}
