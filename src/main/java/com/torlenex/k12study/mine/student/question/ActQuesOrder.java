/*
 * Lets a student type a consultation. On a successful server reply, this screen is replaced by the
 * payment screen for the order the server created. The teacher id is read once at start; the
 * current user's id is read at submit time.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayWorkOrder;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 图文咨询: writes a question to the teacher (extra "id", the teacher's id). Submitting creates the
 * question order (/app/qaCreateOrder.json) and goes on to paying it (ActConfirmPay with the order's id
 * and price).
 */
public class ActQuesOrder extends ActBase {

    private int teacherId;
    private EditText etContent;

    @Override
    public int setViewRes() {
        return R.layout.act_ques_order;
    }

    @Override
    public void initMain() {
        // Stays -1 when no id extra was given, and is sent on as is.
        teacherId = getIntent().getIntExtra("id", -1);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // Trimmed first, so input made only of spaces counts as empty and nothing is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入咨询内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("teacherId", teacherId);
        map.put("content", content);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.CREATE_ORDER, map), SHttpUtil.defaultParam(),
                PayWorkOrder.ListBean.class, new SHttpUtil.IHttpCallBack<PayWorkOrder.ListBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, PayWorkOrder.ListBean order) {
                        // The order id and its price both come from the server's reply, not from
                        // this screen. Calling finish afterwards means pressing back on the
                        // payment screen does not return to this form.
                        NEXT(new Intent(_this, ActConfirmPay.class)
                                .putExtra("id", order.getId())
                                .putExtra("data", order.getOrderPrice()));
                        finish();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        // The typed content stays in the field, so submitting again retries.
                        showToast(msg);
                    }
                });
    }
}
