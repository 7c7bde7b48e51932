/*
 * Hosts CommonMusicFm in a bare FragmentActivity against TestServer, with a user of id 1 saved in
 * UserSession before each test. Each test waits until the list's adapter holds at least three
 * items. It then drives a row either by calling the fragment's onPlayClick and onZamClick handlers
 * directly, or by clicking the row's own views after forcing a layout. Results are read from
 * Robolectric's record of started services, from the server's Store, and from the row views'
 * visibility.
 */
package com.teltevan.soulsoother.ui.sentence.fm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicService;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The music list of the discover pages: it shows the stand-in server's open music; a row's play
 * button goes to the music service, and its like is counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonMusicFmTest {

    @Before
    public void setUp() {
        TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(1);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        // The player singleton and the saved session would otherwise carry over into the next
        // test, so both are reset before the server stops.
        MusicPlayer.getInstance().release();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    @Test
    public void listsTheMusicAndPlaysAndLikesARow() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonMusicFm fm = CommonMusicFm.newInstance(-1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        RecyclerView list = fm.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor("the music list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        // The running server's store is read, and later polled, only while holding the store
        // object's lock.
        Store store = StubServer.current().store();
        ServerMusicInfo first;
        synchronized (store) {
            first = new com.google.gson.Gson().fromJson(store.find("musics", "musicId", 1), ServerMusicInfo.class);
        }
        // Playing a row does not touch the player directly: it starts MusicService, and the Intent
        // it starts carries music_action_type 1 for this play.
        fm.onPlayClick(first, true);
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("music_action_type", 0));

        fm.onZamClick(first);
        // The like is sent asynchronously, so the test polls until the store has a musicZam entry
        // for user 1 and music 1.
        TestServer.waitFor("the like to be stored", () -> {
            synchronized (store) {
                return store.isOn("musicZam", 1, 1);
            }
        });
    }

    /**
     * Lays the list out at 1080 by 1920 so that the holder for position 0 exists, then returns its
     * item view. It is called anew after each step because a rebind may hand the position a
     * different view, and an unlaid-out list would yield a null holder here.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aRowDropsItsLoadingSpinnerWhenTheListIsReloaded() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonMusicFm fm = CommonMusicFm.newInstance(-1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        RecyclerView list = fm.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor("the music list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        // play tapped: the row waits for the player with a spinner
        firstRow(list).findViewById(R.id.layoutPlayAction).performClick();
        // The spinner is visible straight after the click, with no waiting.
        assertEquals(View.VISIBLE, firstRow(list).findViewById(R.id.loading).getVisibility());

        // pulled to refresh: the row is bound anew with the reloaded song
        fm.onRefresh();
        // ivStart coming back visible marks the row bound again with the reloaded song; that
        // rebind must also hide the spinner.
        TestServer.waitFor("the row bound anew", () -> firstRow(list).findViewById(R.id.ivStart).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.loading).getVisibility());
    }
}
