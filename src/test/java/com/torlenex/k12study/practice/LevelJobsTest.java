/*
 * Robolectric tests for the level challenge, all run as the logged-in student. levelMap opens the
 * map for stage 2 at difficulty 0 and waits for its two level rows. answerLevel2 builds on that
 * map: it taps level 2, opens the video screen, starts the answering screen and waits for its
 * three questions. tapOption opens a question's page before tapping one of its options, and stars
 * reads the stored result back from the server. One test checks the map's grades, subjects,
 * knowledge points, stars and navigation; the other answers a level, checks the stars saved on the
 * server, and opens the analysis screen.
 */
package com.torlenex.k12study.practice;

import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.started;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.practice.PracticeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.home.errorBook.ActErrorBook;
import com.torlenex.k12study.pack2.bean.GuanKaBean;
import com.torlenex.k12study.pack2.chuangguan.ChoiceZhangjieActivity;
import com.torlenex.k12study.pack2.chuangguan.DatiActivity;
import com.torlenex.k12study.pack2.chuangguan.JieXiActivity;
import com.torlenex.k12study.pack2.chuangguan.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** The level challenge: the level map, a level's video, answering it, the result and the analysis. */
@RunWith(RobolectricTestRunner.class)
public class LevelJobsTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The level map of 初中 at difficulty 容易, loaded down to the levels of 古诗词 (语文). */
    static ChoiceZhangjieActivity levelMap() {
        ChoiceZhangjieActivity map = open(ChoiceZhangjieActivity.class, new Intent(ApplicationProvider.getApplicationContext(),
                ChoiceZhangjieActivity.class).putExtra("xueduanId", 2).putExtra("nandu", 0));
        RecyclerView levels = map.findViewById(R.id.rv_zhangjie);
        // The level list has two rows: the first row carries levels 1 and 2, the second carries
        // level 3.
        waitFor("the levels", () -> levels.getAdapter().getItemCount() == 2);
        return map;
    }

    /** From the level map, level 2 (春晓, free) up to the answer screen. */
    static DatiActivity answerLevel2() {
        ChoiceZhangjieActivity map = levelMap();
        // Clearing the started intents first makes started(VideoActivity) return the intent from
        // this tap.
        clearStarted();
        // On the first row, the top number is level 2.
        click(row(map.findViewById(R.id.rv_zhangjie), 0).findViewById(R.id.tvNumTop));
        VideoActivity video = open(VideoActivity.class, started(VideoActivity.class));
        click(video.findViewById(R.id.btnStart));
        DatiActivity dati = open(DatiActivity.class, started(DatiActivity.class));
        // The index reading 1/3 shows that the three questions have loaded and the first is on
        // screen.
        waitFor("the questions", () -> "1/3".equals(text(dati.getWindow().getDecorView(), R.id.indexes)));
        return dati;
    }

    /** Taps the option of the question on the answer or analysis screen. */
    static void tapOption(Activity a, int question, int option) {
        // page scrolls the pager and lays it out until the page's view exists. option is the row
        // position within that question's option list.
        RecyclerView options = page(a, R.id.vp_shiti, question).findViewById(R.id.rv_options);
        click(row(options, option).findViewById(R.id.answer));
    }

    /** The stand-in's stars of the student on the level. */
    static int stars(int chapterId) {
        // Returns trueNum of the first gameResults record for student 1001 and the given chapter,
        // or -1 when no record matches.
        for (com.google.gson.JsonElement e : StudyServer.get().list("gameResults")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsString().equals("1001") && r.get("chapterId").getAsInt() == chapterId) {
                return r.get("trueNum").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void levelMapShowsGradesSubjectsKnowledgePointsAndLevels() {
        ChoiceZhangjieActivity map = levelMap();
        assertEquals("初中", text(map.getWindow().getDecorView(), R.id.tv_nianji));
        RecyclerView subjects = map.findViewById(R.id.rv_kemu);
        RecyclerView points = map.findViewById(R.id.rv_kecheng);
        assertEquals("古诗词", text(row(points, 0), R.id.name));
        RecyclerView levels = map.findViewById(R.id.rv_zhangjie);
        View first = row(levels, 0);
        assertEquals("第1关 静夜思", text(first, R.id.tvBottomNameL));
        assertEquals("第2关 春晓", text(first, R.id.tvTopNameL));
        assertEquals(View.VISIBLE, first.findViewById(R.id.llStar2).getVisibility());
        // In the first row, the star image carries the stary resource, and the second level's
        // stars are visible.
        assertEquals(R.mipmap.stary, shadowOf(first.findViewById(R.id.imStart6).getBackground()).getCreatedFromResId());
        View third = row(levels, 1);
        assertEquals("第3关 登鹳雀楼", text(third, R.id.tvCenterName));
        // a level not bought hides its stars
        assertEquals(View.INVISIBLE, third.findViewById(R.id.llStar1).getVisibility());

        clearStarted();
        // The bottom number is level 1. It starts the video screen with degree 6, chapterId 901
        // and a GuanKaBean holding three questions.
        click(first.findViewById(R.id.tvNumBottom));
        Intent video = started(VideoActivity.class);
        assertEquals(6, video.getIntExtra("degree", 0));
        assertEquals(901, video.getIntExtra("chapterId", 0));
        assertEquals(3, ((GuanKaBean) video.getSerializableExtra("data")).getList().size());

        // Level 3 is not bought, so tapping it starts the order payment screen for id 903 with
        // type "game" instead of the video.
        click(third.findViewById(R.id.tvNumTop));
        Intent pay = started(ActOrderPay.class);
        assertEquals(903, pay.getIntExtra("id", 0));
        assertEquals("game", pay.getStringExtra("type"));

        // another knowledge point, and another subject
        click(row(points, 1).findViewById(R.id.name));
        // The second knowledge point has one level, and switching to the second subject leaves one
        // knowledge point.
        waitFor("文言文's levels", () -> levels.getAdapter().getItemCount() == 1);
        click(row(subjects, 1).findViewById(R.id.btnSubjectName));
        waitFor("数学's knowledge points", () -> points.getAdapter().getItemCount() == 1
                && "有理数".equals(text(row(points, 0), R.id.name)));

        // The error-book entry opens ActErrorBook, and the VIP entry opens the member summary,
        // matched by its full class name.
        click(map.findViewById(R.id.llCuoti));
        started(ActErrorBook.class);
        click(map.findViewById(R.id.llVip));
        started("com.torlenex.k12study.pack2.member.MemberSummaryActivity");

        // the grade dialog: 小学, its first grade
        click(map.findViewById(R.id.rl_nianji));
        Dialog grades = ShadowDialog.getLatestDialog();
        // In the grade dialog, picking the first stage and confirming sets the label to 小学 and
        // closes the dialog.
        click(row(grades.findViewById(R.id.rv_xueduan), 0).findViewById(R.id.name));
        click(grades.findViewById(R.id.confirm));
        assertEquals("小学", text(map.getWindow().getDecorView(), R.id.tv_nianji));
        assertFalse(grades.isShowing());
    }

    @Test
    public void answeringALevelGivesStarsAndItsAnalysis() {
        DatiActivity dati = answerLevel2();
        View root = dati.getWindow().getDecorView();
        assertEquals("单选题", text(root, R.id.topic_type));
        // Submitting before every question has an answer is refused with a toast.
        click(root.findViewById(R.id.btnSubmit));
        assertEquals("还有题未答完，请完成后再提交", ShadowToast.getTextOfLatestToast());

        tapOption(dati, 0, 0);          // 孟浩然
        tapOption(dati, 1, 0);          // 鸟鸣
        // Question 1 takes two taps, so both of its first two options end up selected; the
        // analysis later shows them as A B.
        tapOption(dati, 1, 1);          // 风雨声
        tapOption(dati, 2, 1);          // 错
        RecyclerView stars = root.findViewById(R.id.star_list);
        // After all three questions are answered, each of the three star images shows the
        // yellowstar resource.
        for (int i = 0; i < 3; i++) {
            assertEquals(R.mipmap.yellowstar, shadowOf(((ImageView) row(stars, i).findViewById(R.id.star)).getDrawable())
                    .getCreatedFromResId());
        }
        click(root.findViewById(R.id.btnSubmit));
        waitFor("the result", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(R.mipmap.success, shadowOf(((ImageView) done.findViewById(R.id.top_iv)).getDrawable()).getCreatedFromResId());
        // The result is stored under chapter 902, level 2's chapter, with a trueNum of 3.
        assertEquals(3, stars(902));

        clearStarted();
        click(done.findViewById(R.id.analysis));
        Intent analysis = started(JieXiActivity.class);
        // The analysis intent carries the elapsed answering time as a non-negative long.
        assertTrue(analysis.getLongExtra("exerciTime", -1) >= 0);
        JieXiActivity jiexi = open(JieXiActivity.class, analysis);
        View p = page(jiexi, R.id.vp_shiti, 1);
        // On the analysis page for question 1, the correct answer reads "A;B" and the student's
        // answer "A B ", with a trailing space.
        assertEquals("A;B", text(p, R.id.zheng_que_da_an));
        assertEquals("A B ", text(p, R.id.wo_de_da_an));
        // an option not picked can be tapped on the analysis without harm
        tapOption(jiexi, 1, 2);
        // After the extra tap the analysis still shows the second of three questions.
        assertEquals("2/3", text(jiexi.getWindow().getDecorView(), R.id.indexes));
    }
}
