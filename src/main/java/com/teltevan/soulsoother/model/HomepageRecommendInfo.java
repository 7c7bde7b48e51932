/*
 * Describes one home page recommendation: classifyId selects the content kind, and the matching id
 * field (sentence, book, album, topic or author) points at it. Image fields and recommendation
 * text travel with it, and the class has only plain getters and setters. albumId and topicId start
 * at -1 while the other ids start at 0, so an unset album or topic reads as -1.
 */
package com.teltevan.soulsoother.model;

public class HomepageRecommendInfo {
    /**
     * Defaults to -1 rather than 0, so an album that was never assigned can be told apart from an
     * id of 0. topicId uses the same default.
     */
    private long albumId = -1;//专辑ID
    private long authorId;//作者id
    /**
     * bookId, authorId and sentenceId have no explicit default and read 0 when unset.
     */
    private long bookId;//书籍ID
    private int classifyId;//类型ID 10句子 2文章 3专辑 4主题
    private long createTime;//创建时间
    private String imgAuthor;//图片作者
    private int imgClassifyId;//图片ID  1固定图片 2文章  3句子  4作者
    private String imgType;//图片下载时的后缀
    /**
     * Kept as one raw string, and nothing in this class splits or parses it.
     */
    private String labelStr;//标签ID字符串
    private String picSrc;//图片地址
    private String recommendContent;//推荐语
    private long sentenceId;//句子ID
    private long topicId = -1;//主题ID

    public long getAlbumId() {
        return albumId;
    }

    public long getAuthorId() {
        return authorId;
    }

    public long getBookId() {
        return bookId;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImgAuthor() {
        return imgAuthor;
    }

    public int getImgClassifyId() {
        return imgClassifyId;
    }

    public String getImgType() {
        return imgType;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImgAuthor(String imgAuthor) {
        this.imgAuthor = imgAuthor;
    }

    public void setImgClassifyId(int imgClassifyId) {
        this.imgClassifyId = imgClassifyId;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
