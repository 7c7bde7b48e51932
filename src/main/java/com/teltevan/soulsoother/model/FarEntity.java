/*
 * Serializable description of a far post: its title, author userId and createTime, an ordered list
 * of EditData blocks holding text and image paths, a cover image URL, and an attached MP3 with its
 * URL, title and artist. Unlike the comment models, userId and createTime are Strings here. Java
 * serialization of the entity succeeds only if every object it reaches is Serializable, which
 * EditData is.
 */
package com.teltevan.soulsoother.model;

import java.io.Serializable;
import java.util.List;

public class FarEntity implements Serializable{
    private String farTitle;
    private String userId;
    private String createTime;
    /**
     * The List interface is not Serializable itself, so serialization works only when the concrete
     * list stored here is, as ArrayList is.
     */
    private List<EditData> editDataList;
    private String farImgUrl;
    private String farMp3Url;
    private String farMp3Title;
    private String farMp3Artist;

    public String getFarTitle() {
        return farTitle;
    }

    public void setFarTitle(String farTitle) {
        this.farTitle = farTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<EditData> getEditDataList() {
        return editDataList;
    }

    public void setEditDataList(List<EditData> editDataList) {
        this.editDataList = editDataList;
    }

    public String getFarImgUrl() {
        return farImgUrl;
    }

    public void setFarImgUrl(String farImgUrl) {
        this.farImgUrl = farImgUrl;
    }

    public String getFarMp3Url() {
        return farMp3Url;
    }

    public void setFarMp3Url(String farMp3Url) {
        this.farMp3Url = farMp3Url;
    }

    public String getFarMp3Title() {
        return farMp3Title;
    }

    public void setFarMp3Title(String farMp3Title) {
        this.farMp3Title = farMp3Title;
    }

    public String getFarMp3Artist() {
        return farMp3Artist;
    }

    public void setFarMp3Artist(String farMp3Artist) {
        this.farMp3Artist = farMp3Artist;
    }
}
