/*
 * Shows one of two rules texts. The title is set at once from the "type" extra, and then the text
 * fetched from the RULES API for that type replaces both the title and the content.
 */
package com.torlenex.k12study.acts;

import android.widget.TextView;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RulesBean;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.Map;

/**
 * The rules texts that the login pages link to: extra "type" 1 = 用户协议, 2 = 隐私政策.
 */
public class ActRules extends ActBase {

    private TextView tvTitle;
    private TextView tvContent;

    @Override
    public int setViewRes() {
        return R.layout.act_rules;
    }

    @Override
    public void initMain() {
        tvTitle = findViewById(R.id.tv_rules_title);
        tvContent = findViewById(R.id.tv_rules_content);
        findViewById(R.id.iv_rules_back).setOnClickListener(v -> finish());

        // A missing extra counts as 1. Any value other than 2 gets the 用户协议 title until the server
        // answers.
        int type = getIntent().getIntExtra("type", 1);
        tvTitle.setText(type == 2 ? "隐私政策" : "用户协议");
        Map<String, Object> params = SHttpUtil.defaultParam();
        params.put("type", type);
        // On failure the preset title stays and the content is not filled in; only a toast shows
        // the message.
        Post(getDialog(), K12HttpUtil.API.RULES, params, RulesBean.class, new SHttpUtil.IHttpCallBack<RulesBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, RulesBean data) {
                tvTitle.setText(data.getTitle());
                tvContent.setText(data.getContent());
            }

            @Override
            public void OnFailure(String msg) {
                showToast(msg);
            }
        });
    }
}
