/*
 * Observable, parcelable model of one letter with its author, counters, flags, a stateType and a
 * cause text. The setters for commentNum, isZam, isCollect and zamNum notify data-binding
 * observers so bound views refresh; the other setters only assign. Int flags are exposed as
 * booleans that are true only above zero, and the zam count is exposed to bindings as a string.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

public class LetterInfo extends BaseObservable implements Parcelable {

    private int commentNum;
    private int uid;
    private int isZam;
    private String headImg;
    private String createTime;
    private String nickname;
    private int isCollect;
    public int zamNum;
    private int id;
    private String content;
    /**
     * Starts at 1 for objects made with the no-arg constructor. The Parcel constructor overwrites
     * it with the written value.
     */
    private int stateType = 1;
    private String cause;

    @Bindable
    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
        notifyPropertyChanged(6);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Bindable flag that is true only when isZam is above zero. setIsZam notifies, so bound views
     * update.
     */
    @Bindable
    public boolean isZam() {
        return isZam>0;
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
        return isCollect>0;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
        notifyPropertyChanged(5);
    }

    /**
     * String form for text bindings; for example, 3 becomes "3".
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

    public int getStateType() {
        return stateType;
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }

    public String getCause() {
        return cause;
    }

    /**
     * cause and stateType are stored and parcelled only. No method in this class reads them.
     */
    public void setCause(String cause) {
        this.cause = cause;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve values in field order, with stateType and cause last. The Parcel constructor must
        // read them in this same order and with the same types.
        dest.writeInt(this.commentNum);
        dest.writeInt(this.uid);
        dest.writeInt(this.isZam);
        dest.writeString(this.headImg);
        dest.writeString(this.createTime);
        dest.writeString(this.nickname);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.zamNum);
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.stateType);
        dest.writeString(this.cause);
    }

    public LetterInfo() {
    }

    /**
     * Calls no setters, so no change notifications fire while the object is rebuilt.
     */
    protected LetterInfo(Parcel in) {
        this.commentNum = in.readInt();
        this.uid = in.readInt();
        this.isZam = in.readInt();
        this.headImg = in.readString();
        this.createTime = in.readString();
        this.nickname = in.readString();
        this.isCollect = in.readInt();
        this.zamNum = in.readInt();
        this.id = in.readInt();
        this.content = in.readString();
        this.stateType = in.readInt();
        this.cause = in.readString();
    }

    public static final Parcelable.Creator<LetterInfo> CREATOR = new Parcelable.Creator<LetterInfo>() {
        @Override
        public LetterInfo createFromParcel(Parcel source) {
            return new LetterInfo(source);
        }

        @Override
        public LetterInfo[] newArray(int size) {
            return new LetterInfo[size];
        }
    };
}
