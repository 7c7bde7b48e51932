/*
 * Holds one feed item, converts it into the AppTheme or FarInfo models, and parses its picture
 * field into QnPathData entries. picSrc may carry either a JSON array or comma-separated urls.
 * getFarPicSrcs handles both forms, while getThemePicSrc joins picSrc with path instead. The int
 * flags isZam and isCollect are read as booleans that are true above zero.
 */
package com.teltevan.soulsoother.model;

import com.teltevan.soulsoother.util.DateUtils;
import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfo {

    private String title;
    private String headImg;
    private String content;
    private String picSrc;
    private String nickname;
    private String createtime;
    private int commentNum;
    private int lookNum;
    private int uid;
    private int id;
    private int isCollect;
    private int isZam;
    /**
     * Public as well as having accessors. toAppTheme and toAppFar read it directly.
     */
    public int zamNum;
    private int itemType;
    private String path;

    /**
     * Copies content, counters, flags, author fields and path into an AppTheme, with id becoming
     * the theme id; title, lookNum and itemType are not copied. createtime goes through
     * DateUtils.formatMillisString with the pattern yyyy-MM-dd. If that throws, the exception is
     * dropped and the AppTheme's create time is left unset, while every other field is still
     * copied.
     */
    public AppTheme toAppTheme(){
        AppTheme app = new AppTheme();
        app.setContent(content);
        app.setZamNum(zamNum);
        app.setCommentNum(commentNum);
        try {
            app.setCreateTime(DateUtils.formatMillisString(createtime,"yyyy-MM-dd"));
        }catch (Exception e){}
        app.setHeadImg(headImg);
        app.setIsCollect(isCollect);
        app.setPath(path);
        app.setPicSrc(picSrc);
        app.setIsZam(isZam);
        app.setUid(uid);
        app.setNickname(nickname);
        app.setThemeId(id);
        return app;
    }

    /**
     * Like toAppTheme, except that createtime is passed through unformatted and path is not
     * copied. The raw picSrc string goes to setPicSrcs, and FarInfo parses it only when getPicSrcs
     * is called.
     */
    public FarInfo toAppFar(){
        FarInfo app = new FarInfo();
        app.setContent(content);
        app.setZamNum(zamNum);
        app.setCommentNum(commentNum);
        try {
            app.setCreateTime(createtime);
        }catch (Exception e){}
        app.setHeadImg(headImg);
        app.setIsCollect(isCollect);
        app.setPicSrcs(picSrc);
        app.setIsZam(isZam);
        app.setUid(uid);
        app.setNickname(nickname);
        app.setId(id);
        return app;
    }

    public boolean isZam() {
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public boolean isCollect() {
        return isCollect>0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicSrc() {
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getZamNum() {
        return zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Plain concatenation with no separator: path "img/" and picSrc "a.jpg" give "img/a.jpg". A
     * null or empty path returns picSrc alone.
     */
    public String getThemePicSrc(){
        if(path!=null&&!path.isEmpty()){
            return path+picSrc;
        }
        return picSrc;
    }

    /**
     * Returns null, not an empty list, when picSrc is null or blank.
     */
    public List<QnPathData> getFarPicSrcs(){
        List<QnPathData> paths = null;
        try {
            if(picSrc!=null&&!picSrc.trim().isEmpty())
            {
                // The empty braces make an anonymous subclass, which keeps List<QnPathData> in its
                // generic superclass at runtime.
                JsonHelper<List<QnPathData>> jsonHelper = new JsonHelper<List<QnPathData>>(){};
                paths = jsonHelper.jsonParser(picSrc);
            }
        }catch (Exception e){
            // not JSON: treat as a comma-separated list of urls
            String[] ss = picSrc.split(",");
            // Fallback path: "u1,u2" yields two entries with urls u1 and u2. Pieces are not
            // trimmed, so "u1, u2" keeps the leading space on the second url.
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
