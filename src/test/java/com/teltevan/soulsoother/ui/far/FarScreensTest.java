/*
 * Covers the far post screens against the TestServer, checking both what the screens show and what
 * rows the server store holds. Tests sign in by saving a seeded user row to UserSession and read
 * private bindings and adapters through a reflective helper. ApiService is called directly when a
 * list must be read without a screen. The flows are: writing and listing a post, liking it and
 * finding it on the writer's page; the list's divider drawing; retrying a failed second page;
 * opening the picker; refusing an empty post; and commenting on, collecting and uncollecting a
 * post.
 */
package com.teltevan.soulsoother.ui.far;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.api.ApiService;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivityFarBinding;
import com.teltevan.soulsoother.databinding.ActivityFarContentBinding;
import com.teltevan.soulsoother.databinding.ActivityWriteFarBinding;
import com.teltevan.soulsoother.databinding.ItemFarBinding;
import com.teltevan.soulsoother.model.FarInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.far.adapter.FarAdapter;
import com.teltevan.soulsoother.ui.myself.UserHomepageActivity;
import com.teltevan.soulsoother.ui.myself.fragment.FarListFragment;
import com.teltevan.soulsoother.databinding.ActivityUserHomepageBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Far posts: write one (WriteFarActivity as HomePageActivity opens it; its add cell opens the
 * picker), see it first in FarActivity with its like count and like it, find it in the writer's
 * list, open it (FarContentActivity with "appFar"), comment, collect and uncollect.
 */
@RunWith(RobolectricTestRunner.class)
public class FarScreensTest {
    /**
     * Handle from TestServer.start. Its store is queried for rows, and in one test it is given
     * extra posts.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Copies the seeded row, drops the password and adds userId, so the parsed UserInfo carries
     * the id. The result is saved as the session user.
     */
    private void signIn(long id) {
        JsonObject row = server.store().find("users", "id", id).deepCopy();
        row.remove("password");
        row.addProperty("userId", id);
        Context context = RuntimeEnvironment.getApplication();
        UserSession.getInstance(context).saveUser(new Gson().fromJson(row, UserInfo.class));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches page 1, 15 per page, of the far list as requested for viewerId, and blocks until the
     * first response arrives.
     */
    private static List<FarInfo> farList(long viewerId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", viewerId);
        params.put("page", 1);
        params.put("pageSize", 15);
        return ApiService.getInstance().getFarList(params).blockingFirst().getData();
    }

    @Test
    public void writeAFarPostAndSeeItListed() {
        signIn(3);
        WriteFarActivity write = Robolectric.buildActivity(WriteFarActivity.class, new Intent()).setup().get();
        ActivityWriteFarBinding wb = field(write, "binding");
        wb.etContent.setText("山那边的海");
        // The toolbar's right view sends the post. After the activity finishes, the stored row's
        // uid must be the signed-in user 3.
        wb.toolbar.tvRight.performClick();
        TestServer.waitFor("far posted", write::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject row = server.store().find("fars", "content", "山那边的海");
        assertNotNull(row);
        assertEquals(3, row.get("uid").getAsLong());

        // visible() attaches the window, so the RecyclerView lays out rows whose bindings can be
        // read below.
        FarActivity list = Robolectric.buildActivity(FarActivity.class, new Intent()).setup().visible().get();
        FarAdapter adapter = field(list, "adapter");
        TestServer.waitFor("far list", () -> adapter.getItemCount() > 0);
        List<FarInfo> shown = field(adapter, "items");
        // Three posts are listed, and row 0 must show the new one.
        assertEquals(3, shown.size());
        RecyclerView rows = ((ActivityFarBinding) field(list, "binding")).recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        ItemFarBinding first = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertEquals("山那边的海", first.tvContent.getText().toString());
        // The like count reads 0 at first. Clicking the like checkbox changes the label to 1 at
        // once, and the server then records a like in farZam for user 3 and the post id.
        assertEquals("0", first.cbZam.getText().toString());
        first.cbZam.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", first.cbZam.getText().toString());
        TestServer.waitFor("liked", () -> server.store().isOn("farZam", 3, row.get("id").getAsLong()));

        // the writer's page, as FarActivity opens it from the author's name, lists the post on its far tab
        list.onAvatarClick(shown.get(0));
        Intent homepage = shadowOf(list).getNextStartedActivity();
        assertEquals(UserHomepageActivity.class.getName(), homepage.getComponent().getClassName());
        UserHomepageActivity page = Robolectric.buildActivity(UserHomepageActivity.class, homepage).setup().get();
        ActivityUserHomepageBinding pb = field(page, "binding");
        // Item 2 of the view pager is set, and idling lets its fragment attach so it can be found
        // among the fragments.
        pb.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        FarListFragment tab = null;
        // If several are attached, the last FarListFragment in the list is kept.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FarListFragment) {
                tab = (FarListFragment) f;
            }
        }
        assertNotNull(tab);
        FarAdapter tabAdapter = field(tab, "adapter");
        TestServer.waitFor("writer's far list", () -> tabAdapter.getItemCount() > 0);
        List<FarInfo> mine = field(tabAdapter, "items");
        // The writer's tab lists exactly the one post user 3 wrote.
        assertEquals(1, mine.size());
        assertEquals("山那边的海", mine.get(0).getContent());
    }

    @Test
    public void theFarListDrawsItsDividersInTheGapsBetweenThePosts() {
        FarActivity list = Robolectric.buildActivity(FarActivity.class, new Intent()).setup().visible().get();
        FarAdapter adapter = field(list, "adapter");
        TestServer.waitFor("far list", () -> adapter.getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((ActivityFarBinding) field(list, "binding")).recyclerView;
        List<RectF> bars = new ArrayList<>();
        // A Canvas that records each drawRect call instead of drawing, so the decoration's bars
        // can be compared with row positions.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars.add(new RectF(left, top, right, bottom));
            }
        };
        // The decoration's onDraw is called by hand with a fresh State, so only its rectangles are
        // recorded.
        rows.getItemDecorationAt(0).onDraw(canvas, rows, new RecyclerView.State());
        // The first bar must span from row 0's bottom to row 1's top and start at the list's left
        // padding.
        assertEquals(rows.getChildAt(0).getBottom(), bars.get(0).top, 0f);
        assertEquals(rows.getChildAt(1).getTop(), bars.get(0).bottom, 0f);
        assertEquals(rows.getPaddingLeft(), bars.get(0).left, 0f);
    }

    /** Older far posts than the seeded ones, enough to fill a page of FarActivity's list with the seeded two. */
    private static void addFars(StubServer server, int count) {
        // Each post is by user 2, and its createTime is the base value minus i. With the 2 seeded
        // posts, 14 added make 16, so page 1 of 15 is full and page 2 holds one.
        for (int i = 0; i < count; i++) {
            JsonObject far = new JsonObject();
            far.addProperty("uid", 2);
            far.addProperty("title", "");
            far.addProperty("content", "远方 " + i);
            far.addProperty("picSrcs", "[]");
            far.addProperty("createTime", String.valueOf(1796000000000L - i));
            server.store().insert("fars", "id", far);
        }
    }

    @Test
    public void aSecondPageThatFailedToLoadIsAskedForAgainOnTheNextLoadMore() {
        addFars(server, 14);
        FarActivity list = Robolectric.buildActivity(FarActivity.class, new Intent()).setup().get();
        FarAdapter adapter = field(list, "adapter");
        TestServer.waitFor("the first page", () -> adapter.getItemCount() == 15);

        // Stopping the server makes the next page request fail. The test waits for the single
        // toast and checks that the adapter still holds 15.
        StubServer.stop();
        list.onLoadMoreRequested();
        TestServer.waitFor("the failed page's message", () -> ShadowToast.shownToastCount() == 1);
        assertEquals(15, adapter.getItemCount());

        // The restarted server is given the 14 extra posts again, so it holds 16. The next
        // load-more must ask for page 2 again and add its one post, making 16.
        addFars(TestServer.start(), 14);
        list.onLoadMoreRequested();
        TestServer.waitFor("the second page", () -> adapter.getItemCount() == 16);
    }

    @Test
    public void theAddCellOpensThePicker() {
        WriteFarActivity write = Robolectric.buildActivity(WriteFarActivity.class, new Intent()).setup().visible().get();
        ActivityWriteFarBinding wb = field(write, "binding");
        shadowOf(Looper.getMainLooper()).idle();
        View addCell = wb.gridPhotos.getChildAt(0);
        // performItemClick at position 0 fires the grid's item click listener for the add cell.
        wb.gridPhotos.performItemClick(addCell, 0, 0);
        ShadowActivity.IntentForResult picker = shadowOf(write).getNextStartedActivityForResult();
        assertNotNull("the picker", picker);
        assertEquals(PictureConfig.ACTION_PICK, picker.intent.getAction());
        // The picker Intent must carry PictureConfig.ACTION_PICK and be started with request code
        // 8001.
        assertEquals(8001, picker.requestCode);
    }

    @Test
    public void anEmptyFarPostIsNotSent() {
        signIn(3);
        WriteFarActivity write = Robolectric.buildActivity(WriteFarActivity.class, new Intent()).setup().get();
        ActivityWriteFarBinding wb = field(write, "binding");
        // No content is typed, so the click must neither finish the activity nor add to the 2 rows
        // in fars.
        wb.toolbar.tvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(write.isFinishing());
        assertEquals(2, server.store().table("fars").size());
    }

    @Test
    public void commentCollectAndUncollectAFarPost() {
        signIn(1);
        FarInfo far = farList(1).get(1); // newest first: the seed's post 1, by user 2
        assertEquals(1, far.getId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarContentActivity.class)
                .putExtra("appFar", far).putExtra("position", 1);
        FarContentActivity content = Robolectric.buildActivity(FarContentActivity.class, intent).setup().get();

        // onSubmit is called directly. Once the server replies, the screen's comments list holds
        // one entry, and the store holds one comment with itemType 2 for post 1.
        content.onSubmit(null, "真好看");
        TestServer.waitFor("comment posted", () -> ((List<?>) field(content, "comments")).size() == 1);
        assertEquals(1, server.store().where("comments",
                c -> c.get("itemType").getAsInt() == 2 && c.get("postId").getAsLong() == 1).size());
        // Fetching the list again shows commentNum 1 on the post.
        assertEquals(1, farList(1).get(1).getCommentNum());

        ActivityFarContentBinding binding = field(content, "binding");
        // Checking the collect view is enough to change farCollect for user 1 and post 1, which
        // the test waits for before reading user 1's collect list.
        binding.bottomAction.collectView.setChecked(true);
        TestServer.waitFor("collected", () -> server.store().isOn("farCollect", 1, 1));
        Map<String, Object> params = new HashMap<>();
        params.put("userId", 1);
        params.put("page", 1);
        params.put("pageSize", 15);
        assertEquals(1, ApiService.getInstance().getUserCollectFarList(params).blockingFirst().getData().size());
        // Unchecking must remove the farCollect entry and leave the collect list empty.
        binding.bottomAction.collectView.setChecked(false);
        TestServer.waitFor("uncollected", () -> !server.store().isOn("farCollect", 1, 1));
        assertTrue(ApiService.getInstance().getUserCollectFarList(params).blockingFirst().getData().isEmpty());
    }
}
