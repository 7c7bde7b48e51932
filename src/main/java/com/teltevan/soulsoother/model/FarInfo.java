/*
 * Observable, parcelable model of one post with picture sources, used by data-binding views and
 * passed between screens. The setters for commentNum and zamNum call notifyPropertyChanged so
 * bound views refresh; the other setters only assign. picSrcs is stored as the raw string and
 * parsed into QnPathData entries on each call to getPicSrcs, which accepts JSON or comma-separated
 * urls.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class FarInfo extends BaseObservable implements Parcelable {

    private int commentNum;
    private int uid;
    private int isZam;
    private String headImg;
    private String createTime;
    private String picSrcs;
    private String nickname;
    private int isCollect;
    /**
     * Public as well as having accessors. getZamNum exposes it to bindings as text.
     */
    public int zamNum;
    private String content;
    private int id;
    /**
     * title has a getter but no setter. Within this class only the Parcel constructor assigns it.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    @Bindable
    public int getCommentNum() {
        return this.commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        // Lets bound views re-read getCommentNum after the count changes.
        notifyPropertyChanged(6);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isZam() {
        return isZam>0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Builds a new list on every call, so changes to the returned list are not stored back. It
     * returns null when picSrcs is null or blank. On a JSON parse failure it splits on commas, so
     * "u1,u2" gives two entries with those urls.
     */
    public List<QnPathData> getPicSrcs(){
        List<QnPathData> paths = null;
        try {
            if(picSrcs!=null&&!picSrcs.trim().isEmpty())
            {
                JsonHelper<List<QnPathData>> jsonHelper = new JsonHelper<List<QnPathData>>(){};
                paths = jsonHelper.jsonParser(picSrcs);
            }
        }catch (Exception e){
            // not JSON: treat as a comma-separated list of urls
            String[] ss = picSrcs.split(",");
            paths = new ArrayList<>();
            for (int i=0;i<ss.length;i++){
                QnPathData data = new QnPathData();
                data.setUrl(ss[i]);
                paths.add(data);
            }
        }
        return paths;
    }

    public void setPicSrcs(String picSrcs) {
        this.picSrcs = picSrcs;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Bindable
    public boolean isCollect() {
        return isCollect>0;
    }

    /**
     * Unlike setCommentNum and setZamNum, this setter assigns without calling
     * notifyPropertyChanged.
     */
    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * Returns the count as a string for text bindings; for example, 12 becomes "12".
     */
    @Bindable
    public String getZamNum() {
        return zamNum+"";
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
        notifyPropertyChanged(16);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values in field order. The Parcel constructor reads them back by position,
        // so both methods must change together.
        dest.writeInt(this.commentNum);
        dest.writeInt(this.uid);
        dest.writeInt(this.isZam);
        dest.writeString(this.headImg);
        dest.writeString(this.createTime);
        dest.writeString(this.picSrcs);
        dest.writeString(this.nickname);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.zamNum);
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeString(this.title);
    }

    public FarInfo() {
    }

    protected FarInfo(Parcel in) {
        this.commentNum = in.readInt();
        this.uid = in.readInt();
        this.isZam = in.readInt();
        this.headImg = in.readString();
        this.createTime = in.readString();
        this.picSrcs = in.readString();
        this.nickname = in.readString();
        this.isCollect = in.readInt();
        this.zamNum = in.readInt();
        this.id = in.readInt();
        this.content = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<FarInfo> CREATOR = new Parcelable.Creator<FarInfo>() {
        @Override
        public FarInfo createFromParcel(Parcel source) {
            return new FarInfo(source);
        }

        @Override
        public FarInfo[] newArray(int size) {
            return new FarInfo[size];
        }
    };
}
