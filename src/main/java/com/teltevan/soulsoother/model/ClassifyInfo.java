/*
 * Category id and name pair that can be passed between Android components as a Parcel.
 * writeToParcel writes the id and then the name, and the Parcel constructor must read them back in
 * that same order.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassifyInfo implements Parcelable{
    public ClassifyInfo(){

    }
    private int classifyId;
    private String classifyName;

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public static final Creator<ClassifyInfo> CREATOR = new Creator<ClassifyInfo>() {
        @Override
        public ClassifyInfo createFromParcel(Parcel parcel) {
            return new ClassifyInfo(parcel);
        }

        @Override
        public ClassifyInfo[] newArray(int i) {
            return new ClassifyInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null classifyName is written as a null string, and readString returns it as null.
        dest.writeInt(classifyId);
        dest.writeString(classifyName);
    }

    protected ClassifyInfo(Parcel parcel) {
        classifyId = parcel.readInt();
        classifyName = parcel.readString();
    }
}
