/*
 * Robolectric tests for two study-analysis screens, each opened directly by intent as the
 * logged-in student. The first covers the weak-point screen: its error ranking, recommended
 * lessons, pie, bar and word-cloud views, and a grade and subject filter. The second covers the
 * study report: its totals and line charts, narrowed by a start and end date chosen in a picker
 * dialog. begin starts the server and logs in the student before each test, and closeAll runs
 * after each. Data arrives after a screen opens, so each check first waits on a count or a text
 * that marks the load as done.
 */
package com.torlenex.k12study.practice;

import static com.torlenex.k12study.TestSupport.buyVip;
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
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torlenex.k12study.R;
import com.torlenex.k12study.lessons.ActLessonDetailA;
import com.torlenex.k12study.pack2.ShortBoardActivity;
import com.torlenex.k12study.pack2.SmartChartActivity;
import com.torlenex.k12study.pack2.view.WordGroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The study analysis: the weak-point analysis and the study report. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisJobsTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void weakPointAnalysisShowsChartsAndRecommendations() {
        // the screen is open to VIPs only (its openers check userLevel); this pupil buys VIP first
        buyVip();
        ShortBoardActivity board = open(ShortBoardActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                ShortBoardActivity.class));
        View root = board.getWindow().getDecorView();
        RecyclerView ranking = root.findViewById(R.id.rv_colund);
        // Four ranking entries mark the analysis as loaded. The later checks on recommendations
        // and charts rely on this single wait and do not wait again.
        waitFor("the analysis", () -> ranking.getAdapter().getItemCount() == 4);
        // The top row is labelled Top1 and has the most errors, three.
        assertEquals("Top1", text(row(ranking, 0), R.id.tv_num));
        assertEquals("七年级数学·有理数", text(row(ranking, 0), R.id.tvContent));
        assertEquals("3次错误", text(row(ranking, 0), R.id.tvErrorNum));
        RecyclerView recommended = root.findViewById(R.id.rv_tuijian);
        assertEquals(4, recommended.getAdapter().getItemCount());
        assertEquals("七年级数学", text(row(recommended, 0), R.id.tvSubject));
        assertEquals(3, ((PieChart) root.findViewById(R.id.pieChart)).getData().getEntryCount());
        assertEquals(4, ((BarChart) root.findViewById(R.id.barChartTimes)).getData().getEntryCount());
        assertTrue(((ViewGroup) root.findViewById(R.id.cloudWordsParent)).getChildAt(0) instanceof WordGroupView);

        // narrowed to 七年级 英语 by the grade and subject popup
        click(root.findViewById(R.id.tvType));
        View pop = popup();
        // The grade list holds five entries once loaded; row 2 is then picked in both the grade
        // list and the subject list before confirming.
        waitFor("the grades", () -> ((RecyclerView) pop.findViewById(R.id.rv1)).getAdapter().getItemCount() == 5);
        click(row(pop.findViewById(R.id.rv1), 2).findViewById(R.id.checkbox));
        click(row(pop.findViewById(R.id.rv2), 2).findViewById(R.id.checkbox));
        click(pop.findViewById(R.id.btn_ok));
        assertEquals("七年级英语", text(root, R.id.tvType));
        // The narrowed ranking has one entry, drawn only from the chosen grade and subject.
        waitFor("the narrowed analysis", () -> ranking.getAdapter().getItemCount() == 1);
        assertEquals("七年级英语·一般现在时", text(row(ranking, 0), R.id.tvContent));

        // Clearing the started intents makes started(ActLessonDetailA) return the intent from this
        // tap and not an earlier one.
        clearStarted();
        click(row(recommended, 0));
        Intent detail = started(ActLessonDetailA.class);
        // The first recommended lesson opens with id 6 as an int extra and courseType "1" as a
        // string extra.
        assertEquals(6, detail.getIntExtra("id", 0));
        assertEquals("1", detail.getStringExtra("courseType"));
    }

    @Test
    public void studyReportShowsTotalsAndFollowsTheDates() {
        SmartChartActivity report = open(SmartChartActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                SmartChartActivity.class));
        View root = report.getWindow().getDecorView();
        // Over the default range the report totals 155 minutes, 10 videos, 36 questions and 4
        // level passes, and the learning and answering charts each hold 4 points.
        waitFor("the report", () -> "155分钟".equals(text(root, R.id.tvLearningTime)));
        assertEquals("10个", text(root, R.id.tvVideoTotal));
        assertEquals("36道", text(root, R.id.tvQuestionTotal));
        assertEquals("4次", text(root, R.id.tvCustomsPassTotal));
        assertEquals(4, ((LineChart) root.findViewById(R.id.lc_learntimes)).getData().getEntryCount());
        assertEquals(4, ((LineChart) root.findViewById(R.id.lc_datitimes)).getData().getEntryCount());

        click(root.findViewById(R.id.startDate));
        // pick fills the dialog's number pickers in order as year, month and day, then taps its
        // button; the values 2024, 3, 2 appear as 2024-03-02.
        pick(2024, 3, 2);
        assertEquals("2024-03-02", text(root, R.id.startDate));
        click(root.findViewById(R.id.endDate));
        pick(2024, 3, 3);
        assertEquals("2024-03-03", text(root, R.id.endDate));
        // Once both dates are set, the report covers only those two days: 65 minutes, 18 questions
        // and 2 points in the level-pass chart.
        waitFor("the two days", () -> "65分钟".equals(text(root, R.id.tvLearningTime)));
        assertEquals("18道", text(root, R.id.tvQuestionTotal));
        assertEquals(2, ((LineChart) root.findViewById(R.id.lc_chuanguantimes)).getData().getEntryCount());
    }
}
