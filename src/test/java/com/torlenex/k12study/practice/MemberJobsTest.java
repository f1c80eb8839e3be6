/*
 * Robolectric tests for the Q&A list reached from a photo-search result, and for viewing and
 * buying VIP. setUp logs in the student, keeps the server's user record 1001 in the student field,
 * and gives it a balance of 100 and a userToken of "100". Purchase results are later read back
 * from that same object. details opens the VIP summary and then the purchase screen; buy taps buy,
 * waits for a new payment popup and pays with the chosen method. The tests check prices, balances,
 * order records and the user level both on the server and in KApp's user info.
 */
package com.torlenex.k12study.practice;

import static com.torlenex.k12study.TestSupport.buyVip;
import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.latestPopup;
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
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.member.MemberDetailsActivity;
import com.torlenex.k12study.pack2.member.MemberSummaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** The Q&A list of a searched question and VIP: its banner, the summary and buying VIP. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * The server's user record for student 1001; the tests read its balance, tokens, userLevel and
     * vipName after a purchase.
     */
    private JsonObject student;

    @Before
    public void setUp() {
        begin();
        student = StudyServer.get().find("users", "id", "1001");
        // the seed holds no money: the student's balance and coins are put in here
        student.addProperty("balance", 100);
        student.addProperty("userToken", "100");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void questionAnswersArePagedAndSearched() {
        // photoAnswer(0) returns the content fragment of the first photo-search question, whose
        // case link opens the Q&A list.
        FragContent content = photoAnswer(0);
        clearStarted();
        click(content.getView().findViewById(R.id.tvCase));
        ActQuestionAnswer qa = open(ActQuestionAnswer.class, started(ActQuestionAnswer.class));
        View root = qa.getWindow().getDecorView();
        RecyclerView rv = root.findViewById(R.id.rv);
        // The first page holds 15 rows, and onLoadMore(null) brings the count to 16, so the second
        // page adds one row.
        waitFor("the first page", () -> rv.getAdapter().getItemCount() == 15);
        assertEquals("元和角怎么换算？", text(row(rv, 0), R.id.tvContent));
        qa.onLoadMore(null);
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == 16);
        assertEquals("为什么要把小数点对齐？", text(row(rv, 15), R.id.tvContent));

        EditText search = root.findViewById(R.id.et_name);
        search.setText("借");
        // A search runs only when the search editor action fires. "借" matches two questions, and a
        // query with no match shows the empty view.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> rv.getAdapter().getItemCount() == 2);
        search.setText("没有这样的问题");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("nothing found", () -> root.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);

        // a pupil without VIP (userLevel 1) sees the VIP banner, which opens the VIP summary
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlVip).getVisibility());
        click(root.findViewById(R.id.btnVip));
        started("com.torlenex.k12study.pack2.member.MemberSummaryActivity");
    }

    /** From the VIP summary to the purchase screen, with the VIP kinds loaded. */
    static MemberDetailsActivity details() {
        MemberSummaryActivity summary = open(MemberSummaryActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), MemberSummaryActivity.class));
        clearStarted();
        click(summary.findViewById(R.id.im_vip));
        MemberDetailsActivity details = open(MemberDetailsActivity.class, started(MemberDetailsActivity.class));
        waitFor("the VIP kinds", () -> ((RadioGroup) details.findViewById(R.id.rg_type)).getChildCount() == 2);
        return details;
    }

    /** Taps buy, then in the payment popup the way to pay (null: the balance, as preset) and pay. */
    static void buy(MemberDetailsActivity details, Integer way) {
        // The popup shown before buy is kept so the wait can tell when a new one has appeared. way
        // is a view id inside the popup; with null, no payment method is tapped.
        android.widget.PopupWindow before = latestPopup();
        click(details.findViewById(R.id.btn_buy));
        waitFor("the payment popup", () -> latestPopup() != before);
        View pop = popup();
        if (way != null) {
            click(pop.findViewById(way));
        }
        click(pop.findViewById(R.id.btn_pay));
    }

    @Test
    public void buyingVipByBalanceTakesTheCoinsAndTheRestOfThePrice() {
        MemberDetailsActivity details = details();
        View root = details.getWindow().getDecorView();
        // The price starts at 30. Entering 10 coins lowers it to ¥20.0 (30 - 10 = 20), so each
        // coin takes one yuan off, and the price text gains a ¥ sign and a decimal.
        assertEquals("30", text(root, R.id.tvPrice));
        waitFor("the coins", () -> text(root, R.id.tv2).contains("100"));
        ((EditText) root.findViewById(R.id.et_token)).setText("10");
        assertEquals("¥20.0", text(root, R.id.tvPrice));

        buy(details, null);
        waitFor("paid", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        // Paying by balance takes the remaining 20 (100 - 20 = 80) and the 10 coins (100 - 10 =
        // 90). userLevel becomes 0 on the server and in KApp, and the purchase screen finishes.
        assertEquals(80, student.get("balance").getAsInt());
        assertEquals("90", student.get("userToken").getAsString());
        assertEquals(0, student.get("userLevel").getAsInt());
        assertEquals("学习会员", student.get("vipName").getAsString());
        assertEquals(0, KApp.getUserInfo().getUserLevel());
        assertTrue(details.isFinishing());
    }

    @Test
    public void alipayStaysUnpaidAndAShortBalanceIsRefused() {
        MemberDetailsActivity details = details();
        // Alipay is not completed here: the last VIP order has payType "2" and status 0, and the
        // level and balance are unchanged.
        buy(details, R.id.llPayTypeAliPay);
        waitFor("not paid", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = PracticeJobsTest.last(StudyServer.get().list("vipOrders"));
        assertEquals("2", order.get("payType").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, student.get("userLevel").getAsInt());
        assertEquals(100, student.get("balance").getAsInt());
        assertEquals(1, KApp.getUserInfo().getUserLevel());

        // With a balance of 10, below the price of 30, the balance payment is refused. The level
        // stays 1, and the screen stays open.
        student.addProperty("balance", 10);
        buy(details, R.id.llPayTypeBalance);
        waitFor("refused", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, student.get("userLevel").getAsInt());
        assertEquals(1, KApp.getUserInfo().getUserLevel());
        assertFalse(details.isFinishing());
    }

    @Test
    public void aVipSeesNoVipBanner() {
        // After buyVip the banner is GONE. The question id is passed as the string extra "1882".
        buyVip();
        ActQuestionAnswer qa = open(ActQuestionAnswer.class, new Intent(ApplicationProvider.getApplicationContext(),
                ActQuestionAnswer.class).putExtra("id", "1882"));
        assertEquals(View.GONE, qa.findViewById(R.id.rlVip).getVisibility());
    }
}
