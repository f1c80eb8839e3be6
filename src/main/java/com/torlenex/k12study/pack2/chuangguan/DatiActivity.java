/*
 * Runs one level of a chapter quiz: it fetches the chapter's questions for a given difficulty,
 * shows one question per page in a ViewPager2 above a row of star markers, grades each answer
 * locally as it is picked, and posts all answers with the elapsed time. initMain wires the pager
 * and the answer callback, then initView creates the star list, then loadData fills the question
 * list, and init adds one star per question. The question list and starBeans are kept
 * index-aligned, and each answer click updates both before refreshing their adapters. After a
 * successful submit, a result dialog offers review, retry, continue or leave.
 */
package com.torlenex.k12study.pack2.chuangguan;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.OptionsBean;
import com.torlenex.k12study.beans.QuestionsBean;
import com.torlenex.k12study.pack2.adapter.AnswerAdapter;
import com.torlenex.k12study.pack2.adapter.StarAdapter;
import com.torlenex.k12study.pack2.bean.AnswerSubmit;
import com.torlenex.k12study.pack2.bean.GuanKaBean;
import com.torlenex.k12study.pack2.bean.OptionItemBean;
import com.torlenex.k12study.pack2.bean.QuestionIntentBean;
import com.torlenex.k12study.pack2.bean.StarBean;
import com.torlenex.k12study.pack2.dialogs.ChuangGuanFailureDialog;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.utils.MTool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.Call;

public class DatiActivity extends ActBase implements CustomAdapt {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.indexes)
    TextView indexes;
    @BindView(R.id.topic_type)
    TextView topicType;
    @BindView(R.id.star_list)
    RecyclerView starList;
    @BindView(R.id.btnSubmit)
    ImageView btnSubmit;
    /**
     * Read from the launching Intent in initMain. chapterId and degree go with the question
     * request, and chapterId also goes with the submission.
     */
    int chapterId = 0, degree = 0, position = 0;
    /**
     * Questions of the current load. Index i is page i of the pager and entry i of starBeans.
     */
    private List<QuestionsBean.Question> question;
    /**
     * One marker per question: status 0 is not yet decided, 1 is correct and 2 is wrong. The list
     * is shared with StarAdapter and passed to the result dialog.
     */
    private List<StarBean> starBeans;
    GuanKaBean guanKaBean;
    @BindView(R.id.vp_shiti)
    ViewPager2 vpShiti;
    AnswerAdapter answerAdapter;
    StarAdapter adapter;
    QuestionsBean questionsBean;
    /**
     * Counts elapsed seconds into exerciTime and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private long exerciTime = 0;

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        MTool.setStatusBarFullTransparent(getWindow());
        MTool.setStatusBarTextColor(this.getWindow(), false);
        MTool.hideNavigarionBar(this.getWindow());
        degree = getIntent().getIntExtra("degree", 0);
        position = getIntent().getIntExtra("position", 0);
        guanKaBean = (GuanKaBean) getIntent().getSerializableExtra("data");
        chapterId = getIntent().getIntExtra("chapterId", 0);
        vpShiti = (ViewPager2) findViewById(R.id.vp_shiti);
        question = new ArrayList<>();
        answerAdapter = new AnswerAdapter(this);
        vpShiti.setAdapter(answerAdapter);
        // Refreshes the counter and the type label on every scroll callback, so they follow the
        // page being dragged; for example, position 2 of 10 shows 3/10.
        vpShiti.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indexes.setText((position + 1) + "/" + question.size());
                topicType.setText(question.get(position).getTypeName());
            }
        });
        answerAdapter.setOnClickCallBack(new AnswerAdapter.OnClickCallBack() {
            @Override
            public void onItemChildClickCallBack(int position, int childPosition) {
                ///选择题
                if (question.get(position).getTypeName().equals("单选题") || question.get(position).getTypeName().equals("判断题")) {
                    if (!question.get(position).isDa()) {
                        question.get(position).setDa(true);
                        // The picked option's sign, such as B, is recorded for submission and
                        // compared whole against the stored answer.
                        question.get(position).getAnswers().add(question.get(position).getOptionItemBeans().get(childPosition).getSign());
                        question.get(position).getOptionItemBeans().get(childPosition).setType(2);
                        question.get(position).getOptionItemBeans().get(childPosition).setSel(true);
                        //判断正误
                        if (question.get(position).getOptionItemBeans().get(childPosition).getSign().equals(question.get(position).getAnswer())) {//正确
                            //选中了正确的把题目状态变成正确
                            question.get(position).setState(1);
                            starBeans.get(position).setStatus(1);
                        } else {
                            question.get(position).setState(2);
                            starBeans.get(position).setStatus(2);
                        }
                        answerAdapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ///其他题型，可多选
                    if (!question.get(position).getOptionItemBeans().get(childPosition).isSel()) {
                        // Once a question is wrong it stays wrong, and further picks are not
                        // recorded.
                        if(question.get(position).getState() == 2){//上一次答题状态错误，不再记录选项
                            question.get(position).setState(2);
                            starBeans.get(position).setStatus(2);
                        } else {
                            question.get(position).getOptionItemBeans().get(childPosition).setType(2);
                            question.get(position).getAnswers().add(question.get(position).getOptionItemBeans().get(childPosition).getSign());
                            question.get(position).getOptionItemBeans().get(childPosition).setSel(true);
                            question.get(position).setDa(true);
                            //循环判断对错
                            String[] ss = question.get(position).getAnswer().split(";");
                            ///判断基点 点的这个按钮是不是正确答案里面的
                            if (question.get(position).getAnswer().contains(question.get(position).getOptionItemBeans().get(childPosition).getSign())) {
                                int trueSize = 0;
                                for (int i = 0; i < ss.length; i++) {
                                    // trueSize counts matches between correct signs and recorded
                                    // picks. The question is correct only when trueSize reaches
                                    // the number of correct signs.
                                    for (int j = 0; j < question.get(position).getAnswers().size(); j++) {//全部正确 题目再算正确
                                        if (ss[i].equals(question.get(position).getAnswers().get(j))) {
                                            trueSize++;
                                        }
                                    }
                                }
                                if (trueSize == ss.length) {
                                    question.get(position).setState(1);
                                    starBeans.get(position).setStatus(1);
                                } else {
                                    question.get(position).setState(0);
                                    starBeans.get(position).setStatus(0);
                                }
                            } else {//选了不在正确答案里的选项，题目错误
                                question.get(position).setState(2);
                                starBeans.get(position).setStatus(2);
                            }
                        }
                    }
                    // Both adapters are refreshed after any unselected pick, including a pick on a
                    // question that is already wrong.
                    answerAdapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // initView must run before loadData, because loadData, init and the answer callback all
        // use the starBeans list and the star adapter that initView creates.
        initView();
        loadData();
        // The timer starts with the activity, so exerciTime also counts the time spent loading.
        cutDownTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int setViewRes() {
        return R.layout.activity_dati;
    }

    private void cutDownTime() {
        // Runs 24 hours in total with a tick every second, so exerciTime is the number of ticks,
        // roughly the seconds spent, and stops growing near 86400.
        countDownTimer = new CountDownTimer(86400000, 1000) {
            @Override
            public void onTick(long l) {
                exerciTime++;
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    //    加载本章闯关题目
    private void loadData() {
        // Posts chapterId and degree as form parameters. A failed request is only logged, and the
        // pages stay as they were.
        OkHttpUtils.post().url("http://www.quizsite.example/app/gamesQuestions.json")
                .addParams("chapterId", "" + chapterId)
                .addParams("degree", "" + degree)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("hm---闯试题",String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("hm---闯试题",response);
                questionsBean = new Gson().fromJson(response, QuestionsBean.class);
                // Code 0 means success. Any other code shows the server message and keeps the
                // previous questions.
                if (questionsBean.getCode() == 0) {
                    //                    重新加载时清空旧数据
                    if (question != null && question.size() != 0) {
                        question.clear();
                        starBeans.clear();
                    }
                    question.addAll(questionsBean.getData().getQuestion());
                    for (int i = 0; i < question.size(); i++) {
                        // Each question's option field is itself a JSON string with fields A to D,
                        // and it is parsed into OptionsBean.
                        OptionsBean optionsBean = new Gson().fromJson(question.get(i).getOption(), OptionsBean.class);
                        List<OptionItemBean> optionItemBeans = new ArrayList<>();
                        // Only non-empty options become items, in A to D order, so a question with
                        // just A and B gets two items; childPosition in the answer callback
                        // indexes this list. A null parse leaves the list empty.
                        if (optionsBean != null) {
                            if (!TextUtils.isEmpty(optionsBean.getA())) {
                                OptionItemBean optionItemBean = new OptionItemBean();
                                optionItemBean.setName("A." + optionsBean.getA());
                                optionItemBean.setSign("A");
                                optionItemBeans.add(optionItemBean);
                            }
                            if (!TextUtils.isEmpty(optionsBean.getB())) {
                                OptionItemBean optionItemBean = new OptionItemBean();
                                optionItemBean.setName("B." + optionsBean.getB());
                                optionItemBean.setSign("B");
                                optionItemBeans.add(optionItemBean);
                            }
                            if (!TextUtils.isEmpty(optionsBean.getC())) {
                                OptionItemBean optionItemBean = new OptionItemBean();
                                optionItemBean.setName("C." + optionsBean.getC());
                                optionItemBean.setSign("C");
                                optionItemBeans.add(optionItemBean);
                            }
                            if (!TextUtils.isEmpty(optionsBean.getD())) {
                                OptionItemBean optionItemBean = new OptionItemBean();
                                optionItemBean.setName("D." + optionsBean.getD());
                                optionItemBean.setSign("D");
                                optionItemBeans.add(optionItemBean);
                            }
                        }
                        QuestionsBean.Question q = question.get(i);
                        q.setOptionItemBeans(optionItemBeans);
                        question.set(i, q);
                        // Lets the pager keep as many pages on each side as there are questions,
                        // so all question pages stay loaded.
                        vpShiti.setOffscreenPageLimit(question.size());//设置左右预加载页面的个数
                    }
                    answerAdapter.setNewData(question);
                    Log.e("quiz1", new Gson().toJson(question));
                    // init runs only after the list is filled, so it adds exactly one star per
                    // loaded question.
                    init();
                } else {
                    showToast(questionsBean.getMessage());
                }
            }
        });
    }

    private void init() {
        // With no questions, the labels and the stars are left unchanged.
        if (question.size() != 0) {
            topicType.setText(question.get(0).getTypeName());//第一个题。Type
            indexes.setText("1/" + question.size());
            for (int i = 0; i < question.size(); i++) {
                StarBean starBean = new StarBean();
                starBean.setStatus(0);
                starBeans.add(starBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the horizontal star row. starBeans is created empty here and filled later by init.
     */
    private void initView() {
        //添加RecyclerView的布局管理者，调整RecyclerView中item的横向或纵向排列
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);  //设置横向排列
        starList.setLayoutManager(manager);
        starBeans = new ArrayList<>();
        adapter = new StarAdapter(this, starBeans);
        starList.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.video, R.id.btnSubmit, R.id.gray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.video:
                // The video needs the loaded chapter data, so this click does nothing before the
                // first successful load.
                if (questionsBean != null) {
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.putExtra("url", questionsBean.getData().getChapter().getVideoUrl());
                    intent.putExtra("title", questionsBean.getData().getChapter().getSeoTitle());
                    NEXT(intent);
                }
                break;
            case R.id.btnSubmit:
                // Submission is refused until every question has isDa set.
                boolean f = true;
                //点击提交 取得所有的结果
                for (int i = 0; i < question.size(); i++) {
                    if(!question.get(i).isDa()){
                        f = false;
                    }
                }
                if(!f){
                    showToast("还有题未答完，请完成后再提交");
                    return;
                }
                // Builds the JSON by hand as question id mapped to comma-joined signs. For
                // example, ids 12 and 15 with picks [A, C] and [B] give {"12":"A,C","15":"B"}.
                String jsons = "";
                if (question != null) {
                    for (int i = 0; i < question.size(); i++) {
                        String ds = "";
                        for (int j = 0; j < question.get(i).getAnswers().size(); j++) {
                            ds += question.get(i).getAnswers().get(j) + ",";
                        }
                        // Cutting the trailing comma needs at least one pick. In this class isDa
                        // is set only together with adding a sign, and the check above requires
                        // isDa on every question.
                        ds = ds.substring(0, ds.length() - 1);
                        jsons += "\"" + question.get(i).getId() + "\":\"" + ds + "\",";
                    }
                }
                // An empty question list sends no request.
                if(jsons.length()!=0) {
                    final String json = "{" + jsons.substring(0, jsons.length() - 1) + "}";
                    submit(json);
                }
                break;

        }
    }


    private void submit(String json) {
        Log.e("hm--提交答案",json);
        // Sends the answers, the user id, the elapsed ticks and chapterId. On code 0 the result
        // dialog opens; otherwise the server message is shown.
        OkHttpUtils.post().url("http://www.quizsite.example/app/gamesSubmits.json")
                .addParams("answer", json)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("exerciTime", "" + exerciTime)
                .addParams("chapterId", "" + chapterId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm--提交答案", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm--提交答案", response);
                        AnswerSubmit answerSubmit = new Gson().fromJson(response, AnswerSubmit.class);
                        if (answerSubmit.getCode() == 0) {
                                showDia();
                        } else {
                            showToast(answerSubmit.getMessage());
                        }
                    }
                });


    }

    //    显示结果
    private void showDia() {
        // The dialog receives the star list to show the result of each question.
        final ChuangGuanFailureDialog chuangGuanFailureDialog = new ChuangGuanFailureDialog(DatiActivity.this, starBeans);
        chuangGuanFailureDialog.setOnClickCallBack(new ChuangGuanFailureDialog.OnClickCallBack() {
            @Override
            public void confirm() {
                chuangGuanFailureDialog.dismiss();
                // Review: passes the graded questions as JSON, together with the elapsed time, to
                // JieXiActivity. This activity stays open.
                QuestionIntentBean questionIntentBean = new QuestionIntentBean(question);
                Intent intent = new Intent(DatiActivity.this, JieXiActivity.class);
                intent.putExtra("data", new Gson().toJson(questionIntentBean));
                intent.putExtra("exerciTime",exerciTime);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                // Retry: reloads the questions, which clears the old answers and stars, and
                // returns to the first page. exerciTime keeps counting from its current value.
                loadData();
                vpShiti.setCurrentItem(0);
                chuangGuanFailureDialog.dismiss();
            }

            @Override
            public void next() {
                // Continue only closes the dialog.
                chuangGuanFailureDialog.dismiss();
            }

            @Override
            public void back() {
                // Leaves the quiz by finishing this activity.
                finish();
            }
        });
        chuangGuanFailureDialog.show();
    }


    /**
     * Because isBaseOnWidth returns false, AutoSize scales this screen so that its height equals
     * 374.5 dp.
     */
    @Override
    public float getSizeInDp() {
        return 374.5f;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
