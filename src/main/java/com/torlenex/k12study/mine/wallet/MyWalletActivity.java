/*
 * Builds the wallet screen in initMain: button handlers, plus a ViewPager of three record
 * fragments whose tab titles come from a parallel array. The balance is fetched in onResume, so it
 * refreshes on first show and whenever the user returns; the withdrawal and exchange requests
 * fetch it again after success. userParam supplies the userId map that every request starts from.
 * Withdrawal runs from showWithdraw to withdraw: the dialog fills the shared mBanks list from the
 * server, the adapter's callback keeps one account selected, and withdraw posts that account with
 * the amount. Exchange posts the typed amount straight from its dialog's button.
 */
package com.torlenex.k12study.mine.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.BalanceNBean;
import com.torlenex.k12study.beans.BankBean;
import com.torlenex.k12study.mine.wallet.adapter.BankAdapter;
import com.torlenex.k12study.mine.wallet.fragment.ExchangeRecordFragment;
import com.torlenex.k12study.mine.wallet.fragment.RechargeRecordFragment;
import com.torlenex.k12study.mine.wallet.fragment.WithdrawDepositRecordFragment;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包: the balance (/app/balanceIndex.json, reloaded whenever the screen shows), recharging
 * (RechargeActivity), withdrawing to one of the user's bank accounts (/app/applyTX.json), exchanging
 * balance for coins (/app/tokenExchange.json), and the exchange, recharge and withdrawal records.
 */
public class MyWalletActivity extends ActBase {

    /**
     * getPageTitle indexes this array by page position, so it must keep the same order and size as
     * mFragments.
     */
    private final String[] titles = {"兑换记录", "充值记录", "提现记录"};
    /**
     * The three record pages are built once in initMain. The adapter returns these same instances
     * instead of creating new ones.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private TextView tvBalance;
    /**
     * This list is shared by the withdrawal dialog's adapter, its selection callback and withdraw.
     * A successful account query in showWithdraw replaces its contents.
     */
    private final List<BankBean.Bank> mBanks = new ArrayList<>();

    @Override
    public int setViewRes() {
        return R.layout.act_my_wallet;
    }

    @Override
    public void initMain() {
        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // After returning from RechargeActivity, onResume reloads the balance.
        findViewById(R.id.btn_recharge).setOnClickListener(v -> NEXT(new Intent(this, RechargeActivity.class)));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> showWithdraw());
        findViewById(R.id.btn_exchange).setOnClickListener(v -> showExchange());

        // The pages are added in the same order as titles: exchange, recharge, withdrawal.
        mFragments.add(new ExchangeRecordFragment());
        mFragments.add(new RechargeRecordFragment());
        mFragments.add(new WithdrawDepositRecordFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
        // other pages stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // A limit equal to the page count keeps all three fragments alive while the user swipes,
        // so their views are not torn down and rebuilt.
        viewPager.setOffscreenPageLimit(mFragments.size());
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and after every return from another screen, RechargeActivity
        // included.
        loadBalance();
    }

    /**
     * A new map is built on each call, so withdraw and the exchange button can add their own keys
     * without affecting other requests.
     */
    private Map<String, Object> userParam() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        return map;
    }

    /**
     * The response is parsed as BalanceNBean.DataBean. On failure the server's message is shown
     * and the old balance text stays.
     */
    private void loadBalance() {
        Post(null, K12HttpUtil.urlDecorate(K12HttpUtil.API.FINANCIAL, userParam()), SHttpUtil.defaultParam(),
                BalanceNBean.DataBean.class, new SHttpUtil.IHttpCallBack<BalanceNBean.DataBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, BalanceNBean.DataBean data) {
                        tvBalance.setText(data.getBalance());
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /** The withdrawal dialog: the user's bank accounts to choose from and the amount. */
    private void showWithdraw() {
        View view = View.inflate(this, R.layout.dialog_withdraw, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        BankAdapter adapter = new BankAdapter(this, mBanks);
        // i is the tapped row. The loop marks that row and clears all others, then the list
        // redraws. For example, with three accounts and a tap on row 1, the flags become false,
        // true, false.
        adapter.setOnClickCallBack(i -> {
            for (int j = 0; j < mBanks.size(); j++) {
                mBanks.get(j).setSel(j == i);
            }
            adapter.notifyDataSetChanged();
        });
        ((ListView) view.findViewById(R.id.lv_bank)).setAdapter(adapter);
        Dialog dialog = new AlertDialog.Builder(this).setTitle("提现").setView(view).create();
        // The amount is read when OK is tapped, not when the dialog is built.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> withdraw(dialog, etMoney.getText().toString().trim()));
        dialog.show();

        // The accounts are requested after the dialog is shown, so the list first shows whatever
        // mBanks already held and is replaced when the response arrives. If the request fails, the
        // old entries stay.
        Post(null, K12HttpUtil.urlDecorate(K12HttpUtil.API.QUERY_USER_ACCOUNT, userParam()), SHttpUtil.defaultParam(),
                BankBean.class, new SHttpUtil.IHttpCallBack<BankBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, BankBean data) {
                        // Clearing before adding replaces the list instead of appending to it, so
                        // reopening the dialog does not duplicate accounts.
                        mBanks.clear();
                        mBanks.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    private void withdraw(Dialog dialog, String money) {
        BankBean.Bank bank = null;
        // The loop keeps the last account whose flag is set. A tap through the adapter leaves
        // exactly one flag set.
        for (BankBean.Bank b : mBanks) {
            if (b.isSel()) {
                bank = b;
            }
        }
        // The account is checked before the amount, so with neither given only the account toast
        // shows. The amount is checked only for emptiness and is sent as typed.
        if (bank == null) {
            showToast("请选择银行卡");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        Map<String, Object> map = userParam();
        // The amount goes under the key money here, while the exchange request uses price.
        map.put("money", money);
        map.put("accountId", bank.getId());
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.APPLY_TX, map), SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, Object data) {
                        showToast("提现申请已提交");
                        // The dialog closes only on success. On failure it stays open with the
                        // entered amount and chosen account, so the request can be repeated.
                        dialog.dismiss();
                        // Reloads the balance so the screen shows the server's figure after the
                        // request.
                        loadBalance();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /** The exchange dialog: how much balance to turn into coins (学币), one coin a yuan. */
    private void showExchange() {
        View view = View.inflate(this, R.layout.dialog_exchange, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        Dialog dialog = new AlertDialog.Builder(this).setTitle("兑换学币").setView(view).create();
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Only an empty field is rejected; otherwise the text is sent as typed.
            String price = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                showToast("请输入兑换金额");
                return;
            }
            Map<String, Object> map = userParam();
            map.put("price", price);
            Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.TOKEN_EXCHANGE, map), SHttpUtil.defaultParam(),
                    new SHttpUtil.IHttpCallBack() {
                        @Override
                        public void OnSuccess(String msg, ODataPage page, Object data) {
                            showToast("兑换成功");
                            dialog.dismiss();
                            // On success the dialog closes and the balance is fetched again. On
                            // failure the dialog stays open for another try.
                            loadBalance();
                        }

                        @Override
                        public void OnFailure(String msg) {
                            showToast(msg);
                        }
                    });
        });
        dialog.show();
    }
}
