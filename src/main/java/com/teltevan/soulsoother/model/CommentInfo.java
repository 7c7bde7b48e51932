package com.teltevan.soulsoother.model;

/**
 * Plain data holder for a comment entry. It does not implement Parcelable, so it cannot be put
 * into a Bundle as a Parcelable.
 */
public class CommentInfo {

    private int cId;
    private String cNickname;
    private String createtime;
    private int cUid;
    private String pNickname;
    private String cHeadUrl;
    private String pContent;
    private int pUid;
    private int pId;

    private int itemType;
    private int postId;
    private int parentId;
    private int isZam;
    private int zamNum;
    private String content;

    /**
     * Any positive isZam reads as true, and 0 or a negative value reads as false. The setter takes
     * the raw int, so getter and setter types differ.
     */
    public boolean getIsZam() {
        return isZam>0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Accessor names capitalise the letter after the prefix (getCUid for cUid). Renaming a field
     * does not rename its accessors.
     */
    public int getCUid() {
        return cUid;
    }

    public void setCUid(int cUid) {
        this.cUid = cUid;
    }


    public int getPId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public int getPUid() {
        return pUid;
    }

    public void setPUid(int pUid) {
        this.pUid = pUid;
    }

    public String getCNickname() {
        return cNickname;
    }

    public void setCNickname(String cNickname) {
        this.cNickname = cNickname;
    }

    public int getZamNum() {
        return zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
    }

    public String getCHeadUrl() {
        return cHeadUrl;
    }

    public void setCHeadUrl(String cHeadUrl) {
        this.cHeadUrl = cHeadUrl;
    }

    public String getPContent() {
        return pContent;
    }

    public void setPContent(String pContent) {
        this.pContent = pContent;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public String getPNickname() {
        return pNickname;
    }

    public void setPNickname(String pNickname) {
        this.pNickname = pNickname;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
