/*
 * Robolectric tests of the teacher's FragMineTeacher page in ActMain, each running against a
 * freshly started StudyServer. startMain seeds follow rows and logs a user in, and openMineTab
 * returns the page once its name is filled. The tests check the shown profile, read the ids bound
 * by the fragment's onViewClicked @OnClick annotation and click through them, check that the
 * analysis entry is gated on VIP, and check that the settings icon switches to the student side.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.buyVip;
import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.popup;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.mine.MineTestSupport.click;
import static com.torlenex.k12study.mine.MineTestSupport.nextStarted;
import static com.torlenex.k12study.mine.MineTestSupport.openMineTab;
import static com.torlenex.k12study.mine.MineTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dordafen.lib.utils.SPHelper;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.acts.ActMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.OnClick;
import server.StudyServer;

/** The teacher's mine tab (FragMineTeacher) in ActMain: its page, its 36 numeric click ids, the VIP gate, the side switch. */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {

    @Before
    public void setUp() {
        StudyServer.start();
    }

    @Test
    public void mineTabShowsTheTeachersPage() {
        View tab = openMineTab(startMain("teacher"));
        // These profile texts come from the teacher's account in the server's users data.
        assertEquals("王老师", text(tab, R.id.tv_name));
        assertEquals("一级教师", text(tab, R.id.tv_grade));
        assertEquals("第一中学", text(tab, R.id.tv_address));
        // the stand-in counts the follows (MineTestSupport.seedFollows)
        assertEquals("2", text(tab, R.id.tv_follow));
        // The fans count is 2 because seedFollows adds two rows whose sourceId is 2001, from 1002
        // and 1003.
        assertEquals("2", text(tab, R.id.tv_fans));
        // Loading the page also fills the shared KApp.mInfoBean with the same user.
        assertEquals("王老师", KApp.mInfoBean.getUser().getUsername());
    }

    /** Every numeric @OnClick id is a view of the page, and each switch case's entry opens its screen. */
    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        ActMain main = startMain("teacher");
        View tab = openMineTab(main);
        Fragment frag = null;
        // The fragment is matched by its root view being the returned tab view. If none matches,
        // frag stays null and the reflection below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() == tab) {
                frag = f;
            }
        }
        // getMethod only finds public methods, so onViewClicked(View) must stay public for this
        // lookup to work.
        int[] ids = frag.getClass().getMethod("onViewClicked", View.class).getAnnotation(OnClick.class).value();
        assertEquals(36, ids.length);
        for (int id : ids) {
            // Only presence in the page's view tree is checked, not visibility.
            assertNotNull("view " + id, tab.findViewById(id));
        }
        // These two asserts compare generated resource ids with fixed integers, so they fail
        // whenever resource numbering changes.
        assertEquals(2131296367, R.id.back);
        assertEquals(2131296936, R.id.layout_pwd);

        // A LinkedHashMap keeps the insertion order, so the clicks run in the listed order.
        // Several ids map to the same screen, for example iv_msg and layout_msg both lead to
        // mine.ActMsg.
        Map<Integer, String> screens = new LinkedHashMap<>();
        screens.put(R.id.layout_wallet, "wallet.MyWalletActivity");
        screens.put(R.id.tv_jilu, "pack2.SmartChartActivity");
        screens.put(R.id.iv_msg, "mine.ActMsg");
        screens.put(R.id.layout_msg, "mine.ActMsg");
        screens.put(R.id.iv_question, "questions.QuestionsAndAnswersActivity");
        screens.put(R.id.tv_wenda, "questions.QuestionsAndAnswersActivity");
        screens.put(R.id.tv_3, "questions.QuestionsAndAnswersActivity");
        screens.put(R.id.layout_zujuan, "mine.ActZujuan");
        screens.put(R.id.tv_follow, "mine.ActFollow");
        screens.put(R.id.tv_2, "mine.ActFollow");
        screens.put(R.id.group_fans, "mine.ActFans");
        screens.put(R.id.layout_fans, "mine.ActFans");
        screens.put(R.id.layout_feedback, "mine.ActFeedback");
        screens.put(R.id.layout_rebate, "mine.ActWithdrawRecord");
        screens.put(R.id.layout_orders, "oder.ActOrders");
        screens.put(R.id.layout_qualification, "authen.ActTeacherAuthentication");
        screens.put(R.id.iv_grade, "teacher.ActTeacherInfo");
        screens.put(R.id.iv_head, "teacher.ActTeacherInfo");
        screens.put(R.id.tv_name, "teacher.ActTeacherInfo");
        screens.put(R.id.tv_grade, "teacher.ActTeacherInfo");
        screens.put(R.id.tv_address, "teacher.ActTeacherInfo");
        screens.put(R.id.layout_account_safe, "mine.ActAccountSafe");
        screens.put(R.id.layout_expand, "mine.ActRebate");
        screens.put(R.id.tv_bind_invite_code, "mine.ActInviteCode");
        screens.put(R.id.layout_practice_record, "student.ActPracticeRecord");
        screens.put(R.id.layout_activity_center, "myactivity.ActMyActivity");
        clearStarted();
        for (Map.Entry<Integer, String> e : screens.entrySet()) {
            click(tab, e.getKey());
            // nextStarted gives the full class name, and the suffix match lets a name ending in
            // mine.ActMsg pass whatever its package prefix.
            String started = nextStarted();
            assertTrue(e.getValue() + " from " + e.getKey() + ", got " + started,
                    started != null && started.endsWith(e.getValue()));
            // A second read must be empty, so each click starts exactly one screen and leaves
            // nothing queued for the next iteration.
            assertNull(nextStarted());
        }
        // the six ids with no case only name views of the page
        for (int id : new int[]{R.id.group_follow, R.id.group_info, R.id.group_share, R.id.layout_address,
                R.id.layout_follow, R.id.layout_profile}) {
            click(tab, id);
            assertNull(nextStarted());
        }
        // tv_share_qr opens a popup instead of a screen, and the share popup is recognised by its
        // share_weixin view.
        click(tab, R.id.tv_share_qr);
        assertNotNull(popup().findViewById(R.id.share_weixin));
    }

    @Test
    public void analysisNeedsVip() {
        View tab = openMineTab(startMain("teacher"));
        clearStarted();
        // Without VIP, the click only shows the toast below and starts no screen.
        click(tab, R.id.tv_fenxi);
        assertEquals("该功能需要购买VIP权限后才能继续使用", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // After buyVip, the very same click starts ShortBoardActivity.
        buyVip();
        click(tab, R.id.tv_fenxi);
        assertTrue(nextStarted().endsWith("pack2.ShortBoardActivity"));
    }

    @Test
    public void switchingToTheStudentSideDropsTheMineTab() {
        ActMain main = startMain("teacher");
        View tab = openMineTab(main);
        // tick(100) gives the side switch time to run before the preference and tab bar are
        // checked.
        click(tab, R.id.iv_setting);
        tick(100);
        // The default passed is true, so a missing is_teacher key also fails this check.
        assertFalse(SPHelper.getBoolean("is_teacher", true));
        ViewGroup tabs = main.findViewById(R.id.tab_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertFalse("我的".contentEquals(((TextView) tabs.getChildAt(i)).getText()));
        }
    }
}
