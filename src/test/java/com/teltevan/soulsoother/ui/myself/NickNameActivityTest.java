package com.teltevan.soulsoother.ui.myself;

import android.app.Activity;
import android.content.Intent;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.NickNameActivityBinding;
import com.teltevan.soulsoother.databinding.PersonalityBinding;
import com.teltevan.soulsoother.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * NickNameActivity: a new nickname is saved on the server and in the session; an empty one is
 * refused. PersonalityActivity, its sibling on PersonalInfoActivity, opens with the signature.
 */
@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        MyselfTestSupport.signIn(server, 3);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void savesTheNewNickname() {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        NickNameActivityBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals("读者", binding.etNickname.getText().toString());

        binding.etNickname.setText("  新名字 ");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSubmit));
        TestServer.waitFor("saved", activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("新名字", shadowOf(activity).getResultIntent().getStringExtra("nickname"));
        assertEquals("新名字", server.store().find("users", "id", 3).get("nickname").getAsString());
        assertEquals("新名字", UserSession.getInstance(activity).getUser().getNickname());
    }

    @Test
    public void personalityOpensWithTheSignatureAndSavesANewOne() {
        MyselfTestSupport.logIn("morning");
        PersonalityActivity activity = Robolectric.buildActivity(PersonalityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalityActivity.class)).setup().get();
        PersonalityBinding binding = MyselfTestSupport.field(activity, "binding");
        assertEquals("每天一句早安", binding.descInput.getText().toString());

        binding.descInput.setText("晚安也要说");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSubmit));
        TestServer.waitFor("saved", activity::isFinishing);
        assertEquals("晚安也要说", server.store().find("users", "id", 1).get("descStr").getAsString());
        UserInfo saved = UserSession.getInstance(activity).getUser();
        assertEquals("晚安也要说", saved.getDesc());
        assertEquals("晚安也要说", saved.getDescStr());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        NickNameActivityBinding binding = MyselfTestSupport.field(activity, "binding");
        binding.etNickname.setText("   ");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.itemSubmit));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.view_register_nickname_tips),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("读者", server.store().find("users", "id", 3).get("nickname").getAsString());
    }
}
