/*
 * Drives the student's ask-a-question screens under Robolectric against the in-process
 * StudyServer, then reads the server's stored lists (follows, qaOrders, qaWordOrders, uploads,
 * users) back to check what was sent. Most tests enter through askMenu, which logs in, opens
 * ActMain, waits for FragLessonNew's grades and only then opens ActQuestion. quickQuestion and
 * mathTeachers build on askMenu. Each later screen is taken with openNext right after the click
 * that started it, so the order of clicks is the order of screens. Picker results are handed back
 * by hand through Robolectric's shadow of the asking activity.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.mine.MineKit.balance;
import static com.torlenex.k12study.mine.MineKit.click;
import static com.torlenex.k12study.mine.MineKit.openNext;
import static com.torlenex.k12study.mine.MineKit.waitRows;
import static com.torlenex.k12study.mine.MineKit.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordafen.lib.base.ActPhotoGallery;
import com.dordafen.lib.models.RxImgPath;
import com.dordafen.lib.utils.MGlobal;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActMain;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.mine.student.question.ActChooseSubject;
import com.torlenex.k12study.mine.student.question.ActChooseTeacher;
import com.torlenex.k12study.mine.student.question.ActConfirmPay;
import com.torlenex.k12study.mine.student.question.ActFastQues;
import com.torlenex.k12study.mine.student.question.ActQuesOrder;
import com.torlenex.k12study.mine.student.question.ActQuesRecord;
import com.torlenex.k12study.mine.student.question.ActQuestion;
import com.torlenex.k12study.mine.student.question.ActTeacherIntro;
import com.torlenex.k12study.pack2.fastquestion.ZhangActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import io.reactivex.functions.Consumer;
import server.StudyServer;

/** Asking a question: a teacher's page (follow, consult, pay), the quick question with its pickers, the record. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    /**
     * The ask menu that askMenu opens; the test that opens a teacher page directly never sets it.
     */
    private ActQuestion ask;

    @Before
    public void setUp() {
        // Started before each test; the row positions read later (qaOrders 3, qaWordOrders 4) and
        // the upload counts assume only the seed's data is there at this point.
        StudyServer.start();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** Logs the user in, starts the app (its lessons tab loads the grades) and opens the ask menu. */
    private void askMenu(String who) {
        TestSupport.loginAs(who);
        open(ActMain.class, new Intent(RuntimeEnvironment.getApplication(), ActMain.class));
        // The lessons tab fills the static FragLessonNew.gradeAll after ActMain opens, so the wait
        // holds the test until that list has grades before the ask menu is opened.
        TestSupport.waitFor("the grades", () -> !FragLessonNew.gradeAll.isEmpty());
        ask = open(ActQuestion.class, new Intent(RuntimeEnvironment.getApplication(), ActQuestion.class));
    }

    /** The quick question (速发私问) of the student, opened from the ask menu. */
    private ActFastQues quickQuestion() {
        askMenu("student");
        click(ask, R.id.layout_fast_ques);
        // The click only starts the screen; openNext takes the ActFastQues it started.
        return openNext(ActFastQues.class);
    }

    /** Picks a picture (a copy of the placeholder) for the question, as the gallery hands it on; gives its file. */
    private static File pickPicture(ActFastQues fast) throws Exception {
        click(fast, R.id.img);
        File photo = File.createTempFile("photo", ".png");
        // The gallery's answer must name a file that exists, so the drawable is copied to a temp
        // file; one test deletes that copy to make the upload fail.
        Files.copy(new File("src/main/res/drawable/ic_placeholder.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The action registered under ActPhotoGallery.ACTION_RESULT is taken from MGlobal after
        // the image click, and calling it with one path stands for the gallery answering; a bare
        // Activity serves as its context.
        Consumer<RxImgPath> gallery = MGlobal.get().getAction(ActPhotoGallery.ACTION_RESULT);
        gallery.accept(new RxImgPath(Robolectric.buildActivity(Activity.class).setup().get(), Collections.singletonList(photo.getPath())));
        return photo;
    }

    /** The student's teachers for 数学, chosen in the ask menu; all three are shown. */
    private ActChooseTeacher mathTeachers() {
        askMenu("student");
        click(ask, R.id.layout_teacher);
        // layout_shuxue picks 数学 on the subject screen, which then opens the teacher list.
        click(openNext(ActChooseSubject.class), R.id.layout_shuxue);
        ActChooseTeacher choose = openNext(ActChooseTeacher.class);
        // Returns only once all three rows are bound, so callers can click or count rows straight
        // away.
        waitRows(choose.findViewById(R.id.rv), 3);
        return choose;
    }

    /**
     * Scans the server's follows for a userId and sourceId pair; null when no row matches, which
     * the unfollow test relies on.
     */
    private static JsonObject follow(String userId, String teacherId) {
        for (JsonElement e : StudyServer.get().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("sourceId").getAsString().equals(teacherId)) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void aTeacherIsFollowedConsultedAndPaid() {
        // With 100 put in, paying the ¥30 consultation must leave 70.
        StudyServer.get().find("users", "id", "1001").addProperty("balance", 100); // the seed holds no money
        // Row 0 is teacher 2001, as the follow check below shows.
        click(row(mathTeachers().findViewById(R.id.rv), 0));
        ActTeacherIntro intro = openNext(ActTeacherIntro.class);
        // the page is the chosen teacher's (the id extra is read) ...
        TestSupport.waitFor("the teacher", () -> "图文咨询（¥30）".equals(text(intro, R.id.btn_detail)));
        // ... and following adds a follow
        assertEquals("关注", text(intro, R.id.tv_follow));
        click(intro, R.id.layout_follow);
        TestSupport.waitFor("followed", () -> "已关注".equals(text(intro, R.id.tv_follow)));
        // Following stores a row with the student as userId and the teacher as sourceId.
        assertNotNull(follow("1001", "2001"));

        click(intro, R.id.btn_detail);
        ActQuesOrder order = openNext(ActQuesOrder.class);
        ((EditText) order.findViewById(R.id.et_content)).setText("一元一次方程怎么移项？");
        click(order, R.id.btn_commit);
        ActConfirmPay pay = openNext(ActConfirmPay.class);
        // The ¥30 price from the teacher's button reaches the pay screen through the order screen.
        assertEquals("¥30", text(pay, R.id.tv_need_pay));
        click(pay, R.id.btn_pay);
        waitToast("成功");
        // The order this payment made is read at position 3 of qaOrders, after the seed's orders.
        JsonObject created = MineKit.row("qaOrders", 3);
        assertEquals("一元一次方程怎么移项？", created.get("content").getAsString());
        assertEquals(1, created.get("payStatus").getAsInt());
        // 100 − 30 = 70; the balance helper gives it as a string.
        assertEquals("70", balance("1001"));
    }

    /** A teacher name search stays in force when the list is pulled to refresh. */
    @Test
    public void teacherNameSearchStaysOnRefresh() {
        ActChooseTeacher choose = mathTeachers();
        RecyclerView rv = choose.findViewById(R.id.rv);
        TextView name = choose.findViewById(R.id.et_name);
        name.setText("赵");
        // The search action on the keyboard runs the name filter, which leaves only 赵老师.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(rv, 1);
        ((SmartRefreshLayout) choose.findViewById(R.id.smartRefresh)).autoRefresh();
        // A condition that holds at once, so the check below runs after a single pass of the
        // waiting loop that lets the refresh run.
        TestSupport.waitFor("the refresh", () -> true);
        // A refresh that dropped the name filter would bring back all three teachers.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("赵老师", text(row(rv, 0), R.id.tv_name));
    }

    @Test
    public void aFollowedTeachersPageUnfollows() {
        TestSupport.loginAs("teacher");
        // Teacher 2001 follows 2002 through the server before the page opens, so the page must
        // start as followed.
        TestSupport.post("/app/addFollow.json", "userId=2001&sourceId=2002");
        ActTeacherIntro intro = open(ActTeacherIntro.class,
                new Intent(RuntimeEnvironment.getApplication(), ActTeacherIntro.class).putExtra("id", 2002));
        TestSupport.waitFor("the teacher", () -> "已关注".equals(text(intro, R.id.tv_follow)));
        click(intro, R.id.layout_follow);
        TestSupport.waitFor("unfollowed", () -> "关注".equals(text(intro, R.id.tv_follow)));
        assertNull(follow("2001", "2002"));
    }

    @Test
    public void quickQuestionPicksItsLessonAndIsSent() {
        ActFastQues fast = quickQuestion();
        click(fast, R.id.layout_grade);
        View pop = MineKit.popup();
        // Row 2 of the grade list is 七年级.
        click(row(pop.findViewById(R.id.rv1), 2).findViewById(R.id.checkbox)); // 七年级
        // Ticking the subject loads its chapters, so the chapter picker cannot start before they
        // arrive.
        click(row(pop.findViewById(R.id.rv2), 1).findViewById(R.id.checkbox)); // 数学, loads its chapters
        // Clicks the chapter field again on each pass until a start-for-result is recorded; clicks
        // made before the chapters load start nothing.
        TestSupport.waitFor("the chapters", () -> {
            click(pop, R.id.layout_zhang);
            return shadowOf(fast).peekNextStartedActivityForResult() != null;
        });
        // Levels 0, 1 and 2 are chapter, section and lesson; level 0's picker was already started
        // by the wait above, so only the other two need a click.
        for (int level = 0; level < 3; level++) {
            if (level > 0) {
                click(pop, level == 1 ? R.id.layout_jie : R.id.layout_keshi);
            }
            Intent request = shadowOf(fast).getNextStartedActivityForResult().intent;
            // The picker is told its level in the reqCode extra and answers with that same value
            // as its result code.
            assertEquals(level, request.getIntExtra("reqCode", -1));
            ZhangActivity zhang = open(ZhangActivity.class, request);
            ListView list = zhang.findViewById(R.id.list_view);
            list.performItemClick(list, 0, 0);
            assertEquals(level, shadowOf(zhang).getResultCode());
            // Hands the picker's result to the quick-question screen as the system would when the
            // picker closes.
            shadowOf(fast).receiveResult(request, shadowOf(zhang).getResultCode(), shadowOf(zhang).getResultIntent());
        }
        assertEquals("第一章 有理数", text(pop, R.id.tv_zhang));
        assertEquals("1.1 正数和负数", text(pop, R.id.tv_jie));
        assertEquals("课时1 正数和负数的概念", text(pop, R.id.tv_keshi));
        // back in a picker answers RESULT_CANCELED with no data: nothing changes
        click(pop, R.id.layout_zhang);
        // A cancelled picker returns RESULT_CANCELED with null data, and the chapter must keep its
        // earlier choice.
        shadowOf(fast).receiveResult(shadowOf(fast).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("第一章 有理数", text(pop, R.id.tv_zhang));
        click(pop, R.id.btn_ok);

        ((EditText) fast.findViewById(R.id.et_nickname)).setText("正负数");
        ((EditText) fast.findViewById(R.id.et_ques)).setText("0 是正数还是负数？");
        click(fast, R.id.btn_commit);
        // The submission is finished once the result dialog with its ok button is shown.
        TestSupport.waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        JsonObject sent = MineKit.row("qaWordOrders", 4);
        assertEquals("0 是正数还是负数？", sent.get("content").getAsString());
        assertEquals(1111, sent.get("chapterId").getAsInt());
        // 七年级 is sent as grade 7 and 数学 as subject 2.
        assertEquals(7, sent.get("gradeId").getAsInt());
        assertEquals(2, sent.get("subjectId").getAsInt());
    }

    /** 物理, picked under 八年级, is not sent with 七年级 picked after it. */
    @Test
    public void quickQuestionDropsTheSubjectOfTheGradeBefore() {
        ActFastQues fast = quickQuestion();
        click(fast, R.id.layout_grade);
        View pop = MineKit.popup();
        click(row(pop.findViewById(R.id.rv1), 3).findViewById(R.id.checkbox)); // 八年级
        click(row(pop.findViewById(R.id.rv2), 3).findViewById(R.id.checkbox)); // 物理
        // Changing the grade to one without 物理 must clear the subject that was picked.
        click(row(pop.findViewById(R.id.rv1), 2).findViewById(R.id.checkbox)); // 七年级, which has no 物理
        click(pop, R.id.btn_ok);
        ((EditText) fast.findViewById(R.id.et_ques)).setText("声音在真空中能传播吗？");
        click(fast, R.id.btn_commit);
        TestSupport.waitFor("the question", () -> MineKit.row("qaWordOrders", 4) != null);
        assertEquals(7, MineKit.row("qaWordOrders", 4).get("gradeId").getAsInt());
        // A cleared subject is sent as 0.
        assertEquals(0, MineKit.row("qaWordOrders", 4).get("subjectId").getAsInt());
    }

    /** A picture that is gone when the question is sent: the upload fails and the question can be sent again. */
    @Test
    public void aFailedPictureUploadLeavesTheButtonOn() throws Exception {
        ActFastQues fast = quickQuestion();
        // The picture is deleted after it is picked, so the upload at commit has no file; the
        // delete itself must succeed for the test to mean anything.
        assertTrue(pickPicture(fast).delete());
        ((EditText) fast.findViewById(R.id.et_ques)).setText("0 是正数还是负数？");
        click(fast, R.id.btn_commit);
        // The failed upload shows the size-limit toast.
        waitToast("请上传2M以内的图片");
        // The button must be on again so the question can be sent once more.
        assertTrue(fast.findViewById(R.id.btn_commit).isEnabled());
    }

    /** A quick question with a picture, refused for its missing text, uploads the picture afresh when sent again. */
    @Test
    public void aRefusedQuickQuestionUploadsItsPictureAgain() throws Exception {
        ActFastQues fast = quickQuestion();
        pickPicture(fast);
        // Sent with a picture but no text; the server refuses it.
        click(fast, R.id.btn_commit);
        waitToast("提交失败 :请输入问题内容");
        ((EditText) fast.findViewById(R.id.et_ques)).setText("0 是正数还是负数？");
        click(fast, R.id.btn_commit);
        TestSupport.waitFor("the question", () -> MineKit.row("qaWordOrders", 4) != null);
        // Two uploads: one for the refused attempt and one for the retry, so the first upload's
        // address is not reused.
        assertEquals(2, StudyServer.get().list("uploads").size());
        // The question carries the address of the second upload.
        assertEquals("http://www.learning-host.example/upload/2.png", MineKit.row("qaWordOrders", 4).get("img").getAsString());
    }

    @Test
    public void questionRecordListsTheQuestionsToTeachers() {
        // Exactly enough for the seed's ¥30 order.
        StudyServer.get().find("users", "id", "1001").addProperty("balance", 30); // the seed holds no money
        askMenu("student");
        // the seed's order 1 is paid as ActQuesOrder hands it on
        ActConfirmPay pay = open(ActConfirmPay.class, new Intent(RuntimeEnvironment.getApplication(), ActConfirmPay.class)
                .putExtra("id", 1).putExtra("data", "30"));
        click(pay, R.id.btn_pay);
        waitToast("成功");
        click(ask, R.id.layout_ques_record);
        ActQuesRecord record = openNext(ActQuesRecord.class);
        RecyclerView rv = record.findViewById(R.id.rv);
        // Two rows are expected: one unpaid and the order just paid; their order comes from the
        // server's list.
        waitRows(rv, 2);
        assertEquals("赵老师", text(row(rv, 0), R.id.tv_name));
        assertEquals("未付款", text(row(rv, 0), R.id.tv_status));
        assertEquals("已付款", text(row(rv, 1), R.id.tv_status));
    }
}
