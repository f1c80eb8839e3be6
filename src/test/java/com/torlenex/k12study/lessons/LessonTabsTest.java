/*
 * Checks the detail screen's tabs, each fetched through LessonKit.page, which selects and lays out
 * the tab before returning its fragment. Course 1 (detail(0)) gives the teachers tab at index 2.
 * Bought course 2 (detail(1)) gives points at 1, tests at 2 and Q&A at 3. Clicks in a tab are
 * judged by the activity started next, by the server's follows records, or by the adapter's row
 * count. As in the other tests, a StudyServer is started before each test and closeAll runs after
 * it.
 */
package com.torlenex.k12study.lessons;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActService;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.mine.student.question.ActTeacherIntro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StudyServer;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.next;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.lessons.LessonKit.detail;
import static com.torlenex.k12study.lessons.LessonKit.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The detail's tabs: teachers, Q&A, knowledge points and tests; and its ask and service entries. */
@RunWith(RobolectricTestRunner.class)
public class LessonTabsTest {

    /**
     * Package prefix for the question screens that are checked by class name as a string rather
     * than by class literal.
     */
    private static final String QUESTIONS = "com.torlenex.k12study.mine.student.question.";
    /**
     * Kept so follows can read the server's records.
     */
    private StudyServer server;

    @Before
    public void setUp() {
        server = StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** How often the student follows teacher 2001 on the stand-in. */
    private int follows() {
        // Counts follow records with userId "1001" and sourceId "2001". An entry without either
        // field would fail the call.
        int n = 0;
        for (JsonElement e : server.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            n += f.get("userId").getAsString().equals("1001") && f.get("sourceId").getAsString().equals("2001") ? 1 : 0;
        }
        return n;
    }

    /** Following a teacher toggles on the server; the avatar opens the teacher's page, not a "sys" one's. */
    @Test
    public void followTeacher() {
        // Course 1 is opened unbought; its teachers tab is still index 2.
        ActLessonDetailA a = detail(0);
        FragTeacher t = page(a, 2);
        assertEquals("关注", text(row(t.rv, 0), R.id.tv_follow));
        // The follow toggle goes through the server: one click adds a record and the label
        // changes; the next removes it and the label returns.
        click(row(t.rv, 0).findViewById(R.id.layout_follow));
        waitFor("followed", () -> text(row(t.rv, 0), R.id.tv_follow).equals("已关注"));
        assertEquals(1, follows());
        click(row(t.rv, 0).findViewById(R.id.layout_follow));
        waitFor("unfollowed", () -> text(row(t.rv, 0), R.id.tv_follow).equals("关注"));
        assertEquals(0, follows());

        // The first teacher's avatar starts ActTeacherIntro with id 2001.
        click(row(t.rv, 0).findViewById(R.id.iv_cover));
        assertEquals(2001, next(QUESTIONS + "ActTeacherIntro").getIntExtra("id", -1));
        // The second teacher's avatar starts no activity at all.
        click(row(t.rv, 1).findViewById(R.id.iv_cover));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A teacher's page opened from the tab closes without its 评价 tab ever shown (that tab never bound its views). */
    @Test
    public void teachersPageClosesWithItsOtherTabsUnopened() {
        // The teacher page is built from the started intent and fully set up, then sized to
        // 1080x1920 so its pager lays out pages.
        FragTeacher t = page(detail(0), 2);
        click(row(t.rv, 0).findViewById(R.id.iv_cover));
        ActivityController<ActTeacherIntro> c = Robolectric.buildActivity(ActTeacherIntro.class,
                next(ActTeacherIntro.class)).setup();
        waitFor("the teacher's tabs", () -> ((ViewPager) c.get().findViewById(R.id.view_pager)).getAdapter() != null);
        View d = c.get().getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        // the 评价 tab is made beside the shown one, but not loaded
        assertNotNull(c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1"));
        // Taking the page down through pause, stop and destroy with that tab never shown must not
        // throw; no assertion follows.
        c.pause().stop().destroy();
    }

    /** All/My tabs and the keyword filter of the course's questions; a row opens it; ask leads to ActFastQues. */
    @Test
    public void courseQuestionsAndAnswers() {
        // Q&A exists only for a bought course, so row 1 (course 2) is used.
        ActLessonDetailA a = detail(1);
        FragAnswer q = page(a, 3);
        // All three questions are listed under rbA before any filter.
        waitFor("the questions", () -> q.mRecyclerView.getAdapter().getItemCount() == 3);
        // rbB narrows the list to one question.
        click(q.rbB);
        assertEquals(1, q.mRecyclerView.getAdapter().getItemCount());
        // The test returns to rbA before the keyword, so the single match comes from the keyword
        // alone.
        click(q.rbA);
        q.searchEt.setText("日记");
        assertEquals(1, q.mRecyclerView.getAdapter().getItemCount());

        // The first filtered row opens its answer detail, which shows the question text and the
        // asker.
        click(row(q.mRecyclerView, 0));
        Intent detail = next(ActAnswerDetail.class);
        ActAnswerDetail d = open(ActAnswerDetail.class, detail);
        assertEquals("日记的格式是什么样的？", text(d.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("提问者: 张三", text(d.getWindow().getDecorView(), R.id.tv_name));

        // The ask button and layout_ques2 both need the confirm in the dialog; cancel starts
        // nothing.
        click(q.quiz);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        next(QUESTIONS + "ActFastQues");
        click(a.findViewById(R.id.layout_ques2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(a.findViewById(R.id.layout_ques2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The confirmed ask from layout_ques2 passes 601 as mKeshiId.
        assertEquals(601, next(QUESTIONS + "ActFastQues").getIntExtra("mKeshiId", -1));
        // dayi opens ActQuestion and layoutService2 opens ActService, each without a dialog.
        click(a.dayi);
        next(QUESTIONS + "ActQuestion");
        click(a.layoutService2);
        next(ActService.class);
    }

    /** Knowledge points play whole (the 9-argument player); a test opens the practice. */
    @Test
    public void knowledgePointsAndTests() {
        ActLessonDetailA a = detail(1);
        FragPoint p = page(a, 1);
        // Bought course 2 lists two knowledge points.
        waitFor("the points", () -> p.mRvPoint.getAdapter().getItemCount() == 2);
        click(row(p.mRvPoint, 0).findViewById(R.id.btnPlay));
        Intent play = next(ActVideoPlayer.class);
        assertEquals("/video/k501.mp4", play.getStringExtra("url"));
        // The point plays the path /video/k501.mp4 with buyed set to 1.
        assertEquals(1, play.getIntExtra("buyed", 0));

        FragText t = page(a, 2);
        // The tests tab lists two tests; the first opens ActZuoti with id 601 and the test's name.
        waitFor("the tests", () -> t.mRvMore.getAdapter().getItemCount() == 2);
        click(row(t.mRvMore, 0).findViewById(R.id.btnPractice));
        Intent zuoti = next("com.torlenex.k12study.practice.ActZuoti");
        assertEquals(601, zuoti.getIntExtra("id", -1));
        assertEquals("看图写话练习", zuoti.getStringExtra("name"));
    }
}
