/*
 * Robolectric tests of practice-screen rules. Each test opens a screen through the TestSupport and
 * PracticeKit helpers, drives it with clicks, and waits for the expected view text, dialog or
 * toast. It then checks the screen or the records that StudyServer lists. The static
 * FragLessonNew.gradeAll list is shared across tests: one test fills it and tearDown empties it,
 * so later tests start without grades.
 */
package com.torlenex.k12study.practice;

import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.started;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.practice.PracticeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.pack2.chuangguan.DatiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import server.StudyServer;

/** The rules the practice jobs rest on, and the slips mended in them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRulesTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        // Closes the screens a test opened so the next test does not find them.
        closeAll();
        // Clears the static grade list, which outlives each test; without this, the grades added
        // in notHelpfulAsksForTheGradeAndIsSentOnce would still be there in later tests.
        FragLessonNew.gradeAll.clear();
    }

    @Test
    public void anExtraWrongPickFailsAMultipleChoiceAndCostsItsStar() {
        // answerLevel2 opens the question screen for level 902, whose star count is checked at the
        // end.
        DatiActivity dati = LevelJobsTest.answerLevel2();
        View root = dati.getWindow().getDecorView();
        // tapOption takes a question index and then an option index: question 0 gets one pick,
        // question 1 gets options 0, 1 and the extra 2, and question 2 gets option 1.
        LevelJobsTest.tapOption(dati, 0, 0);
        LevelJobsTest.tapOption(dati, 1, 0);
        LevelJobsTest.tapOption(dati, 1, 1);
        LevelJobsTest.tapOption(dati, 1, 2);         // 钟声: not in the answer
        LevelJobsTest.tapOption(dati, 2, 1);
        RecyclerView stars = root.findViewById(R.id.star_list);
        // Row 1 of the star list must already show the gray star before submitting; the extra pick
        // on question 1 is what turns it gray.
        assertEquals(R.mipmap.graystar, shadowOf(((ImageView) row(stars, 1).findViewById(R.id.star)).getDrawable())
                .getCreatedFromResId());
        click(root.findViewById(R.id.btnSubmit));
        waitFor("the result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(R.mipmap.fai, shadowOf(((ImageView) done.findViewById(R.id.top_iv)).getDrawable()).getCreatedFromResId());
        // Level 902 keeps two stars, not three, once the multiple choice with the extra pick
        // fails.
        assertEquals(2, LevelJobsTest.stars(902));
    }

    @Test
    public void theTimerRollsOverAtSixtySeconds() throws Exception {
        ActZuoti z = open(ActZuoti.class, new Intent(ApplicationProvider.getApplicationContext(), ActZuoti.class)
                .putExtra("id", 601).putExtra("deg", "易").putExtra("sign", 2).putExtra("quesiton", ""));
        View root = z.getWindow().getDecorView();
        // "/3" in the total field means the three questions have loaded, so the timer is running
        // before its field is changed.
        waitFor("the questions", () -> "/3".equals(text(root, R.id.tv_total)));
        Field second = ActZuoti.class.getDeclaredField("second");
        second.setAccessible(true);
        // Sets the private seconds counter straight to 59 so the next tick brings it to sixty,
        // which must show as "1:00" rather than "0:60".
        second.setInt(z, 59);
        waitFor("a minute", () -> "1:00".equals(text(root, R.id.tv_timer)));
    }

    @Test
    public void practiceWithoutAnswersOpensAnEmptyReport() {
        ActPractice practice = open(ActPractice.class, new Intent(ApplicationProvider.getApplicationContext(), ActPractice.class));
        // Forgets the screens started so far, so started(...) below can only find the report that
        // the next click opens.
        clearStarted();
        click(practice.findViewById(R.id.btnNext));
        Intent report = started(ActPracticeReport.class);
        assertNotNull(report.getSerializableExtra("data"));
        ActPracticeReport r = open(ActPracticeReport.class, report);
        // A practice with no answers still opens a report; it gets a non-null "data" extra and
        // shows a total of zero questions.
        assertEquals("共0题", text(r.getWindow().getDecorView(), R.id.tv_all));
    }

    @Test
    public void notHelpfulAsksForTheGradeAndIsSentOnce() {
        // Loads the server's grade list into the shared static list before the fragment is built;
        // tearDown empties it again.
        FragLessonNew.gradeAll.addAll(new Gson().<ArrayList<GradeAll>>fromJson(StudyServer.get().list("grades"),
                new TypeToken<ArrayList<GradeAll>>() { }.getType()));
        FragContent content = photoAnswer(1);
        View v = content.getView();
        click(v.findViewById(R.id.layout_useless));
        View pop = popup();
        // Row 2 of the first list is the grade that the record must carry as gradeId 7; row 1 of
        // the second list must give subjectId 2.
        click(row(pop.findViewById(R.id.rv1), 2).findViewById(R.id.checkbox));    // 七年级
        click(row(pop.findViewById(R.id.rv2), 1).findViewById(R.id.checkbox));    // 数学
        click(pop.findViewById(R.id.btn_ok));
        waitFor("sent", () -> "您的问题已提交".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = PracticeJobsTest.last(StudyServer.get().list("photoFeedbacks"));
        assertEquals("N", row.get("isHelp").getAsString());
        // The record must carry the question shown by photoAnswer(1), along with "N" for not
        // helpful.
        assertEquals("1883", row.get("questionId").getAsString());
        assertEquals(7, row.get("gradeId").getAsInt());
        assertEquals(2, row.get("subjectId").getAsInt());

        click(v.findViewById(R.id.layout_useful));
        // The condition is already true, so this call only hands control to waitFor before the
        // count below is read.
        TestSupport.waitFor("idle", () -> true);
        // The count stays at one: after a not-helpful answer has been sent, tapping useful sends
        // no second feedback record.
        assertEquals(1, StudyServer.get().list("photoFeedbacks").size());
    }
}
