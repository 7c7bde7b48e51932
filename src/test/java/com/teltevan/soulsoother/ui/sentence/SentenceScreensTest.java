package com.teltevan.soulsoother.ui.sentence;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.common.user.UserSession;
import com.teltevan.soulsoother.databinding.ActivitySentenceDetailsBinding;
import com.teltevan.soulsoother.model.UserInfo;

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
import static org.junit.Assert.assertTrue;

/**
 * The screens of the sentence area as their callers open them, with data from the stand-in
 * server: SentenceDetailsActivity by id (the widget's and notifications' way) and the newest
 * sentences page of SentenceFm.
 */
@RunWith(RobolectricTestRunner.class)
public class SentenceScreensTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        UserInfo user = new UserInfo();
        user.setId(2);
        user.setUserName("evening");
        UserSession.getInstance(RuntimeEnvironment.getApplication()).saveUser(user);
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    @Test
    public void detailsShowTheSentenceTakeALikeAndAComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentenceDetailsActivity.class);
        intent.putExtra("SENTENCE_ID", 202L);
        SentenceDetailsActivity activity = Robolectric.buildActivity(SentenceDetailsActivity.class, intent).setup().get();
        ActivitySentenceDetailsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.waitFor("the sentence", () -> binding.layoutContent.getVisibility() == View.VISIBLE);
        assertEquals("1", binding.tvZamCount.getText().toString());

        binding.layoutZam.performClick();
        assertEquals("2", binding.tvZamCount.getText().toString());
        TestServer.waitFor("the like on the server", () -> server.store().isOn("sentenceZam", 2, 202));

        activity.onSubmit(null, "说得真好");
        TestServer.waitFor("the comment", () -> "1".equals(binding.tvCommentCount.getText().toString()));
        assertEquals(1, server.store().where("sentenceComments",
                c -> Store.matches(c, "postId", 202) && Store.matches(c, "userId", 2)).size());
    }

    @Test
    public void theNewestPageListsTheServersSentences() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        NewQualitySentenceFm fragment = NewQualitySentenceFm.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        TestServer.waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 15);
        assertTrue(list.getAdapter().getItemCount() >= 15);
    }
}
