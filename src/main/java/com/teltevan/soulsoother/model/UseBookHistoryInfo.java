/*
 * Records recently used books in a local LitePal table, keeping each book's author id and name
 * with it. saveUseHistory looks the book up by bookId: if no row exists it inserts one, otherwise
 * it only moves the existing row's updateTime to now through updateUseHistory. getUseHistoryList
 * returns up to 10 rows ordered by that timestamp, newest first, and clearUseHistory deletes them
 * all.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class UseBookHistoryInfo extends LitePalSupport {
    private long authorId;
    private String authorName;
    private long bookId;
    private String bookName;
    private long createTime;
    private int id;
    private long updateTime;

    public static int clearUseHistory() {
        return LitePal.deleteAll(UseBookHistoryInfo.class);
    }

    /**
     * Only the 10 most recently updated books are returned, while older rows remain in the table
     * until clearUseHistory runs.
     */
    public static List<UseBookHistoryInfo> getUseHistoryList() {
        List<UseBookHistoryInfo> list = LitePal.order("updateTime desc").limit(10).find(UseBookHistoryInfo.class);
        return list;
    }

    /**
     * Matches by bookId alone, so two calls with the same book but a different author keep the
     * first author fields. The second call returns null, while a first-time save returns the
     * stored object. For book 7 the query argument is the string "7".
     */
    public static UseBookHistoryInfo saveUseHistory(long bookId, String bookName,long authorId,String authorName) {
        List<UseBookHistoryInfo> list = LitePal.where("bookId=?", bookId + "").find(UseBookHistoryInfo.class);
        if (list == null || list.size() == 0) {
            UseBookHistoryInfo info = new UseBookHistoryInfo();
            info.setBookId(bookId);
            info.setBookName(bookName);
            info.setAuthorId(authorId);
            info.setAuthorName(authorName);
            info.setCreateTime(System.currentTimeMillis());
            // Copying createTime keeps both timestamps identical on insert, so the new entry is
            // ranked by the moment it was created.
            info.setUpdateTime(info.getCreateTime());
            info.save();
            return info;
        } else {
            // Only the first matching row is refreshed, using its id as read back from the query.
            updateUseHistory(list.get(0).getId());
            return null;
        }
    }

    /**
     * Builds a one-column ContentValues so the update touches only updateTime and leaves the book
     * and author fields as stored.
     */
    public static void updateUseHistory(int id)
        {
            ContentValues values = new ContentValues();
            values.put("updateTime", System.currentTimeMillis());
            LitePal.update(UseBookHistoryInfo.class, values, id);
        }

    public long getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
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

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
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
