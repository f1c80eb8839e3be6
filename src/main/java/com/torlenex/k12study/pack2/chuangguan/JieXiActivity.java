package com.torlenex.k12study.pack2.chuangguan;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.adapter.JieXiAdapter;
import com.torlenex.k12study.pack2.bean.QuestionIntentBean;
import com.dordafen.lib.base.ActBase;

/**
 * The analysis of an answered level (opened from DatiActivity's result dialog): one page per
 * question with its options, the right answer, the pupil's answer and the explanation. Extras:
 * "data" (QuestionIntentBean as Gson JSON) and "exerciTime" (seconds spent).
 */
public class JieXiActivity extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.activity_jie_xi;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The "data" extra must be present: bean.question is read below without a null check.
        QuestionIntentBean bean = new Gson().fromJson(getIntent().getStringExtra("data"), QuestionIntentBean.class);
        // In seconds; e.g. 125 is shown as "用时：2分5秒".
        long time = getIntent().getLongExtra("exerciTime", 0);
        ((TextView) findViewById(R.id.tvTime)).setText("用时：" + time / 60 + "分" + time % 60 + "秒");
        TextView indexes = findViewById(R.id.indexes);
        ViewPager2 vp = findViewById(R.id.vp_shiti);
        JieXiAdapter adapter = new JieXiAdapter(this);
        vp.setAdapter(adapter);
        adapter.setNewData(bean.question);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, the counter 1-based: page 0 of 8 shows "1/8".
                indexes.setText((position + 1) + "/" + bean.question.size());
            }
        });
        // Sets the counter before any page change: "0/0" for an empty list, otherwise "1/n".
        indexes.setText((bean.question.isEmpty() ? 0 : 1) + "/" + bean.question.size());
    }
}
