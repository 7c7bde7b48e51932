/*
 * Stores search terms as LitePal database rows and keeps them ordered by last use.
 * saveSearchHistory inserts a new row for unseen text. For text already stored, it only refreshes
 * that row's updateTime through updateSearchHistory. getSearchHistoryList reads back the ten most
 * recently used rows, and clearSearchHistory removes every row.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class SearchBookHistoryInfo extends LitePalSupport {
    private int id;
    private String searchStr;
    private long createTime;
    private long updateTime;

    public static SearchBookHistoryInfo saveSearchHistory(String searchStr) {
        // This is an exact-match lookup on the stored text. If several rows share the text, only
        // the first one returned is refreshed.
        List<SearchBookHistoryInfo> searchBookHistoryInfoList = LitePal.where("searchStr=?", searchStr + "").find(SearchBookHistoryInfo.class);
        if (searchBookHistoryInfoList != null && searchBookHistoryInfoList.size() != 0) {
            updateSearchHistory(searchBookHistoryInfoList.get(0).id);
            // Returning null tells the caller the term was already stored and that no new row was
            // created.
            return null;
        } else {
            SearchBookHistoryInfo searchBookHistoryInfo = new SearchBookHistoryInfo();
            searchBookHistoryInfo.setSearchStr(searchStr);
            searchBookHistoryInfo.setCreateTime(System.currentTimeMillis());
            // A new row starts with updateTime equal to createTime, so it sorts by its first use
            // until it is searched again.
            searchBookHistoryInfo.setUpdateTime(searchBookHistoryInfo.getCreateTime());
            searchBookHistoryInfo.save();
            return searchBookHistoryInfo;
        }
    }

    public static void updateSearchHistory(int id) {
        ContentValues values = new ContentValues();
        values.put("updateTime", System.currentTimeMillis());
        // Only the updateTime column of the row with this id is changed. In-memory objects loaded
        // earlier keep their old value.
        LitePal.update(SearchBookHistoryInfo.class, values, id);
    }

    public static List<SearchBookHistoryInfo> getSearchHistoryList() {
        // Rows come newest first, capped at ten. With twelve stored terms, the two least recently
        // used are left out.
        return LitePal.order("updateTime desc").limit(10).find(SearchBookHistoryInfo.class);
    }

    public static int clearSearchHistory() {
        // Returns the number of rows deleted, which is 0 when the table is already empty.
        return LitePal.deleteAll(SearchBookHistoryInfo.class);
    }


    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getSearchStr() {
        return searchStr;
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

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
