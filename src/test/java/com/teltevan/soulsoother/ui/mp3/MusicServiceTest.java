/*
 * Drives MusicService the way the screens do: MusicPlayerManager records service intents, the test
 * feeds each one to a single ServiceController, and a shared listener records what the player
 * reports. events holds one "STATE:id" string per state change, and infos holds every object
 * onInfoChanged passes. The test plays the first music, asks for the next one and finds it in
 * infos, checks the notification's intent, then pauses. The listener is registered on
 * MusicPlayerManager through a static method, so tearDown must remove it and release the player
 * singleton. firstMusic is also used by the other music tests to get a music that is stored on the
 * server.
 */
package com.teltevan.soulsoother.ui.mp3;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.MusicInfo;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.network.ApiClient;
import com.teltevan.soulsoother.util.JsonHelper;
import com.teltevan.soulsoother.util.encoding.UrlEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The music service as the screens drive it through MusicPlayerManager: a music from the
 * stand-in server plays (Robolectric's media player runs its state machine), the service loads
 * the list that follows it, "next" moves to the following music, and the notification opens the
 * music screen for the music now playing.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private final List<String> events = new ArrayList<>();
    private final List<Object> infos = new ArrayList<>();
    private final MusicPlayer.PlayerListener listener = new MusicPlayer.PlayerListener() {
        @Override
        public void onPlayStateChanged(MusicPlayer.PlayState playState, MusicInfo musicInfo) {
            // A null music is written as "-"; for example, PLAYING for music 5 is recorded as
            // "PLAYING:5".
            events.add(playState + ":" + (musicInfo == null ? "-" : musicInfo.getId()));
        }

        @Override
        public void onInfoChanged(Object info) {
            infos.add(info);
        }
    };

    @Before
    public void setUp() {
        TestServer.start();
        // Same fake media info as the screen test, so that prepare finishes and the player reaches
        // PLAYING.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        MusicPlayerManager.addListener(listener);
    }

    @After
    public void tearDown() {
        // Removing the listener first stops events from the release below, or from later tests,
        // from reaching this instance's lists.
        MusicPlayerManager.removeListener(listener);
        MusicPlayer.getInstance().release();
        TestServer.stop();
    }

    private static byte[] download(String url) {
        try {
            return TestServer.download(url);
        } catch (java.io.IOException e) {
            // The checked IOException becomes an AssertionError, so a failed download fails the
            // test.
            throw new AssertionError(e);
        }
    }

    /**
     * This sends an empty JSON object as the filter, blocks for the first response and returns the
     * first music in it; if the list is empty, get(0) throws.
     */
    static ServerMusicInfo firstMusic() {
        List<ServerMusicInfo> list = ApiClient.getDefaultService()
                .getMusicList(UrlEncoder.encode(JsonHelper.toJson(new HashMap<String, String>())))
                .blockingFirst().getData();
        return list.get(0);
    }

    @Test
    public void playsAListAndMovesToTheNextMusic() {
        Application app = RuntimeEnvironment.getApplication();
        ServerMusicInfo first = firstMusic();
        MusicPlayerManager manager = MusicPlayerManager.getInstance(app);

        manager.play(first, 2);
        Intent play = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), play.getComponent().getClassName());
        // The audio file itself comes from the stand-in server.
        assertNotNull(download(first.getMusicUrl()));
        // The controller is kept, so every later command goes to the same service instance. Start
        // ids 1, 2 and 3 follow the order of the commands.
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class, play).create().startCommand(0, 1);
        TestServer.waitFor("the first music to play", () -> events.contains("PLAYING:" + first.getMusicId()));

        // "next", as the music screen sends it: once the list that follows has arrived, the
        // following music plays.
        manager.playNext(first, 2);
        // playNext only records a new intent, which is handed to the existing service as the
        // second command.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // The condition takes the first reported music whose id differs from the first music and
        // waits until PLAYING has been recorded for it. It returns false until such a music has
        // been reported.
        TestServer.waitFor("the next music to play", () -> {
            for (Object info : infos) {
                if (info instanceof ServerMusicInfo && ((ServerMusicInfo) info).getMusicId() != first.getMusicId()) {
                    return events.contains("PLAYING:" + ((ServerMusicInfo) info).getMusicId());
                }
            }
            return false;
        });
        ServerMusicInfo next = null;
        // This keeps the last differing music reported, which is the one the notification is
        // compared with below.
        for (Object info : infos) {
            if (info instanceof ServerMusicInfo && ((ServerMusicInfo) info).getMusicId() != first.getMusicId()) {
                next = (ServerMusicInfo) info;
            }
        }
        assertNotNull(next);
        assertEquals(MusicPlayer.PlayState.PLAYING, MusicPlayer.getInstance().getPlayState());

        // The notification opens the music screen on the music now playing.
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MusicActivity.class.getName(), open.getComponent().getClassName());
        ServerMusicInfo shown = open.getParcelableExtra("SERVER_MUSIC_INFO");
        assertEquals(next.getMusicId(), shown.getMusicId());

        // Pause from the screens reaches the player.
        manager.pause();
        // Pause is checked right after the command, with no wait, so the service applies it
        // synchronously.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals(MusicPlayer.PlayState.PAUSE, MusicPlayer.getInstance().getPlayState());
        // The newest event must be a PAUSE, whatever music id it carries.
        assertTrue(events.get(events.size() - 1).startsWith("PAUSE:"));
    }
}
