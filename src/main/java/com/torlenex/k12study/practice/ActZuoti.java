/*
 * Runs a timed practice session: the launch extras choose a knowledge id, a difficulty and a set
 * of question keys, a POST fetches the questions, and each question becomes a FragTimu page that
 * is swapped into one container as the user moves forward. initTimuList wires the session once the
 * list arrives, so the page map, bean, courseId and collected flag hold nothing useful before
 * then. A one-second Timer counts elapsed time on the UI thread; it is cancelled in onPause and
 * replaced in onResume. That count and every page's answer go out in the submit request, whose
 * reply opens ActPracticeReport, while popups show the current question's analysis and an answer
 * card.
 */
package com.torlenex.k12study.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.TestBean;
import com.torlenex.k12study.beans.ErrorBean;
import com.torlenex.k12study.beans.PracticeResultBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.enums.EnumDegree;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.StringUtil;
import com.torlenex.k12study.widget.com.tim.flexiblerichtextview.FlexibleRichTextView;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class ActZuoti extends ActBase {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    /**
     * Container that every question fragment is added to; only one page is visible at a time.
     */
    private int fragmentContentId = R.id.timu_container;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    /**
     * Null until initTimuList starts the clock; a cancelled Timer cannot schedule again, so
     * onResume swaps in a fresh one.
     */
    private Timer mTimer;
    /**
     * minute and second hold elapsed time; only UI-thread code changes them, and submit turns them
     * into seconds.
     */
    private int minute = 0;
    private int second = 0;
    /**
     * mView1 and mCustomPopWindow1 are rebuilt on every showAnswer, while mView2 and
     * mCustomPopWindow2 are built once and reused.
     */
    private View mView1;
    private View mView2;
    private CustomPopWindow mCustomPopWindow1;
    private CustomPopWindow mCustomPopWindow2;
    /**
     * Sent as type in the submit request; the question query sends sign as type instead.
     */
    private int type;
    /**
     * Launch id, sent as knowledge when loading and as chapterId when submitting.
     */
    private int id;
    /**
     * Maps question index to its FragTimu page; keys run from 0 to size-1 and are filled once in
     * initTimuList.
     */
    private ArrayMap<Integer, BaseFragment> timuPagesMap;
    @BindView(R.id.tv_next)
    TextView next;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private int sign;
    /**
     * Server reply kept so the popups and the collection state can read the question at
     * timuPageIndex.
     */
    private TimuListBean bean;
    /**
     * Comma-joined keys of the quesiton JSON, sent as ids; stays empty when that JSON does not
     * parse.
     */
    private String ids = "";
    /**
     * Id of the question now shown, used as sourceId for collection; while it is -1, addCollect
     * does nothing.
     */
    private int courseId = -1;
    private String quesiton;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * 1 means the shown question is collected and any other value means it is not; it is reloaded
     * from the bean on each page change and flipped after a successful toggle.
     */
    private int collected = 0;
    private int timuPageIndex = 0; // 题目列表索引

    /**
     * Starts a session with no question keys; the empty quesiton fails JSON parsing in
     * getTimuList, so ids goes out empty.
     */
    public static void open(Context context, int id, String deg, int type, int sign, String name) {
        context.startActivity(new Intent(context, ActZuoti.class)
                .putExtra("id", id)
                .putExtra("deg", deg)
                .putExtra("type", type)
                .putExtra("name", name)
                .putExtra("sign", sign)
                .putExtra("quesiton", ""));
    }

    /**
     * quesiton is read as a JSON object whose keys are sent to the server as ids.
     */
    public static void open(Context context, int id, String deg, int type, int sign, String name, String quesiton) {
        context.startActivity(new Intent(context, ActZuoti.class)
                .putExtra("id", id)
                .putExtra("deg", deg)
                .putExtra("type", type)
                .putExtra("name", name)
                .putExtra("sign", sign)
                .putExtra("quesiton", quesiton));

    }

    @Override
    public int setViewRes() {
        return R.layout.act_zuoti;
    }

    @Override
    public void initMain() {
        // Binding must come first, because every later step and callback touches the bound views.
        ButterKnife.bind(this);
        ibBack.setOnClickListener(v -> onBackPressed());
        // These fields must be set before getTimuList runs, since it reads quesiton and sign from
        // them.
        type = getIntent().getIntExtra("type", 0);
        sign = getIntent().getIntExtra("sign", 0);
        id = getIntent().getIntExtra("id", 0);
        quesiton = getIntent().getStringExtra("quesiton");
        getTimuList(getIntent().getIntExtra("id", 0), getIntent().getStringExtra("deg"));
    }

    /**
     * Builds the question query from the launch extras and hands a non-empty reply to
     * initTimuList; a failure only shows the message.
     */
    private void getTimuList(int knowledge, String degree) {
        Log.e("hm---type", sign + "FF");
        Log.e("hm---knowledge", knowledge + "FF");
        Log.e("hm---degree", EnumDegree.getDegree(degree) + "FF");
        try {
            // Each key gets a trailing comma, so keys "12" and "15" give "12,15," in the object's
            // iteration order.
            ids = "";
            JSONObject jsonObject = new JSONObject(quesiton);
            Iterator<String> jsonObjectKey = jsonObject.keys();
            while (jsonObjectKey.hasNext()) {
                ids = ids + jsonObjectKey.next() + ",";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        // The question query sends sign under the name type.
        params.put("type", sign);
        params.put("knowledge", knowledge + "");
        params.put("ids", ids);
        params.put("degree", EnumDegree.getDegree(degree) + "");
        String uURL = K12HttpUtil.urlDecorate("/app/queryQuestionByKnowledge.json?", params);
        Post(getDialog(), uURL, TimuListBean.class, new SHttpUtil.IHttpCallBack<TimuListBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage oPage, TimuListBean data) {
                Log.e("hm---data", new Gson().toJson(data));
                LogUtil.e("获取题目列表成功");
                // An empty or missing list shows the empty view and leaves the page map unbuilt,
                // so Next and the answer layout get no handlers.
                if (data == null || MTool.isEmptyList(data.getList())) {
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    return;
                }

                if (data == null || data.getList() == null || !(data.getList().size() > 0)) {
                    return;
                }

                bean = data;
                initTimuList(data.getList());
            }

            @Override
            public void OnFailure(String msg) {
                Log.e("hm---msg", msg);
                showToast(msg);
            }
        });
    }

    /**
     * Builds one FragTimu per question, each given its index and bean, and adds only the first to
     * the container; showTimu adds later pages when they are first visited. PracticeMgr gets the
     * same list here and is torn down in onDestroy.
     */
    private void initTimuList(List<TimuListBean.TimuBean> list) {
        timuPagesMap = new ArrayMap<>();
        PracticeMgr.getInstance().init(list);
        FragTimu fragTimu;
        for (int i = 0; i < list.size(); i++) {
            fragTimu = new FragTimu();
            TimuListBean.TimuBean timu = list.get(i);
            Bundle bundle = new Bundle();
            bundle.putSerializable("index", i);
            bundle.putSerializable("bean", timu);
            fragTimu.setArguments(bundle);
            timuPagesMap.put(i, fragTimu);
        }
        // With one question the first page is already the last, so the button starts with the
        // submit label.
        if (list.size() == 1) {
            next.setText(R.string.submitPractice);
        }
        tvTotal.setText("/" + list.size());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // timuPageIndex is 0 on first load, so the first question is shown.
        ft.add(fragmentContentId, timuPagesMap.get(timuPageIndex));
        ft.commit();
        courseId = list.get(timuPageIndex).getId();
        collected = bean.getList().get(timuPageIndex).getCollection();
        collect();
        next.setOnClickListener(v -> {
            // Moving on, or opening the card to submit, needs an answer on the shown page.
            if (!didCurrentTimu()) {
                showToast(R.string.urNotDoneYet);
                return;
            }
            // On the last page the button opens the answer card instead of advancing, and
            // submitting happens from there.
            if (timuPageIndex >= list.size() - 1) {
                showAnswerCardPop();
                return;
            }
            timuPageIndex++;
            LogUtil.e("下一题：" + (timuPageIndex + 1));
            tvCurrent.setText("" + (timuPageIndex + 1));
            // With 5 questions, moving from index 3 to 4 relabels the button, and the next press
            // opens the answer card.
            if (timuPageIndex == list.size() - 1) {
                next.setText(R.string.submitPractice);
            }
            showTimu(timuPageIndex - 1, timuPageIndex);
        });
        findViewById(R.id.layoutAnswer).setOnClickListener(v -> {
            if (bean == null) {
                return;
            }
            showAnswer();
        });
        // The clock starts only now, after the first question is shown.
        startTiktok();
    }

    /**
     * Sends every page's answer keyed by getCurseId, plus the elapsed seconds; on success it opens
     * the report with the reply and finishes this screen.
     */
    private void submit() {
        Map<String, Object> params = new HashMap<>();
        int time = 0;
        // Elapsed seconds. 2 minutes 5 seconds gives 125.
        time = minute * 60 + second;
        // Keyed by getCurseId in a HashMap, so two pages returning the same id keep only the later
        // page's answer.
        Map<String, String> points = new HashMap<>();
        for (int i = 0; i < timuPagesMap.size(); i++) {
            FragTimu fragTimu = (FragTimu) timuPagesMap.get(i);
            points.put(fragTimu.getCurseId(), fragTimu.getAnswer());
        }
        Gson gson = new Gson();
        // Serialised as one JSON object from id to answer and sent as resultJson.
        String result = gson.toJson(points);
        params.put("userId", KApp.getUserInfo().getId());
        params.put("resultJson", result);
        params.put("time", time);
        params.put("type", type);
        params.put("chapterId", id + "");
        String uURL = K12HttpUtil.urlDecorate("/app/submitResult.json", params);
        Post(getDialog(), uURL, SHttpUtil.defaultParam(), PracticeResultBean.class, new SHttpUtil.IHttpCallBack<PracticeResultBean>() {

            @Override
            public void OnSuccess(String msg, ODataPage oPage, PracticeResultBean data) {

                NEXT(new Intent(ActZuoti.this, ActPracticeReport.class)
                        .putExtra("data", data));
                finish();
            }

            @Override
            public void OnFailure(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Inflates a fresh popup on each call, so its text always matches the question at
     * timuPageIndex.
     */
    private void showAnswer() {
        //处理弹出框数据开始
        mView1 = LayoutInflater.from(this).inflate(R.layout.pop_answer_scoller, null);
        // Needs mView1 inflated first; its close handler reads mCustomPopWindow1 only when
        // clicked, so assigning the window afterwards works.
        handleOnclick();
        //处理弹出框数据结束
        mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(this)
                .size(-1, -2)//显示大小
                .setView(mView1)//显示的布局，还可以通过设置一个View
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.6f)//控制亮度
                .create();
        mCustomPopWindow1.showAtLocation(mView1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the answer popup from the bean entry at timuPageIndex: analysis, points and comment
     * each go through StringUtil.showImg and its title, and the answer text goes on the button.
     */
    private void handleOnclick() {
        ImageView ivClose = mView1.findViewById(R.id.ivClose);
        FlexibleRichTextView tvAnalysis = mView1.findViewById(R.id.tvAnalysis);
        FlexibleRichTextView tvOption = mView1.findViewById(R.id.tvOption);
        FlexibleRichTextView tvComment = mView1.findViewById(R.id.tvComment);
        Button btnAnswer = mView1.findViewById(R.id.btnAnswer);
        ivClose.setOnClickListener(v -> mCustomPopWindow1.dissmiss());
        tvAnalysis.setText(StringUtil.showImg(bean.getList().get(timuPageIndex).getAnalysis()).getTitle() + "");
        tvOption.setText(StringUtil.showImg(bean.getList().get(timuPageIndex).getPoints()).getTitle() + "");
        tvComment.setText(StringUtil.showImg(bean.getList().get(timuPageIndex).getComment()).getTitle() + "");
        btnAnswer.setText(bean.getList().get(timuPageIndex).getAnswer() + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer takes no new tasks, which is why onResume builds a new one.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Non-null only once initTimuList has started the clock, so resuming before the list loads
        // starts nothing; minute and second carry on from where they stopped.
        if (mTimer != null) {
            mTimer = null;
            startTiktok();
        }
    }

    /**
     * Schedules a tick with no delay and then every 1000 ms, so the first tick runs at once and
     * shows 0:01. Each tick is posted to the UI thread, so second and minute are only changed
     * there.
     */
    private void startTiktok() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    second++;
                    updateCostTime();
                });
            }
        }, 0, 1000);
    }

    /**
     * second runs 0..59. At 60 it wraps to 0 and minute goes up by 1. Seconds are zero-padded, so
     * 7 shows as "0:07".
     */
    private void updateCostTime() {
        // Minutes are neither padded nor capped, so after 65 minutes the text reads 65:00.
        if (second == 60) {
            minute = minute + 1;
            second = 0;
        }
        String secondStr = 0 + "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        String time = minute + ":" + secondStr;
        tvTimer.setText(time);
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Pairs with PracticeMgr.init in initTimuList.
        PracticeMgr.getInstance().destroy();
        super.onDestroy();
    }

    /**
     * Asks the shown page whether it has an answer; the page map must already be built.
     */
    private boolean didCurrentTimu() {
        return ((FragTimu) timuPagesMap.get(timuPageIndex)).isDone();
    }

    /**
     * A click on layoutCol reaches here through the binding class and toggles collection of the
     * shown question.
     */
    @OnClick({R.id.layoutCol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutCol:
                addCollect();
                break;
        }
    }

    /**
     * Callers pass timuPageIndex as toIndex, so the collection state read first belongs to the new
     * page. Pages are hidden and never removed, so earlier fragments and their answers stay
     * available for submit.
     */
    private void showTimu(int fromIndex, int toIndex) {
        collected = bean.getList().get(timuPageIndex).getCollection();
        collect();
        BaseFragment fragment = timuPagesMap.get(toIndex);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each page after the first is added only on its first visit, because adding a fragment
        // that is already added throws.
        if (!fragment.isAdded()) {
            ft.add(fragmentContentId, fragment);
        }
        ft.hide(timuPagesMap.get(fromIndex));
        ft.show(timuPagesMap.get(toIndex));
        // No commit while finishing; commitAllowingStateLoss lets the switch go through after
        // state is saved instead of throwing.
        if(!this.isFinishing()) {
            ft.commitAllowingStateLoss();
        }
        // Collection requests from here on target the new page's question.
        courseId = bean.getList().get(toIndex).getId();
    }

    /**
     * Built on the first call and reused after that, so the count text and the submit handler are
     * set only once and later calls just show the same window again.
     */
    private void showAnswerCardPop() {
        //处理弹出框数据开始
        if (mCustomPopWindow2 == null) {
            mView2 = LayoutInflater.from(this).inflate(R.layout.pop_answer_card, null);
            RecyclerView rvAnswer = mView2.findViewById(R.id.rvAnswer);
            FlexibleRichTextView tv2 = mView2.findViewById(R.id.tv2);
            TextView tv3 = mView2.findViewById(R.id.tv3);
            ImageView ivClose = mView2.findViewById(R.id.ivClose);
            // Shows the count from the server reply, not the number of pages.
            tv2.setText("共" + bean.getCount() + "题");
            tv3.setText("");
            Button commit = mView2.findViewById(R.id.btn_commit);
            List<TestBean> data = new ArrayList<>();
            for (int i = 0; i < timuPagesMap.size(); i++) {
                data.add(new TestBean());
            }
            GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
            rvAnswer.setLayoutManager(layoutManager);
            // Within this class, submit is only reached through this button.
            commit.setOnClickListener(v -> submit());
            //处理弹出框数据结束
            mCustomPopWindow2 = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(-1, -2)//显示大小
                    .setView(mView2)//显示的布局，还可以通过设置一个View
                    .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.8f)//控制亮度
                    .create();
            // Closing only hides the card, and the next call shows the same window again.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCustomPopWindow2.dissmiss();
                }
            });
        }
        mCustomPopWindow2.showAtLocation(mView2, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 获取待初始化的题目
     */
    private void getData() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", KApp.getUserInfo().getId());
        String uURL = K12HttpUtil.urlDecorate("/app/queryQuestion.json?", params);
        Post(getDialog(), uURL, SHttpUtil.defaultParam(), ErrorBean.class, new SHttpUtil.IHttpCallBack<ErrorBean>() {

            @Override
            public void OnFailure(String msg) {
                showToast(msg);
            }


            @Override
            public void OnSuccess(String msg, ODataPage oPage, ErrorBean data) {

            }
        });

    }


    /**
     * Toggles collection of the shown question: it sends add when collected is 0 and cancel
     * otherwise, and on success it flips collected and redraws the label.
     */
    private void addCollect() {
        // -1 means no question list has loaded yet.
        if (courseId == -1) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", KApp.getUserInfo().getId());
        params.put("sourceId", courseId);
        params.put("type", "3");
        if (collected == 0) {
            params.put("add", "add");
        } else {
            params.put("add", "cancel");
        }
        String uURL = K12HttpUtil.urlDecorate("http://www.study-host.example/app/course/addCollection.json", params);
        Post(getDialog(), uURL, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String msg, ODataPage oPage, Object data) {
                super.OnSuccess(msg, oPage, data);
                showToast("收藏成功");
                // The flag changes only after the server accepts, so a failed request leaves the
                // label as it was.
                if (collected == 0) {
                    collected = 1;
                } else {
                    collected = 0;
                }
                collect();
            }

            @Override
            public void OnFailure(String msg) {
                Log.e("hm---msg", msg);
                showToast(R.string.load_failure);
            }
        });
    }

    /**
     * Draws the label and icon from collected: 1 gives the collected icon with the cancel label,
     * and any other value gives the plain icon with the collect label.
     */
    private void collect() {
        if (collected == 1) {
            tvCollect.setText("取消");
            ivCollect.setImageResource(R.mipmap.yishoucang);
        } else {
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.mipmap.shoucang);
        }
    }
}
