/*
 * Holds a label's name and id and passes them through a Parcel, writing the name before the id and
 * reading them back in that same order.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SentenceLabelInfo implements Parcelable {

    private String labelName;
    private long labelId;

    /**
     * The empty constructor lets code fill the label through the setters.
     */
    public SentenceLabelInfo() {
    }

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * 描述一下此实例中的包含文件描述对象的类型。
     *
     * @return CONTENTS_FILE_DESCRIPTOR标志或0，
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 从Parcel中重建对象
     */
    public static final Creator<SentenceLabelInfo> CREATOR = new Creator<SentenceLabelInfo>() {
        @Override
        public SentenceLabelInfo createFromParcel(Parcel in) {
            return new SentenceLabelInfo(in);
        }

        @Override
        public SentenceLabelInfo[] newArray(int size) {
            return new SentenceLabelInfo[size];
        }
    };

    /**
     * 将对象序列化到Parcel中
     *
     * @param dest  目标Parcel
     * @param flags 写入标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes first, then the id. The Parcel constructor reads the same sequence, so
        // changing one side alone shifts the values.
        dest.writeString(labelName);
        dest.writeLong(labelId);
    }

    // 从Parcel里面将数据读出来,注意顺序
    protected SentenceLabelInfo(Parcel in) {
        // readString gives back null when a null name was written.
        labelName = in.readString();
        labelId = in.readLong();
    }
}
