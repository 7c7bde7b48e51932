/*
 * Keeps author search strings in a LitePal-managed table, with one row per distinct string plus
 * its creation and last-use times. saveSearchHistory inserts a string the first time it is seen
 * and otherwise only refreshes its updateTime. getSearchHistoryList returns the latest entries,
 * and clearSearchHistory deletes all rows.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class SearchAuthorHistoryInfo extends LitePalSupport {
    private long createTime;
    private int id;
    private String searchStr;
    private long updateTime;

    public static int clearSearchHistory() {
        // Returns the number of rows deleted.
        return LitePal.deleteAll(SearchAuthorHistoryInfo.class);
    }

    public static List<SearchAuthorHistoryInfo> getSearchHistoryList() {
        // Returns at most 10 rows, most recently used first, and any further rows remain in the
        // table.
        return LitePal.order("updateTime desc").limit(10).find(SearchAuthorHistoryInfo.class);
    }

    public static SearchAuthorHistoryInfo saveSearchHistory(String str) {
        // Checks for a row whose searchStr equals the argument exactly.
        List<SearchAuthorHistoryInfo> groupLists = LitePal.where("searchStr=?", "" + str).find(SearchAuthorHistoryInfo.class);
        if (groupLists == null || groupLists.size() == 0) {
            SearchAuthorHistoryInfo searchHistoryInfo = new SearchAuthorHistoryInfo();
            searchHistoryInfo.setSearchStr(str);
            searchHistoryInfo.setCreateTime(System.currentTimeMillis());
            // Copying createTime into updateTime puts a new search at the top of the list.
            searchHistoryInfo.setUpdateTime(searchHistoryInfo.getCreateTime());
            searchHistoryInfo.save();
            return searchHistoryInfo;
        }
        // On a repeat search only the first match's time is refreshed and no row is inserted; null
        // is returned so callers can tell nothing new was saved.
        updateSearchHistory(groupLists.get(0).getId());
        return null;
    }

    public static void updateSearchHistory(int Id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("updateTime", Long.valueOf(System.currentTimeMillis()));
        // Updates just the updateTime column of the row whose id matches.
        LitePal.update(SearchAuthorHistoryInfo.class, contentValues, (long) Id);
    }


    public long getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public String getSearchStr() {
        return this.searchStr;
    }

    public long getUpdateTime() {
        return this.updateTime;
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
