/*
 * Shows a course's Q&A list with two tabs, all questions and the user's own, plus a search box
 * that filters the all-questions tab. initPage binds the views, reads courseID and courseType from
 * the arguments, wires up the tab bar and row clicks, then posts one request whose response fills
 * both tabs' lists. showData is the single place that picks which list the adapter shows, based on
 * bAllQues. The tab listener, the search watcher and the response handler all end by calling it.
 * Tapping a row opens ActAnswerDetail with the question's id, content, user name and formatted
 * creation time.
 */
package com.torlenex.k12study.lessons;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.CourseQaBean;
import com.torlenex.k12study.beans.QuestionDetailBean;
import com.torlenex.k12study.mine.student.question.ActFastQues;
import com.torlenex.k12study.widget.QuizDialog;
import com.google.gson.Gson;
import com.dordafen.lib.base.BaseLazyFragment;
import com.dordafen.lib.utils.MDateUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程答疑.
 */
public class FragAnswer extends BaseLazyFragment {

    @BindView(R.id.quiz)
    TextView quiz;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rbA)
    RadioButton rbA;
    @BindView(R.id.rbB)
    RadioButton rbB;
    @BindView(R.id.rgBar)
    RadioGroup rgBar;
    @BindView(R.id.search_et)
    EditText searchEt;

    private AdapterAnswer mAdapter;
    /**
     * List shown on the all tab; the search filter rebuilds it from allQuestion.
     */
    private List<CourseQaBean> mListAll = new ArrayList<>();
    /**
     * List shown on the my tab; it is never filtered, so it always holds the same items as
     * myQuestion.
     */
    private List<CourseQaBean> mListMy = new ArrayList<>();
    /**
     * True while the all-questions tab is selected; it decides both which list showData shows and
     * which list a row click reads.
     */
    private boolean bAllQues = true;
    /**
     * Unfiltered copies: allQuestion is the source for search, and myQuestion is read by row
     * clicks on the my tab.
     */
    List<CourseQaBean> allQuestion = new ArrayList<>();
    List<CourseQaBean> myQuestion = new ArrayList<>();
    private int courseId;
    private String courseType;
    private Unbinder unbinder;

    @Override
    public int setFragContentViewRes() {
        return R.layout.frag_answer;
    }

    @Override
    public void initPage() {
        // Bind first, because every step below uses the bound views.
        unbinder = ButterKnife.bind(this, _rootView);
        courseId = getArguments().getInt("courseID");
        courseType = getArguments().getString("courseType");
        bAllQues = true;
        // On the all tab the position indexes mListAll, the filtered list on screen, so a click
        // after a search opens the row the user sees. On the my tab myQuestion is read, which
        // holds the same items as the displayed mListMy.
        mAdapter = new AdapterAnswer(_baseActivity, position -> {
            if (bAllQues) {
                Intent intent = new Intent(_baseActivity, ActAnswerDetail.class);
                intent.putExtra("id", mListAll.get(position).getQaWordId());
                intent.putExtra("content", mListAll.get(position).getContent());
                intent.putExtra("userName", mListAll.get(position).getUserName());
                intent.putExtra("date", MDateUtils.longToStringDateYMD_HMS(mListAll.get(position).getCreateTime()));
                startActivity(intent);
            } else {
                Intent intent = new Intent(_baseActivity, ActAnswerDetail.class);
                intent.putExtra("id", myQuestion.get(position).getQaWordId());
                intent.putExtra("content", myQuestion.get(position).getContent());
                intent.putExtra("userName", myQuestion.get(position).getUserName());
                intent.putExtra("date", MDateUtils.longToStringDateYMD_HMS(myQuestion.get(position).getCreateTime()));
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_baseActivity));
        mRecyclerView.setAdapter(mAdapter);
        rgBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbA means all questions; any other checked id switches to the user's own
                // questions.
                if (checkedId == rbA.getId()) {
                    bAllQues = true;
                } else {
                    bAllQues = false;
                }
                showData();
            }
        });
        // getData is asynchronous, so this first showData shows empty lists; the response handler
        // calls showData again once the data arrives.
        getData();
        showData();
        initView();
    }

    private void initView() {

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering only rebuilds mListAll from allQuestion; the adapter shows the list of
                // the current tab.
                if (s.length() > 0) {
                    if (allQuestion != null) {
                        mListAll.clear();
                        for (int i = 0; i < allQuestion.size(); i++) {
                            // String.contains does a case-sensitive substring match on the
                            // content: typing "ab" keeps "xabc" but not "AB".
                            if (allQuestion.get(i).getContent().contains(s)) {
                                mListAll.add(allQuestion.get(i));
                            }
                        }
                        showData();
                    }
                } else {
                    // An empty search box restores every question to the all tab.
                    mListAll.clear();
                    mListAll.addAll(allQuestion);
                    showData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        // Posts courseId, an empty keyword, courseType and the current user's id; the results
        // arrive in the callback, not here.
        OkHttpUtils.post()
                .addParams("courseId", "" + courseId)
                .addParams("keyword", "")
                .addParams("courseType", "" + courseType)
                .addParams("userId", KApp.getUserInfo().getId())
                .url("http://www.lessons.example/app/course/qa.json")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network errors are only logged, and the lists stay as they were.
                Log.e("hm---课程答疑", "" + e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("hm---课程答疑", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    // Only code 0 counts as success; any other code leaves the lists untouched.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        Gson gson = new Gson();
                        QuestionDetailBean answerDetail = gson.fromJson(data.toString(), QuestionDetailBean.class);
                        // Items are appended, not replaced, so the lists must start empty;
                        // initPage calls getData once. A missing data object throws JSONException,
                        // which is caught below.
                        mListAll.addAll(answerDetail.getAllQuestion());
                        allQuestion.addAll(answerDetail.getAllQuestion());
                        mListMy.addAll(answerDetail.getMyQuestion());
                        myQuestion.addAll(answerDetail.getMyQuestion());
                        showData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void showData() {
        if (bAllQues) {
            mAdapter.reset(mListAll);
        } else {
            mAdapter.reset(mListMy);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in initPage, so it is null if the page was never initialized.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.quiz, R.id.search_et})
    public void onViewClicked(View view) {
        // search_et is also routed here but matches no case, so clicks on it do nothing.
        switch (view.getId()) {
            case R.id.quiz:
                QuizDialog quizDialog = new QuizDialog(getActivity());
                quizDialog.setOnClickCallBack(new QuizDialog.OnClickCallBack() {
                    // Confirm opens the quick-question screen; cancel only closes the dialog.
                    @Override
                    public void confirm() {
                        GO(ActFastQues.class);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                quizDialog.show();
                break;
        }
    }
}
