/*
 * Takes the text of one feedback: the category from the type extra is shown, then sent back
 * unchanged with the user id and the entered content.
 */
package com.torlenex.k12study.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 问题描述: the text of a feedback of the category chosen in ActFeedback (extra "type"), sent to
 * /app/feedbackSubmit.json.
 */
public class ActQuesDes extends ActBase {

    private EditText etContent;
    private String type;

    @Override
    public int setViewRes() {
        return R.layout.act_ques_des;
    }

    @Override
    public void initMain() {
        // The extra serves both as the visible label and as the type sent in the request.
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tv_type)).setText(type);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        String content = etContent.getText().toString().trim();
        // Content that is blank after trimming is rejected with a toast and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("type", type);
        map.put("content", content);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.FEEDBACK, map), SHttpUtil.defaultParam(),
                new SHttpUtil.IHttpCallBack() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, Object data) {
                        showToast("提交成功，感谢您的反馈");
                        // The screen closes only after the server accepts the feedback; on failure
                        // the text stays for another try.
                        finish();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
}
