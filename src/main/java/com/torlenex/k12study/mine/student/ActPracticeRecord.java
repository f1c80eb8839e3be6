/*
 * Shows the current user's practice records in a list: initMain binds the views, attaches an
 * adapter and then requests the records, and the response is passed to the adapter.
 */
package com.torlenex.k12study.mine.student;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.torlenex.k12study.beans.PracticeRecordBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActPracticeRecord extends ActBase {

  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.layout_city)
  LinearLayout layoutCity;
  @BindView(R.id.tv_grade)
  TextView tvGrade;
  @BindView(R.id.layout_grade)
  LinearLayout layoutGrade;
  @BindView(R.id.tv_sub)
  TextView tvSub;
  @BindView(R.id.layout_sub)
  LinearLayout layoutSub;
  @BindView(R.id.timeStart)
  TextView timeStart;
  @BindView(R.id.timeEnd)
  TextView timeEnd;
  @BindView(R.id.rv)
  MRecyclerView rv;
  /**
   * Created in initMain before getData runs, so the success callback always has an adapter to
   * reset.
   */
  private AdapterPracticeRecord mAdapter;
  private List<TestBean> mList = new ArrayList<>();

  @Override
  public void initMain() {
    // Binding must come first, since rv is used on the next line.
    ButterKnife.bind(this);
    rv.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new AdapterPracticeRecord(this);
    rv.setAdapter(mAdapter);
    getData();
  }

  private void getData() {
    Map<String, Object> map = new HashMap<>();
    // KApp.getUserInfo() must not return null here, or the getId call throws before any request is
    // sent.
    map.put("userId", KApp.getUserInfo().getId());
    String url = K12HttpUtil.urlDecorate("http://www.k12study.example/app/userExercise.json", map);
    // The request shows the dialog from getDialog, sends the default parameters and has the
    // response parsed into PracticeRecordBean.
    Post(getDialog(), url, SHttpUtil.defaultParam(), PracticeRecordBean.class,
      new SHttpUtil.IHttpCallBack<PracticeRecordBean>() {
        @Override
        public void OnSuccess(String s, ODataPage oDataPage, PracticeRecordBean practiceRecordBeans) {
          mAdapter.reset(practiceRecordBeans.getExerciseRecord());
        }

        @Override
        public void OnFailure(String s) {
          // On failure the message is shown as a toast and the adapter is left untouched.
          showToast( s);
        }
      });

  }


  @Override
  public int setViewRes() {
    return R.layout.act_practice_record;
  }
}
