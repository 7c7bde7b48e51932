/*
 * Hosts PsychicHomeFragment in a bare activity against the stub server and reads its private
 * binding by reflection. The tests take the scroll view becoming visible as the sign that the
 * server's lists have arrived. Rows are built from the list adapters with getView and clicked, and
 * the intents they start are checked. The second test follows an FM into PsychicFmActivity and
 * passes the service intents that screen recorded to a MusicService built by Robolectric. It then
 * waits on the MusicPlayer singleton's state and on the length the screen shows.
 */
package com.teltevan.soulsoother.ui.home;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.PsychicBinding;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.ui.psychic.PsychicFmActivity;
import com.teltevan.soulsoother.ui.psychic.PsychicFmListActivity;
import com.teltevan.soulsoother.ui.mp3.MusicPlayer;
import com.teltevan.soulsoother.ui.mp3.MusicService;
import com.teltevan.soulsoother.ui.psychic.PsychicQuestionListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The psychic page of HomePageActivity (PsychicHomeFragment.newInstance(), as its pager makes
 * it): the FM and test lists from the server, and the links to the full lists; an FM opened from
 * it plays through the app's music service, which reports its progress back to the FM screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychicHomeFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        // MusicPlayer is a singleton that outlives each test, so it is released here to keep
        // playback from carrying into the next test.
        MusicPlayer.getInstance().release();
        TestServer.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheFmAndTestsAndOpensTheirLists() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PsychicHomeFragment page = PsychicHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Marks the page visible, as the pager would, then idles the main looper so any work
        // posted in response runs.
        page.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idle();
        Field f = PsychicHomeFragment.class.getDeclaredField("binding");
        f.setAccessible(true);
        PsychicBinding binding = (PsychicBinding) f.get(page);

        TestServer.waitFor("psychic home", () -> binding.scrollView.getVisibility() == View.VISIBLE);
        // Two FM items and two test items are expected, and the first FM's title identifies the
        // server's data.
        assertEquals(2, binding.firstList.getAdapter().getCount());
        assertEquals(2, binding.secondList.getAdapter().getCount());
        assertEquals("给自己一点时间", ((PsychicFm) binding.firstList.getAdapter().getItem(0)).getTitle());

        // getView builds the row for position 1 outside any layout; clicking it is expected to
        // open the FM screen at that position.
        View fmRow = binding.firstList.getAdapter().getView(1, null, binding.firstList);
        fmRow.performClick();
        Intent fm = shadowOf(host).getNextStartedActivity();
        assertEquals(PsychicFmActivity.class.getName(), fm.getComponent().getClassName());
        // The screen receives the whole FM list and the index of the tapped row, here 1 of 2.
        assertEquals(1, fm.getIntExtra("Position", -1));
        assertEquals(2, ((List<PsychicFm>) fm.getSerializableExtra("PsychicFmList")).size());

        // titleText and emptyText act as the links to the full FM list and the full test list.
        binding.titleText.performClick();
        assertEquals(PsychicFmListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        binding.emptyText.performClick();
        assertEquals(PsychicQuestionListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anFmPlaysThroughTheMusicService() throws Exception {
        // Every source the shadow MediaPlayer loads reports a duration of 200000 ms with no
        // preparation delay. That is 200 s, or 3 min 20 s, which the screen must show as "03:20".
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PsychicHomeFragment page = PsychicHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        Field f = PsychicHomeFragment.class.getDeclaredField("binding");
        f.setAccessible(true);
        PsychicBinding binding = (PsychicBinding) f.get(page);
        TestServer.waitFor("psychic home", () -> binding.scrollView.getVisibility() == View.VISIBLE);
        binding.firstList.getAdapter().getView(0, null, binding.firstList).performClick();
        PsychicFmActivity fm = Robolectric.buildActivity(PsychicFmActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // the screen's intents (the list, then "play") reach the music service the manifest declares
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records service starts without running them; the first recorded intent is
        // the list, resolved against the manifest to confirm it targets MusicService.
        Intent list = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), app.getPackageManager().resolveService(list, 0).serviceInfo.name);
        // The service is created and handed the list intent as start id 1, then the next recorded
        // intent, play, as start id 2, in the order the screen sent them.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, list).create().startCommand(0, 1);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // The test first waits until the player reports PLAYING, then until the screen shows the
        // duration that reaches it from the service.
        TestServer.waitFor("the FM playing", () -> MusicPlayer.getInstance().getPlayState() == MusicPlayer.PlayState.PLAYING);
        TextView length = fm.findViewById(R.id.textView5);
        TestServer.waitFor("its length on the screen", () -> "03:20".equals(length.getText().toString()));
    }
}
