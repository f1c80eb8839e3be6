/*
 * Shows a paged list of lessons filtered by grade, subject and course type, together with a
 * banner, two tab rows and two filter popups. initMain binds the views, builds the adapters, and
 * starts the banner, course-type and grade requests. The grade reply sets the default grade and
 * subject, fills the subject tabs, and then loads the first page. Tab selections, the grade
 * popup's EventGrade handler, and the filter popup's confirm and reset buttons all write the
 * shared fields gradeId, subjectId and typeName before calling getLessonInfo, which builds its
 * query from those fields. Pull-to-refresh reloads page 1, and load-more appends the next page.
 */
package com.torlenex.k12study.lessons;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterGradeSub;
import com.torlenex.k12study.adapter.AdapterLessonHome;
import com.torlenex.k12study.adapter.ImageAdapter;
import com.torlenex.k12study.beans.BannerBean;
import com.torlenex.k12study.beans.GourseBean;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.LessonHomeBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.event.EventGrade;
import com.torlenex.k12study.lessons.search.ActLessonSearch;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Registered with smartRefresh as both the refresh listener and the load-more listener in
 * initListener, so onRefresh and onLoadMore are called back here.
 */
public class FragLessonNew extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener {


    /**
     * Banner adapter, replaced with a new one each time a banner reply arrives with code 0.
     */
    ImageAdapter adapter;

    /**
     * ButterKnife fills these view fields in initMain and releases them in onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView rvLesson;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.layoutFilter)
    LinearLayout layoutFilter;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tab_titles)
    TabLayout tabLayout;
    @BindView(R.id.tabCourse)
    TabLayout tabCourse;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.banner)
    Banner banner;//顶部图片
    @BindView(R.id.statusBar)
    View mStatusBar;
    @BindView(R.id.search_icon)
    ImageView searchIcon;


    /**
     * Both popups are built lazily: mPopGrades on the first showGradePop, and mPopGradeSubType by
     * filter() once grades have loaded.
     */
    private CustomPopWindow mPopGrades, mPopGradeSubType;
    private AdapterLessonHome mAdapterLessonHome;
    private AdapterGrade mAdapterGrade;
    /**
     * Filter-popup grid adapters over mGrade, mSubject and mType respectively, all created in
     * handleOnClick.
     */
    private AdapterGradeSub mAdapterGradeSub, mAdapterGradeSub2, mAdapterGradeSub3;
    /**
     * Content view of whichever popup was inflated last; filter() and showGradePop both assign it,
     * and it serves as the anchor when showing a popup.
     */
    private View mView;
    /**
     * Index into both mGrade and subs of the grade whose subjects currently fill mSubject.
     */
    private int subIndex;

    /**
     * Course types from the courseType reply; tab i of tabCourse was added from courseAll.get(i),
     * so the tab listener reads the name by position.
     */
    public List<GourseBean> courseAll = new ArrayList<>();

    /**
     * -1 means "no filter"; getLessonInfo sends an empty string for it.
     */
    private int gradeId = -1, subjectId = -1;//年级Id，科目Id
    private String mGradeName;
    private String mSubjectName;
    /**
     * Sent as the "type" query parameter and passed on to the chapter and detail screens; the
     * popup's reset restores this same default.
     */
    private String typeName = "基础知识";//课程类型名
    private Unbinder unbinder;
    /**
     * Static, so the last grade list received stays reachable beyond this instance; each grade
     * reply replaces it.
     */
    public static ArrayList<GradeAll> gradeAll = new ArrayList<>();
    /**
     * Page number for the lesson query, starting at 1.
     */
    private int mPage = 1;
    /**
     * mGrade is a flat list of every grade across all groups, in the same order as subs; mSubject
     * holds the subject list shown in the popup, refilled from subs; mType has one entry per
     * course-type tab.
     */
    private List<SelectGradeBean> mGrade = new ArrayList<>(), mSubject = new ArrayList<>(), mType = new ArrayList<>();
    /**
     * Backs tabLayout: tab i was built from mSubjects.get(i), and the subject tab listener depends
     * on that match.
     */
    private List<SubjectBean> mSubjects = new ArrayList<>();//接口返回的科目
    /**
     * Grouped grades shown by mAdapterGrade in the grade popup, indexed by EventGrade's
     * fatherIndex and childIndex.
     */
    private List<GradeAll> mGradeBeans = new ArrayList<>();
    /**
     * One subject list per grade, flattened in group order, so subs.get(k) belongs to
     * mGrade.get(k); for example, groups of 3 and 2 grades give 5 lists, and the second grade of
     * the second group is at index 4.
     */
    private List<List<SelectGradeBean>> subs = new ArrayList<>();

    @Override
    protected void initMain() {
        // Binding must come first, because init and initListener use the bound views.
        unbinder = ButterKnife.bind(this, _rootView);
        init();
        // The banner, course-type and grade requests run independently; only the grade reply
        // starts the first lesson load.
        getBanner();
        initListener();
        getAllSubject();
        getSelectSubject();
        getCourseType();
    }

    private void initListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        // Handles a grade picked in the grade popup: it clears the selected flag in every group,
        // marks the picked grade, and stores its id in gradeId.
        addAction(2000, (EventGrade arg) -> {
            tvType.setText(arg.grade);
            for (GradeAll gradeAll : mGradeBeans) {
                for (GradeBean gradeBean : gradeAll.getGrade()) {
                    gradeBean.setSelected(false);
                }
            }
            // fatherIndex picks the group in mGradeBeans, and childIndex picks the grade within
            // that group.
            mGradeBeans.get(arg.fatherIndex).getGrade().get(arg.childIndex).setSelected(true);
            gradeId = mGradeBeans.get(arg.fatherIndex).getGrade().get(arg.childIndex).getId();
            mAdapterGrade.notifyDataSetChanged();
            // After 200 ms the popup is dismissed and the subject tabs are rebuilt for the new
            // grade; rebuilding them selects a tab, and that selection reloads the lessons.
            tvType.postDelayed(() -> {
                mPopGrades.dissmiss();
                getSubject(gradeId);//get该年级对应的科目
            }, 200);
        });
        //一级科目
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Also fires when tabs are rebuilt, because TabLayout selects the first tab added
                // to an empty row; so every setTabLayout call with subjects overwrites subjectId
                // and starts a query.
                subjectId = mSubjects.get(tab.getPosition()).getId();//用科目Id来筛选
                mPage = 1;
                getLessonInfo(true, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //课程分类
        tabCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPage = 1;
                // Like the subject row, this fires for the auto-selected first tab whenever
                // tabCourse is rebuilt, so typeName briefly becomes the first type's name.
                typeName = courseAll.get(tab.getPosition()).getName();
                getLessonInfo(true, null);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void init() {
        // Sizes the status-bar spacer view to the device's status bar height.
        KApp.setStatusBarHeightLinear(mStatusBar);
        // Scrollable mode lets more tabs than fit the width scroll sideways instead of being
        // squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabCourse.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The adapter shares the mGradeBeans list, so addAll into that list plus a notify is
        // enough to update the grade popup.
        mAdapterGrade = new AdapterGrade(_baseActivity, mGradeBeans, "home");
        // Tapping a lesson row opens its chapter list, passing the lesson id, its name and the
        // current typeName.
        mAdapterLessonHome = new AdapterLessonHome(_baseActivity, position -> {//课程
            Intent intent = new Intent(_baseActivity, ActLessonChapter.class);//这是章节列表
            intent.putExtra("id", mAdapterLessonHome.getItem(position).getId());
            intent.putExtra("fname", mAdapterLessonHome.getItem(position).getName());
            intent.putExtra("type", typeName);
            _baseActivity.startActivity(new Intent(intent));
        });
        // The start button on a row opens the lesson detail instead, also passing the lesson's
        // courseType and its bought flag.
        mAdapterLessonHome.setOnStartListener(new AdapterLessonHome.OnclickListenerStart() {
            @Override
            public void start(int i) {
                Intent intent = new Intent(_baseActivity, ActLessonDetailA.class);//这个是课程详情
                intent.putExtra("id", mAdapterLessonHome.getItem(i).getId());
                intent.putExtra("type", typeName);
                intent.putExtra("courseType", mAdapterLessonHome.getItem(i).getCourseType());
                intent.putExtra("is_buy", mAdapterLessonHome.getItem(i).getBuyed());
                _baseActivity.startActivity(new Intent(intent));
            }
        });
        rvLesson.setAdapter(mAdapterLessonHome);
    }

    /**
     * 查询课程类型
     */
    private void getCourseType() {
        // POST with no body parameters; on code 0 the reply rebuilds the course-type tabs and adds
        // matching entries to mType.
        OkHttpUtils.post()
                .url("http://www.lessons.example/app/course/courseType.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---查询课程类型", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---查询课程类型", response);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // Reads data.type from the reply as a list of GourseBean and
                                // replaces courseAll with it.
                                courseAll = new Gson().fromJson(jsonObject.getJSONObject("data").getJSONArray("type").toString(), new TypeToken<List<GourseBean>>() {
                                }.getType());
                                // typeName is copied first because adding the first tab
                                // auto-selects it, and the tab listener then overwrites typeName;
                                // the loop compares against the saved value instead.
                                String defaultType = typeName;
                                tabCourse.removeAllTabs();
                                for (int i = 0; i < courseAll.size(); i++) {
                                    SelectGradeBean selectGradeBean = new SelectGradeBean();
                                    selectGradeBean.setName(courseAll.get(i).getName());//把课程名称放到实体里
                                    selectGradeBean.setId(Integer.parseInt(courseAll.get(i).getId()));
                                    tabCourse.addTab(tabCourse.newTab().setText(courseAll.get(i).getName()));
                                    //强调默认选中基础知识
                                    if (defaultType.equals(courseAll.get(i).getName())) {
                                        // Selecting the default tab makes the listener set
                                        // typeName back to the default and start a lesson query.
                                        tabCourse.selectTab(tabCourse.getTabAt(i));
                                        selectGradeBean.setSelected(true);
                                    } else {
                                        selectGradeBean.setSelected(false);
                                    }
                                    // Added in tab order, so mType index i matches tab i and the
                                    // popup's type grid.
                                    mType.add(selectGradeBean);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Incremented for each lesson request; a reply is applied only if its captured value is still
     * the latest.
     */
    private int lessonQuery;

    /**
     * 根据科目、分类、年级获取课程
     */
    private void getLessonInfo(boolean isRefresh, String courseName) {
        // Rebuilding the tabs asks twice (the auto-selected first tab, then the chosen one): only the
        // latest query's reply may fill the list, whichever reply comes last.
        final int query = ++lessonQuery;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        params.put("type", typeName);
        params.put("courseName", courseName);
        // The -1 sentinels become empty strings: gradeId 7 is sent as "7", and -1 is sent as "".
        params.put("gradeId", gradeId == -1 ? "" : gradeId + "");
        params.put("subject", subjectId != -1 ? subjectId + "" : "");//subjectId为-1时置空
        params.put("page", mPage);
        params.put("limit", 20);
        if (!TextUtils.isEmpty(courseName)) {
            params.put("courseName", courseName);
        }
        String url = K12HttpUtil.urlDecorate("/app/courses.json?", params);//url组装
        // The request shows the dialog from getDialog() while it runs; the decorated URL carries
        // the filters, and defaultParam supplies the body.
        Post(getDialog(), url, SHttpUtil.defaultParam(), LessonHomeBean.class, new SHttpUtil.IHttpCallBack<LessonHomeBean>() {
            @Override
            public void OnSuccess(String method, ODataPage p, LessonHomeBean bean) {
                Log.e("hm----dataasdas", new Gson().toJson(bean));
                if (query != lessonQuery) {
                    return;
                }
                // A refresh replaces the adapter's rows with the new page, while load-more appends
                // the page to the end.
                if (isRefresh) {
                    mAdapterLessonHome.reset(bean.getList());
                } else {
                    mAdapterLessonHome.addList(bean.getList());
                }
                // A reply from an outdated query returns above without reaching this, so the
                // spinners stay until the latest query ends.
                loadComplete();
            }

            @Override
            public void OnFailure(String error) {
                showToast(error);
                // A failed refresh leaves mPage unchanged, because refresh callers have already
                // set it to 1.
                if (!isRefresh)
                    mPage--;
                loadComplete();
            }
        });
    }


    /**
     * Ends both the refresh and load-more indicators, because callers do not record which gesture
     * started the request.
     */
    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }


    /**
     * 获取所有年级
     */
    private void getAllSubject() {
        // The grade reply is where the default grade and subject are set and the first lesson page
        // is requested.
        Get("/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradeAll.class, new SHttpUtil.IHttpCallBack<GradeAll>() {
            @Override
            public void OnMoreSuccess(String url, ODataPage page, ArrayList<GradeAll> data) {
                // Shares the received list through the static field, and also feeds the grouped
                // grade popup.
                gradeAll = data;
                mGradeBeans.addAll(data);
                mAdapterGrade.notifyDataSetChanged();

                // Flattens all groups into mGrade, in the same group order that getSubject(data)
                // later uses for subs.
                for (int i = 0; i < data.size(); i++) {
                    GradeAll gradeAll = data.get(i);
                    for (int j = 0; j < gradeAll.getGrade().size(); j++) {//先获取到所有年级
                        SelectGradeBean selectGrade = new SelectGradeBean();
                        selectGrade.name = gradeAll.getGrade().get(j).getGradeName();
                        selectGrade.id = gradeAll.getGrade().get(j).getId();
                        mGrade.add(selectGrade);
                    }
                    // Runs after the first group's grades have been added, so mGrade.get(0) is the
                    // very first grade; it becomes the default, which requires the first group to
                    // contain at least one grade.
                    if (i == 0) {
                        gradeId = mGrade.get(0).id;
                        mGradeName = mGrade.get(0).name;
                        mGrade.get(0).selected = true;
                        tvType.setText(mGradeName);//默认显示第一个年级
                    }
                }
                // Builds subs and sets subjectId and mSubjectName to the first subject of the
                // first grade.
                getSubject(data);
                // The filter popup is built only now, because its adapters read mGrade, mSubject
                // and mType.
                filter();
                // The initial subject tabs come from the subjects nested in the first grade of the
                // reply, not from the per-grade subject request.
                mSubjects.addAll(data.get(0).getGrade().get(0).getSubject());
                // Selecting a tab here already starts a query, and the next line starts another;
                // the lessonQuery check keeps only the later reply.
                setTabLayout();
                getLessonInfo(true, null);//根据科目、分类获取课程
            }

            @Override
            public void OnFailure(String error) {
            }
        });
    }

    /**
     * Rebuilds the subject tabs from mSubjects; with an empty list it only clears them.
     */
    private void setTabLayout() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < mSubjects.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mSubjects.get(i).getName()));
            // Adding the first tab auto-selects it, and the listener sets subjectId to that first
            // subject, so this pass compares against the overwritten id.
            if (subjectId == mSubjects.get(i).getId()) {
                tabLayout.selectTab(tabLayout.getTabAt(i));//TabLayout切换
            }
        }

        // The second pass matches by mSubjectName, which the tab listener does not change; for
        // example, if the new grade also has a subject with that name, its tab is reselected and
        // subjectId becomes this grade's id for it.
        for (int i = 0; i < mSubjects.size(); i++) {
            if (mSubjects.get(i).getName().equals(mSubjectName)) {
                tabLayout.selectTab(tabLayout.getTabAt(i));//TabLayout切换
            }
        }

    }

    /**
     * 获取所有科目
     */
    private void getSubject(ArrayList<GradeAll> data) {
        for (int i = 0; i < data.size(); i++) {
            GradeAll gradeAll = data.get(i);
            for (int j = 0; j < gradeAll.getGrade().size(); j++) {//年级
                GradeBean bean = gradeAll.getGrade().get(j);//GradeBean里面有科目
                List<SelectGradeBean> sub = new ArrayList<>();
                for (int k = 0; k < bean.getSubject().size(); k++) {
                    SelectGradeBean item = new SelectGradeBean();
                    item.name = bean.getSubject().get(k).getName();
                    item.id = bean.getSubject().get(k).getId();
                    sub.add(item);
                }

                if (i == 0 && j == 0) {
                    sub.get(0).selected = true;//一级科目
                    mSubjectName = sub.get(0).name;
                    subjectId = sub.get(0).id;
                }
                subs.add(sub);
            }
        }
        // The popup starts on the first grade's subjects, matching the initial subIndex of 0.
        mSubject.addAll(subs.get(0));
    }


    /**
     * 查询科目分类
     *
     */
    private void getSubject(int gradeId) {
        // Puts the id into the query, for example gradeId 12 gives
        // "...queryAllSubject.json?gradeId=12", and -1 after a reset gives "gradeId=-1".
        String url = MTool.formatStr("/app/queryAllSubject.json?gradeId=%d", gradeId);

        mSubjects.clear();
        // Clearing first keeps the previous grade's subjects off screen while the request is
        // pending.
        setTabLayout();//清空tabLayout
        Get(url, SHttpUtil.defaultParam(), SubjectBean.class, new SHttpUtil.IHttpCallBack<SubjectBean>() {
            @Override
            public void OnMoreSuccess(String url, ODataPage page, ArrayList<SubjectBean> data) {
                mSubjects.clear();
                mSubjects.addAll(data);
                setTabLayout();
            }

            @Override
            public void OnFailure(String error) {
                mSubjects.clear();
                setTabLayout();//清空tabLayout
            }
        });

    }

    /**
     * The search field and the search button both open the search screen.
     */
    @OnClick({R.id.layoutType, R.id.tvType, R.id.layoutFilter, R.id.btn_search,R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.btn_search:
                GO(ActLessonSearch.class);
                break;
            case R.id.layoutFilter:
                // Null until the grade reply has run filter(), so tapping the filter before then
                // does nothing.
                if (mPopGradeSubType != null) {

                    //重置
                    for (SelectGradeBean select : mType) {
                        // Before showing, each grid's flags are rebuilt from the current typeName,
                        // gradeId and subjectId, so the popup reflects the filters actually in
                        // use.
                        if (select.getName().equals(typeName)) {
                            select.setSelected(true);
                            mAdapterGradeSub3.notifyDataSetChanged();
                        } else {
                            select.setSelected(false);
                        }
                    }

                    for (int j = 0; j < mGrade.size(); j++) {
                        SelectGradeBean select = mGrade.get(j);
                        if (select.getId() == gradeId) {
                            select.setSelected(true);
                            mAdapterGradeSub.notifyDataSetChanged();
                            // If gradeId matches no grade, for example -1 after a reset, subIndex
                            // keeps its previous value, and that grade's subjects are shown.
                            subIndex = j;
                        } else {
                            select.setSelected(false);
                        }
                    }


                    for (SelectGradeBean select : mSubject) {
                        select.selected = false;
                    }
                    mSubject.clear();
                    mSubject.addAll(subs.get(subIndex));

                    mAdapterGradeSub2.notifyDataSetChanged();
                    for (SelectGradeBean selectGradeBean : mSubject) {
                        if (selectGradeBean.getId() == subjectId) {
                            selectGradeBean.setSelected(true);
                            mAdapterGradeSub2.notifyDataSetChanged();
                        } else {
                            selectGradeBean.setSelected(false);
                        }
                    }
                    // Shown at the right edge, anchored on mView.
                    mPopGradeSubType.showAtLocation(mView, Gravity.RIGHT, 0, 0);
                }
                break;
            case R.id.layoutType:
            case R.id.tvType:
                showGradePop();//弹出年级选择
                break;
        }
    }

    /**
     * Builds the filter popup only once, because grades can load only once per view.
     */
    private void filter() {
        if (mPopGradeSubType == null) {
            mView = LayoutInflater.from(_baseActivity).inflate(R.layout.pop_grade_sub, null);
            // Runs after inflation because it looks up the grids and buttons inside mView; its
            // lambdas use mPopGradeSubType only when clicked, after the popup is assigned below.
            handleOnClick();
            mPopGradeSubType = new CustomPopWindow.PopupWindowBuilder(_baseActivity)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(mView)
                    .create();
        }
    }

    private void handleOnClick() {
        RecyclerView rv = mView.findViewById(R.id.rv1);
        RecyclerView rvSub = mView.findViewById(R.id.rv2);
        RecyclerView rvType = mView.findViewById(R.id.rv3);
        View viewNull = mView.findViewById(R.id.view_null);
        TextView tvReset = mView.findViewById(R.id.tv_reset);
        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        // Tapping the blank area of the popup closes it without applying anything.
        viewNull.setOnClickListener(v -> mPopGradeSubType.dissmiss());
        // Reset clears every flag, drops the grade and subject filters to -1, and restores the
        // default type before reloading subjects and lessons.
        tvReset.setOnClickListener(v -> {
            for (int i = 0; i < mType.size(); i++) {
                mType.get(i).selected = false;
            }
            for (int i = 0; i < mGrade.size(); i++) {
                mGrade.get(i).selected = false;
            }

            for (int i = 0; i < mSubject.size(); i++) {
                mSubject.get(i).selected = false;
            }
            gradeId = -1;
            subjectId = -1;
            mSubjectName = null;
            typeName = "基础知识";
            // Saved for the same reason as in getCourseType: auto-selecting the first added tab
            // overwrites typeName through the listener.
            String defaultType = typeName;
            tabCourse.removeAllTabs();
            for (int i = 0; i < courseAll.size(); i++) {
                tabCourse.addTab(tabCourse.newTab().setText(courseAll.get(i).getName()));
                //强调默认选中基础知识
                if (defaultType.equals(courseAll.get(i).getName())) {
                    tabCourse.selectTab(tabCourse.getTabAt(i));
                }
            }

            // With no grade chosen, the header shows the placeholder label instead of a grade
            // name.
            tvType.setText("年级");
            mAdapterGradeSub.notifyDataSetChanged();
            mAdapterGradeSub2.notifyDataSetChanged();
            mAdapterGradeSub3.notifyDataSetChanged();
            mPopGradeSubType.dissmiss();
            getSubject(gradeId);//get该年级对应的科目
            getLessonInfo(true, null);
        });
        // The grid click handlers below have already written gradeId, subjectId, mSubjectName and
        // typeName, so confirm only syncs the header and the type tab, then reloads.
        tvConfirm.setOnClickListener(v -> {
            tvType.setText(mGradeName);
            mPopGradeSubType.dissmiss();
            // Selects the type tab whose text equals typeName; selecting it fires the type
            // listener only if it was not already selected.
            for (int i = 0; i < tabCourse.getTabCount(); i++) {
                if (tabCourse.getTabAt(i).getText().toString().equals(typeName)) {
                    tabCourse.selectTab(tabCourse.getTabAt(i));
                }
            }

            // The subject tabs are rebuilt for the chosen grade, and setTabLayout's name pass then
            // selects the subject picked in the popup.
            getSubject(gradeId);
            LogUtil.e("grade:" + mGradeName + ",gradeId:" + gradeId + ",subjectId:" + subjectId + ",typeId:");
            getLessonInfo(true, null);
            Log.e("hm---subjectId", subjectId + "FF");
        });

        // Each of the three popup grids lays out three items per row.
        rv.setLayoutManager(new GridLayoutManager(_baseActivity, 3));
        rvSub.setLayoutManager(new GridLayoutManager(_baseActivity, 3));
        rvType.setLayoutManager(new GridLayoutManager(_baseActivity, 3));
        // A grade pick marks one grade, stores its id and name, and swaps mSubject to
        // subs.get(position); this works because mGrade and subs share indices.
        mAdapterGradeSub = new AdapterGradeSub(_baseActivity, mGrade, position -> {
            for (int i = 0; i < mGrade.size(); i++) {
                mGrade.get(i).selected = false;
            }
            mGrade.get(position).selected = true;
            gradeId = mGrade.get(position).id;
            mGradeName = mGrade.get(position).name;
            mAdapterGradeSub.notifyDataSetChanged();

            for (SelectGradeBean select : mSubject) {
                select.selected = false;
            }

            mSubject.clear();
            subIndex = position;
            mSubject.addAll(subs.get(position));
            mAdapterGradeSub2.notifyDataSetChanged();
        });
        // A subject pick marks one subject and stores its name and id; the name is what
        // setTabLayout later matches on.
        mAdapterGradeSub2 = new AdapterGradeSub(_baseActivity, mSubject, position -> {
            for (int i = 0; i < mSubject.size(); i++) {
                mSubject.get(i).selected = false;
            }
            mSubjectName = mSubject.get(position).name;
            mSubject.get(position).selected = true;
            subjectId = mSubject.get(position).id;
            mAdapterGradeSub2.notifyDataSetChanged();
        });
        // A type pick marks one type and stores its name as typeName; confirm then selects the
        // matching tab.
        mAdapterGradeSub3 = new AdapterGradeSub(_baseActivity, mType, position -> {
            for (int i = 0; i < mType.size(); i++) {
                mType.get(i).selected = false;
            }
            mType.get(position).selected = true;
            typeName = mType.get(position).name;
            mAdapterGradeSub3.notifyDataSetChanged();
        });

        rv.setAdapter(mAdapterGradeSub);
        rvSub.setAdapter(mAdapterGradeSub2);
        rvType.setAdapter(mAdapterGradeSub3);

        // Nested scrolling is turned off on the grids, so they do not pass nested scroll events to
        // an enclosing scrolling parent.
        rv.setNestedScrollingEnabled(false);
        rvSub.setNestedScrollingEnabled(false);
        rvType.setNestedScrollingEnabled(false);
    }

    /**
     * Grade popup, built once as a full-screen window with the background dimmed to 0.8 alpha; the
     * grade pick itself arrives through the EventGrade handler registered in initListener.
     */
    private void showGradePop() {
        if (mPopGrades == null) {
            mView = LayoutInflater.from(_baseActivity).inflate(R.layout.pop_grade_home, null);
            RecyclerView rv = mView.findViewById(R.id.rv1);
            View viewNull = mView.findViewById(R.id.view_empty);
            viewNull.setOnClickListener(v -> mPopGrades.dissmiss());
            rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
            rv.setAdapter(mAdapterGrade);
            mPopGrades = new CustomPopWindow.PopupWindowBuilder(_baseActivity)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setView(mView).enableBackgroundDark(true).setBgDarkAlpha(0.8f)
                    .create();
        }
        // Shown from the bottom on every call, reusing the popup built on the first call.
        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected int setupLayoutRes() {
        // Layout that BaseFragment inflates for this fragment.
        return R.layout.frag_lesson_new;
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is advanced before the request and is rolled back on failure, so a failed page
        // is asked for again on the next load-more.
        mPage++;
        getLessonInfo(false, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1 and replaces the list.
        mPage = 1;
        getLessonInfo(true, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the ButterKnife bindings made in initMain, once the view has been destroyed.
        unbinder.unbind();
    }


    /**
     * 轮播图
     */
    private void getBanner() {
        // Requests the banner list and parses the whole response into BannerBean; a non-zero code
        // shows the server's message as a toast instead.
        OkHttpUtils.get()
                .url("http://www.lessons.example/app/ads/list.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---选课banner", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---选课banner", response);
                        BannerBean bannerBean = new Gson().fromJson(response, BannerBean.class);
                        if (bannerBean.getCode() == 0) {
                            // Builds a new banner adapter from the returned list and installs it
                            // on the banner.
                            adapter = new ImageAdapter(getActivity(), bannerBean.getData().getList());
                            banner.setAdapter(adapter);

                        } else {
                            showToast(bannerBean.getMessage());
                        }
                    }
                });
    }

    private void getSelectSubject() {

    }


}
