/*
 * Runs the music screen under Robolectric against the server TestServer starts, checking that the
 * name comes from the intent's music, that a play tap reaches a hand-built MusicService and that a
 * like is counted. The steps depend on each other: the play tap records a service intent, the test
 * creates the service from it, and the screen only shows the pause image once the player's state
 * comes back. The fake media info, the MusicPlayer singleton and the saved user are process-wide,
 * so setUp sets all three and tearDown undoes them.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The music screen: opened with a music of the stand-in server, it shows it; "play" goes to the
 * music service, whose player state comes back to the screen; a like is counted by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
        // Every data source gets a 200000 ms duration and no preparation delay, so the shadow
        // player can finish preparing and reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        UserInfo user = new UserInfo();
        user.setId(1);
        // User 1 is the user the like is later looked up for in the server's store.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        // The player is a singleton; without releasing it, its state would carry into the next
        // test.
        MusicPlayer.getInstance().release();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(null);
        TestServer.stop();
    }

    @Test
    public void showsTheMusicPlaysItAndTakesALike() {
        Application app = RuntimeEnvironment.getApplication();
        ServerMusicInfo music = MusicServiceTest.firstMusic();
        Intent intent = new Intent(app, MusicActivity.class);
        intent.putExtra("SERVER_MUSIC_INFO", music);
        // setup() takes the activity through create, start and resume, so the views are filled in
        // from the intent before the first assertion.
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
        assertEquals(music.getMusicName(), ((TextView) activity.findViewById(R.id.musicNameText)).getText().toString());

        // ClickUtil keeps the time of the last tap across tests; let the repeat window pass.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        activity.findViewById(R.id.playLayout).performClick();
        // The tap only asks for the service to start; Robolectric records the intent without
        // running the service, so the test takes the intent from the application shadow.
        Intent play = shadowOf(app).getNextStartedService();
        // The default 0 makes a missing extra fail the check instead of passing by accident.
        assertEquals(1, play.getIntExtra("music_action_type", 0));
        // The service is built by hand from the recorded intent, with start id 1, and its player
        // state then reaches the screen.
        Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
        TestServer.waitFor("the screen to show playing", () ->
                activity.findViewById(R.id.pauseImage).getVisibility() == View.VISIBLE);

        int likes = music.getZamCount();
        // a second tap within half a second counts as a repeat
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        activity.findViewById(R.id.zamLayout).performClick();
        // The counter is checked at once, with no wait, so the screen raises it locally before the
        // server has stored the like.
        assertEquals(String.valueOf(likes + 1), ((TextView) activity.findViewById(R.id.zamCountText)).getText().toString());
        stubserver.Store store = stubserver.StubServer.current().store();
        TestServer.waitFor("the like to be stored", () -> {
            // Reads lock the store, so a read cannot overlap a write the server makes to the same
            // store.
            synchronized (store) {
                return store.isOn("musicZam", 1, music.getMusicId());
            }
        });
    }
}
