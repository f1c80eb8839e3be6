/*
 * Shows the outcome of one practice session passed in the intent: elapsed time, right and wrong
 * counts, correct rate, a ring whose angle is the correct share of a full circle, and a ten-column
 * grid with one cell per question. Back closes the screen; btnOk reopens the same questions in
 * ActZuoti and closes this one.
 */
package com.torlenex.k12study.mine.student;

import android.view.View;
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
import com.torlenex.k12study.beans.PracticeRecordBean;
import com.torlenex.k12study.beans.PractiveRecordBean;
import com.torlenex.k12study.practice.ActZuoti;
import com.torlenex.k12study.utils.TimeUtil;
import com.torlenex.k12study.widget.RoundView;
import com.dordafen.lib.base.BaseActB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class ActPracticeRecordResult extends BaseActB {

  @BindView(R.id.round_view)
  RoundView roundView;
  @BindView(R.id.statusBar)
  View statusBar;
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.btnOk)
  Button btnOk;
  @BindView(R.id.tv_title_label)
  TextView tvTitleLabel;
  @BindView(R.id.tv_correct_label)
  TextView tvCorrectLabel;
  @BindView(R.id.tv_error_label)
  TextView tvErrorLabel;
  @BindView(R.id.tv_rate_label)
  TextView tvRateLabel;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_correct)
  TextView tvCorrect;
  @BindView(R.id.tv_error)
  TextView tvError;
  @BindView(R.id.tv_rate)
  TextView tvRate;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.tv_total)
  TextView tvTotal;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private PracticeRecordBean.ExerciseRecordBean mBean;
  private AdapterPracticeRecordResult mAdapter;


  @Override
  protected void initMain() {
    ButterKnife.bind(this);
    KApp.setStatusBarHeightLinear(statusBar);
    tvTitleLabel.setText("已用时: ");
    tvCorrectLabel.setText("答对: ");
    tvErrorLabel.setText("答错: ");
    tvRateLabel.setText("正确率: ");
    // The activity must be started with a serializable ExerciseRecordBean under "data"; without it
    // mBean is null and the next line throws.
    mBean = (PracticeRecordBean.ExerciseRecordBean) getIntent().getSerializableExtra("data");
    // The L suffix makes the multiplication long arithmetic before the value is formatted.
    tvTitle.setText(TimeUtil.formatTimeS(mBean.getTimes() * 1000L));
    tvCorrect.setText(mBean.getCorrectTotal() + "");
    tvRight.setText(mBean.getCorrectTotal() + " / ");
    tvTotal.setText(mBean.getTotal() + "");
    // Wrong answers are derived, not stored: a total of 10 with 8 correct shows 2.
    tvError.setText((mBean.getTotal() - mBean.getCorrectTotal()) + "");
    tvRate.setText(mBean.getCorrectRate() + "%");
    roundView.setAngle(getAngle(mBean.getCorrectTotal(), mBean.getTotal()));
    String json = mBean.getQuestions();
    try {
      List<PractiveRecordBean> list = new ArrayList<>();
      // The questions string is a JSON object keyed by question id, each value an object with
      // result and ans; a missing field becomes an empty string through optString, while a value
      // that is not an object throws and leaves the grid without an adapter.
      JSONObject jsonObject = new JSONObject(json);
      Iterator<String> iterator = jsonObject.keys();
      while (iterator.hasNext()) {
        String key = iterator.next();
        PractiveRecordBean bean = new PractiveRecordBean();
        bean.setQuestionId(key);
        bean.setResult(jsonObject.getJSONObject(key).optString("result"));
        bean.setAns(jsonObject.getJSONObject(key).optString("ans"));
        list.add(bean);
      }
      mAdapter = new AdapterPracticeRecordResult(this, list);
      recyclerView.setLayoutManager(new GridLayoutManager(this, 10));
      recyclerView.setAdapter(mAdapter);
    }catch (Exception e){
      e.toString();
    }
  }

  @OnClick({R.id.back, R.id.btnOk})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.btnOk:
        // The same question JSON that filled the grid goes to ActZuoti, and finish then removes
        // this screen.
        ActZuoti.open(this, mBean.getChapterId(), mBean.getDegree(), 1, 2,
          mBean.getQuestionName(), mBean.getQuestions());
        finish();
        break;
    }
  }

  private float getAngle(int correct, int total) {
    // Scales the correct share to degrees: 8 of 10 gives 8 * 360.0 / 10 = 288.0; the 360.0 literal
    // keeps the division in floating point.
    return (float) (correct * 360.0 / total);
  }


  @Override
  protected int setViewRes() {
    return R.layout.act_practice_record_result;
  }
}
