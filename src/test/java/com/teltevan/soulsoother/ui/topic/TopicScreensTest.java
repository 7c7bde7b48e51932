/*
 * Opens TopicActivity, waits for its topics field to hold the server's two topics, lays out its
 * list and taps the first row, then builds TopicContentActivity from the Intent that tap started.
 * The content screen is checked through its bindings for the title and formatted time, and the
 * server's store for the raised lookNum. Fields are read by reflection through field().
 */
package com.teltevan.soulsoother.ui.topic;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityTopicBinding;
import com.teltevan.soulsoother.databinding.ActivityTopicContentBinding;
import com.teltevan.soulsoother.databinding.TopicContentHeaderBinding;
import com.teltevan.soulsoother.model.TopicInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Topics: TopicActivity lists the server's topics; a tap opens TopicContentActivity with the
 * topic's id, which shows the topic and counts the view.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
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
     * Reads a field declared on the object's own class and casts it to the caller's target type; a
     * reflective failure is rethrown as AssertionError.
     */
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

    @Test
    public void aTopicListsAndOpensItsContent() {
        TopicActivity list = Robolectric.buildActivity(TopicActivity.class, new Intent()).setup().get();
        List<TopicInfo> topics = field(list, "topics");
        TestServer.waitFor("topics", () -> topics.size() == 2);
        assertEquals("冬天的夜晚", topics.get(0).getTitle());

        ActivityTopicBinding lb = field(list, "binding");
        RecyclerView rv = lb.recyclerView;
        // measure(0, 0) leaves the size unspecified; the fixed 480 by 2000 layout is what makes
        // the first row exist for getChildAt(0).
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        TextView firstTitle = rv.getChildAt(0).findViewById(R.id.topic_title);
        assertEquals("冬天的夜晚", firstTitle.getText().toString());
        rv.getChildAt(0).performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(TopicContentActivity.class.getName(), open.getComponent().getClassName());
        TopicContentActivity content = Robolectric.buildActivity(TopicContentActivity.class, open).setup().get();
        // topic stays null until the server answers, so the bindings are only read after it is
        // set.
        TestServer.waitFor("topic shown", () -> field(content, "topic") != null);
        ActivityTopicContentBinding cb = field(content, "binding");
        assertEquals("冬天的夜晚", cb.titleText.getText().toString());
        // its time is served as epoch milliseconds, which the header formats
        TopicContentHeaderBinding header = field(content, "headerBinding");
        assertEquals("2026-12-03", header.timeText.getText().toString());
        // The wait is on stored topic 2 reaching lookNum 5, so opening the content screen raised
        // the count on the server for the tapped topic.
        TestServer.waitFor("view counted", () -> server.store().find("oldTopics", "id", 2).get("lookNum").getAsInt() == 5);
    }
}
