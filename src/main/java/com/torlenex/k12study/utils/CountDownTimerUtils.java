/*
 * A countdown for a verification-code button: while it runs, each tick disables the view and shows
 * the whole seconds left; on finish, the prompt text returns, the view is enabled and it is
 * unchecked.
 */
package com.torlenex.k12study.utils;

import android.content.Context;
import android.os.CountDownTimer;

import com.dordafen.lib.widget.MCheckableTextView;

/**
 * 倒数
 */
public class CountDownTimerUtils extends CountDownTimer {

    private MCheckableTextView mTextView;
    private Context mContext;


    public CountDownTimerUtils(Context context, MCheckableTextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }

    //计时过程
    @Override
    public void onTick(long millisUntilFinished) {
        //防止计时过程中重复点击
        mTextView.setEnabled(false);
        // Integer division truncates, so 2999 ms left shows "2s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    //计时完毕的方法
    @Override
    public void onFinish() {
        //重新设置文字
        mTextView.setText("获取验证码");
        //设置可点击
        mTextView.setEnabled(true);
        // Unchecking returns the view to its idle look, so a later press can start a new
        // countdown.
        mTextView.setChecked(false);
    }
}
