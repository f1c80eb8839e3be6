package com.torlenex.k12study.home.enter;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * Tells a teacher that the certification is submitted and waits for review.
 */
public class TeacherSucceedActivity extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_teacher_succeed;
    }

    @Override
    public void initMain() {
        // Both the back arrow and the OK button only close this screen; nothing is sent from here.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_ok).setOnClickListener(v -> finish());
    }
}
