/*
 * Shows a price passed in by the caller and, when the pay button is pressed, posts an order-pay
 * request for the given id, closing the screen only on success.
 */
package com.torlenex.k12study.mine.student.question;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

public class ActConfirmPay extends ActBase {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.cb_box)
    CheckBox cbBox;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private int id;
    private String price;

    @Override
    public int setViewRes() {
        return R.layout.act_confrim_pay;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        // A missing id extra becomes -1 and is still sent in the query.
        id = getIntent().getIntExtra("id", -1);
        // The price string is shown unchanged in four places, so a missing extra prints as null in
        // each of them.
        price = getIntent().getStringExtra("data");
        tvPrice.setText("当前 ¥" + price + "/次");
        tvNeedPay.setText("¥" + price);
        tvPrice2.setText("当前 ¥" + price + "/次");
        btnPay.setText("提交（¥" + price + "）");
        btnPay.setOnClickListener(
                v -> pay()
        );
    }


    private void pay() {

        Post(getDialog(), "/app/qaOrderPay.json?id=" + id, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String msg, ODataPage page, Object data) {
                showToast("成功");
                // Runs only on success, before finish; after a failure the screen stays open so
                // the user can try again.
                addSubscription(20003, "");
                finish();
            }

            @Override
            public void OnFailure(String msg) {
                showToast("失败");
            }
        });


    }
}
