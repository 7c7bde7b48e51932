/*
 * Drives the score screen, its task list and goods pages, and the score records screen against a
 * fresh stub server, with store user 1 signed in at 30 points. open starts ScoreActivity for a
 * result from a ScoreDetailedActivity host and builds it from that intent. page and fragment find
 * the pager's pages and the dialogs in the support fragment manager, and layOut gives a list a
 * phone's size so its rows exist. Expected scores follow from the seeded points and item costs:
 * signing in adds 5, and each exchange subtracts the item's cost from the userScore that score()
 * reads.
 */
package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityScoreBinding;
import com.teltevan.soulsoother.databinding.ActivityScoreDetailedBinding;
import com.teltevan.soulsoother.databinding.FmTaskGoodsBinding;
import com.teltevan.soulsoother.databinding.FmTaskListBinding;
import com.teltevan.soulsoother.databinding.DialogInputZfbBinding;
import com.teltevan.soulsoother.databinding.DialogTipsBinding;
import com.teltevan.soulsoother.model.TaskScoreGoodsInfo;
import com.teltevan.soulsoother.ui.myself.fm.TaskGoodsFm;
import com.teltevan.soulsoother.ui.myself.fm.TaskListFm;
import com.teltevan.soulsoother.ui.myself.fm.adapter.TaskGoodsAdapter;
import com.teltevan.soulsoother.ui.myself.fm.presenter.TaskGoodsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static com.teltevan.soulsoother.ui.myself.MyselfTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ScoreActivity with its task list and score goods, and ScoreDetailedActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.resetClickGuard();
        MyselfTestSupport.signIn(server, 1); // 30 points in score-seed.json
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private ScoreActivity open() {
        Activity host = Robolectric.buildActivity(ScoreDetailedActivity.class).setup().get();
        ScoreActivity.start(host);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Checks that start asks for a result with this request code.
        assertEquals(9025, started.requestCode);
        return Robolectric.buildActivity(ScoreActivity.class, started.intent).setup().get();
    }

    private static <T extends Fragment> T page(ScoreActivity activity, Class<T> type) {
        // Returns the first fragment of the type; a missing one fails the test instead of
        // returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays a list out at a phone's size, so its rows exist as views. */
    static void layOut(View view) {
        // Idling first applies adapter changes posted to the main looper before the list is
        // measured and laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private int score() {
        return server.store().find("users", "id", 1).get("userScore").getAsInt();
    }

    @Test
    public void theTaskPageFillsThePagerBelowTheTabs() {
        Activity host = Robolectric.buildActivity(ScoreDetailedActivity.class).setup().get();
        ScoreActivity.start(host);
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().visible().get();
        ActivityScoreBinding binding = MyselfTestSupport.field(activity, "binding");
        RecyclerView tasks = ((FmTaskListBinding) MyselfTestSupport.field(page(activity, TaskListFm.class), "binding")).recyclerView;
        TestServer.waitFor("the tasks on screen", () -> {
            // Each poll advances the looper clock by 50 ms so posted layout passes run, until the
            // list has rows and a nonzero height.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return tasks.getChildCount() > 0 && tasks.getHeight() > 0;
        });
        // A pager no taller than the tab indicator would mean its page collapsed under the tabs.
        assertTrue(binding.viewPager.getHeight() > binding.magicIndicator.getHeight());
        android.widget.TextView name = tasks.getChildAt(0).findViewById(R.id.tvTaskName);
        assertEquals("每日签到", name.getText().toString());
    }

    @Test
    public void signingInCompletesTheTaskAddsItsScoreAndARecord() {
        ScoreActivity activity = open();
        ActivityScoreBinding binding = MyselfTestSupport.field(activity, "binding");
        // The score text reads 30 only once the server's score has arrived.
        TestServer.waitFor("score", () -> binding.tvScore.getText().toString().equals("我的积分：30"));
        FmTaskListBinding list = MyselfTestSupport.field(page(activity, TaskListFm.class), "binding");
        RecyclerView recycler = list.recyclerView;
        // Six tasks means the list has loaded; layOut then creates the row views, the first being
        // the daily sign-in.
        TestServer.waitFor("tasks", () -> recycler.getAdapter().getItemCount() == 6);
        layOut(recycler);

        View row = recycler.getChildAt(0);
        click(row.findViewById(R.id.tvCheckFollowOff));
        // 30 plus the task's 5 gives 35, both on screen and in the store.
        TestServer.waitFor("score after sign-in", () -> binding.tvScore.getText().toString().equals("我的积分：35"));
        assertEquals(35, score());
        // Exactly one record for user 1, with scoreNum 5, shows the sign-in was recorded once.
        List<JsonObject> records = server.store().where("scoreRecords", r -> r.get("userId").getAsLong() == 1);
        assertEquals(1, records.size());
        assertEquals(5, records.get(0).get("scoreNum").getAsInt());
        // The same row view now shows the done state.
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkFollowOn).getVisibility());

        // the records screen shows it
        ScoreDetailedActivity detailed = Robolectric.buildActivity(ScoreDetailedActivity.class).setup().get();
        ActivityScoreDetailedBinding db = MyselfTestSupport.field(detailed, "binding");
        // Records arrive asynchronously, so the list is laid out again on every poll until it is
        // visible and has a row.
        TestServer.waitFor("records", () -> {
            layOut(db.recyclerView);
            return db.recyclerView.getVisibility() == View.VISIBLE && db.recyclerView.getChildCount() > 0;
        });
        android.widget.TextView scoreText = db.recyclerView.getChildAt(0).findViewById(R.id.textScore);
        assertEquals("+5", scoreText.getText().toString());
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() {
        ScoreActivity activity = open();
        FmTaskListBinding list = MyselfTestSupport.field(page(activity, TaskListFm.class), "binding");
        RecyclerView recycler = list.recyclerView;
        TestServer.waitFor("tasks", () -> recycler.getAdapter().getItemCount() == 6);
        layOut(recycler);
        click(recycler.getChildAt(0).findViewById(R.id.tvCheckFollowOff));
        // Waits on the store rather than the screen, so the second open sees the server's record
        // of today's sign-in.
        TestServer.waitFor("done", () -> score() == 35);
        activity.finish();

        // A fresh screen loads the tasks again, so the done state checked below comes from the
        // server and not from the first screen.
        ScoreActivity again = open();
        FmTaskListBinding list2 = MyselfTestSupport.field(page(again, TaskListFm.class), "binding");
        TestServer.waitFor("tasks", () -> list2.recyclerView.getAdapter().getItemCount() == 6);
        layOut(list2.recyclerView);
        assertEquals(View.VISIBLE, list2.recyclerView.getChildAt(0).findViewById(R.id.checkFollowOn).getVisibility());
        assertEquals(View.GONE, list2.recyclerView.getChildAt(0).findViewById(R.id.checkFollowOff).getVisibility());
    }

    @Test
    public void anExchangeWithTooLittleScoreIsRefused() {
        ScoreActivity activity = open();
        ActivityScoreBinding binding = MyselfTestSupport.field(activity, "binding");
        // Moving to the second page and idling makes the goods fragment exist before page looks
        // for it.
        binding.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TaskGoodsFm goodsFm = page(activity, TaskGoodsFm.class);
        FmTaskGoodsBinding goods = MyselfTestSupport.field(goodsFm, "binding");
        TestServer.waitFor("goods", () -> goods.recyclerView.getAdapter().getItemCount() == 3);
        TaskGoodsAdapter adapter = (TaskGoodsAdapter) goods.recyclerView.getAdapter();
        List<TaskScoreGoodsInfo> list = MyselfTestSupport.field(adapter, "goods");
        TaskScoreGoodsInfo costly = list.get(0); // 100 points

        // Called directly, as a tap on the item would be; 30 points are short of 100, so the
        // screen refuses without a request.
        goodsFm.onGoodsSelected(costly);
        assertEquals("积分不足，无法兑换！", ShadowToast.getTextOfLatestToast());

        // the server checks again: a request past the screen's check is refused too
        ShadowToast.reset();
        TaskGoodsPresenter presenter = MyselfTestSupport.field(goodsFm, "presenter");
        // The presenter call skips the screen's own score check and goes straight to the server.
        presenter.exchangeGoods(1, costly.getScoreGoodsId(), null);
        // The toasts were reset before the presenter call, so only the toast of the server's
        // refusal satisfies this wait.
        TestServer.waitFor("refusal", () -> "积分不足，无法兑换！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, score());
        assertTrue(server.store().table("scoreExchanges").isEmpty());

        // an item the score covers is exchanged and the score shown drops
        presenter.exchangeGoods(1, list.get(2).getScoreGoodsId(), null);
        // The third item costs 20: 30 minus 20 leaves 10, on screen and in the store, with one
        // exchange row.
        TestServer.waitFor("exchange", () -> binding.tvScore.getText().toString().equals("我的积分：10"));
        assertEquals(10, score());
        assertEquals(1, server.store().table("scoreExchanges").size());
    }

    @Test
    public void aRedPacketAsksForTheAlipayAccountAndSendsIt() {
        // Replaces setUp's user 1 in the session with user 2 before the screen is built, so the
        // screen reads 500 points.
        MyselfTestSupport.signIn(server, 2); // 500 points
        ScoreActivity activity = open();
        ActivityScoreBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TaskGoodsFm goodsFm = page(activity, TaskGoodsFm.class);
        FmTaskGoodsBinding goods = MyselfTestSupport.field(goodsFm, "binding");
        TestServer.waitFor("goods", () -> goods.recyclerView.getAdapter().getItemCount() == 3);
        List<TaskScoreGoodsInfo> list = MyselfTestSupport.field(goods.recyclerView.getAdapter(), "goods");
        goodsFm.onGoodsSelected(list.get(1)); // 300 points, goodsType 2

        DialogTipsBinding tips = MyselfTestSupport.field(fragment(activity, com.teltevan.soulsoother.dialog.TipsDialog.class), "binding");
        // Confirming the tips dialog opens the input dialog for the account.
        click(tips.tvPositive);
        DialogInputZfbBinding zfb = MyselfTestSupport.field(fragment(activity, com.teltevan.soulsoother.dialog.InputZfbDialog.class), "binding");
        zfb.zfbInput.setText("reader@mail.example");
        zfb.zfbInputSecond.setText("other@mail.example");
        click(zfb.saveView);
        // The two inputs differ, so the dialog refuses with this toast and nothing is exchanged
        // yet.
        assertEquals("两次输入内容不一致！", ShadowToast.getTextOfLatestToast());
        zfb.zfbInputSecond.setText("reader@mail.example");
        click(zfb.saveView);
        // With matching inputs the exchange goes through: 500 minus 300 leaves 200, and the first
        // exchange row keeps the typed account.
        TestServer.waitFor("exchange", () -> binding.tvScore.getText().toString().equals("我的积分：200"));
        assertEquals("reader@mail.example", server.store().table("scoreExchanges").get(0).get("account").getAsString());
    }

    private static Fragment fragment(ScoreActivity activity, Class<? extends Fragment> type) {
        // Idling first attaches dialogs whose commit was posted to the main looper before the
        // search; unlike page, this returns the plain Fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
