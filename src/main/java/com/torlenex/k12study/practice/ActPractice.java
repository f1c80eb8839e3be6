/*
 * Question-practice screen whose layout comes from setViewRes and whose annotated views are bound
 * by ButterKnife in initMain. All clicks on the bound controls arrive in onViewClicked, which
 * either opens the answer popup or moves on to the report screen with a PracticeResultBean under
 * the "data" extra. The popups are built lazily on first use and kept in fields, so later calls
 * show the same window again.
 */
package com.torlenex.k12study.practice;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PracticeResultBean;
import com.torlenex.k12study.practice.AdapterPractice;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.dordafen.lib.base.ActBase;

/**
 * 做题页
 **/
public class ActPractice extends ActBase {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tvPageTitle)
    TextView mTvPageTitle;
    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.btnVideo)
    Button mBtnVideo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.btnNext)
    Button mBtnNext;
    @BindView(R.id.layoutAnswer)
    LinearLayout mLayoutAnswer;
    /**
     * Each popup and its content view are created together on first show and reused afterwards;
     * the view field is also the anchor passed to showAtLocation, so both stay non-null once set.
     */
    private CustomPopWindow mCustomPopWindow1;
    private View mView1;
    private CustomPopWindow mCustomPopWindow2;
    private View mView2;
    private AdapterPractice mAdapter;

    @Override
    public int setViewRes() {
        return R.layout.act_practice;
    }

    @Override
    public void initMain() {
        // Must run before any bound field is used; until then those fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Inflates pop_answer with no parent, so the root's own layout params are ignored and the
     * builder's MATCH_PARENT by WRAP_CONTENT size applies; the popup then shows at the bottom over
     * a dimmed background.
     */
    private void showAnswerPop() {
        if (mCustomPopWindow1 == null) {
            mView1 = LayoutInflater.from(this).inflate(R.layout.pop_answer, null);
            mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(mView1)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.8f) // 控制亮度
                    .create();
        }
        mCustomPopWindow1.showAtLocation(mView1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same lazy build-and-show pattern as showAnswerPop, but with the pop_answer_card layout held
     * in its own pair of fields, so the two popups never share a window.
     */
    private void showAnswerCardPop() {
        if (mCustomPopWindow2 == null) {
            mView2 = LayoutInflater.from(this).inflate(R.layout.pop_answer_card, null);
            mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(mView2)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.8f) // 控制亮度
                    .create();
        }
        mCustomPopWindow2.showAtLocation(mView2, Gravity.BOTTOM, 0, 0);

    }

    /**
     * ButterKnife routes clicks on these four ids here, and branching on getId lets one handler
     * serve them all; ids whose case has no body ignore the click.
     */
    @OnClick({R.id.back, R.id.btnVideo, R.id.btnNext, R.id.layoutAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                break;
            case R.id.btnVideo:
                break;

            // Nothing is answered on this page, so the report gets an empty result as its "data".
            case R.id.btnNext:
                NEXT(new Intent(this, ActPracticeReport.class).putExtra("data", new PracticeResultBean()));
                break;
            case R.id.layoutAnswer:
                showAnswerPop();
                break;
        }
    }
}
