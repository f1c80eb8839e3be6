/*
 * Shows the practice report for a PracticeResultBean passed in the "data" extra: the title, the
 * time used, the correct count out of the total, a remark, and a ring whose angle is the share of
 * correct answers. initMain also parses the answer result's questions string as a JSON object and
 * turns each entry into a PractiveRecordBean, which AdapterPracticeReport shows in a ten-column
 * grid. The back button closes the screen, and btnOk goes on to SmartChartActivity. costTime
 * formats seconds for both the screen and the result popup.
 */
package com.torlenex.k12study.practice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PracticeResultBean;
import com.torlenex.k12study.beans.PractiveRecordBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.pack2.SmartChartActivity;
import com.torlenex.k12study.widget.RoundView;
import com.dordafen.lib.base.BaseActB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ActPracticeReport extends BaseActB {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.round_view)
    RoundView roundView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private AdapterPracticeReport mAdapter;
    private PracticeResultBean mBean;
    private CustomPopWindow mCustomPopWindow;
    private View mContentView;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        KApp.setStatusBarHeightLinear(statusBar);
        // The caller must put a PracticeResultBean under "data"; mBean and its answer result are
        // dereferenced straight away, so a missing extra or answer result fails here.
        mBean = (PracticeResultBean) getIntent().getSerializableExtra("data");
        PracticeResultBean.AnswerResultBean bean = mBean.getAnswerResult();
        tvTitle.setText(mBean.getTitle());
        tvTime.setText("用时：" + costTime(bean.getTimes()));
        // Appending an empty string turns the int count into text; passing the int alone to
        // setText would make it be read as a string resource id.
        tvRight.setText(bean.getCorrectTotal() + "");
        tvTotal.setText("/" + bean.getTotal());
        tvRemark.setText(mBean.getRemark());
        tvAll.setText("共" + bean.getTotal() + "题");
        roundView.setAngle(getAngle(bean.getCorrectTotal(), bean.getTotal()));
        try {
            List<PractiveRecordBean> records = new ArrayList<>();
            // The questions string is a JSON object keyed by question id, and each value is an
            // object with result and ans; optString yields an empty string when either field is
            // absent.
            JSONObject json = new JSONObject(bean.getQuestions());
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String questionId = iterator.next();
                PractiveRecordBean recordBean = new PractiveRecordBean();
                recordBean.setQuestionId(questionId);
                recordBean.setResult(json.getJSONObject(questionId).optString("result"));
                recordBean.setAns(json.getJSONObject(questionId).optString("ans"));
                records.add(recordBean);
            }
            mAdapter = new AdapterPracticeReport(this, records);
            // Ten columns per row, so 25 questions fill two full rows and half of a third.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 10));
            recyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Maps the correct fraction onto a full circle: 7 of 10 gives 7*360/10 = 252 degrees. Doing
     * the math in double avoids integer truncation, and a total of 0 yields NaN or Infinity rather
     * than an exception.
     */
    private float getAngle(int correctTotal, int total) {
        return (float) ((double) correctTotal * 360.0 / (double) total);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_practice_report;
    }


    @OnClick({R.id.back, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnOk:
                GO(SmartChartActivity.class);
                break;
        }
    }


    /**
     * Splits seconds into whole minutes and the remainder: 125 gives 2 and 5, so "2分5秒"; under a
     * minute, 45 returns only "45秒".
     */
    private String costTime(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        if (min == 0) {
            return sec + "秒";
        } else {
            return min + "分" + sec + "秒";
        }
    }

    /**
     * Builds the result popup once, filling its two texts from mBean at that moment; later calls
     * keep the cached window and its first texts.
     */
    private void showPop() {
        if (mCustomPopWindow == null) {
            mContentView = LayoutInflater.from(this).inflate(R.layout.pop_result, null);
            TextView tv1 = mContentView.findViewById(R.id.tv1);
            TextView tv2 = mContentView.findViewById(R.id.tv2);
            tv1.setText("共答对" + mBean.getAnswerResult().getCorrectTotal() + "题，" + mBean.getRemark());
            tv2.setText("用时：" + costTime(mBean.getAnswerResult().getTimes()));
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(mContentView)
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.8f) // 控制亮度
                    .create();
        }


    }
}
