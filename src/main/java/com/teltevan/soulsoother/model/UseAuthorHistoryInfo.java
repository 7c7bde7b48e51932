/*
 * Stores recently used authors in a local database table through LitePal. saveUseHistory either
 * inserts a new row for an author or, if a row for that author already exists, refreshes its
 * updateTime through updateUseHistory. getUseHistoryList returns at most the 10 rows with the
 * newest updateTime, so refreshing a row moves it to the front. clearSearchHistory removes every
 * row.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class UseAuthorHistoryInfo extends LitePalSupport {
    private long authorId;
    private String authorName;
    private long createTime;
    private int id;
    private long updateTime;

    /**
     * Deletes all rows of this table and returns how many were removed, which is 0 when the table
     * is already empty.
     */
    public static int clearSearchHistory() {
        return LitePal.deleteAll(UseAuthorHistoryInfo.class);
    }

    public static List<UseAuthorHistoryInfo> getUseHistoryList() {
        // Sorts by updateTime with the newest first and caps the result at 10 rows, so older
        // entries stay stored but are not returned.
        List<UseAuthorHistoryInfo> list = LitePal.order("updateTime desc").limit(10).find(UseAuthorHistoryInfo.class);
        return list;
    }

    /**
     * Returns the newly saved row, or null when the author was already recorded. In that case only
     * updateTime of the first match changes, and a changed authorName is not written back. The id
     * goes into the query as a string, so author 42 becomes the argument "42".
     */
    public static UseAuthorHistoryInfo saveUseHistory(long authorId, String authorName) {
        List<UseAuthorHistoryInfo> list = LitePal.where("authorId=?", authorId + "").find(UseAuthorHistoryInfo.class);
        if (list == null || list.size() == 0) {
            UseAuthorHistoryInfo info = new UseAuthorHistoryInfo();
            info.setAuthorId(authorId);
            info.setAuthorName(authorName);
            info.setCreateTime(System.currentTimeMillis());
            // Sets updateTime to the same instant as createTime, so a brand-new entry sorts by its
            // creation time.
            info.setUpdateTime(info.getCreateTime());
            info.save();
            return info;
        } else {
            updateUseHistory(list.get(0).getId());
            return null;
        }
    }

    /**
     * Writes only the updateTime column to the current time for the row with this id, leaving
     * every other column unchanged.
     */
    public static void updateUseHistory(int id)
        {
            ContentValues values = new ContentValues();
            values.put("updateTime", System.currentTimeMillis());
            LitePal.update(UseAuthorHistoryInfo.class, values, id);
        }

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
