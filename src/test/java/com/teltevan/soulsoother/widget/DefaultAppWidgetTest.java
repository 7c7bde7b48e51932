/*
 * Exercises DefaultAppWidget along its whole path. A configuration saved in AppWidgetConfigStore
 * picks a classify and a click type. Creating the widget runs its update, which fetches a sentence
 * and stores it as JSON under SENTENCE_INFO in PrefsHelper. MyWidgetService's factory shows that
 * stored sentence, and a click broadcast becomes an action once the double-click window has
 * passed.
 */
package com.teltevan.soulsoother.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RemoteViewsService;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.Constant;
import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.config.AppWidgetConfigStore;
import com.teltevan.soulsoother.model.AppWidgetConfigInfo;
import com.teltevan.soulsoother.model.ClassifyInfo;
import com.teltevan.soulsoother.model.SentenceInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.ui.sentence.SentenceDetailsActivity;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home-screen widget: its update fetches a sentence of a chosen classify from the stand-in
 * server, its list service shows that sentence, and a click (set to "open the details") starts
 * SentenceDetailsActivity with it.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultAppWidgetTest {

    @Before
    public void setUp() {
        TestServer.start();
        // The click counters in Constant are static and outlive a test. They are cleared so that a
        // click left over from an earlier test is not taken as the first half of a double click.
        Constant.widgetClickCount = 0;
        Constant.widgetLastClickTime = 0;
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void updateFillsTheListAndAClickOpensTheSentence() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetConfigInfo config = configWithFirstClassify();
        config.setClickType(1);
        AppWidgetConfigStore.getInstance(app).save(config);

        // Adding the widget runs its update, which loads a sentence of the chosen classify.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(DefaultAppWidget.class, R.layout.layout_widget_1x1);
        // The update is asynchronous, so parsing waits until SENTENCE_INFO is non-empty. The empty
        // braces make an anonymous JsonHelper subclass, which keeps SentenceInfo in its generic
        // signature.
        TestServer.waitFor("the widget's sentence", () ->
                !PrefsHelper.getInstance(app).getString("SENTENCE_INFO", "").isEmpty());
        SentenceInfo stored = new JsonHelper<SentenceInfo>() {
        }.jsonParser(PrefsHelper.getInstance(app).getString("SENTENCE_INFO", ""));

        // The factory is taken straight from the service, and onCreate is called by hand before
        // any item is asked for, as the system would do.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(MyWidgetService.class)
                .onGetViewFactory(new Intent(app, MyWidgetService.class));
        factory.onCreate();
        assertEquals(1, factory.getCount());
        // The row id is the sentence id, which ties the list to the sentence the update stored.
        assertEquals(stored.getSentenceId(), factory.getItemId(0));
        assertNotNull(factory.getViewAt(0));

        // One click, then the double-click window passes: the details screen opens.
        Intent click = new Intent(app, DefaultAppWidget.class).setAction(DefaultAppWidget.ACTION_CLICK);
        // The receiver is called directly. A single click takes effect only after the main looper
        // runs its delayed work, so 500 ms of idle time lets that happen before the started
        // activity is checked.
        new DefaultAppWidget().onReceive(app, click);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SentenceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The details screen gets the same sentence as a Parcelable under SENTENCE_INFO, with
        // IS_SHOW_COLLECT set to true.
        SentenceInfo shown = opened.getParcelableExtra("SENTENCE_INFO");
        assertEquals(stored.getSentenceId(), shown.getSentenceId());
        assertTrue(opened.getBooleanExtra("IS_SHOW_COLLECT", false));
    }

    @Test
    public void aClickSetToRefreshLoadsASentenceWhileAutoRefreshIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetConfigInfo config = configWithFirstClassify();
        config.setClickType(2);
        // With auto refresh off, the click is the only thing that can bring a new sentence.
        config.setAutoRefresh(false);
        AppWidgetConfigStore.getInstance(app).save(config);
        // the widget shows a sentence that the server does not have
        SentenceInfo old = new SentenceInfo();
        old.setSentenceContent("旧的句子");
        PrefsHelper.getInstance(app).putString("SENTENCE_INFO", JsonHelper.toJson(old));

        // One click, then the double-click window passes: the widget asks itself for a new sentence.
        new DefaultAppWidget().onReceive(app, new Intent(app, DefaultAppWidget.class).setAction(DefaultAppWidget.ACTION_CLICK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each ACTION_WIDGET_CHANGED intent recorded after the click is handed to a new
        // DefaultAppWidget, which runs the refresh that fetches a fresh sentence.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (DefaultAppWidget.ACTION_WIDGET_CHANGED.equals(sent.getAction())) {
                new DefaultAppWidget().onReceive(app, sent);
            }
        }
        TestServer.waitFor("the new sentence", () -> new JsonHelper<SentenceInfo>() {
        }.jsonParser(PrefsHelper.getInstance(app).getString("SENTENCE_INFO", "")).getSentenceId() > 0);
    }

    /** A widget configuration holding the server's first classify. */
    private static AppWidgetConfigInfo configWithFirstClassify() {
        // Blocks on the classify list, requested with an empty JSON object URL-encoded as its
        // parameters, and keeps only the first classify. subList(0, 1) throws if the server
        // returns no classify.
        List<ClassifyInfo> classifies = ApiClient.getDefaultService()
                .getClassifyList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .blockingFirst().getData();
        AppWidgetConfigInfo config = new AppWidgetConfigInfo();
        config.setClassifyInfoList(classifies.subList(0, 1));
        return config;
    }
}
