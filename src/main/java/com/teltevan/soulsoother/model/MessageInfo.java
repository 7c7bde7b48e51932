/*
 * Holds one notification message about a comment or post, and converts the post it refers to into
 * the model each target screen opens. The post* fields, the p* author fields, the counters and the
 * flags feed every to* and transformTo* method. Each of these methods builds a fresh object and
 * copies a subset of those fields, and transform copies counters and flags back from a
 * SentenceInfo. The c* fields, id, content, parentContent, isSee and the long ids describe the
 * message itself and take no part in the conversions.
 */
package com.teltevan.soulsoother.model;

import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageInfo {

    private int id;
    private String content;
    /**
     * createtime is a string, while createTime below is a long. They are separate fields with
     * separate getters.
     */
    private String createtime;
    /**
     * Kept as a raw int with an int getter and setter. No method here reads it.
     */
    private int isSee;
    private String parentContent;
    private int cUid;
    private String cNickname;
    private String cHeadUrl;
    private int postId;
    private String postTitle;
    private String postContent;
    private String postPicSrc;
    private String postPath;
    private String postCreatetime;
    private int postLookNum;
    private int itemType;
    private int pUid;
    private String pNickname;
    private String pHeadUrl;
    private int isCollect;
    private int isZam;
    private int commentNum;
    private int zamNum;
    /**
     * commentId, parentCommentId, createTime and isVip have getters but no setters in this class.
     */
    private long commentId;
    private long parentCommentId;
    private long createTime;
    private int isVip;

    /**
     * Copies the referenced post into an AppTheme, with postId as the theme id and the p* fields
     * as the author. postCreatetime goes through DateUtils.formatMillisString with the pattern
     * yyyy-MM-dd. If that throws, the error is dropped and only the create time stays unset.
     */
    public AppTheme toAppTheme(){
        AppTheme app = new AppTheme();
        app.setContent(postContent);
        // The counters are copied by value. Later changes on the AppTheme do not reach this
        // message unless they are copied back, as transform does for a SentenceInfo.
        app.setZamNum(zamNum);
        app.setCommentNum(commentNum);
        try {
            app.setCreateTime(DateUtils.formatMillisString(postCreatetime,"yyyy-MM-dd"));
        }catch (Exception e){}
        app.setHeadImg(pHeadUrl);
        app.setIsCollect(isCollect);
        app.setPath(postPath);
        app.setPicSrc(postPicSrc);
        app.setIsZam(isZam);
        app.setUid(pUid);
        app.setNickname(pNickname);
        app.setThemeId(postId);
        return app;
    }

    /**
     * Same copy into a FarInfo, except that postCreatetime is passed as-is and postPath is not
     * copied. The raw postPicSrc is parsed later by FarInfo.getPicSrcs.
     */
    public FarInfo toAppFar(){
        FarInfo app = new FarInfo();
        app.setContent(postContent);
        app.setZamNum(zamNum);
        app.setCommentNum(commentNum);
        app.setCreateTime(postCreatetime);
        app.setHeadImg(pHeadUrl);
        app.setIsCollect(isCollect);
        app.setPicSrcs(postPicSrc);
        app.setIsZam(isZam);
        app.setUid(pUid);
        app.setNickname(pNickname);
        app.setId(postId);
        return app;
    }

    /**
     * The new LetterInfo keeps its stateType default of 1, and cause stays null. Its notifying
     * setters fire here, before the object is returned to anything that could observe it.
     */
    public LetterInfo toLetterInfo(){
        LetterInfo app = new LetterInfo();
        app.setContent(postContent);
        app.setZamNum(zamNum);
        app.setCommentNum(commentNum);
        app.setCreateTime(postCreatetime);
        app.setHeadImg(pHeadUrl);
        app.setIsCollect(isCollect);
        app.setIsZam(isZam);
        app.setUid(pUid);
        app.setNickname(pNickname);
        app.setId(postId);
        return app;
    }

    /**
     * Fills TopicInfo through setId, setTitle, setContent and setCover and also copies postLookNum
     * and postCreatetime. transformToTopic uses the setTopic* setters and copies neither of these.
     */
    public TopicInfo toTopicInfo(){
        TopicInfo app = new TopicInfo();
        app.setId(postId);
        app.setTitle(postTitle);
        app.setContent(postContent);
        app.setCommentNum(commentNum);
        app.setCover(postPicSrc);
        app.setLookNum(postLookNum);
        app.setCreateTime(postCreatetime);
        return app;
    }

    /**
     * Like toTopicInfo, without the look count.
     */
    public SpecialInfo toSpecialInfo(){
        SpecialInfo app = new SpecialInfo();
        app.setId(postId);
        app.setTitle(postTitle);
        app.setContent(postContent);
        app.setCommentNum(commentNum);
        app.setCover(postPicSrc);
        app.setCreateTime(postCreatetime);
        return app;
    }

    /**
     * postContent goes into the sketch text, and postCreatetime goes through setCreatetime,
     * spelled with a lower-case t unlike the other converters.
     */
    public SpecialItem toSpecialItem(){
        SpecialItem app = new SpecialItem();
        app.setId(postId);
        app.setTitle(postTitle);
        app.setSketchText(postContent);
        app.setCommentNum(commentNum);
        app.setCover(postPicSrc);
        app.setCreatetime(postCreatetime);
        return app;
    }

    /**
     * The new API's conversions: each builds the model of the referenced post from postId, the
     * post* fields, the p* author fields and the counters, for opening that post's screen.
     */
    public SentenceInfo transformToSentenceInfo() {
        SentenceInfo sentenceInfo = new SentenceInfo();
        sentenceInfo.setSentenceId(postId);
        sentenceInfo.setSentenceContent(postContent);
        sentenceInfo.setPicSrc(postPicSrc);
        sentenceInfo.setUserId(pUid);
        sentenceInfo.setNickname(pNickname);
        sentenceInfo.setHeadUrl(pHeadUrl);
        sentenceInfo.setIsZam(isZam);
        sentenceInfo.setIsCollect(isCollect);
        sentenceInfo.setZamCount(zamNum);
        sentenceInfo.setCommentCount(commentNum);
        return sentenceInfo;
    }

    /**
     * postContent goes in as the sketch content and postPicSrc as the cover url.
     */
    public ArticleInfo transformToArticle() {
        ArticleInfo articleInfo = new ArticleInfo();
        articleInfo.setArticleId(postId);
        articleInfo.setArticleTitle(postTitle);
        articleInfo.setArticleCoverUrl(postPicSrc);
        articleInfo.setSketchContent(postContent);
        articleInfo.setUserId(pUid);
        articleInfo.setNickname(pNickname);
        articleInfo.setHeadUrl(pHeadUrl);
        articleInfo.setIsZam(isZam);
        articleInfo.setIsCollect(isCollect);
        articleInfo.setZamCount(zamNum);
        articleInfo.setCommentCount(commentNum);
        return articleInfo;
    }

    /**
     * Copies only the id, title, content, cover and comment count through the setTopic* setters.
     * Author fields and flags are left out.
     */
    public TopicInfo transformToTopic() {
        TopicInfo topicInfo = new TopicInfo();
        topicInfo.setTopicId(postId);
        topicInfo.setTopicTitle(postTitle);
        topicInfo.setTopicContent(postContent);
        topicInfo.setTopicCover(postPicSrc);
        topicInfo.setCommentCount(commentNum);
        return topicInfo;
    }

    /**
     * Copies no author fields and no content: only the id, title, cover, zam flag and two
     * counters. isCollect is not copied.
     */
    public ServerMusicInfo transformToMusicInfo() {
        ServerMusicInfo musicInfo = new ServerMusicInfo();
        musicInfo.setMusicId(postId);
        musicInfo.setMusicName(postTitle);
        musicInfo.setCoverUrl(postPicSrc);
        musicInfo.setIsZam(isZam);
        musicInfo.setZamCount(zamNum);
        musicInfo.setCommentCount(commentNum);
        return musicInfo;
    }

    /**
     * postTitle is set through setArticleTitle and postContent as the sketch content. isCollect is
     * not copied.
     */
    public TransceiverInfo transformToTransceiverInfo() {
        TransceiverInfo transceiverInfo = new TransceiverInfo();
        transceiverInfo.setTransceiverId(postId);
        transceiverInfo.setArticleTitle(postTitle);
        transceiverInfo.setSketchContent(postContent);
        transceiverInfo.setCoverUrl(postPicSrc);
        transceiverInfo.setUserId(pUid);
        transceiverInfo.setNickname(pNickname);
        transceiverInfo.setHeadUrl(pHeadUrl);
        transceiverInfo.setIsZam(isZam);
        transceiverInfo.setZamCount(zamNum);
        transceiverInfo.setCommentCount(commentNum);
        return transceiverInfo;
    }

    /**
     * Takes the counters and the zam and collect flags back from a sentence that came back from
     * its detail screen. Booleans are stored as 1 or 0.
     */
    public void transform(SentenceInfo sentenceInfo) {
        // Only these four fields change. postContent and the other post fields keep their values.
        this.zamNum = sentenceInfo.getZamCount();
        this.commentNum = sentenceInfo.getCommentCount();
        this.isZam = sentenceInfo.getIsZam() ? 1 : 0;
        this.isCollect = sentenceInfo.getIsCollect() ? 1 : 0;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getParentCommentId() {
        return parentCommentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Any positive isVip counts as VIP.
     */
    public boolean getIsVip() {
        return isVip > 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getIsSee() {
        return isSee;
    }

    public void setIsSee(int isSee) {
        this.isSee = isSee;
    }

    public String getParentContent() {
        return parentContent;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public int getcUid() {
        return cUid;
    }

    public void setcUid(int cUid) {
        this.cUid = cUid;
    }

    public String getcNickname() {
        return cNickname;
    }

    public void setcNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public String getcHeadUrl() {
        return cHeadUrl;
    }

    public void setcHeadUrl(String cHeadUrl) {
        this.cHeadUrl = cHeadUrl;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostPicSrc() {
        return postPicSrc;
    }

    public void setPostPicSrc(String postPicSrc) {
        this.postPicSrc = postPicSrc;
    }

    public String getPostPath() {
        return postPath;
    }

    public void setPostPath(String postPath) {
        this.postPath = postPath;
    }

    public String getPostCreatetime() {
        return postCreatetime;
    }

    public void setPostCreatetime(String postCreatetime) {
        this.postCreatetime = postCreatetime;
    }

    public int getPostLookNum() {
        return postLookNum;
    }

    public void setPostLookNum(int postLookNum) {
        this.postLookNum = postLookNum;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getpUid() {
        return pUid;
    }

    public void setpUid(int pUid) {
        this.pUid = pUid;
    }

    public String getpNickname() {
        return pNickname;
    }

    public void setpNickname(String pNickname) {
        this.pNickname = pNickname;
    }

    public String getpHeadUrl() {
        return pHeadUrl;
    }

    public void setpHeadUrl(String pHeadUrl) {
        this.pHeadUrl = pHeadUrl;
    }

    /**
     * isCollect and isZam return the raw int here rather than a boolean, and the converters pass
     * these ints straight to their setIsCollect and setIsZam.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsZam() {
        return isZam;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getZamNum() {
        return zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
    }

    /**
     * Plain concatenation with no separator: postPath "img/" and postPicSrc "a.jpg" give
     * "img/a.jpg". A null or empty postPath returns postPicSrc alone.
     */
    public String  getThemePicSrc(){
        if(postPath!=null&&!postPath.isEmpty()){
            return postPath+postPicSrc;
        }
        return postPicSrc;
    }

    /**
     * Returns null when postPicSrc is null or blank, and a new list on every other call.
     */
    public List<QnPathData> getFarPicSrcs(){
        List<QnPathData> paths = null;
        try {
            if(postPicSrc!=null&&!postPicSrc.trim().isEmpty())
            {
                // The empty braces create an anonymous subclass, so List<QnPathData> stays in its
                // generic superclass at runtime.
                JsonHelper<List<QnPathData>> jsonHelper = new JsonHelper<List<QnPathData>>(){};
                paths = jsonHelper.jsonParser(postPicSrc);
            }
        }catch (Exception e){
            // not JSON: treat as a comma-separated list of urls
            String[] ss = postPicSrc.split(",");
            // Reached when JSON parsing fails: "u1,u2" becomes two entries with urls u1 and u2,
            // and each piece is taken untrimmed.
            paths = new ArrayList<>();
            for (int i=0;i<ss.length;i++){
                QnPathData data = new QnPathData();
                data.setUrl(ss[i]);
                paths.add(data);
            }
        }
        return paths;
    }
}
