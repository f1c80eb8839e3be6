/*
 * Lists teachers page by page from /app/qaTeachers.json, filtered either by a typed teacher name
 * or by a grade and subject chosen in a bottom pop-up. initMain builds the grade and subject lists
 * from FragLessonNew.gradeAll, attaches the list adapter and refresh listeners, then loads page
 * one. getData is the only request path: mType remembers the last filter kind so that refresh and
 * load-more repeat it, and mPage counts pages. Pop-up taps change only tempGrade and tempSub;
 * pressing OK copies them into gradeId and subjectId and sets isfast, after which
 * grade-and-subject requests carry both ids.
 */
package com.torlenex.k12study.mine.student.question;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.ChooseTeacherBean;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.lessons.FragLessonNew;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActChooseTeacher extends ActBaseEd implements OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_grade)
    RelativeLayout layoutGrade;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Stays false until the pop-up's OK button is pressed; before that, a type 0 request sends no
     * grade or subject, only page and limit.
     */
    boolean isfast = false;
    private AdapterChooseTeacher mAdapter;
    /**
     * tempGrade and tempSub hold the pop-up's pending choice, while gradeId and subjectId hold the
     * applied one; mPage is the page last requested.
     */
    private int gradeId, subjectId, tempSub, tempGrade, mPage = 1;
    private String teacherName;
    private int mType = 0;
    private CustomPopWindow mPopGrades;
    /**
     * One subject list per grade, built in the same order as mGrade, so the grade at index i in
     * mGrade owns subs.get(i).
     */
    private List<List<SelectGradeBean>> subs = new ArrayList<>();
    private List<SelectGradeBean> mGrade = new ArrayList<>();//年级
    /**
     * This same list instance backs the subject grid adapter, so it is refilled in place rather
     * than replaced.
     */
    private List<SelectGradeBean> mSubject = new ArrayList<>();//科目
    private AdapterGradeSub2 mAdapterGradeSub, mAdapterGradeSub2;
    private String mGradeName = "一年级", mSubName = "语文";
    private View mView;

    @Override
    public int setViewRes() {
        return R.layout.act_choose_teacher;

    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        initData();
        mAdapter = new AdapterChooseTeacher(this, i -> {
            NEXT(new Intent(this, ActTeacherIntro.class)
                    .putExtra("id", mAdapter.getItem(i).getId()));
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);

        // Read after initData, so these extras replace its first-grade defaults; if only one extra
        // is present, the other becomes -1.
        if (getIntent().hasExtra("gradeId") || getIntent().hasExtra("subjectId")) {
            gradeId = getIntent().getIntExtra("gradeId", -1);
            subjectId = getIntent().getIntExtra("subjectId", -1);
        }
        getData(true, 0);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // A name search sends the typed name alone and no grade or subject, starting from
                // the first page.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    mPage = 1;
                    getData(true, 1);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_grade)
    public void onViewClicked() {
        showGradePop();
    }

    private void getData(boolean isRefresh, int type) {
        // The name is reread on every call, so a load-more after a name search sends whatever the
        // field holds at that moment.
        teacherName = etName.getText().toString();
        mType = type;
        Map<String, Object> param = new HashMap<>();

        //type=1 按老师姓名搜索；type=0 选择年级和科目后请求的数据
        /**
         * gradeId: 年级
         * subjectId: 科目
         */
        if (type == 1) {
            // With an empty name, a type 1 request carries no filter at all.
            if (!TextUtils.isEmpty(teacherName)) {
                param.put("teacherName", teacherName);
                Log.e("hm---teacherName", teacherName + "");
            }
        } else if (isfast) {
            param.put("gradeId", gradeId);
            param.put("subjectId", subjectId);
        }
        Log.e("hm---gradeId", gradeId + "dd");
        Log.e("hm---subjectId", subjectId + "dd");

        // Page and a fixed limit of 15 go into the query string of every request, while the POST
        // body holds only the default parameters.
        param.put("page", mPage);
        param.put("limit", 15);
        String url = K12HttpUtil.urlDecorate("/app/qaTeachers.json?", param);

        Post(getDialog(), url, SHttpUtil.defaultParam(), ChooseTeacherBean.class, new SHttpUtil.IHttpCallBack<ChooseTeacherBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, ChooseTeacherBean data) {
                Log.e("hm----data", new Gson().toJson(data));
                // A refresh replaces the list and a load-more appends to it.
                if (isRefresh) {
                    mAdapter.reset(data.getList());
                } else {
                    mAdapter.addList(data.getList());
                }
                loadComplete();
            }

            @Override
            public void OnFailure(String msg) {
                Log.e("hm----msg", msg);
                showToast(msg);
                // A failed load-more rolls the page back: if page 3 fails, mPage returns to 2 and
                // the next load-more asks for page 3 again.
                if (!isRefresh)
                    mPage--;
                loadComplete();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage += 1;
        getData(false, mType);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(true, mType);

    }

    private void loadComplete() {
        // Both indicators are stopped because the callback does not track whether a refresh or a
        // load-more started the request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    //初始化数据
    private void initData() {
        // Copies the shared FragLessonNew.gradeAll, which must already be filled, and flattens the
        // grades of every group into mGrade.
        List<GradeAll> gradeAll = new ArrayList<>(FragLessonNew.gradeAll);
        for (int j = 0; j < gradeAll.size(); j++) {
            GradeAll bean = gradeAll.get(j);
            for (int i = 0; i < bean.getGrade().size(); i++) {
                SelectGradeBean item = new SelectGradeBean();
                item.name = bean.getGrade().get(i).getGradeName();
                item.id = bean.getGrade().get(i).getId();
                mGrade.add(item);
            }
            // Runs after the first group's grades are added, which makes the first grade overall
            // the default; it throws if that group has no grades.
            if (j == 0) {    //默认选择一年级
                tempGrade = gradeId = mGrade.get(0).id;
                mGrade.get(0).selected = true;
            }
        }
        getSubject(gradeAll);
    }

    //年级，科目匹配
    private void getSubject(List<GradeAll> gradeAll) {
        // Walks groups and grades in the same nested order as initData, so subs stays
        // index-aligned with mGrade.
        for (int j = 0; j < gradeAll.size(); j++) {
            GradeAll bean = gradeAll.get(j);
            for (int i = 0; i < bean.getGrade().size(); i++) {
                GradeBean grade = bean.getGrade().get(i);
                List<SelectGradeBean> item = new ArrayList<>();
                for (int k = 0; k < grade.getSubject().size(); k++) {
                    SelectGradeBean sub = new SelectGradeBean();
                    sub.name = grade.getSubject().get(k).getName();
                    sub.id = grade.getSubject().get(k).getId();
                    item.add(sub);
                }
                // The first grade's first subject becomes the default, which requires that grade
                // to have at least one subject.
                if (j == 0 && i == 0) {
                    item.get(0).selected = true;
                    tempSub = subjectId = item.get(0).id;
                }
                subs.add(item);
            }
        }
        mSubject.addAll(subs.get(0));    //默认选择一年级的科目
    }

    private void showGradePop() {
        // The pop-up is built once and reused, so earlier picks stay marked when it is reopened.
        if (mPopGrades == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.pop_grade, null);
            handleOnClick();
            mPopGrades = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setView(mView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.8f)
                    .create();
        }
        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Needs mView to be inflated already, and is called once from showGradePop before the pop-up
     * is created.
     */
    private void handleOnClick() {

        RecyclerView rv1 = mView.findViewById(R.id.rv1);
        RecyclerView rv2 = mView.findViewById(R.id.rv2);
        Button btnOk = mView.findViewById(R.id.btn_ok);

        rv1.setLayoutManager(new GridLayoutManager(this, 4));
        rv2.setLayoutManager(new GridLayoutManager(this, 4));

        // A grade tap marks only that grade, records it as pending, and swaps in its subject list
        // with the first subject preselected.
        mAdapterGradeSub = new AdapterGradeSub2(this, mGrade, i -> {
            //解除其他选中,获取选中项id
            for (int j = 0; j < mGrade.size(); j++) {
                mGrade.get(j).selected = false;
            }
            mGrade.get(i).selected = true;
            tempGrade = mGrade.get(i).id;
            mGradeName = mGrade.get(i).name;
            mAdapterGradeSub.notifyDataSetChanged();

            //根据年级选择相对应的科目
            for (SelectGradeBean bean : mSubject) {
                bean.selected = false;
            }
            mSubject.clear();
            // A newly shown subject list starts with its first subject selected.
            mSubject.addAll(subs.get(i));
            // A grade with no subjects leaves tempSub and mSubName at their previous values.
            if (!mSubject.isEmpty()) {
                mSubject.get(0).selected = true;
                tempSub = mSubject.get(0).id;
                mSubName = mSubject.get(0).name;
            }
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        // A subject tap marks only that subject within the current grade's list and records it as
        // pending.
        mAdapterGradeSub2 = new AdapterGradeSub2(this, mSubject, i -> {
            //解除其他选中,获取选中项id
            for (int j = 0; j < mSubject.size(); j++) {
                mSubject.get(j).selected = false;
            }
            mSubject.get(i).selected = true;
            tempSub = mSubject.get(i).id;
            mSubName = mSubject.get(i).name;
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        //点击确定应用所选年级科目
        btnOk.setOnClickListener(v1 -> {
            // Only here do the pending picks become the applied filter, and the label joins the
            // grade and subject names, such as 一年级语文.
            gradeId = tempGrade;
            subjectId = tempSub;
            tvGrade.setText(mGradeName + mSubName);
            mPopGrades.dissmiss();

            isfast=true;
            mPage = 1;
            // This always reloads as type 0 from page 1, so mType drops back to grade-and-subject
            // mode even after a name search.
            getData(true, 0);
        });


        rv1.setAdapter(mAdapterGradeSub);
        rv2.setAdapter(mAdapterGradeSub2);

        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);

    }


}
