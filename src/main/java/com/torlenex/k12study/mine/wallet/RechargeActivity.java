/*
 * Fills a grid with one RechargeBean per fixed amount; tapping a cell makes it the only selected
 * one. The recharge button reads that selection and opens RechargeWayDialog. Choosing Alipay posts
 * the user id, amount and payType 2, hands the returned order to AlipayHelper together with
 * mHandler, and mHandler later gets the SDK result map. mBeans is shared by the adapter, the tap
 * callback and chooseWay, so initMain must fill it before any button is used.
 */
package com.torlenex.k12study.mine.wallet;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.GridView;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayInfoBean;
import com.torlenex.k12study.helper.AlipayHelper;
import com.torlenex.k12study.helper.PayResult;
import com.torlenex.k12study.mine.wallet.adapter.RechargeAdapter;
import com.torlenex.k12study.mine.wallet.bean.RechargeBean;
import com.torlenex.k12study.mine.wallet.view.RechargeWayDialog;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值: pick an amount, then a way to pay (RechargeWayDialog). Alipay asks the server for the order
 * (/app/recharge/pay.json) and hands it to the Alipay SDK; the balance grows only when the payment
 * goes through there. WeChat Pay is not offered.
 */
public class RechargeActivity extends ActBase {

    /**
     * Amounts in whole yuan; their order here is the order of the grid cells.
     */
    private final int[] amounts = {10, 50, 100, 200, 500, 1000};
    private final List<RechargeBean> mBeans = new ArrayList<>();
    private RechargeAdapter mAdapter;

    /**
     * The cast of msg.obj to a map is unchecked, so the warning is suppressed here.
     */
    @SuppressWarnings("unchecked")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only status "9000" counts as paid. Any other status shows the result text, or the
            // memo when the result is empty.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                showToast("充值成功");
                finish();
            } else if (TextUtils.isEmpty(payResult.getResult())) {
                showToast(payResult.getMemo());
            } else {
                showToast(payResult.getResult());
            }
        }
    };

    @Override
    public int setViewRes() {
        return R.layout.act_recharge;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        for (int money : amounts) {
            mBeans.add(new RechargeBean(money));
        }
        mAdapter = new RechargeAdapter(this, mBeans);
        // i is the tapped cell index. Clearing every other bean keeps exactly one selected:
        // tapping index 2 selects only 100.
        mAdapter.setOnClickCallBack(i -> {
            for (int j = 0; j < mBeans.size(); j++) {
                mBeans.get(j).setSelect(j == i);
            }
            mAdapter.notifyDataSetChanged();
        });
        ((GridView) findViewById(R.id.gv_money)).setAdapter(mAdapter);
        findViewById(R.id.btn_recharge).setOnClickListener(v -> chooseWay());
    }

    private void chooseWay() {
        // If several beans were ever selected, the last one in grid order would win; the tap
        // callback allows at most one.
        RechargeBean chosen = null;
        for (RechargeBean bean : mBeans) {
            if (bean.isSelect()) {
                chosen = bean;
            }
        }
        if (chosen == null) {
            showToast("请选择充值金额");
            return;
        }
        // Copied to a local so the anonymous dialog callback can capture the amount.
        int money = chosen.getMoney();
        RechargeWayDialog dialog = new RechargeWayDialog(this);
        dialog.setOnClickCallBack(new RechargeWayDialog.OnClickCallBack() {
            @Override
            public void zhifubao() {
                alipay(money);
            }

            @Override
            public void weiChat() {
                showToast("暂不支持微信支付");
            }
        });
        dialog.show();
    }

    private void alipay(int money) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("money", money);
        map.put("payType", 2);
        // The order parameters travel in the URL built by urlDecorate, while the body carries only
        // the default parameters.
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.PAY, map), SHttpUtil.defaultParam(),
                PayInfoBean.DataBean.class, new SHttpUtil.IHttpCallBack<PayInfoBean.DataBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, PayInfoBean.DataBean data) {
                        // Payment runs in the SDK; its outcome comes back only through mHandler.
                        AlipayHelper.callAlipay(mHandler, RechargeActivity.this, data.getOrder());
                    }

                    @Override
                    public void OnFailure(String msg) {
                        // A failed order request leaves the selection as it is, so the user can
                        // retry at once.
                        showToast(msg);
                    }
                });
    }
}
