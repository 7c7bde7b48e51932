/*
 * Checks the device-side search histories through the static methods of SearchHistoryInfo,
 * SearchAuthorHistoryInfo and SearchBookHistoryInfo. saveSearchHistory returns non-null for a new
 * keyword and null for one already stored. getSearchHistoryList reads newest first, and
 * clearSearchHistory returns how many rows it deleted. The Robolectric clock is advanced between
 * saves, so each save gets a later time and the order is fixed.
 */
package com.teltevan.soulsoother.ui.search;

import com.teltevan.soulsoother.model.SearchAuthorHistoryInfo;
import com.teltevan.soulsoother.model.SearchBookHistoryInfo;
import com.teltevan.soulsoother.model.SearchHistoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The search histories kept on the device (LitePal): stored once, newest first, at most 10, cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void keywordsAreKeptOnceNewestFirstAndCleared() {
        assertNotNull(SearchHistoryInfo.saveSearchHistory("时光"));
        // Without advancing the clock, two saves could share a timestamp, and newest-first order
        // would be undecided.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertNotNull(SearchHistoryInfo.saveSearchHistory("晚安"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // a repeated keyword is not stored again, it moves to the top
        assertNull(SearchHistoryInfo.saveSearchHistory("时光"));
        List<SearchHistoryInfo> list = SearchHistoryInfo.getSearchHistoryList();
        assertEquals(2, list.size());
        assertEquals("时光", list.get(0).getSearchStr());
        assertEquals("晚安", list.get(1).getSearchStr());

        // Twelve more keywords make 14 stored rows. The list shows only 10, yet clear deletes all
        // 14, so the limit applies when reading, not when storing.
        for (int i = 0; i < 12; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            SearchHistoryInfo.saveSearchHistory("词" + i);
        }
        assertEquals(10, SearchHistoryInfo.getSearchHistoryList().size());
        assertEquals(14, SearchHistoryInfo.clearSearchHistory());
        assertEquals(0, SearchHistoryInfo.getSearchHistoryList().size());
    }

    @Test
    public void authorAndBookHistoriesAreSeparate() {
        assertNotNull(SearchAuthorHistoryInfo.saveSearchHistory("三毛"));
        assertNull(SearchAuthorHistoryInfo.saveSearchHistory("三毛"));
        assertNotNull(SearchBookHistoryInfo.saveSearchHistory("撒哈拉的故事"));
        assertEquals(1, SearchAuthorHistoryInfo.getSearchHistoryList().size());
        assertEquals("撒哈拉的故事", SearchBookHistoryInfo.getSearchHistoryList().get(0).getSearchStr());
        // The plain keyword history stays empty, so the three kinds of history are stored apart.
        assertEquals(0, SearchHistoryInfo.getSearchHistoryList().size());

        // Clearing the author history removes only its one row. The book row survives until its
        // own clear.
        assertEquals(1, SearchAuthorHistoryInfo.clearSearchHistory());
        assertEquals(0, SearchAuthorHistoryInfo.getSearchHistoryList().size());
        assertEquals(1, SearchBookHistoryInfo.getSearchHistoryList().size());
        assertEquals(1, SearchBookHistoryInfo.clearSearchHistory());
    }
}
