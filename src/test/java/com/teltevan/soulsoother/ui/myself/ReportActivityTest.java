/*
 * Reports a resource through ReportActivity as started by its static start helper, with store user
 * 2 signed in. open builds a host only to run start, then builds the report screen from the intent
 * start produced, so the resource id 7 and the type travel as extras. The click guard is reset
 * first because its static click time survives from earlier tests in the JVM.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityReportBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** ReportActivity: the chosen reason is reported for the resource of the start helper's extras. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 2);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private ReportActivity open() {
        // AboutActivity serves only as a host whose shadow records the started intent.
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ReportActivity.start(host, 7L, ReportActivity.REPORT_TYPE_2);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().visible().get();
    }

    @Test
    public void reportsTheChosenReason() {
        ReportActivity activity = open();
        ActivityReportBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals(8, binding.recyclerView.getAdapter().getItemCount());
        // An exact 1080 by 1920 measure and layout make the list create its row views, so
        // findViewByPosition can return the sixth reason.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        binding.recyclerView.layout(0, 0, 1080, 1920);
        click(binding.recyclerView.getLayoutManager().findViewByPosition(5).findViewById(R.id.layoutSelect));
        click(binding.layoutSubmit);
        TestServer.waitFor("sent", activity::isFinishing);

        JsonObject report = server.store().find("reports", "resourceId", 7);
        assertNotNull(report);
        assertEquals("垃圾广告", report.get("reasonName").getAsString());
        // The type asserted here is the one start was called with, REPORT_TYPE_2.
        assertEquals(2, report.get("resourceType").getAsInt());
        assertEquals(2, report.get("userId").getAsInt());
    }

    @Test
    public void submitWithoutAReasonIsRefused() {
        ReportActivity activity = open();
        ActivityReportBinding binding = MyselfTestSupport.field(activity, "binding");
        click(binding.layoutSubmit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The fresh server holds no reports, so zero means the refusal sent nothing.
        assertEquals(0, server.store().table("reports").size());
    }
}
