/*
 * Shows one question of a course's Q&A from the intent extras content, userName and date, with the
 * asker and the time behind fixed labels; nothing is loaded from the network.
 */
package com.torlenex.k12study.lessons;

import android.widget.TextView;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 问题详情: one question of a course's Q&A, with who asked it and when.
 */
public class ActAnswerDetail extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_answer_detail;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
        ((TextView) findViewById(R.id.tv_name)).setText("提问者: " + getIntent().getStringExtra("userName"));
        ((TextView) findViewById(R.id.tv_date)).setText("提问时间: " + getIntent().getStringExtra("date"));
    }
}
