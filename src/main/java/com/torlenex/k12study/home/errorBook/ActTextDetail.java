package com.torlenex.k12study.home.errorBook;

import android.widget.TextView;

import com.torlenex.k12study.R;

/**
 * Reviews a wrong question (extra "data", an ErrorBean.ListBean): the question and its options
 * first, the answer and analysis only after "查看答案".
 */
public class ActTextDetail extends ActTextAnswer {

    @Override
    public void initMain() {
        super.initMain();
        ((TextView) findViewById(R.id.tvBarTitle)).setText("错题复习");
    }

    /**
     * Left empty so the answer stays hidden until the user taps "查看答案".
     */
    @Override
    protected void initAnswer() {
    }
}
