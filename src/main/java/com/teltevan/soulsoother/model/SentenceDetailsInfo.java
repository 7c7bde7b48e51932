/*
 * Groups an album, a topic, a label list and a catalog list into one Parcelable object.
 * writeToParcel writes the two lists first and then the two nested objects. The Parcel constructor
 * reads them back in that same order, using each element type's CREATOR for the lists and the
 * class loader for the single objects.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SentenceDetailsInfo implements Parcelable {


    /**
     * These fields are package-private, so other classes in this package can read and set them
     * directly.
     */
    SentenceAlbumInfo albumInfo;
    SentenceTopicInfo topicInfo;
    List<SentenceLabelInfo> labelList;
    List<CatalogInfo> containCatalogList;

    public SentenceDetailsInfo() {
    }

    public SentenceAlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public List<CatalogInfo> getContainCatalogList() {
        return containCatalogList;
    }

    public List<SentenceLabelInfo> getLabelList() {
        return labelList;
    }

    public SentenceTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setAlbumInfo(SentenceAlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setContainCatalogList(List<CatalogInfo> containCatalogList) {
        this.containCatalogList = containCatalogList;
    }

    public void setLabelList(List<SentenceLabelInfo> labelList) {
        this.labelList = labelList;
    }

    public void setTopicInfo(SentenceTopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    /**
     * 描述一下此实例中的包含文件描述对象的类型。
     *
     * @return CONTENTS_FILE_DESCRIPTOR标志或0，
     */
    @Override
    public int describeContents() {
        // Zero, because no field carries a file descriptor.
        return 0;
    }

    /**
     * 从Parcel中重建对象
     */
    public static final Creator<SentenceDetailsInfo> CREATOR = new Creator<SentenceDetailsInfo>() {
        @Override
        public SentenceDetailsInfo createFromParcel(Parcel in) {
            return new SentenceDetailsInfo(in);
        }

        @Override
        public SentenceDetailsInfo[] newArray(int size) {
            return new SentenceDetailsInfo[size];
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
        // writeTypedList writes each element through its own writeToParcel. A null list is
        // recorded as null and comes back as null, not as an empty list.
        dest.writeTypedList(containCatalogList);
        dest.writeTypedList(labelList);
        // writeParcelable records the object's class name before its fields, and a null album or
        // topic is written as null.
        dest.writeParcelable(albumInfo, flags);
        dest.writeParcelable(topicInfo, flags);
    }

    // 从Parcel里面将数据读出来,注意顺序
    protected SentenceDetailsInfo(Parcel in) {
        // The CREATOR passed here must belong to the same element type that writeTypedList wrote,
        // or the elements are misread.
        containCatalogList = in.createTypedArrayList(CatalogInfo.CREATOR
        );
        labelList = in.createTypedArrayList(SentenceLabelInfo.CREATOR);
        // The class loader lets readParcelable find SentenceAlbumInfo's CREATOR from the recorded
        // class name. If null was written, it returns null.
        albumInfo = in.readParcelable(SentenceAlbumInfo.class.getClassLoader());
        topicInfo = in.readParcelable(SentenceTopicInfo.class.getClassLoader());
    }
}
