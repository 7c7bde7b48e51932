package com.teltevan.soulsoother.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltevan.soulsoother.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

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

    public ArticleInfo() {
        stateType = 1;
        isADData = false;
    }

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
        isADData = in.readByte() != 0;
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

    public List<ArticleItem> getContent() {
        if(content != null && !content.isEmpty()){
            // anonymous subclass keeps the generic list type for parsing
            return new JsonHelper<List<ArticleItem>>() {}.jsonParser(content);
        }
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
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyPropertyChanged(6);
    }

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
        dest.writeByte((byte) (isADData ? 1 : 0));
    }
}
