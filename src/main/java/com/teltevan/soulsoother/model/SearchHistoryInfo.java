/*
 * Keeps a search-term history in its own LitePal table, separate from SearchBookHistoryInfo's,
 * because LitePal maps each model class to its own table. Saving a known term only bumps its
 * updateTime, saving a new one inserts a row, and listing returns the ten entries used most
 * recently.
 */
package com.teltevan.soulsoother.model;

import android.content.ContentValues;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class SearchHistoryInfo extends LitePalSupport {
    private int id;
    private String searchStr;
    private long createTime;
    private long updateTime;

    public static SearchHistoryInfo saveSearchHistory(String searchStr) {
        // The match is exact. When more than one row matches, only the first in the result list is
        // bumped.
        List<SearchHistoryInfo> searchHistoryInfoList = LitePal.where("searchStr=?", searchStr + "").find(SearchHistoryInfo.class);
        if (searchHistoryInfoList != null && searchHistoryInfoList.size() != 0) {
            updateSearchHistory(searchHistoryInfoList.get(0).id);
            // A null result means an existing entry was refreshed rather than created, so callers
            // must not treat it as a failure.
            return null;
        } else {
            SearchHistoryInfo searchHistoryInfo = new SearchHistoryInfo();
            searchHistoryInfo.setSearchStr(searchStr);
            searchHistoryInfo.setCreateTime(System.currentTimeMillis());
            // Both timestamps share one clock reading, so a fresh entry's createTime and
            // updateTime are equal.
            searchHistoryInfo.setUpdateTime(searchHistoryInfo.getCreateTime());
            searchHistoryInfo.save();
            return searchHistoryInfo;
        }
    }

    public static void updateSearchHistory(int id) {
        ContentValues values = new ContentValues();
        values.put("updateTime", System.currentTimeMillis());
        // Updates by primary key with just the new updateTime; the other columns stay as they
        // were.
        LitePal.update(SearchHistoryInfo.class, values, id);
    }

    public static List<SearchHistoryInfo> getSearchHistoryList() {
        // Sorted by updateTime descending and cut to ten. A term searched again moves back to the
        // top of this list.
        return LitePal.order("updateTime desc").limit(10).find(SearchHistoryInfo.class);
    }

    public static int clearSearchHistory() {
        // Deletes all rows of this table and returns how many were removed.
        return LitePal.deleteAll(SearchHistoryInfo.class);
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
