/*
 * Checks MusicListLoader against the server's stored music through its callback. A known id loads
 * the other music, and an unknown id calls onFailed only. Each test makes a new loader whose
 * anonymous callback writes into this instance's fields, and the test waits on those fields.
 */
package com.teltevan.soulsoother.ui.mp3;

import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.model.ServerMusicInfo;
import com.teltevan.soulsoother.ui.mp3.loader.MusicListLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The playlist the music service loads: the music that follows a music, from the stand-in
 * server; an unknown music reports a failure instead of an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListLoaderTest {

    /**
     * This collects what onLoaded delivers. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<ServerMusicInfo> loaded = new ArrayList<>();
    /**
     * done[0] is set by onLoaded and done[1] by onFailed; an array lets the anonymous callback
     * write to them, and keeping them apart shows which callback ran.
     */
    private final boolean[] done = new boolean[2];

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private MusicListLoader loader() {
        return new MusicListLoader(RuntimeEnvironment.getApplication(), new MusicListLoader.LoadCallback() {
            @Override
            public void onLoaded(List<ServerMusicInfo> serverMusicInfos) {
                loaded.addAll(serverMusicInfos);
                done[0] = true;
            }

            @Override
            public void onFailed() {
                done[1] = true;
            }
        });
    }

    @Test
    public void loadsTheMusicThatFollows() {
        loader().load(1);
        TestServer.waitFor("the playlist", () -> done[0]);
        // With music 1 as the start, the stored data gives two other music, and neither may be
        // music 1 itself.
        assertEquals(2, loaded.size());
        for (ServerMusicInfo music : loaded) {
            assertTrue(music.getMusicId() != 1);
        }
        assertFalse(done[1]);
    }

    @Test
    public void anUnknownMusicFails() {
        // Id 999 has no stored music, so the loader must report a failure rather than call
        // onLoaded with an empty list.
        loader().load(999);
        TestServer.waitFor("the failure", () -> done[1]);
        assertFalse(done[0]);
    }
}
