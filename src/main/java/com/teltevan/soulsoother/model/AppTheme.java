/*
 * Holds one theme post for list display and data binding, and can be passed between components as
 * a Parcelable. Some setters call notifyPropertyChanged with fixed numeric ids so that bound views
 * refresh, while the rest change data silently. Flags arrive as ints and are exposed as booleans
 * through a greater-than-zero test. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and adObject is never parcelled, so a copy that crosses a parcel
 * always has a null adObject.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class AppTheme extends BaseObservable implements Parcelable {
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {
        @Override
        public AppTheme createFromParcel(Parcel in) {
            return new AppTheme(in);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };
    private int commentNum;
    private String path;
    private int uid;
    private int isZam;
    private String headImg;
    private String createTime;
    private String nickname;
    private int isCollect;
    /**
     * Public, so direct writes skip the setter's notification and bound views stay stale.
     */
    public int zamNum;
    private int themeId;
    private int themeType;
    private String content;
    private String picSrc;
    private int stateType;
    private String cause;
    private boolean isADData;
    /**
     * Holds an ad object only when the item stands for an ad slot; it never goes into a parcel.
     */
    private Object adObject;

    /**
     * New items default to stateType 1 and to not being ad data.
     */
    public AppTheme() {
        stateType = 1;
        isADData = false;
    }

    /**
     * The default values are overwritten by the values read from the parcel; the read order must
     * stay in step with writeToParcel, or every later field gets shifted data.
     */
    protected AppTheme(Parcel in) {
        stateType = 1;
        isADData = false;
        commentNum = in.readInt();
        path = in.readString();
        uid = in.readInt();
        isZam = in.readInt();
        headImg = in.readString();
        createTime = in.readString();
        nickname = in.readString();
        isCollect = in.readInt();
        zamNum = in.readInt();
        themeId = in.readInt();
        themeType = in.readInt();
        content = in.readString();
        picSrc = in.readString();
        stateType = in.readInt();
        cause = in.readString();
        isADData = in.readByte() != 0;
    }

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        // Id 6 is the same id used by the comment count setters in ArticleCommentNum and
        // ArticleInfo.
        notifyPropertyChanged(6);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Bindable
    public boolean isZam() {
        // Any positive value counts as set, e.g. 2 gives true, while 0 or -1 give false.
        return isZam > 0;
    }

    public void setIsZam(int isZam) {
        this.isZam = isZam;
        notifyPropertyChanged(15);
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Bindable
    public boolean isCollect() {
        return isCollect > 0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getZamNum() {
        // Converted to text for binding, e.g. 12 becomes "12"; the stored value stays an int.
        return "" + zamNum;
    }

    public void setZamNum(int zamNum) {
        this.zamNum = zamNum;
        notifyPropertyChanged(16);
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Prefixes picSrc with path when path is non-empty, e.g. "img/" and "a.jpg" give "img/a.jpg";
     * a null or empty path returns picSrc unchanged.
     */
    public String getPicSrc() {
        if(path != null && !path.isEmpty())
            return path + picSrc;
        return picSrc;
    }

    public void setPicSrc(String picSrc) {
        this.picSrc = picSrc;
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

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentNum);
        dest.writeString(path);
        dest.writeInt(uid);
        dest.writeInt(isZam);
        dest.writeString(headImg);
        dest.writeString(createTime);
        dest.writeString(nickname);
        dest.writeInt(isCollect);
        dest.writeInt(zamNum);
        dest.writeInt(themeId);
        dest.writeInt(themeType);
        dest.writeString(content);
        dest.writeString(picSrc);
        dest.writeInt(stateType);
        dest.writeString(cause);
        // adObject is left out, so receivers must reattach it if they need it.
        dest.writeByte((byte) (isADData ? 1 : 0));
    }
}
