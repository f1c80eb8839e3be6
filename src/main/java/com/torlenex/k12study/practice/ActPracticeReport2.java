/*
 * Alternate practice report that reads a PracticeResultBean from the "data" extra and shows the
 * time used, the correct and wrong counts, the correct rate and a ring angle for the correct
 * share. Unlike ActPracticeReport, it lists no per-question records and formats time in clock
 * style. Back and btnRePractice both just close the screen, while btnAnswer only shows a toast.
 */
package com.torlenex.k12study.practice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PracticeResultBean;
import com.torlenex.k12study.widget.RoundView;
import com.dordafen.lib.base.BaseActB;

public class ActPracticeReport2 extends BaseActB {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tv_cost_time)
    TextView tvCostTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.round_view)
    RoundView roundView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnRePractice)
    Button btnRePractice;
    @BindView(R.id.btnAnswer)
    Button btnAnswer;
    private AdapterPracticeReport mAdapter;
    private PracticeResultBean mBean;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        KApp.setStatusBarHeightLinear(statusBar);
        // Same precondition as the other report: the extra must hold a PracticeResultBean with an
        // answer result, since both are dereferenced at once.
        mBean = (PracticeResultBean) getIntent().getSerializableExtra("data");
        PracticeResultBean.AnswerResultBean bean = mBean.getAnswerResult();
        tvCostTime.setText(costTime(bean.getTimes()));
        tvRight.setText(bean.getCorrectTotal() + "题");
        tvWrong.setText(bean.getErrorTotal() + "题");
        // The correct rate is shown as the bean supplies it, with a percent sign, and is not
        // recomputed from the counts.
        tvRate.setText(bean.getCorrectRate() + "%");
        roundView.setAngle(getAngle(bean.getCorrectTotal(), bean.getTotal()));
    }

    /**
     * Same mapping as the first report: 3 of 4 correct gives 3*360/4 = 270 degrees.
     */
    private float getAngle(int correctTotal, int total) {
        return (float) ((double) correctTotal * 360.0 / (double) total);
    }

    @Override
    public int setViewRes() {
        return R.layout.act_practice_report2;
    }

    /**
     * Builds a clock string with hours fixed at 00 and no zero padding: 45 gives "00:00:45" and
     * 125 gives "00:2:5".
     */
    private String costTime(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        if (min == 0) {
            return "00:00:" + sec;
        } else {
            return "00:" + min + ":" + sec;
        }
    }

    @OnClick({R.id.back, R.id.btnAnswer, R.id.btnRePractice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnAnswer:
                showToast("查看解析");
                break;
            case R.id.btnRePractice:
                finish();
                break;
        }
    }
}
