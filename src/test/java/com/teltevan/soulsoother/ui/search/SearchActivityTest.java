/*
 * Exercises the search screen under Robolectric against TestServer, opened through
 * SearchActivity.start: hot words and history, keyword checks, the seven result tabs, and actions
 * on result rows. A keyword is searched through the editor's search action. showsOnly then moves
 * the ViewPager to a tab and polls until that tab's list holds exactly the expected rows,
 * gathering the visible texts of the bound rows. clickLater moves the system clock forward so
 * ClickUtil accepts each tap. The tall screen qualifier keeps every result row of a page laid out,
 * so getChildAt(0) reaches the first row.
 */
package com.teltevan.soulsoother.ui.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.SearchHistoryInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.search.fm.SearchAlbumFm;
import com.teltevan.soulsoother.ui.search.fm.SearchAuthorFm;
import com.teltevan.soulsoother.ui.search.fm.SearchBookFm;
import com.teltevan.soulsoother.ui.search.fm.SearchCatalogFm;
import com.teltevan.soulsoother.ui.search.fm.SearchSentenceFm;
import com.teltevan.soulsoother.ui.search.fm.SearchTopicFm;
import com.teltevan.soulsoother.ui.search.fm.SearchUserFm;
import com.teltevan.soulsoother.ui.sentence.AuthorDetailsActivity;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.ClickUtil;

import co.lujun.androidtagview.TagContainerLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen as SentenceFm opens it: the hot words and the history, a keyword searched in
 * each of the seven tabs against the stand-in server, the keyword checks, and a result opening
 * its screen.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that every result row of a page is laid out
@Config(qualifiers = "w360dp-h2000dp")
public class SearchActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestServer.start();
        // the clock starts again in each test while ClickUtil keeps the last test's tap time
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Opens the screen the way SentenceFm's search box does (SearchActivity.start from its activity). */
    private static SearchActivity open() {
        // A plain AppCompatActivity stands as the caller, and its shadow records the intent that
        // start sends.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void search(SearchActivity activity, String keyword) {
        EditText et = activity.findViewById(R.id.etSearch);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The idle runs the work the search posts; results from the server still need waiting on
        // in showsOnly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Hidden views and everything under them are skipped, so texts of gone or invisible
     * placeholders never count; the walk is depth first in child order.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The first fragment of the requested type is returned, or null while the pager has not
     * created that tab.
     */
    private static <T extends Fragment> T page(SearchActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Shows tab i and waits until its list holds exactly the given rows (each found in its texts). */
    private static <T extends Fragment> T showsOnly(SearchActivity activity, int tab, Class<T> type, String... rows) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        // The condition returns false until the tab's fragment and view exist, its list is
        // visible, and the adapter count equals the number of expected rows.
        TestServer.waitFor("tab " + tab, () -> {
            T fm = page(activity, type);
            if (fm == null || fm.getView() == null) {
                return false;
            }
            RecyclerView list = fm.getView().findViewById(R.id.recyclerView);
            if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null
                    || list.getAdapter().getItemCount() != rows.length) {
                return false;
            }
            List<String> texts = new ArrayList<>();
            // Scrolling to each position makes rows that are off screen bind, so their texts can
            // be gathered too.
            for (int i = 0; i < rows.length; i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                texts.addAll(shownTexts(list));
            }
            // Returning to position 0 leaves the list where callers expect it when they use
            // getChildAt(0).
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Each expected text must appear somewhere among the gathered texts; with two expected
            // sentences, the count must be 2 and both texts present.
            for (String row : rows) {
                if (!texts.contains(row)) {
                    return false;
                }
            }
            return true;
        });
        // The fragment is looked up again after waiting, since it may not have existed when the
        // call began.
        return page(activity, type);
    }

    private static void clickLater(View view) {
        // A minute on the system clock is far past the guard's interval, so the click is never
        // filtered; the started intent is recorded at once, so no looper idle follows.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        view.performClick();
    }

    @Test
    public void aKeywordFindsTheMatchesOfEachTab() {
        SearchActivity activity = open();
        TagContainerLayout hot = activity.findViewById(R.id.tagView1);
        // Exactly three hot words must arrive, and they are then checked in the server's order.
        TestServer.waitFor("hot words", () -> hot.getTags().size() == 3);
        assertEquals(Arrays.asList("三毛", "萤火", "晚安"), hot.getTags());

        search(activity, "萤火");
        // A valid keyword shows the result layout, and tabs 0 to 5 below follow the pager's order:
        // sentences, authors, books, topics, albums, catalogs.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSearchResult).getVisibility());
        showsOnly(activity, 0, SearchSentenceFm.class, "萤火虽小，也要照亮自己的路。");
        SearchAuthorFm authors = showsOnly(activity, 1, SearchAuthorFm.class, "萤火旅人");
        showsOnly(activity, 2, SearchBookFm.class, "萤火的礼物");
        showsOnly(activity, 3, SearchTopicFm.class, "关于萤火的一句话");
        showsOnly(activity, 4, SearchAlbumFm.class, "萤火信笺");
        showsOnly(activity, 5, SearchCatalogFm.class, "萤火收藏");
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(6);
        // No user matches, so the user tab shows its empty message with the keyword quoted, found
        // among the visible texts.
        TestServer.waitFor("no user holds the keyword", () -> page(activity, SearchUserFm.class) != null
                && page(activity, SearchUserFm.class).getView() != null
                && shownTexts(page(activity, SearchUserFm.class).getView()).contains("暂无\"萤火\"相关的用户"));

        // a result opens its screen
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = authors.getView().findViewById(R.id.recyclerView);
        // The first child of the author list is the first result row, and a tap on it opens the
        // author's details.
        clickLater(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The author id travels as a long extra under "AUTHOR_ID", so it must be read with
        // getLongExtra.
        assertEquals(102L, next.getLongExtra("AUTHOR_ID", 0));
    }

    @Test
    public void aFoundUserOpensTheirHomepage() {
        // The logged-in user here is user 2, so the found user, who opens with userId 1, is
        // someone else.
        UserInfo user = new Gson().fromJson("{\"id\":2,\"userId\":2,\"nickname\":\"晚安\"}", UserInfo.class);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        SearchActivity activity = open();
        search(activity, "早安");
        SearchUserFm users = showsOnly(activity, 6, SearchUserFm.class, "早安君");
        clickLater(((RecyclerView) users.getView().findViewById(R.id.recyclerView)).getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserHomepageActivity.class.getName(), next.getComponent().getClassName());
        // The homepage receives the found user's id as an int extra under "userId".
        assertEquals(1, next.getIntExtra("userId", 0));
    }

    @Test
    public void aHotWordAlsoFindsLabelledSentences() {
        SearchActivity activity = open();
        TagContainerLayout hot = activity.findViewById(R.id.tagView1);
        TestServer.waitFor("hot words", () -> hot.getTags().size() == 3);
        // The second tag is the middle hot word; tapping it fills the box and searches at once.
        hot.getChildAt(1).performClick();
        assertEquals("萤火", ((EditText) activity.findViewById(R.id.etSearch)).getText().toString());
        // The hot-word search also returns a sentence without the word in its text, found through
        // its label.
        showsOnly(activity, 0, SearchSentenceFm.class, "萤火虽小，也要照亮自己的路。", "每一个不曾起舞的日子，都是对生命的辜负。");
        // getHotSearch reports that the search came from a hot word.
        assertTrue(activity.getHotSearch());
    }

    @Test
    public void aSentenceResultIsLikedUncollectedAndOpened() {
        UserInfo user = new Gson().fromJson("{\"id\":1,\"userId\":1,\"nickname\":\"早安君\"}", UserInfo.class);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        StubServer server = StubServer.current();
        // The collect pair (1, 101) is switched on before the screen opens, so the row starts
        // collected, and the tap below cancels it.
        server.store().toggle("sentenceCollect", 1, 101);
        SearchActivity activity = open();
        search(activity, "萤火");
        SearchSentenceFm fm = showsOnly(activity, 0, SearchSentenceFm.class, "萤火虽小，也要照亮自己的路。");
        View row = ((RecyclerView) fm.getView().findViewById(R.id.recyclerView)).getChildAt(0);

        clickLater(row.findViewById(R.id.layoutZam));
        // The like must reach the server's store before the count is read; the count then reads 3.
        TestServer.waitFor("the like on the server", () -> server.store().isOn("sentenceZam", 1, 101));
        assertEquals("3", ((TextView) row.findViewById(R.id.tvZamCount)).getText().toString());

        clickLater(row.findViewById(R.id.layoutCollect));
        // The wait also needs the collect button visible again, since the row may hide it while
        // the request runs.
        TestServer.waitFor("the collect cancelled on the server", () -> !server.store().isOn("sentenceCollect", 1, 101)
                && row.findViewById(R.id.layoutCollect).getVisibility() == View.VISIBLE);
        assertFalse(row.findViewById(R.id.ivCollect).isSelected());
        // Cancelling clears the selected state and lowers the shown count to 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.tvCollectCount)).getText().toString());

        // Tapping the row itself, outside its buttons, opens the sentence's details.
        clickLater(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SentenceDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void historyKeepsTheKeywordsAndReopensThem() {
        SearchActivity activity = open();
        // With no stored history the history section starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutHistorySearch).getVisibility());
        search(activity, "萤火");
        // A second on the clock keeps the two searches from sharing a time, and the newer keyword
        // is listed first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        search(activity, "三毛");
        assertEquals(Arrays.asList("三毛", "萤火"), ((TagContainerLayout) activity.findViewById(R.id.tagView)).getTags());
        // Finishing the first screen and opening a second shows the history comes from storage,
        // not from the first screen's memory.
        activity.finish();

        SearchActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutHistorySearch).getVisibility());
        TagContainerLayout history = again.findViewById(R.id.tagView);
        assertEquals(Arrays.asList("三毛", "萤火"), history.getTags());
        // a history word searches again
        history.getChildAt(1).performClick();
        assertEquals("萤火", ((EditText) again.findViewById(R.id.etSearch)).getText().toString());
        showsOnly(again, 0, SearchSentenceFm.class, "萤火虽小，也要照亮自己的路。");

        // clearSearchHistory returns how many entries it removed, 2 here, and leaves the list
        // empty.
        assertEquals(2, SearchHistoryInfo.clearSearchHistory());
        assertTrue(SearchHistoryInfo.getSearchHistoryList().isEmpty());
    }

    @Test
    public void emptyAndOneCharacterKeywordsAreRefused() {
        SearchActivity activity = open();
        // A keyword made only of spaces is refused as empty.
        search(activity, "   ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // One character is refused with the too-short message.
        search(activity, "光");
        assertEquals("关键字必须大于2个字", ShadowToast.getTextOfLatestToast());
        // Refused keywords are not stored as history, the result layout stays hidden, and the
        // pager gets no adapter.
        assertTrue(SearchHistoryInfo.getSearchHistoryList().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutSearchResult).getVisibility());
        assertFalse(((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter() != null);
        assertNotNull(activity.findViewById(R.id.scrollView));
    }
}
