/*
 * Drives the sentence screens under Robolectric against the server that TestServer.start launches
 * before each test and TestServer.stop shuts after. A user is saved into UserSession first, so the
 * screens' like, comment and collect calls carry a user id. The details tests open
 * SentenceDetailsActivity from an Intent carrying SENTENCE_ID and reach its data binding through
 * the content view's first child. They poll with TestServer.waitFor until the asynchronous load
 * has filled the screen, then check both the UI counters and the rows in the server's Store.
 * Fragment tests host DailyCardFm or NewQualitySentenceFm in a bare FragmentActivity and add them
 * synchronously with commitNow.
 */
package com.teltevan.soulsoother.ui.sentence;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivitySentenceDetailsBinding;
import com.teltevan.soulsoother.databinding.DialogCatalogueBinding;
import com.teltevan.soulsoother.databinding.ItemCatalogBinding;
import com.teltevan.soulsoother.model.CatalogDataInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The screens of the sentence area as their callers open them, with data from the stand-in
 * server: SentenceDetailsActivity by id (the widget's and notifications' way) and the newest
 * sentences page of SentenceFm; a daily card (DailyCardFm) laid out; collecting a sentence into
 * the catalog picked in CatalogDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceScreensTest {
    /**
     * The running StubServer, kept so assertions can read the rows the screens wrote into its
     * store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // User id 2 is the one the like and comment checks below look for in the server's rows.
        UserInfo user = new UserInfo();
        user.setId(2);
        user.setUserName("evening");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void detailsShowTheSentenceTakeALikeAndAComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_ID", 202L);
        SentenceDetailsActivity activity = Robolectric.buildActivity(SentenceDetailsActivity.class, intent).setup().get();
        // The activity's layout is the first child of android.R.id.content; getBinding returns the
        // binding already attached to that view and does not inflate a new one.
        ActivitySentenceDetailsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The sentence arrives asynchronously, so counters read before layoutContent is visible
        // would not yet hold the server's values.
        TestServer.waitFor("the sentence", () -> binding.layoutContent.getVisibility() == View.VISIBLE);
        // Sentence 202 starts with one like in the server's data.
        assertEquals("1", binding.tvZamCount.getText().toString());

        binding.layoutZam.performClick();
        // The count reads 2 right after the click, before the server has stored anything, so the
        // screen raises it at once; the next line waits separately for the sentenceZam entry of
        // user 2 and sentence 202.
        assertEquals("2", binding.tvZamCount.getText().toString());
        TestServer.waitFor("the like on the server", () -> server.store().isOn("sentenceZam", 2, 202));

        // onSubmit is called directly with a null first argument, without going through the
        // comment input; the store check then requires exactly one comment row for post 202 by
        // user 2, so a double submit would fail it.
        activity.onSubmit(null, "说得真好");
        TestServer.waitFor("the comment", () -> "1".equals(binding.tvCommentCount.getText().toString()));
        assertEquals(1, server.store().where("sentenceComments",
                c -> Store.matches(c, "postId", 202) && Store.matches(c, "userId", 2)).size());
    }

    @Test
    public void aSentenceIsCollectedIntoTheCatalogChosenInTheDialog() {
        // Replaces the session user with one parsed from JSON with id 1, the owner of the catalogs
        // this test collects into and reads back through getUserCatalogs.
        UserInfo user = new Gson().fromJson("{\"id\":1,\"userId\":1,\"nickname\":\"早安君\"}", UserInfo.class);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_ID", 204L);
        SentenceDetailsActivity activity = Robolectric.buildActivity(SentenceDetailsActivity.class, intent).setup().get();
        ActivitySentenceDetailsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.waitFor("the sentence", () -> binding.layoutContent.getVisibility() == View.VISIBLE);

        binding.layoutCollect.performClick();
        // The dialog is found by its fragment tag "catalogDialog" and is polled for rather than
        // expected at once.
        TestServer.waitFor("the catalog dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("catalogDialog") != null);
        DialogCatalogueBinding dialog = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().findFragmentByTag("catalogDialog").getView());
        // The catalog rows come from a server call, so each poll lays the list out again until the
        // named row is bound.
        TestServer.waitFor("the user's catalogs", () -> catalogRow(dialog.recyclerView, "萤火收藏") != null);
        ItemCatalogBinding firefly = catalogRow(dialog.recyclerView, "萤火收藏");
        assertEquals("2", firefly.tvCatalogItemNum.getText().toString());
        firefly.getRoot().performClick();

        TestServer.waitFor("the collect", binding.ivCollect::isSelected);
        assertEquals(1, server.store().where("catalogSentences",
                c -> Store.matches(c, "catalogId", 101) && Store.matches(c, "sentenceId", 204)).size());
        // Reads the user's first page of 15 catalogs straight from the API, through
        // SentenceFeedsTest's helpers, so the counts come from the server and not from the dialog.
        CatalogDataInfo catalogs = SentenceFeedsTest.data(ApiClient.getDefaultService()
                .getUserCatalogs(SentenceFeedsTest.params("userId", "1", "page", "1", "pageSize", "15")).blockingFirst());
        // The default catalog stays at 0, so the sentence went only into the catalog chosen in the
        // dialog.
        assertEquals(0, catalogs.getDefaultItemNum());
        assertEquals(3, catalogs.getDataList().get(0).getItemNum());
    }

    /**
     * Measures and lays the list out at 1080 by 1920 so that RecyclerView creates and binds its
     * rows under Robolectric, then returns the binding of the first child whose tvCatalog text
     * equals name. Only rows that fit in that height are searched, and null comes back when none
     * matches, which lets the caller keep polling.
     */
    private static ItemCatalogBinding catalogRow(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof ItemCatalogBinding && name.equals(((ItemCatalogBinding) row).tvCatalog.getText().toString())) {
                return (ItemCatalogBinding) row;
            }
        }
        return null;
    }

    @Test
    public void aDailyCardIsLaidOutWithItsCover() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment's layout is inflated after this call, under the app's theme.
        host.setTheme(R.style.AppTheme);
        // The card gets the server's own row for sentence 202, parsed with Gson into a
        // SentenceInfo.
        SentenceInfo sentence = new Gson().fromJson(server.store().find("sentences", "sentenceId", 202), SentenceInfo.class);
        DailyCardFm fragment = DailyCardFm.newInstance(sentence);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        // Without an explicit measure and layout every view would have height 0, and the cover
        // height check would mean nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        View cover = root.findViewById(R.id.ivCover);
        // The cover must sit directly inside layoutCover, not elsewhere in the card.
        assertEquals(R.id.layoutCover, ((View) cover.getParent()).getId());
        assertTrue(cover.getHeight() > 0);
        assertEquals("温柔半两，从容一生。——三毛", ((TextView) root.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void theNewestPageListsTheServersSentences() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NewQualitySentenceFm fragment = NewQualitySentenceFm.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Marks the page as visible to the user; the test then waits until the adapter holds at
        // least 15 sentences from the server.
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 15);
        assertTrue(list.getAdapter().getItemCount() >= 15);
    }
}
