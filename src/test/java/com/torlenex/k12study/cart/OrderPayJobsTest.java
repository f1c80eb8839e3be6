/*
 * Tests the order-and-pay flow. ActOrderPay loads an order and offers the user's coins against the
 * price, and its OK button opens a pay popup that pays by balance or asks Alipay. A successful
 * payment leads to ActPayResult. setUp logs in the student and gives them a balance of 100 and 100
 * coins by editing the server's user record. Tests read that same record after paying, so the
 * server's changes show up in it. Each test opens the order as a cart checkout, a course's buy-now
 * or a game level, then checks the screen, the server's orders and the user's money.
 */
package com.torlenex.k12study.cart;

import static com.torlenex.k12study.TestSupport.clearStarted;
import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.latestPopup;
import static com.torlenex.k12study.TestSupport.startMain;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.TestSupport.tick;
import static com.torlenex.k12study.TestSupport.waitFor;
import static com.torlenex.k12study.cart.CartTestSupport.openCartTab;
import static com.torlenex.k12study.cart.CartTestSupport.tickRow;
import static com.torlenex.k12study.cart.CartTestSupport.waitRows;
import static com.torlenex.k12study.cart.CartTestSupport.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.acts.ActOrderPay;
import com.torlenex.k12study.acts.ActPayResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CartRoutes;
import server.StudyServer;

/** Confirming an order and paying it (ActOrderPay, its pay popup, ActPayResult), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {

    /**
     * The server's own record for user 1001, so edits made here change what the server pays from,
     * and payments show up here.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        StudyServer.start();
        TestSupport.loginAs("student");
        user = StudyServer.get().find("users", "id", "1001");
        // the seed holds no money: the student's balance and coins are put in here
        user.addProperty("balance", 100);
        // Coins are stored as a string, which is how the later asserts read userToken.
        user.addProperty("userToken", "100");
    }

    /** ActOrderPay as the lesson page's "buy now" opens it, once its order came. */
    private static ActOrderPay buyNow(int courseId) {
        // Buy-now passes the course id and courseType "1"; the game-level test passes courseType
        // "2" and a type extra instead.
        return open(new Intent().putExtra("id", courseId).putExtra("courseType", "1"));
    }

    private static ActOrderPay open(Intent intent) {
        ActOrderPay act = Robolectric.buildActivity(ActOrderPay.class, intent).setup().get();
        // btn_ok becomes visible only once the order is shown, so no test acts on a half-loaded
        // screen. An empty choice keeps it hidden, which is why that test builds the activity
        // without this helper.
        waitFor("the order", () -> act.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);
        return act;
    }

    /** btn_ok: the balance is fetched and the pay popup opens; returns the popup's view. */
    private static View payPopup(ActOrderPay act) {
        click(act.findViewById(R.id.btn_ok));
        // The balance is fetched before the popup shows, so this wait covers both the request and
        // the popup.
        waitFor("pay popup", () -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    private JsonObject onlyOrder() {
        // Fails unless exactly one order exists, so a flow that makes no order or more than one is
        // caught.
        assertEquals(1, StudyServer.get().list("orders").size());
        return StudyServer.get().list("orders").get(0).getAsJsonObject();
    }

    @Test
    public void checkoutFromTheCartPaysFromBalanceAndEmptiesTheCart() {
        View cart = openCartTab(startMain());
        waitRows(cart, 2);
        tickRow(cart, 0);
        tickRow(cart, 1);
        click(cart.findViewById(R.id.tv_buy));
        ActOrderPay act = open(waitStarted(ActOrderPay.class));
        View root = act.getWindow().getDecorView();
        // The account field shows the student's number.
        assertEquals("13800000001", text(root, R.id.tv_account));
        // all 100 coins are offered first: 18 of the 118 is left to pay
        assertEquals("100", text(root, R.id.et_token));
        assertEquals("¥18.00", text(root, R.id.tv_5));
        // more coins than the user holds count as all of them
        ((EditText) act.findViewById(R.id.et_token)).setText("500");
        // The amount due stays 18.00: the 500 coins are capped at the 100 held, and 118 − 100 =
        // 18.
        assertEquals("¥18.00", text(root, R.id.tv_5));
        View pop = payPopup(act);
        // The popup shows the balance before paying, 100.00.
        assertEquals("(剩余:¥100.00)", text(pop, R.id.tv_rest_money));
        click(pop.findViewById(R.id.btn_pay));
        // Success is reported through the is_success extra on the result screen's intent.
        assertTrue(waitStarted(ActPayResult.class).getBooleanExtra("is_success", false));
        assertEquals(1, onlyOrder().get("orderStatus").getAsInt());
        // The balance pays what the coins left: 100 − 18 = 82. setScale(2) turns 82 into "82.00"
        // for the comparison and would throw if the value had more than two decimals.
        assertEquals("82.00", user.get("balance").getAsBigDecimal().setScale(2).toPlainString());
        // All 100 coins were spent.
        assertEquals("0", user.get("userToken").getAsString());
        // action 2008 reloads the cart, whose bought rows are gone
        waitRows(cart, 0);
    }

    @Test
    public void coinsTakeAYuanEachAndTheBalanceTheRest() {
        // Course 1 is priced 69, as the coin offer of 69.0 below shows.
        ActOrderPay act = buyNow(1);
        View root = act.getWindow().getDecorView();
        // the coins offered cover the price (69) at most
        assertEquals("69.0", text(root, R.id.et_token));
        assertEquals("¥0.00", text(root, R.id.tv_5));
        assertEquals("(共100个，可用100个)", text(root, R.id.tv_2));
        ((EditText) act.findViewById(R.id.et_token)).setText("20");
        // Twenty coins take 20 yuan off, leaving 69 − 20 = 49 for the balance.
        assertEquals("¥49.00", text(root, R.id.tv_5));
        click(payPopup(act).findViewById(R.id.btn_pay));
        waitStarted(ActPayResult.class);
        // 100 − 49 = 51 stays in the balance, and 100 − 20 = 80 coins remain.
        assertEquals("51.00", user.get("balance").getAsBigDecimal().setScale(2).toPlainString());
        assertEquals("80", user.get("userToken").getAsString());
        assertTrue(CartRoutes.bought(StudyServer.get(), "1001", 1));
    }

    @Test
    public void tooLittleBalanceIsRefusedAndLeavesTheOrderUnpaid() {
        // A balance of 10 is less than the 69 due once the coins are set to zero below.
        user.addProperty("balance", 10);
        ActOrderPay act = buyNow(1);
        ((EditText) act.findViewById(R.id.et_token)).setText("0");
        View pop = payPopup(act);
        // Drops intents started earlier, so the check below sees only what paying starts.
        clearStarted();
        click(pop.findViewById(R.id.btn_pay));
        waitFor("refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Gives a delayed start of the result screen time to happen before the test asserts that
        // none came.
        tick(500);
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Order status 0 means unpaid and 1 means paid, as the successful checkout test shows.
        assertEquals(0, onlyOrder().get("orderStatus").getAsInt());
        assertEquals(10, user.get("balance").getAsInt());
        assertFalse(CartRoutes.bought(StudyServer.get(), "1001", 1));
    }

    @Test
    public void alipayIsAskedAndTheOrderStaysUnpaid() {
        ActOrderPay act = buyNow(3);
        View pop = payPopup(act);
        // Tapping the pay-type row opens the list of choices. Choosing Alipay hides the
        // remaining-balance line, which applies only to paying by balance.
        click(pop.findViewById(R.id.payType));
        assertEquals(View.VISIBLE, pop.findViewById(R.id.llPaytype).getVisibility());
        click(pop.findViewById(R.id.llPayTypeAliPay));
        assertEquals("支付宝支付", text(pop, R.id.tv_type));
        assertEquals(View.GONE, pop.findViewById(R.id.tv_rest_money).getVisibility());
        clearStarted();
        click(pop.findViewById(R.id.btn_pay));
        // Alipay answers that the payment is unfinished, so the order stays unpaid and neither
        // balance nor coins change.
        waitFor("Alipay's answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(0, onlyOrder().get("orderStatus").getAsInt());
        assertEquals(100, user.get("balance").getAsInt());
        assertEquals("100", user.get("userToken").getAsString());
    }

    @Test
    public void aFreshPopupPaysByBalanceAsItShows() {
        // Zero balance and zero coins make a balance payment fail, which shows which pay type the
        // fresh popup uses.
        user.addProperty("balance", 0);
        ActOrderPay act = buyNow(3);
        ((EditText) act.findViewById(R.id.et_token)).setText("0");
        View pop = payPopup(act);
        click(pop.findViewById(R.id.llPayTypeAliPay));
        click(pop.findViewById(R.id.btn_pay));
        waitFor("Alipay's answer", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on OK opens a new popup, and it starts on balance rather than on the Alipay
        // chosen in the last one.
        View again = payPopup(act);
        assertEquals("余额支付", text(again, R.id.tv_type));
        click(again.findViewById(R.id.btn_pay));
        // The refusal proves that this payment went by balance.
        waitFor("the balance's answer", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGameLevelIsSoldAtItsGamePrice() {
        // as the level challenge (ChoiceZhangjieActivity) opens it for a locked level
        ActOrderPay act = open(new Intent().putExtra("id", 903).putExtra("courseType", "2").putExtra("type", "game"));
        // The level's price is 5, offered in full as coins.
        assertEquals("5.0", text(act.getWindow().getDecorView(), R.id.et_token));
        click(payPopup(act).findViewById(R.id.btn_pay));
        waitStarted(ActPayResult.class);
        assertEquals("game", onlyOrder().get("type").getAsString());
        // 100 − 5 = 95 coins remain, and the level is recorded as bought in the same way as a
        // course.
        assertEquals("95", user.get("userToken").getAsString());
        assertTrue(CartRoutes.bought(StudyServer.get(), "1001", 903));
    }

    @Test
    public void anEmptyCartChoiceMakesNoOrder() {
        // An empty ids extra means no row was chosen.
        ActOrderPay act = Robolectric.buildActivity(ActOrderPay.class, new Intent().putExtra("ids", "")).setup().get();
        waitFor("refusal", () -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        // No order is made, so the pay button stays hidden.
        assertEquals(View.GONE, act.findViewById(R.id.btn_ok).getVisibility());
        assertEquals(0, StudyServer.get().list("orders").size());
    }

    @Test
    public void payResultBackClosesTheOrderAndFailureOffersRepay() {
        ActOrderPay order = buyNow(1);
        // Built directly with is_success true while the order screen from buyNow is still open.
        ActPayResult ok = Robolectric.buildActivity(ActPayResult.class,
                new Intent().putExtra("is_success", true)).setup().get();
        assertEquals("支付成功", text(ok.getWindow().getDecorView(), R.id.tv_result));
        click(ok.findViewById(R.id.btn_back));
        assertTrue(ok.isFinishing());
        // Going back from a successful result also finishes the open order screen.
        assertTrue(order.isFinishing());
        // Lets pending main-looper work run before the failed result screen is built.
        tick(10);

        ActPayResult failed = Robolectric.buildActivity(ActPayResult.class,
                new Intent().putExtra("is_success", false)).setup().get();
        assertEquals("支付失败", text(failed.getWindow().getDecorView(), R.id.tv_result));
        // A failure shows the repay choice in place of the back button, and repay finishes the
        // result screen.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.layout_failure).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.btn_back).getVisibility());
        click(failed.findViewById(R.id.btn_repay));
        assertTrue(failed.isFinishing());
    }
}
