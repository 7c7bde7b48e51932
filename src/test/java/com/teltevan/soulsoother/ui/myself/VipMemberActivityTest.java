/*
 * Robolectric tests of the membership purchase flow, each run against a fresh stub server with
 * user 1 signed in. Every test opens VipMemberActivity through its own start() from a
 * ScoreDetailedActivity host, waits for the goods grid, taps an item to bring up PayDialog, and
 * taps pay. The outcome is checked in two places: the server store's vipOrders and users records,
 * and the activity and UserSession state. PayTask's test result status is static, so it has to be
 * set before the pay tap and is cleared in tearDown so it cannot carry into the next test.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityVipMemberBinding;
import com.teltevan.soulsoother.databinding.DialogPayBinding;
import com.teltevan.soulsoother.dialog.PayDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.ScoreEndpoints;
import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VipMemberActivity and PayDialog: the pay stand-in answers unpaid and the user stays a non-member;
 * only a paid order in the server's record makes a member.
 */
@RunWith(RobolectricTestRunner.class)
public class VipMemberActivityTest {
    /**
     * Replaced in every setUp; user() and the ScoreEndpoints helpers read this instance's store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server must be running before signIn, which takes it as an argument.
        server = TestServer.start();
        // Resets the click guard kept by MyselfTestSupport before this test makes any clicks.
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 1);
    }

    @After
    public void tearDown() {
        // Passing null puts the static status back to its default, so a status set by one test
        // does not answer the payment in another.
        PayTask.setResultStatusForTest(null);
        TestServer.stop();
    }

    private VipMemberActivity open() {
        // start() needs a real activity, and the shadow records the intent it sends instead of
        // launching anything.
        ScoreDetailedActivity host = Robolectric.buildActivity(ScoreDetailedActivity.class).setup().get();
        VipMemberActivity.start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The exact request code is asserted, so any change to it in start() makes every test here
        // fail.
        assertEquals(9015, started.requestCode);
        // Building from the recorded intent carries whatever extras start() put on it into the
        // activity under test.
        return Robolectric.buildActivity(VipMemberActivity.class, started.intent).setup().get();
    }

    /** Picks the first goods in the grid and pays with Alipay in the pay dialog. */
    private void payFirstGoods(VipMemberActivity activity) {
        // Reads the activity's private binding by reflection.
        ActivityVipMemberBinding binding = MyselfTestSupport.field(activity, "binding");
        // The wait ends only when the goods request has filled the grid with exactly two items, so
        // any other count from the server makes it time out.
        TestServer.waitFor("goods", () -> binding.gridView.getAdapter() != null && binding.gridView.getAdapter().getCount() == 2);
        ListAdapter adapter = binding.gridView.getAdapter();
        // The adapter builds the item view directly because the grid is never laid out; clicking
        // that view runs the item's click handling and opens the dialog.
        View item = adapter.getView(0, null, binding.gridView);
        click(item);
        PayDialog dialog = null;
        // Every fragment is checked and the last PayDialog found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialog) {
                dialog = (PayDialog) f;
            }
        }
        assertNotNull(dialog);
        DialogPayBinding pay = MyselfTestSupport.field(dialog, "binding");
        assertEquals("商品名称：会员一个月", pay.tvGoodsName.getText().toString());
        // No pay option is tapped first, so the dialog's default option pays here; the Wx test
        // taps layoutWx first and gets payType 2 instead.
        click(pay.tvPay);
    }

    @Test
    public void wechatPayIsNotAvailableAndTheOrderStaysUnpaid() {
        VipMemberActivity activity = open();
        ActivityVipMemberBinding binding = MyselfTestSupport.field(activity, "binding");
        TestServer.waitFor("goods", () -> binding.gridView.getAdapter() != null && binding.gridView.getAdapter().getCount() == 2);
        // Position 1 is the second of the two goods.
        click(binding.gridView.getAdapter().getView(1, null, binding.gridView));
        PayDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayDialog) {
                dialog = (PayDialog) f;
            }
        }
        DialogPayBinding pay = MyselfTestSupport.field(dialog, "binding");
        // Choosing layoutWx before pay makes the stored order carry payType 2, as asserted below.
        click(pay.layoutWx);
        click(pay.tvPay);
        // Waits until the server has any order for user 1, then fetches that order's record by its
        // outTradeNo.
        TestServer.waitFor("order", () -> ScoreEndpoints.lastOrder(server, 1) != null);
        JsonObject order = server.store().find("vipOrders", "outTradeNo", ScoreEndpoints.lastOrder(server, 1));
        assertEquals(2, order.get("payType").getAsInt());
        assertEquals(0, order.get("isPaid").getAsInt());
        // Runs pending main-thread work so that a finish() posted after the order was made would
        // show in the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(user().has("isVip"));
    }

    private JsonObject user() {
        return server.store().find("users", "id", 1);
    }

    @Test
    public void payingWithTheStandInAnswersUnpaidAndTheUserStaysNonVip() {
        VipMemberActivity activity = open();
        payFirstGoods(activity);
        // The wait ends only on this exact toast text.
        TestServer.waitFor("pay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        String order = ScoreEndpoints.lastOrder(server, 1);
        assertNotNull(order);
        assertEquals(0, server.store().find("vipOrders", "outTradeNo", order).get("isPaid").getAsInt());
        // This passes whether isVip is missing or present with any value other than 1.
        assertFalse(user().has("isVip") && user().get("isVip").getAsInt() == 1);
        // The client-side session must not report membership either.
        assertFalse(UserSession.getInstance(activity).isVip());
    }

    @Test
    public void aTestSetPaymentMakesTheServerRecordVip() {
        // Set before open() and the pay tap, so the dialog's PayTask call returns this status.
        PayTask.setResultStatusForTest("9000");
        VipMemberActivity activity = open();
        payFirstGoods(activity);
        // The success path finishes the activity, and the result code below must be RESULT_OK.
        TestServer.waitFor("pay result", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the SDK's answer alone marks nobody: the server's record is still non-member
        assertFalse(user().has("isVip"));

        // the pay platform's notice for the order (the test's own call) records the membership
        ScoreEndpoints.payNotify(server, ScoreEndpoints.lastOrder(server, 1));
        assertEquals(1, user().get("isVip").getAsInt());
        // 29 days is 29 × 24 × 3600 × 1000 = 2,505,600,000 ms, so the expiry must lie more than
        // that far past the current time.
        assertTrue(user().get("expiryTime").getAsLong() > System.currentTimeMillis() + 29L * 24 * 3600 * 1000);
        // Drains main-thread work left over from the payment before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
