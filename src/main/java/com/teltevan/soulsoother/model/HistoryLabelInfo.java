/*
 * Keeps labels the user has used in a LitePal-managed table, with one row per distinct label plus
 * its creation and last-use times. saveHistory inserts a label the first time it is seen and only
 * refreshes updateTime on repeats. getHistoryList then returns the most recently used labels
 * first, and clearHistory empties the table.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class HistoryLabelInfo extends LitePalSupport {
    private long createTime;
    private int id;
    private String labelName;
    private long updateTime;

    public static int clearHistory() {
        // Removes every stored label and returns how many rows were deleted.
        return LitePal.deleteAll(HistoryLabelInfo.class);
    }

    public static List<HistoryLabelInfo> getHistoryList() {
        // Sorting by updateTime newest first and capping at 12 means older rows stay stored but
        // are not returned.
        return LitePal.order("updateTime desc").limit(12).find(HistoryLabelInfo.class);
    }

    public static HistoryLabelInfo saveHistory(String str) {
        // Looks for an existing row whose labelName equals the argument exactly.
        List<HistoryLabelInfo> groupLists = LitePal.where("labelName=?", "" + str).find(HistoryLabelInfo.class);
        if (groupLists == null || groupLists.size() == 0) {
            HistoryLabelInfo historyLabelInfo = new HistoryLabelInfo();
            historyLabelInfo.setLabelName(str);
            historyLabelInfo.setCreateTime(System.currentTimeMillis());
            // Starting updateTime equal to createTime makes a fresh label sort as the newest
            // entry.
            historyLabelInfo.setUpdateTime(historyLabelInfo.getCreateTime());
            historyLabelInfo.save();
            return historyLabelInfo;
        }
        // An existing label is refreshed in place instead of being duplicated, and only the first
        // match is touched. The null result tells the caller no new row was created.
        updateSearchHistory(groupLists.get(0).getId());
        return null;
    }

    public static void updateSearchHistory(int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("updateTime", Long.valueOf(System.currentTimeMillis()));
        // Writes only the updateTime column of the row with this id and leaves the other columns
        // unchanged.
        LitePal.update(HistoryLabelInfo.class, contentValues, (long) id);
    }


    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
