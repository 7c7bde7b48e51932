/*
 * Carries display and interaction settings: text size and colour, shadow, content and source
 * alignment, whether author and source are shown, click and double-click actions, auto refresh and
 * a ClassifyInfo list. It moves between components as a Parcelable. The no-argument constructor
 * and the field initializers set the defaults. writeToParcel and the Parcel constructor must
 * handle the same fields in exactly the same order, because a Parcel holds values without names.
 */
package com.teltevan.soulsoother.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import java.util.List;

public class AppWidgetConfigInfo implements Parcelable {
    private float textSize = 14;
    private String textColor;
    private boolean isAutoRefresh;
    private boolean isShadow = false;
    private boolean isSplitSentence;
    private int contentGravity = Gravity.LEFT;

    // 是否显示语录来源
    private boolean isShowSource = true;
    // 是否显示作者
    private boolean isShowAuthor = true;
    private boolean isMergeToContent = false;
    // 单击行为
    private int clickType;
    // 双击行为
    private int doubleClickType;
    // 来源对齐方式
    private int sourceGravity;
    // 需要展示的分类
    private List<ClassifyInfo> classifyInfoList;


    /**
     * Defaults for a fresh config: click type 3, double-click type 2, auto refresh on, source
     * left-aligned and text colour "#FFFFFFFF". The rest come from the initializers: size 14,
     * content left-aligned, shadow off, source and author shown, merge off, split off and a null
     * category list.
     */
    public AppWidgetConfigInfo() {
        this.clickType = 3;
        this.doubleClickType = 2;
        this.isAutoRefresh = true;
        this.sourceGravity = Gravity.LEFT;
        this.textColor = "#FFFFFFFF";
        this.isMergeToContent = false;
    }

    public List<ClassifyInfo> getClassifyInfoList() {
        return classifyInfoList;
    }

    public int getClickType() {
        return clickType;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public int getDoubleClickType() {
        return doubleClickType;
    }

    public int getSourceGravity() {
        return sourceGravity;
    }

    public String getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public boolean isMergeToContent() {
        return isMergeToContent;
    }

    public boolean isShadow() {
        return isShadow;
    }

    public boolean isShowAuthor() {
        return isShowAuthor;
    }

    public boolean isShowSource() {
        return isShowSource;
    }

    public boolean isSplitSentence() {
        return isSplitSentence;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        isAutoRefresh = autoRefresh;
    }

    public void setClassifyInfoList(List<ClassifyInfo> classifyInfoList) {
        this.classifyInfoList = classifyInfoList;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setDoubleClickType(int doubleClickType) {
        this.doubleClickType = doubleClickType;
    }

    public void setMergeToContent(boolean mergeToContent) {
        isMergeToContent = mergeToContent;
    }

    public void setShadow(boolean shadow) {
        isShadow = shadow;
    }

    public void setShowAuthor(boolean showAuthor) {
        isShowAuthor = showAuthor;
    }

    public void setShowSource(boolean showSource) {
        isShowSource = showSource;
    }

    public void setSourceGravity(int sourceGravity) {
        this.sourceGravity = sourceGravity;
    }

    public void setSplitSentence(boolean splitSentence) {
        isSplitSentence = splitSentence;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. A new field must be written and read at the same position
        // in both methods, or every later value shifts; booleans travel as one byte each, 1 for
        // true.
        dest.writeFloat(this.textSize);
        dest.writeByte(this.isShadow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.contentGravity);
        dest.writeInt(this.sourceGravity);
        dest.writeByte(this.isShowAuthor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowSource ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMergeToContent ? (byte) 1 : (byte) 0);
        dest.writeInt(this.clickType);
        dest.writeInt(this.doubleClickType);
        dest.writeByte(this.isAutoRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSplitSentence ? (byte) 1 : (byte) 0);
        dest.writeString(this.textColor);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.classifyInfoList);
    }

    /**
     * The field initializers still run before this body, but every field is then overwritten from
     * the parcel, so the no-argument constructor's defaults never apply to rebuilt objects.
     */
    protected AppWidgetConfigInfo(Parcel in) {
        this.textSize = in.readFloat();
        // Any non-zero byte reads as true, which matches the 1/0 written in writeToParcel.
        this.isShadow = in.readByte() != 0;
        this.contentGravity = in.readInt();
        this.sourceGravity = in.readInt();
        this.isShowAuthor = in.readByte() != 0;
        this.isShowSource = in.readByte() != 0;
        this.isMergeToContent = in.readByte() != 0;
        this.clickType = in.readInt();
        this.doubleClickType = in.readInt();
        this.isAutoRefresh = in.readByte() != 0;
        this.isSplitSentence = in.readByte() != 0;
        this.textColor = in.readString();
        // Nested items are rebuilt through ClassifyInfo.CREATOR, so ClassifyInfo's own parcel
        // format must stay compatible.
        this.classifyInfoList = in.createTypedArrayList(ClassifyInfo.CREATOR);
    }

    /**
     * The framework uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<AppWidgetConfigInfo> CREATOR = new Creator<AppWidgetConfigInfo>() {
        @Override
        public AppWidgetConfigInfo createFromParcel(Parcel source) {
            return new AppWidgetConfigInfo(source);
        }

        @Override
        public AppWidgetConfigInfo[] newArray(int size) {
            return new AppWidgetConfigInfo[size];
        }
    };
}
