/*
 * Exercises the wallet and rebate screens reached from the 我的 tab against the in-process
 * StudyServer. setUp starts the server and sets user 2001's balance to 300, and openWallet waits
 * to see that value as 300.00 before any test acts. Each money test then fills a dialog through
 * confirm, waits for its toast, and checks both the shown balance and the server's stored values.
 * The last test holds the server's rebate reply on a latch until the activity has stopped, then
 * checks that the late reply still adds the fragments.
 */
package com.torlenex.k12study.mine;

import static com.torlenex.k12study.TestSupport.click;
import static com.torlenex.k12study.TestSupport.closeAll;
import static com.torlenex.k12study.TestSupport.text;
import static com.torlenex.k12study.mine.MineKit.balance;
import static com.torlenex.k12study.mine.MineKit.click;
import static com.torlenex.k12study.mine.MineKit.frag;
import static com.torlenex.k12study.mine.MineKit.layout;
import static com.torlenex.k12study.mine.MineKit.openNext;
import static com.torlenex.k12study.mine.MineKit.waitRows;
import static com.torlenex.k12study.mine.MineKit.waitToast;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestSupport;
import com.torlenex.k12study.mine.ActRebate;
import com.torlenex.k12study.mine.ActWithdrawRecord;
import com.torlenex.k12study.mine.FragRebateRecord;
import com.torlenex.k12study.mine.FragWithDrawRecord;
import com.torlenex.k12study.mine.wallet.MyWalletActivity;
import com.torlenex.k12study.mine.wallet.RechargeActivity;
import com.torlenex.k12study.mine.wallet.fragment.ExchangeRecordFragment;
import com.torlenex.k12study.mine.wallet.fragment.RechargeRecordFragment;
import com.torlenex.k12study.mine.wallet.fragment.WithdrawDepositRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StudyServer;

import java.util.concurrent.CountDownLatch;

/** The wallet from the 我的 tab: balance and records, withdrawing, coins, recharging; rebates and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Set by openWallet; tests that never call it leave it null.
     */
    private MyWalletActivity wallet;

    @Before
    public void setUp() {
        StudyServer.start();
        // The balance of 300 is the base every amount below is measured from: 50 withdrawn gives
        // 250, 20 exchanged gives 280, and a refused 500 leaves 300.
        StudyServer.get().find("users", "id", "2001").addProperty("balance", 300); // the seed holds no money
    }

    @After
    public void tearDown() {
        closeAll();
    }

    private void openWallet() {
        click(MineKit.mineTab(), R.id.layout_wallet);
        wallet = openNext(MyWalletActivity.class);
        layout(wallet.getWindow().getDecorView());
        // 300.00 is the 300 set in setUp, shown with two decimals. Seeing it confirms that the
        // balance request has returned.
        TestSupport.waitFor("the balance", () -> "300.00".equals(text(wallet, R.id.tv_balance)));
    }

    private static RecyclerView records(View fragmentRoot) {
        return fragmentRoot.findViewById(R.id.recycler_view);
    }

    /** Fills the dialog shown last with the amount (choosing the bank row first, if any) and confirms. */
    private static void confirm(Integer bankRow, String money) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Null means the dialog has no bank list, as for exchanging to coins.
        if (bankRow != null) {
            ListView banks = d.findViewById(R.id.lv_bank);
            // Waits until both accounts are loaded, so that the row asked for exists before it is
            // built and clicked.
            TestSupport.waitFor("the accounts", () -> banks.getAdapter().getCount() == 2);
            banks.getAdapter().getView(bankRow, null, banks).findViewById(R.id.item).performClick();
        }
        ((EditText) d.findViewById(R.id.et_money)).setText(money);
        click(d, R.id.btn_ok);
    }

    @Test
    public void theWalletShowsItsRecords() {
        openWallet();
        // The recharge, withdrawal and exchange records show 1, 2 and 1 rows.
        waitRows(records(frag(wallet, RechargeRecordFragment.class).getView()), 1);
        waitRows(records(frag(wallet, WithdrawDepositRecordFragment.class).getView()), 2);
        waitRows(records(frag(wallet, ExchangeRecordFragment.class).getView()), 1);
    }

    @Test
    public void aWithdrawalLeavesTheBalanceAndWaitsForReview() {
        openWallet();
        click(wallet, R.id.btn_withdraw);
        // Bank row 1 is 招商银行(6666). Withdrawing 50 from 300 shows 250.00 at once, yet the stored
        // record keeps status 0 as a request still waiting.
        confirm(1, "50");
        waitToast("提现申请已提交");
        TestSupport.waitFor("the new balance", () -> "250.00".equals(text(wallet, R.id.tv_balance)));
        // walletRecords row 4 is the record that this withdrawal adds.
        JsonObject tx = MineKit.row("walletRecords", 4);
        assertEquals("招商银行(6666)", tx.get("bankInfo").getAsString());
        assertEquals(0, tx.get("status").getAsInt());
    }

    @Test
    public void moreThanTheBalanceIsNotWithdrawn() {
        openWallet();
        click(wallet, R.id.btn_withdraw);
        // 500 exceeds the 300 balance, so the server answers 余额不足 and the stored balance stays at
        // 300.
        confirm(0, "500");
        waitToast("余额不足");
        assertEquals("300", balance("2001"));
    }

    @Test
    public void balanceIsExchangedForCoins() {
        openWallet();
        click(wallet, R.id.btn_exchange);
        // Exchanging 20 takes the shown balance from 300.00 to 280.00, and userToken then reads
        // 20.
        confirm(null, "20");
        waitToast("兑换成功");
        TestSupport.waitFor("the new balance", () -> "280.00".equals(text(wallet, R.id.tv_balance)));
        assertEquals("20", StudyServer.get().find("users", "id", "2001").get("userToken").getAsString());
    }

    @Test
    public void aRechargeThroughAlipayStaysUnpaid() {
        openWallet();
        click(wallet, R.id.btn_recharge);
        RechargeActivity recharge = openNext(RechargeActivity.class);
        GridView amounts = recharge.findViewById(R.id.gv_money);
        // Amount item 1 is the ¥50 choice. It is built from the adapter and its item view is
        // clicked, the same way as the bank rows.
        amounts.getAdapter().getView(1, null, amounts).findViewById(R.id.item).performClick(); // ¥50
        click(recharge, R.id.btn_recharge);
        // Choosing Alipay does not complete in this test, so the app reports 支付未完成 and the balance
        // stays at 300.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.zhifubao));
        waitToast("支付未完成");
        assertEquals("300", balance("2001"));
    }

    @Test
    public void rebatesAndWithdrawalsHaveTheirScreens() {
        View mine = MineKit.mineTab();
        click(mine, R.id.layout_expand);
        ActRebate rebate = openNext(ActRebate.class);
        // The screen adds its fragment after it opens, so the fragment list is polled before frag
        // looks for FragRebateRecord.
        TestSupport.waitFor("the rebates", () -> !rebate.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView rebates = frag(rebate, FragRebateRecord.class).getView().findViewById(R.id.rv);
        waitRows(rebates, 2);
        // Both screens open from the same mine tab view. The layout_rebate row opens the
        // withdrawal records, not the rebates.
        click(mine, R.id.layout_rebate);
        ActWithdrawRecord withdrawals = openNext(ActWithdrawRecord.class);
        TestSupport.waitFor("the withdrawals", () -> !withdrawals.getSupportFragmentManager().getFragments().isEmpty());
        waitRows(frag(withdrawals, FragWithDrawRecord.class).getView().findViewById(R.id.rv), 2);
    }

    /** Rebates that arrive after the screen has stopped are still shown. */
    @Test
    public void rebatesArrivingAfterTheScreenStoppedAreShown() {
        TestSupport.loginAs("teacher");
        CountDownLatch stopped = new CountDownLatch(1);
        // The handler blocks on the latch, so the reply cannot arrive until the activity has been
        // paused, has saved its state and has stopped.
        StudyServer.get().on("/app/rebateAndTXRecord.json", req -> {
            stopped.await();
            JsonObject data = new JsonObject();
            data.add("rebateList", new JsonArray());
            return StudyServer.ok(data);
        });
        // setup() takes the activity through create, start and resume, which sends the request
        // that is now held.
        ActivityController<ActRebate> screen = Robolectric.buildActivity(ActRebate.class).setup();
        screen.pause().saveInstanceState(new Bundle()).stop();
        stopped.countDown();
        // After countDown, the empty reply reaches an activity that has already stopped. The test
        // passes only if the fragments are still added then.
        TestSupport.waitFor("the rebates", () -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
