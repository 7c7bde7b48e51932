/*
 * Describes one block of an article body, either text or an image, for the article editor, for
 * display and for Parcelable transfer. The type field tells the two apart, and the two convenience
 * constructors fill in type and sourceType for each case. Value, type and picture description
 * notify bound views when set; styling and size fields change silently. The parcel layout starts
 * with type, unlike the field order, and leaves out adObject, so any ad object is lost after a
 * parcel round trip.
 */
package com.teltevan.soulsoother.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleItem extends BaseObservable implements Parcelable {

    /**
     * Typesetting values: 0 is normal and 1 is centered-like middle layout.
     */
    public static final int TEXT_TYPESETTING_NORMAL = 0;
    public static final int TEXT_TYPESETTING_MIDDLE = 1;
    /**
     * textType values: 0 is normal body text, and 1 and 2 are heading levels.
     */
    public static final int TEXT_TYPE_NORMAL = 0;
    public static final int TEXT_TYPE_H1 = 1;
    public static final int TEXT_TYPE_H2 = 2;
    /**
     * sourceType is a String, so these values are compared as text, not as numbers.
     */
    public static final String SOURCE_LOCAL = "0";
    public static final String SOURCE_NETWORK = "1";
    /**
     * type values: text blocks use 0 and image blocks use 1.
     */
    public static final int TEXT_TYPE = 0;
    public static final int IMAGE_TYPE = 1;
    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel in) {
            return new ArticleItem(in);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };
    /**
     * Defaults for the no-argument constructor: not a quote, normal text, normal typesetting and a
     * network source.
     */
    private boolean isQuote = false;
    private int textType = TEXT_TYPE_NORMAL;
    private int Typesetting = TEXT_TYPESETTING_NORMAL;
    //0：本地；1：网络；
    private String sourceType = SOURCE_NETWORK;
    //0：文字；1：图片；
    private int type;
    private List<TextStyle> textStyleList;
    private String value;
    private String picDesc;
    private int width;
    private int height;

    private boolean isADData = false;
    private Object adObject;

    public ArticleItem() {
    }

    /**
     * Reads in writeToParcel's order, beginning with type; textStyleList is rebuilt with
     * TextStyle.CREATOR and comes back null if a null list was written.
     */
    protected ArticleItem(Parcel in) {
        type = in.readInt();
        isQuote = in.readByte() != 0;
        textType = in.readInt();
        Typesetting = in.readInt();
        textStyleList = in.createTypedArrayList(TextStyle.CREATOR);
        value = in.readString();
        picDesc = in.readString();
        width = in.readInt();
        height = in.readInt();
        sourceType = in.readString();
        isADData = in.readByte() != 0;
    }

    /**
     * Builds a text block; sourceType is set to null instead of the network default.
     */
    public ArticleItem(String value) {
        type = TEXT_TYPE;
        sourceType = null;
        this.value = value;
    }

    /**
     * Builds an image block from a locally sourced value, with its width and height stored as
     * given.
     */
    public ArticleItem(String value, int width, int height) {
        type = IMAGE_TYPE;
        sourceType = SOURCE_LOCAL;
        this.value = value;
        this.width = width;
        this.height = height;
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Ids 13, 14 and 11 are sent by setType, setValue and setPicDesc, and are the only
        // notifications in this class.
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getPicDesc() {
        return picDesc;
    }

    public void setPicDesc(String picDesc) {
        this.picDesc = picDesc;
        notifyPropertyChanged(11);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public boolean isQuote() {
        return isQuote;
    }

    public void setQuote(boolean quote) {
        isQuote = quote;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public List<TextStyle> getTextStyleList() {
        return textStyleList;
    }

    public void setTextStyleList(List<TextStyle> textStyleList) {
        this.textStyleList = textStyleList;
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

    public int getTypesetting() {
        // Backed by the capitalised field Typesetting; the getter and setter names are what
        // callers use.
        return Typesetting;
    }

    public void setTypesetting(int typesetting) {
        Typesetting = typesetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeByte((byte) (isQuote ? 1 : 0));
        dest.writeInt(textType);
        dest.writeInt(Typesetting);
        // The typed list is written with its length first, so the reader can rebuild the same
        // number of TextStyle entries.
        dest.writeTypedList(textStyleList);
        dest.writeString(value);
        dest.writeString(picDesc);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(sourceType);
        dest.writeByte((byte) (isADData ? 1 : 0));
    }
}
