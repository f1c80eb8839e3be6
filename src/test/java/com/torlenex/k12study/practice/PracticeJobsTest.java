/*
 * Walks the practice flows: from a photo-search answer into knowledge-point practice and its
 * report, and through the photo answer screen's password check, feedback and links. Each test gets
 * the answer fragment from PracticeKit's photoAnswer and clicks through it. It checks the intents
 * each click started through started, and what the server stored through last on the server's
 * lists. clearStarted comes before clicks whose intent is checked, so the check looks at intents
 * started after that point.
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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActVideoPlayer;
import com.torlenex.k12study.beans.PracticeResultBean;
import com.torlenex.k12study.mine.student.question.ActQuestion;
import com.torlenex.k12study.pack2.SmartChartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

import java.util.List;

/** The practice jobs: knowledge-point practice, the photo-search answer and its Q&A list. */
@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The question's option rows in ActZuoti's shown FragTimu. */
    private static RecyclerView options(ActZuoti z) {
        // Pending transactions run first, because after a next click the new FragTimu may not be
        // attached yet. The visible FragTimu is the question on screen.
        z.getSupportFragmentManager().executePendingTransactions();
        for (androidx.fragment.app.Fragment f : z.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragTimu && f.isVisible()) {
                return f.getView().findViewById(R.id.rv_options);
            }
        }
        throw new AssertionError("no question shown");
    }

    @Test
    public void knowledgePointPracticeFromTheSimilarQuestions() {
        FragContent content = photoAnswer(0);
        clearStarted();
        // The first similar question's practice button starts ActZuoti for id 601. The same id is
        // later stored as chapterId on the exercise record.
        click(row(content.getView().findViewById(R.id.rvMore), 0).findViewById(R.id.btnPractice));
        Intent open = started(ActZuoti.class);
        assertEquals(601, open.getIntExtra("id", 0));
        ActZuoti z = open(ActZuoti.class, open);
        // The total reads /3 once the three questions have loaded.
        waitFor("the questions", () -> "/3".equals(text(z.getWindow().getDecorView(), R.id.tv_total)));
        View root = z.getWindow().getDecorView();
        assertEquals("[单选题] 3.6+1.25=（　　）", rich(root, R.id.tv_title).trim());

        // next needs an answer first
        click(root.findViewById(R.id.tv_next));
        // Next without a choice shows 请先完成本题 and stays on question 1.
        assertEquals("请先完成本题", ShadowToast.getTextOfLatestToast());

        // the analysis popup shows the question's answer
        click(root.findViewById(R.id.layoutAnswer));
        assertEquals("A", text(popup(), R.id.btnAnswer));

        // collect it (type 3) and the stand-in keeps it
        click(root.findViewById(R.id.layoutCol));
        waitFor("collected", () -> "取消".equals(text(root, R.id.tv_collect)));
        JsonObject col = last(StudyServer.get().list("collections"));
        // The collection is stored with type 3 and sourceId 801 as the last entry of collections.
        assertEquals("3", col.get("type").getAsString());
        assertEquals(801, col.get("sourceId").getAsInt());

        // Three answers are given. A on the single-choice question is right, A alone on the A;B
        // question is wrong, and 对 on the third is right. On question 3 the next button reads 提交.
        click(row(options(z), 0));                 // A: right
        click(root.findViewById(R.id.tv_next));
        assertEquals("2", text(root, R.id.tv_current));
        click(row(options(z), 0));                 // A only of A;B: wrong
        click(root.findViewById(R.id.tv_next));
        assertEquals("提交", text(root, R.id.tv_next));
        click(row(options(z), 0));                 // 对: right
        click(root.findViewById(R.id.tv_next));
        // Commit in the confirm popup sends the answers. ActZuoti then finishes and starts the
        // report with the result as the data extra.
        click(popup().findViewById(R.id.btn_commit));

        Intent report = started(ActPracticeReport.class);
        PracticeResultBean result = (PracticeResultBean) report.getSerializableExtra("data");
        assertEquals(3, result.getAnswerResult().getTotal());
        assertEquals(2, result.getAnswerResult().getCorrectTotal());
        assertTrue(z.isFinishing());
        JsonObject record = last(StudyServer.get().list("exerciseRecords"));
        assertEquals(601, record.get("chapterId").getAsInt());
        // 2 right out of 3 is 66.7%, stored rounded as the string 67.
        assertEquals("67", record.get("correctRate").getAsString());

        ActPracticeReport r = open(ActPracticeReport.class, report);
        View rr = r.getWindow().getDecorView();
        assertEquals("2", text(rr, R.id.tv_right));
        assertEquals("小数的计算", text(rr, R.id.tv_title));
        assertEquals(3, ((RecyclerView) rr.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The report's OK button leads on to SmartChartActivity.
        click(rr.findViewById(R.id.btnOk));
        started(SmartChartActivity.class);
    }

    @Test
    public void photoAnswerNeedsTheParentPasswordAndTakesFeedback() {
        FragContent content = photoAnswer(0);
        View v = content.getView();
        assertEquals("奶奶拿了7.5元去买文具，花了5.8元，还剩（　　）元．", rich(v, R.id.tvQuestion));
        assertEquals("16位同学已提问", text(v, R.id.tvCaseCount));

        // Records the query parameter names of the requests that follow. The check below uses them
        // to show that the password is never sent as a query parameter.
        List<String> query = TestSupport.recordQueryNames();
        ((EditText) v.findViewById(R.id.etPwd)).setText("123");
        click(v.findViewById(R.id.btnAnswer));
        // A wrong password gives 二级密码错误 and keeps tvAnswer3 hidden. Only the right one reveals the
        // answer and its analysis.
        waitFor("refused", () -> "二级密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v.findViewById(R.id.tvAnswer3).getVisibility());
        ((EditText) v.findViewById(R.id.etPwd)).setText("888888");
        click(v.findViewById(R.id.btnAnswer));
        waitFor("the answer", () -> v.findViewById(R.id.tvAnswer3).getVisibility() == View.VISIBLE);
        assertEquals("答案:B", rich(v, R.id.tvAnswer3));
        assertEquals("7.5-5.8=1.7（元）", rich(v, R.id.tvAnswerAna));
        assertFalse(query.contains("password"));

        // "就是这道题" opens the analysis parts and confirms the question to the stand-in
        click(v.findViewById(R.id.tvComit));
        assertEquals(View.VISIBLE, v.findViewById(R.id.llAnswer2).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.llOption).getVisibility());
        waitFor("confirmed", () -> StudyServer.get().list("photoFeedbacks").size() == 1);
        JsonObject sure = last(StudyServer.get().list("photoFeedbacks"));
        assertEquals("sure", sure.get("kind").getAsString());
        assertEquals("1882", sure.get("questionId").getAsString());

        // Adds a second feedback carrying isHelp Y. The latest dialog is still showing afterwards.
        click(v.findViewById(R.id.layout_useful));
        waitFor("thanked", () -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Y", last(StudyServer.get().list("photoFeedbacks")).get("isHelp").getAsString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        clearStarted();
        // Point row 0 starts the video player with that point's url. The fragment's btnPlay field
        // starts ActQuestion, and tvCase opens the question's Q&A list with id 1882, looked up by
        // class name.
        click(row(v.findViewById(R.id.rvPoint), 0).findViewById(R.id.btnPlay));
        assertEquals("/video/k501.mp4", started(ActVideoPlayer.class).getStringExtra("url"));
        click(content.btnPlay);
        started(ActQuestion.class);
        click(v.findViewById(R.id.tvCase));
        assertEquals("1882", started("com.torlenex.k12study.practice.ActQuestionAnswer").getStringExtra("id"));

        // "不是这道题" moves the host on to the next question
        click(v.findViewById(R.id.tvCancle));
        assertTrue(content.isHidden());
    }

    /**
     * Returns the final element as an object. On an empty list the index is -1, so get throws.
     */
    static JsonObject last(com.google.gson.JsonArray list) {
        JsonElement e = list.get(list.size() - 1);
        return e.getAsJsonObject();
    }
}
