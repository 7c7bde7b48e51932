/*
 * Robolectric tests of the psychic screens against the stub server: the test list, the start page,
 * the question flow and its result, the FM list, and the article list and article. Each screen is
 * built from the intent the previous one recorded through its shadow, so the whole chain runs
 * without a real launch. Private bindings are read by reflection through field(); choose() checks
 * an option and drains the main looper so the next question is already shown; layout() gives a
 * RecyclerView a fixed size so its rows exist. One test skips the server's content and feeds the
 * activity its own questions through onContentLoaded to follow a jump between questions.
 */
package com.teltevan.soulsoother.ui.psychic;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.TestServer;
import com.teltevan.soulsoother.databinding.ActivityPsychicListBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionBinding;
import com.teltevan.soulsoother.databinding.ActivityPsychicQuestionStartBinding;
import com.teltevan.soulsoother.model.PsychicArticle;
import com.teltevan.soulsoother.model.PsychicQuestion;
import com.teltevan.soulsoother.model.PsychicQuestionContent;
import com.teltevan.soulsoother.ui.psychic.presenter.PsychicQuestionPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The psychic tests: the list (PsychicQuestionListActivity) opens a test's start page, which
 * opens the test; answering it shows the result from the server. The articles: the list, which
 * nothing in the program opens, started as its code reads it, opens an article under a toolbar
 * whose back control closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychicQuestionTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
     * raises NoSuchFieldException, which is rethrown as AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Without an exact measure and layout, the RecyclerView creates no child views and the
     * getChildAt calls below return null.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** Checks the option with this text in the question now shown. */
    private static void choose(ActivityPsychicQuestionBinding binding, String text) {
        // The first child of layout2 is taken to be the RadioGroup holding the options of the
        // question currently shown, and the cast fails if it is anything else.
        RadioGroup group = (RadioGroup) binding.layout2.getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton option = (RadioButton) group.getChildAt(i);
            if (text.equals(option.getText().toString())) {
                // Checking the button fires the group's change listener; the idle then runs any
                // posted work, so the next question is in place when this returns.
                option.setChecked(true);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no option text matches exactly.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void answerATestFromTheListAndGetItsResult() {
        PsychicQuestionListActivity list = Robolectric.buildActivity(PsychicQuestionListActivity.class).setup().get();
        ActivityPsychicListBinding listBinding = field(list, "binding");
        RecyclerView recycler = listBinding.recyclerView;
        // At least two rows are needed because the first one is clicked below.
        TestServer.waitFor("tests listed", () -> recycler.getAdapter().getItemCount() >= 2);
        layout(recycler);
        recycler.getChildAt(0).performClick();
        Intent startIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PsychicQuestionStartActivity.class.getName(), startIntent.getComponent().getClassName());
        // The start page receives the question as the Serializable extra "PsychicQuestion".
        PsychicQuestion question = (PsychicQuestion) startIntent.getSerializableExtra("PsychicQuestion");
        assertEquals("你是哪种性格的人？", question.getTitle());

        PsychicQuestionStartActivity start = Robolectric.buildActivity(PsychicQuestionStartActivity.class, startIntent).setup().get();
        ActivityPsychicQuestionStartBinding startBinding = field(start, "binding");
        assertEquals("你是哪种性格的人？", startBinding.textView3.getText().toString());
        // The start page shows the question count of 2 reported by the server.
        assertEquals("共 2 题", startBinding.textView1.getText().toString());
        startBinding.button.performClick();
        Intent testIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(PsychicQuestionActivity.class.getName(), testIntent.getComponent().getClassName());

        PsychicQuestionActivity test = Robolectric.buildActivity(PsychicQuestionActivity.class, testIntent).setup().get();
        ActivityPsychicQuestionBinding binding = field(test, "binding");
        // Options are added to layout2 only after the server's content arrives.
        TestServer.waitFor("first question", () -> binding.layout2.getChildCount() > 0);
        assertEquals("周末你更喜欢？", binding.textView1.getText().toString());
        choose(binding, "和朋友出去玩");
        assertEquals("聚会上你通常？", binding.textView1.getText().toString());
        // The submit button stays hidden while questions are left.
        assertEquals(View.GONE, binding.button.getVisibility());
        choose(binding, "主动聊天");
        // Answering the last question shows the submit button.
        assertEquals(View.VISIBLE, binding.button.getVisibility());
        binding.button.performClick();
        // The result panel becomes visible only after the server answers the submit.
        TestServer.waitFor("result", () -> binding.layout3.getVisibility() == View.VISIBLE);
        assertEquals("外向型", binding.textView3.getText().toString());
        assertEquals("你热情开朗，喜欢与人交往。", binding.textView4.getText().toString());
        assertEquals(View.GONE, binding.layout1.getVisibility());
    }

    @Test
    public void aQuestionReachedByAJumpGoesOnFromItsOwnPlace() {
        // Only a questionId and title are given; the server's content for q1 is replaced below.
        PsychicQuestion question = new Gson().fromJson("{\"questionId\":\"q1\",\"title\":\"三道题\"}", PsychicQuestion.class);
        PsychicQuestionActivity test = Robolectric.buildActivity(PsychicQuestionActivity.class,
                new Intent().putExtra("PsychicQuestion", question)).setup().get();
        ActivityPsychicQuestionBinding binding = field(test, "binding");
        TestServer.waitFor("first question", () -> binding.layout2.getChildCount() > 0);
        // the first question jumps to the last one, whose option has no next question and no result
        List<PsychicQuestionContent> contents = new Gson().fromJson("["
                + "{\"questionContentId\":\"a\",\"sketchContent\":\"第一题\",\"contentItemList\":"
                + "[{\"sketchContent\":\"去第三题\",\"nextQuestionContentId\":\"c\",\"resultId\":\"\"}]},"
                + "{\"questionContentId\":\"b\",\"sketchContent\":\"第二题\",\"contentItemList\":"
                + "[{\"sketchContent\":\"随便\",\"nextQuestionContentId\":\"\",\"resultId\":\"r1\"}]},"
                + "{\"questionContentId\":\"c\",\"sketchContent\":\"第三题\",\"contentItemList\":"
                + "[{\"sketchContent\":\"完了\",\"nextQuestionContentId\":\"\",\"resultId\":\"\"}]}]",
                new TypeToken<List<PsychicQuestionContent>>() { }.getType());
        // The three test questions replace what the server loaded. Tracing it: "去第三题" has
        // nextQuestionContentId "c", so the screen jumps from a straight to 第三题. "完了" has an empty
        // next id and an empty resultId, so the screen stays on 第三题 and shows submit instead of
        // falling back to b by list order.
        test.onContentLoaded(contents);
        choose(binding, "去第三题");
        assertEquals("第三题", binding.textView1.getText().toString());
        choose(binding, "完了");
        // the last question offers the submit button instead of going back to the second one
        assertEquals("第三题", binding.textView1.getText().toString());
        assertEquals(View.VISIBLE, binding.button.getVisibility());
    }

    @Test
    public void anUnknownResultShowsTheServersMessage() {
        // A null question extra makes the activity show the load failure toast during create, but
        // the presenter still exists.
        Intent intent = new Intent().putExtra("PsychicQuestion", (java.io.Serializable) null);
        PsychicQuestionActivity test = Robolectric.buildActivity(PsychicQuestionActivity.class, intent).setup().get();
        assertEquals("获取题目失败", ShadowToast.getTextOfLatestToast());
        PsychicQuestionPresenter presenter = field(test, "presenter");
        assertNotNull(presenter);
        // "none" is an id the server has no result for, and the error toast carries the server's
        // message.
        presenter.getQuestionResult("none");
        TestServer.waitFor("error toast", () -> "测试结果不存在".equals(ShadowToast.getTextOfLatestToast()));
        ActivityPsychicQuestionBinding binding = field(test, "binding");
        // A failed result request must leave the result panel hidden.
        assertEquals(View.GONE, binding.layout3.getVisibility());
    }

    @Test
    public void theFmListShowsTheProgrammesAndOpensOne() {
        PsychicFmListActivity list = Robolectric.buildActivity(PsychicFmListActivity.class).setup().get();
        ActivityPsychicListBinding binding = field(list, "binding");
        RecyclerView recycler = binding.recyclerView;
        TestServer.waitFor("programmes listed", () -> recycler.getAdapter().getItemCount() >= 2);
        layout(recycler);
        // the picture's address is the stored one plus an image style ("!300")
        ImageView picture = recycler.getChildAt(1).findViewById(R.id.fmImage);
        // Polls because the picture loads asynchronously after the row is bound.
        TestServer.waitFor("the programme's picture", () -> picture.getDrawable() != null);
        recycler.getChildAt(1).performClick();
        Intent fm = shadowOf(list).getNextStartedActivity();
        assertEquals(PsychicFmActivity.class.getName(), fm.getComponent().getClassName());
        // The "Position" extra carries the adapter position of the clicked row, which here is 1.
        assertEquals(1, fm.getIntExtra("Position", -1));
    }

    @Test
    public void theArticleListOpensAnArticle() {
        // An empty intent, with no extras for the list to read.
        PsychicArticleListActivity list = Robolectric.buildActivity(PsychicArticleListActivity.class, new Intent()).setup().get();
        // The binding field is reachable directly from the test's package, so no reflection is
        // used here.
        RecyclerView recycler = list.binding.recyclerView;
        // The server's article list must give exactly three rows.
        TestServer.waitFor("articles listed", () -> recycler.getAdapter().getItemCount() == 3);
        layout(recycler);
        // Each row view is a TextView itself, so the cast reads the title straight from it.
        assertEquals("学会和孤独相处", ((TextView) recycler.getChildAt(1)).getText().toString());
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PsychicArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("学会和孤独相处", ((PsychicArticle) intent.getSerializableExtra("PsychicArticle")).getTitle());
        PsychicArticleActivity activity = Robolectric.buildActivity(PsychicArticleActivity.class, intent).setup().get();
        assertEquals("心理文章", ((TextView) activity.findViewById(R.id.g2)).getText().toString());
        assertEquals("学会和孤独相处", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The click handler runs synchronously, so finishing is visible right after.
        activity.findViewById(R.id.fz).performClick();
        assertTrue(activity.isFinishing());
    }
}
