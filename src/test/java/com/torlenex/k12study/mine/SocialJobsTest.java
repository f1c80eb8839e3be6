/*
 * Robolectric tests for the teacher's secondary screens, each reached from the mine tab of the
 * main screen. Every test clicks an entry on the tab, waits for the matching screen's intent,
 * opens it and drives its views. Each test then checks two things: the visible result (rows,
 * toasts, visibility) and the records the server holds in lists such as follows, messages,
 * feedbacks, invites and papers. setUp runs before every test, calling StudyServer.start() and
 * rebuilding the tab that openFrom clicks on. The follows helper reads the server's follow records
 * directly, so a test can prove that a tap changed stored data and not just the list on screen.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.mine.MineTestSupport.click;
import static com.torlenex.k12study.mine.MineTestSupport.clickGrade;
import static com.torlenex.k12study.mine.MineTestSupport.open;
import static com.torlenex.k12study.mine.MineTestSupport.openMineTab;
import static com.torlenex.k12study.mine.MineTestSupport.row;
import static com.torlenex.k12study.mine.MineTestSupport.rows;
import static com.torlenex.k12study.mine.MineTestSupport.startMain;
import static com.torlenex.k12study.mine.MineTestSupport.waitRows;
import static com.torlenex.k12study.mine.MineTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** The teacher's lists and small screens reached from the mine tab: follows, fans, messages, feedback, account, invite code, papers. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * The teacher's mine tab view, replaced by setUp before each test; openFrom clicks its
     * entries, so it must be set before any test body runs.
     */
    private View tab;

    @Before
    public void setUp() {
        StudyServer.start();
        tab = openMineTab(startMain("teacher"));
    }

    /**
     * Clicks the entry on the tab, waits until an intent for the named screen has been started,
     * then opens that intent as a live activity. The screen name is given in the short form
     * waitStarted matches, for example "mine.ActFollow".
     */
    private Activity openFrom(int entry, String screen) {
        click(tab, entry);
        return open(waitStarted(screen));
    }

    /**
     * Returns true at the first follow record whose userId and sourceId both equal the given
     * strings, and false when none matches, including when the list is empty. Every record is
     * expected to carry both fields, since getAsString is called on them without a null check.
     */
    private static boolean follows(String userId, String sourceId) {
        for (JsonElement e : StudyServer.get().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsString().equals(userId) && f.get("sourceId").getAsString().equals(sourceId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void followingFilteredByGradeAndCancelled() {
        Activity act = openFrom(R.id.tv_follow, "mine.ActFollow");
        View v = act.getWindow().getDecorView();
        waitRows(v, R.id.rv, 2);
        // Picking a grade only works once the activity's grade list has loaded, so this waits
        // until the list read through MineTestSupport.field is non-empty before opening the grade
        // popup.
        waitFor("grades", () -> !((java.util.List<?>) MineTestSupport.field(act, "mGradeBeans")).isEmpty());
        click(v, R.id.layout_grade);
        clickGrade("八年级");
        // tick(300) lets pending work run after the grade is chosen, before waiting for the list
        // to shrink from two rows to one.
        tick(300);
        waitRows(v, R.id.rv, 1);
        assertEquals("八年级", text(v, R.id.tv_grade));
        assertEquals("赵老师", text(row(v, R.id.rv, 0), R.id.tv_name));

        row(v, R.id.rv, 0).findViewById(R.id.tv_follow).performClick();
        waitRows(v, R.id.rv, 0);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Teacher 2001 no longer follows 2002 but still follows 2003, so the cancel removed only
        // the record behind the tapped row.
        assertTrue(!follows("2001", "2002") && follows("2001", "2003"));
    }

    @Test
    public void fansAreListedSelectedAndTheirFollowsCancelled() {
        Activity act = openFrom(R.id.layout_fans, "mine.ActFans");
        View v = act.getWindow().getDecorView();
        waitRows(v, R.id.rv, 2);
        assertEquals("小红", text(row(v, R.id.rv, 0), R.id.tv_name));
        // The select-all checkbox marks both fans, so the count reads 2; tapping the first row
        // then deselects it, leaving 1 selected.
        click(v, R.id.checkbox);
        assertEquals("2", text(v, R.id.tv_num));
        row(v, R.id.rv, 0).performClick();
        assertEquals("1", text(v, R.id.tv_num));
        click(v, R.id.tv_cancel);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // Confirming the dialog cancels only the still-selected fan, the second row. Afterwards
        // the first fan's row stays, and on the server 1002 still follows 2001 while 1003 no
        // longer does.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitRows(v, R.id.rv, 1);
        assertEquals("小红", text(row(v, R.id.rv, 0), R.id.tv_name));
        assertTrue(follows("1002", "2001") && !follows("1003", "2001"));
    }

    @Test
    public void messagesOpenAndAreAllRead() {
        Activity act = openFrom(R.id.iv_msg, "mine.ActMsg");
        View v = act.getWindow().getDecorView();
        waitRows(v, R.id.rv, 2);
        // The first message is unread and shows its dot; tapping the row starts the detail screen
        // with the message id 1 as an int extra.
        assertEquals(View.VISIBLE, row(v, R.id.rv, 0).findViewById(R.id.v_dot).getVisibility());
        row(v, R.id.rv, 0).performClick();
        assertEquals(1, waitStarted("ActMsgDetail").getIntExtra("id", -1));

        click(v, R.id.tv_read_all);
        waitFor("all read", () -> "已全部标为已读".equals(ShadowToast.getTextOfLatestToast()));
        // After read-all, every stored message has status 1. On screen, the second row's dot is
        // INVISIBLE rather than GONE.
        for (JsonElement m : StudyServer.get().list("messages")) {
            assertEquals(1, m.getAsJsonObject().get("status").getAsInt());
        }
        assertEquals(View.INVISIBLE, row(v, R.id.rv, 1).findViewById(R.id.v_dot).getVisibility());
    }

    @Test
    public void feedbackIsKept() {
        Activity feedback = openFrom(R.id.layout_feedback, "mine.ActFeedback");
        click(feedback.getWindow().getDecorView(), R.id.layout_3);
        Intent intent = waitStarted("mine.ActQuesDes");
        assertEquals("产品建议", intent.getStringExtra("type"));
        Activity des = open(intent);
        View v = des.getWindow().getDecorView();
        // An empty submit is refused with a toast and stores no feedback, so the count stays 0
        // until content is typed.
        click(v, R.id.btn_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StudyServer.get().list("feedbacks").size());

        ((EditText) v.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(v, R.id.btn_commit);
        waitFor("kept", () -> StudyServer.get().list("feedbacks").size() == 1);
        // The stored record keeps the type chosen on the previous screen, passed through the
        // intent, and the logged-in teacher's id 2001.
        JsonObject kept = StudyServer.get().list("feedbacks").get(0).getAsJsonObject();
        assertEquals("产品建议", kept.get("type").getAsString());
        assertEquals("2001", kept.get("userId").getAsString());
        // The description screen finishes itself after saving; the feedback screen stays open
        // until its back button is tapped.
        waitFor("closed", des::isFinishing);
        click(feedback.getWindow().getDecorView(), R.id.back);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void accountSafetyLeadsToResetScreens() {
        Activity act = openFrom(R.id.layout_account_safe, "mine.ActAccountSafe");
        View v = act.getWindow().getDecorView();
        // Shows the teacher's stored phone number. Both edit links start their reset screens
        // without closing this one, so the later clicks still act on the same view.
        assertEquals("13900000002", text(v, R.id.tv_phone_now));
        click(v, R.id.tv_pwd_edit);
        waitStarted("pack2.ResetPwdActivity");
        click(v, R.id.tv_phone_edit);
        waitStarted("pack2.ResetPhoneActivity");
        click(v, R.id.back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void inviteCodeIsShownAndBound() {
        Activity act = openFrom(R.id.tv_bind_invite_code, "mine.ActInviteCode");
        View v = act.getWindow().getDecorView();
        waitFor("the codes", () -> "K2001".equals(text(v, R.id.tv_own_code)));
        ((EditText) v.findViewById(R.id.et_code)).setText("K2001");
        click(v, R.id.btn_bind);
        waitFor("refused", () -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) v.findViewById(R.id.et_code)).setText("K1002");
        click(v, R.id.btn_bind);
        waitFor("bound", () -> "K1002".equals(text(v, R.id.tv_be_invited_code)));
        assertEquals(View.GONE, v.findViewById(R.id.layout_bind).getVisibility());
        assertEquals("K1002", StudyServer.get().find("invites", "userId", "2001").get("beInvitedCode").getAsString());
    }

    @Test
    public void examPapersAreListedAndDeleted() {
        Activity act = openFrom(R.id.layout_zujuan, "mine.ActZujuan");
        View v = act.getWindow().getDecorView();
        waitRows(v, R.id.rv, 2);
        assertEquals("七年级数学期中试卷", text(row(v, R.id.rv, 0), R.id.tv_title));
        row(v, R.id.rv, 0).findViewById(R.id.tv_delete).performClick();
        waitRows(v, R.id.rv, 1);
        // Deleting row 0 removes paper id 1 from the server, so find returns null, and the second
        // paper moves up to row 0.
        assertEquals(null, StudyServer.get().find("papers", "id", 1));
        assertEquals("八年级数学单元测试", text(row(v, R.id.rv, 0), R.id.tv_title));
    }
}
