/*
 * A menu screen with four tappable layouts, each opening another screen. initMain binds the views
 * through ButterKnife, and onViewClicked maps the clicked view's id to the activity class it hands
 * to GO.
 */
package com.torlenex.k12study.mine.student.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.mine.questions.QuestionsAndAnswersActivity;
import com.dordafen.lib.base.ActBase;

public class ActQuestion extends ActBase {
    @Override
    public void initMain() {
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_fast_ques, R.id.layout_pay_record, R.id.layout_ques_record, R.id.layout_teacher})
    public void onViewClicked(View view) {
        // Only the four ids registered in @OnClick reach this switch. An id without a case would
        // do nothing.
        switch (view.getId()) {
            case R.id.layout_fast_ques: //速发私问
                GO(ActFastQues.class);
                break;
            case R.id.layout_ques_record: //提问记录
                GO(ActQuesRecord.class);
                break;
            case R.id.layout_pay_record: //支付记录
                GO(QuestionsAndAnswersActivity.class);
                break;
            case R.id.layout_teacher: //选择教师
                GO(ActChooseSubject.class);
                break;

        }
    }

    @Override
    public int setViewRes() {
        return R.layout.act_question;
    }
}
