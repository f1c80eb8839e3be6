/*
 * Shows the payment outcome from the "is_success" extra, which is false when missing. Success
 * shows the back button; failure shows a notice and the cancel and repay buttons. Cancel and repay
 * only close this page. Back also posts event 2007, which ActOrderPay listens for to close itself.
 */
package com.torlenex.k12study.acts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

public class ActPayResult extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_pay_result;
    }

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.layout_failure)
    LinearLayout layoutFailure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_repay)
    Button btnRepay;
    @BindView(R.id.btn_back)
    Button btnBack;

    @Override
    public void initMain() {
        ButterKnife.bind(this);

        // The views this branch makes visible decide which of the three buttons the user can
        // reach.
        if (getIntent().getBooleanExtra("is_success", false)) {
            ivResult.setImageResource(R.drawable.chenggong);
            tvResult.setText("支付成功");
            btnBack.setVisibility(View.VISIBLE);
        } else {
            ivResult.setImageResource(R.drawable.shibai);
            tvResult.setText("支付失败");
            tvNotify.setVisibility(View.VISIBLE);
            layoutFailure.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_repay, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_repay:
                finish();
                break;
            case R.id.btn_back:
                // Posted before finishing so the checkout screen underneath closes too; cancel and
                // repay skip this and return to the checkout.
                addSubscription(2007, "");
                finish();
                break;
        }
    }
}
