/*
 * Opens ConfigureWidgetActivity the way the launcher does for widget id 7 and clicks two views in
 * turn. It then checks three outcomes: the click type stored in AppWidgetConfigStore, an
 * ACTION_WIDGET_CHANGED broadcast aimed at DefaultAppWidget, and a RESULT_OK that carries the same
 * id back.
 */
package com.teltevan.soulsoother.widget;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.config.AppWidgetConfigStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The widget's settings screen, as the launcher opens it for a new widget: a chosen click action
 * is stored, the widget is told to refresh, and the new widget is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigureWidgetActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void savesTheSettingsAndAcceptsTheWidget() {
        Application app = RuntimeEnvironment.getApplication();
        // The id must travel in EXTRA_APPWIDGET_ID. Android keeps a new widget only when its
        // configure activity returns RESULT_OK, and the launcher matches the result by this id.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, ConfigureWidgetActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        ConfigureWidgetActivity activity = Robolectric.buildActivity(ConfigureWidgetActivity.class, intent).setup().get();
        // the preview shows the default colour the screen names (#FFFFFFFF)
        assertEquals(0xFFFFFFFF, ((android.widget.TextView) activity.findViewById(R.id.h)).getCurrentTextColor());

        // Clicking these two views in this order is what leads to click type 2 being stored, as
        // asserted below.
        activity.findViewById(R.id.u).performClick();
        activity.findViewById(R.id.b).performClick();

        assertEquals(2, AppWidgetConfigStore.getInstance(app).get().getClickType());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        boolean told = false;
        // A broadcast counts only when both its action and its explicit component match, so an
        // update sent to another receiver would not pass.
        for (Intent b : broadcasts) {
            told |= DefaultAppWidget.ACTION_WIDGET_CHANGED.equals(b.getAction())
                    && DefaultAppWidget.class.getName().equals(b.getComponent().getClassName());
        }
        assertTrue(told);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent must echo the id it was opened with; 0 is the fallback if the extra is
        // missing, so the test would fail then.
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }
}
