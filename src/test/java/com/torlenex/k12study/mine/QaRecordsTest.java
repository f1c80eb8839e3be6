/*
 * Drives the Q&A record screens under Robolectric against the in-process StudyServer, which setUp
 * starts before each test. Most tests log in as the student, reach QuestionsAndAnswersActivity
 * through the ask menu, and then work the free or paid fragment's pickers, rows and dialogs.
 * Server replies arrive after the clicks that trigger them, so each step waits on a row count, a
 * view's text or a toast before going on. Results are checked twice, on screen and in the server's
 * own JSON rows (qaWordOrders, qaOrders, user balances). That way a screen that looks right cannot
 * hide a request that stored the wrong thing.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.open;
import static com.torlenex.k12study.TestSupport.row;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.mine.MineKit.balance;
import static com.torlenex.k12study.mine.MineKit.click;
import static com.torlenex.k12study.mine.MineKit.frag;
import static com.torlenex.k12study.mine.MineKit.openNext;
import static com.torlenex.k12study.mine.MineKit.waitRows;
import static com.torlenex.k12study.mine.MineKit.waitToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.mine.questions.QuestionsAndAnswersActivity;
import com.torlenex.k12study.mine.questions.QuestionsDetailsTiKuActivity;
import com.torlenex.k12study.mine.questions.QuestionsDetailsZhiZhuActivity;
import com.torlenex.k12study.mine.questions.fragment.FreeFragment;
import com.torlenex.k12study.mine.questions.fragment.PayFragment;
import com.torlenex.k12study.mine.student.question.ActQuestion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StudyServer;

/** Q&A records: the free questions with their pickers and detail screens, rating, follow-ups, paying. */
@RunWith(RobolectricTestRunner.class)
public class QaRecordsTest {

    @Before
    public void setUp() {
        // The server must be up before any screen opens, because every screen in these tests loads
        // its data from it.
        StudyServer.start();
    }

    @After
    public void tearDown() {
        // Closes what the test opened, so that lookups such as the latest dialog in the next test
        // start from that test's own screens.
        closeAll();
    }

    /** The student's records, opened from the 支付记录 row of the ask menu. */
    private QuestionsAndAnswersActivity studentRecords() {
        // Logging in must come before ActQuestion opens, because the records the fragments load
        // belong to the logged-in user.
        TestSupport.loginAs("student");
        ActQuestion q = open(ActQuestion.class, new Intent(RuntimeEnvironment.getApplication(), ActQuestion.class));
        // openNext picks up the activity that this click started, so nothing else should be
        // started between the two calls.
        click(q, R.id.layout_pay_record);
        return openNext(QuestionsAndAnswersActivity.class);
    }

    /**
     * The free and the paid fragment both lay out their list under this id, so one helper serves
     * both.
     */
    private static RecyclerView list(View fragmentRoot) {
        return fragmentRoot.findViewById(R.id.recyclerView);
    }

    /** The detail of the seed's question-bank question (order 1, 已回复), opened from the student's free questions. */
    private QuestionsDetailsTiKuActivity questionBankDetail() {
        RecyclerView rv = list(frag(studentRecords(), FreeFragment.class).getView());
        // Waiting for all three rows first keeps the click from landing on a list that is not
        // filled yet. Row 2 is the question-bank question.
        waitRows(rv, 3);
        click(row(rv, 2));
        QuestionsDetailsTiKuActivity d = openNext(QuestionsDetailsTiKuActivity.class);
        // The detail loads after the activity opens, so the status turning 已回复 is the sign that
        // the data has arrived. Callers read the other fields only after this returns.
        TestSupport.waitFor("the detail", () -> "已回复".equals(text(d, R.id.status)));
        return d;
    }

    @Test
    public void workOrderEntryOfTheMineTabOpensTheTeachersRecords() {
        // Entered from the mine tab rather than through studentRecords, so the list belongs to the
        // mine tab's user. It expects two rows, where the student's free list has three.
        click(MineKit.mineTab(), R.id.tv_wenda);
        QuestionsAndAnswersActivity qa = openNext(QuestionsAndAnswersActivity.class);
        // the questions the teacher answers
        waitRows(list(frag(qa, FreeFragment.class).getView()), 2);
    }

    @Test
    public void statusPickerFiltersTheFreeQuestions() {
        View free = frag(studentRecords(), FreeFragment.class).getView();
        RecyclerView rv = list(free);
        waitRows(rv, 3);
        // Picking index 1 sets the label to 未解决 and narrows three rows to one. That row's own
        // status reads 待解决, so the picker label and the row use different words for the same
        // state.
        click(free, R.id.dajiejue_rl);
        MineKit.pick(1);
        assertEquals("未解决", text(free, R.id.tvType));
        waitRows(rv, 1);
        assertEquals("待解决", text(row(rv, 0), R.id.status));
    }

    @Test
    public void questionBankDetailIsRatedThroughTheDialog() {
        QuestionsDetailsTiKuActivity d = questionBankDetail();
        assertEquals("有理数比较大小", text(d, R.id.t_title));
        click(d.findViewById(R.id.pinglun_teacher));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        GridView grid = dialog.findViewById(R.id.grid_view);
        // The grid item at position 1 is built from the adapter and clicked. The assertions below
        // show that this choice stores star 4 and shows 满意.
        grid.getAdapter().getView(1, null, grid).performClick();
        ((EditText) dialog.findViewById(R.id.input_content)).setText("讲得很清楚");
        click(dialog, R.id.confirm);
        // The rating block turning visible marks the server's reply. The JSON row is read only
        // after this, so the comment is already stored.
        TestSupport.waitFor("the rating", () -> d.findViewById(R.id.evaluate_ll).getVisibility() == View.VISIBLE);
        assertEquals("满意", text(d, R.id.degree));
        JsonObject comment = MineKit.row("qaWordOrders", 1).getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals(4, comment.get("star").getAsInt());
        assertEquals("讲得很清楚", comment.get("content").getAsString());
    }

    /** Under 数学 of 七年级, a lesson lists its questions; setting the grade back to 年级 lists them all again. */
    @Test
    public void lessonPickerFiltersTheFreeQuestions() {
        View free = frag(studentRecords(), FreeFragment.class).getView();
        RecyclerView rv = list(free);
        waitRows(rv, 3);
        // Each pair is a picker's view id and the index chosen in it. The picks run from stage
        // down to lesson, each level chosen after the one above it.
        int[][] picks = {{R.id.xueduan_rl, 2}, {R.id.nianji_rl, 1}, {R.id.kemu_rl, 2}, // 初中 七年级 数学
                {R.id.xz_zhang_rl, 1}, {R.id.xz_jie_rl, 2}, {R.id.xz_keshi_rl, 1}}; // 第一章 1.2 数轴 课时1
        for (int[] pick : picks) {
            click(free, pick[0]);
            MineKit.pick(pick[1]);
            // Expected rows after each pick: the stage pick keeps all 3, the grade, subject,
            // chapter and section picks leave 2, and only the lesson pick leaves 1.
            waitRows(rv, pick[0] == R.id.xz_keshi_rl ? 1 : pick[0] == R.id.xueduan_rl ? 3 : 2);
        }
        assertEquals("课时1 数轴的画法", text(free, R.id.tvKeshi));
        // Index 0 of the grade picker (年级) drops the filter, and the list goes back to all 3 rows.
        click(free, R.id.nianji_rl);
        MineKit.pick(0);
        waitRows(rv, 3);
    }

    @Test
    public void questionBankDetailSendsAFollowUp() {
        QuestionsDetailsTiKuActivity d = questionBankDetail();
        JsonArray records = MineKit.row("qaWordOrders", 1).getAsJsonArray("records");
        // The count is taken before the follow-up. After the toast the same array must hold one
        // more entry, with the new text at index before.
        int before = records.size();
        click(d.findViewById(R.id.zhui_wen));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("为什么 -3 比 -2 小？");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("追问成功");
        assertEquals(before + 1, records.size());
        assertEquals("为什么 -3 比 -2 小？", records.get(before).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void ownQuestionDetailSendsAFollowUp() {
        RecyclerView rv = list(frag(studentRecords(), FreeFragment.class).getView());
        waitRows(rv, 3);
        // Row 1 is the student's own question, which opens the chat-style detail instead of the
        // question-bank one.
        click(row(rv, 1));
        QuestionsDetailsZhiZhuActivity d = openNext(QuestionsDetailsZhiZhuActivity.class);
        ListView chat = d.findViewById(R.id.list_view);
        // Two chat entries are present before the follow-up. A third appears only after the server
        // accepts it, and qaWordOrders row 2 then holds three records.
        TestSupport.waitFor("the chat", () -> chat.getAdapter().getCount() == 2);
        ((EditText) d.findViewById(R.id.input_text)).setText("那负数的单位长度呢？");
        click(d.findViewById(R.id.submit_qu));
        waitToast("追问成功");
        TestSupport.waitFor("the follow-up in the chat", () -> chat.getAdapter().getCount() == 3);
        assertEquals(3, MineKit.row("qaWordOrders", 2).getAsJsonArray("records").size());
    }

    /** With no grade tree (here the server has none), the stage picker of the paid records leaves grade and subject at 无. */
    @Test
    public void paidRecordsStagePickerWithoutGrades() {
        JsonArray grades = StudyServer.get().list("grades");
        // Empties the server's grades list in place before any screen opens, so the records screen
        // loads no grade tree.
        while (grades.size() > 0) {
            grades.remove(0);
        }
        QuestionsAndAnswersActivity qa = studentRecords();
        click(qa.findViewById(R.id.fufei));
        View pay = frag(qa, PayFragment.class).getView();
        // Only the stage picker is tapped. With no grades, its dependent grade and subject labels
        // fall back to 无 without any pick being made.
        click(pay, R.id.xueduan_rl);
        assertEquals("无", text(pay, R.id.tvNianji));
        assertEquals("无", text(pay, R.id.tvSubject));
    }

    @Test
    public void statusPickerFiltersThePaidQuestions() {
        QuestionsAndAnswersActivity qa = studentRecords();
        click(qa.findViewById(R.id.fufei));
        View pay = frag(qa, PayFragment.class).getView();
        waitRows(list(pay), 2);
        // In the paid picker, stage 1, grade 0 and subject 1 give 初中 七年级 数学, where the free picker
        // needed 2, 1, 2 for the same choice. The three picks narrow two rows to one.
        int[][] picks = {{R.id.xueduan_rl, 1}, {R.id.nianji_rl, 0}, {R.id.kemu_rl, 1}}; // 初中 七年级 数学
        for (int[] pick : picks) {
            click(pay, pick[0]);
            MineKit.pick(pick[1]);
        }
        waitRows(list(pay), 1);
        click(pay, R.id.dajiejue_rl);
        MineKit.pick(0); // 已解决: the seed's order is open
        ((SmartRefreshLayout) pay.findViewById(R.id.refreshLayout)).autoRefresh();
        waitRows(list(pay), 0);
    }

    @Test
    public void payingAQuestionOrderTakesItFromTheBalance() {
        // 1001 is the user whose balance is read back after the student pays. The 100 gives the
        // payment something to take from.
        StudyServer.get().find("users", "id", "1001").addProperty("balance", 100); // the seed holds no money
        QuestionsAndAnswersActivity qa = studentRecords();
        click(qa.findViewById(R.id.fufei));
        View pay = frag(qa, PayFragment.class).getView();
        waitRows(list(pay), 2);
        // Row 0 is the unpaid order. After payment, qaOrders row 2 holds payStatus 1.
        View unpaid = row(list(pay), 0);
        assertEquals("未支付", text(unpaid, R.id.tvPayStatus));
        click(unpaid, R.id.btnPay);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitToast("支付成功");
        assertEquals(1, MineKit.row("qaOrders", 2).get("payStatus").getAsInt());
        // 100 minus the order's price leaves 80, so the order costs 20. balance returns the value
        // as a string without decimals.
        assertEquals("80", balance("1001"));
    }
}
