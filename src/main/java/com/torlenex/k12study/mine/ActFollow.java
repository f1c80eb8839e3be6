/*
 * Shows a paged, pull-to-refresh list of followed users, filtered by a search name, a grade, a
 * subject and an area, and lets the user cancel a follow from any row. initMain binds the views,
 * wires the adapters and listeners, then starts three independent requests: the province/city/area
 * tree, the grade and subject catalogue, and the first page of results. The three filter pickers
 * write into shared fields (gradeId, subjectId, areaId, mSubjects), and every selection goes
 * through shuaXin, which resets mPage to 1 before reloading. Refresh and load-more move mPage the
 * same way, getData reads it on every call, and results either replace or extend the adapter list.
 */
package com.torlenex.k12study.mine;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.AreaBean;
import com.torlenex.k12study.beans.CityBean;
import com.torlenex.k12study.beans.FollowBean;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.ProvinceBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.event.EventGrade;
import com.torlenex.k12study.lessons.AdapterGrade;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class describe 我的关注
 */
public class ActFollow extends ActBaseEd implements OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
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
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * 地区选择
     */
    private String province = "", city = "", area = "";
    /**
     * Ids start as empty strings, so until an area is picked getData sends an empty "area" and the
     * id comparisons in getAllCity match nothing.
     */
    private String provinceId = "", cityId = "", areaId = "";
    //省
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    private List<String> provinceList = new ArrayList<>();
    //市
    private ArrayList<List<String>> areasList = new ArrayList<>();
    /**
     * citiesList holds one list of city names per province index; areasList is rebuilt for each
     * province and stored in areasListsList, giving the three parallel levels that the city picker
     * indexes with options1, options2 and options3.
     */
    private ArrayList<List<String>> citiesList = new ArrayList<>();
    // 省市区列表
    private ArrayList<List<List<String>>> areasListsList = new ArrayList<>();
    /**
     * 年级pop
     */
    private CustomPopWindow mPopGrades;
    private View mView;
    private AdapterGrade mAdapterGrade;
    private List<GradeAll> mGradeBeans = new ArrayList<>();
    private List<SelectGradeBean> mGrade = new ArrayList<>();
    private List<List<SelectGradeBean>> subs = new ArrayList<>();
    private List<SelectGradeBean> mSubject = new ArrayList<>();
    /**
     * -1 means no grade is chosen; getData sends an empty string in that case.
     */
    private int gradeId = -1;
    /**
     * Static, so the last loaded grade catalogue stays reachable from other classes as
     * ActFollow.gradeAll.
     */
    public static ArrayList<GradeAll> gradeAll = new ArrayList<>();
    /**
     * 科目选择
     */
    private List<SubjectBean> mSubjects = new ArrayList<>();
    /**
     * Picker position that is passed back as the initial selection when the subject picker
     * reopens; a grade change does not reset it.
     */
    private int subjectIndex = 0;
    /**
     * 选择的ID
     */
    private int stageId = -1, subjectId = -1;
    /**
     * 查询类型
     */
    private int type = 2;
    /**
     * 分页
     */
    private int mPage = 1;
    /**
     * Owns the followed-user rows; getData resets or appends them and changeFollow removes them.
     */
    private AdapterFollow mAdapter;
    private String name;
    private String[] userAreaIds;

    @Override
    public int setViewRes() {
        return R.layout.act_follow;
    }

    @Override
    public void initMain() {
        // Must run first, because every @BindView field is null until binding and the editor
        // listener below uses etName.
        ButterKnife.bind(this);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query from page 1 and is
                // consumed; other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    mPage = 1;
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        // Falls back to 1 when the intent carries no "type" extra, replacing the field's initial
        // 2.
        type = getIntent().getIntExtra("type", 1);
        mAdapter = new AdapterFollow(this, new AdapterFollow.Listener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onFollow(int position) {
            }
        });
        // The adapter's refund callback supplies the sourceId and row position that changeFollow
        // needs to cancel and remove the row.
        mAdapter.setOnClickCallBack(new AdapterFollow.OnClickCallBack() {
            @Override
            public void refund(int id, int position) {
                changeFollow(id,  position);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // The grade adapter holds mGradeBeans by reference, so getAllSubject can fill it later
        // with addAll and notifyDataSetChanged without creating a new adapter.
        mAdapterGrade = new AdapterGrade(this, mGradeBeans, "follow");
        initListener();
        // The three requests run independently; a picker opened before its data arrives shows
        // empty lists.
        getAllCity();
        //科目
        getAllSubject();
        //请求数据
        getData(true);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void initListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        // Action 2010 carries an EventGrade whose fatherIndex selects a group in mGradeBeans and
        // whose childIndex selects a grade within that group.
        addAction(2010, o -> {
            EventGrade grade = (EventGrade) o;
            tvGrade.setText(grade.grade);
            // Every selected flag is cleared first, so only one grade across all groups stays
            // highlighted.
            for (GradeAll msg : mGradeBeans) {
                for (GradeBean b : msg.getGrade()) {
                    b.setSelected(false);
                }
            }
            mGradeBeans.get(grade.fatherIndex).getGrade().get(grade.childIndex).setSelected(true);
            // For example, fatherIndex 1 and childIndex 2 select the third grade of the second
            // group and take its id.
            gradeId = mGradeBeans.get(grade.fatherIndex).getGrade().get(grade.childIndex).getId();
            mAdapterGrade.notifyDataSetChanged();
            // Closing is delayed by 200 ms, so the new highlight is visible before the popup
            // disappears.
            tvGrade.postDelayed(() -> {
                mPopGrades.dissmiss();
                // Subjects depend on the grade, so the subject list is replaced with the new
                // grade's subjects, the subject filter returns to -1, and the list reloads from
                // page 1.
                mSubjects.clear();
                tvSub.setText("科目");
                subjectId = -1;
                mSubjects.addAll(mGradeBeans.get(grade.fatherIndex).getGrade().get(grade.childIndex).getSubject());
                shuaXin(true);
            }, 200);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.layout_sub, R.id.layout_city, R.id.layout_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //科目
            case R.id.layout_sub:
                showSubjectPop();
                break;
            //地区
            case R.id.layout_city:
                showAreaPop();
                break;
            //年级
            case R.id.layout_grade:
                showGradePop();
                break;
            default:
        }
    }

    /**
     * 请求数据
     */
    private void getData(boolean refresh) {
        // The search text is read on every call, so refresh and load-more keep using whatever is
        // currently typed.
        name = etName.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", KApp.getUserInfo().getId());
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // The -1 sentinels become empty strings, so the key is still sent but carries no filter
        // value.
        params.put("gradeId", gradeId == -1 ? "" : gradeId);
        params.put("subjectId", subjectId == -1 ? "" : subjectId);
        params.put("area", areaId);
        params.put("type", type);
        params.put("page", mPage);
        params.put("limit", 15);
        // The query parameters travel in the URL built by urlDecorate; the request body only
        // carries the default parameters.
        String url = K12HttpUtil.urlDecorate( "/app/userFollowUsers.json",params);
        Post(getDialog(), url, SHttpUtil.defaultParam(), FollowBean.class, new SHttpUtil.IHttpCallBack<FollowBean>() {
            @Override
            public void OnSuccess(String code, ODataPage pageData, FollowBean data) {
                // A refresh replaces the rows; a load-more appends the new page.
                if (refresh) {
                    mAdapter.reset(data.getList());
                } else {
                    mAdapter.addList(data.getList());
                }
                // Both outcomes end the header and footer animations.
                loadComplete();
            }

            @Override
            public void OnFailure(String s) {
                showToast(s);
                // A failed load-more rolls the counter back; for example, if page 3 fails, mPage
                // returns to 2, so the next load-more asks for page 3 again.
                if (!refresh)
                    mPage--;
                loadComplete();
            }
        });
    }

    /**
     * 取消关注
     *
     * @param id       sourceId
     * @param position 位置
     */
    private void changeFollow(int id, int position) {

        Map<String,Object> map = new HashMap<>();
        map.put("userId",KApp.getUserInfo().getId());
        map.put("sourceId",id+"");
        String url = K12HttpUtil.urlDecorate("/app/cancelFollow.json?",map);
        Post(getDialog(), url, SHttpUtil.defaultParam(),new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String msg, ODataPage pageData, Object data) {
                Log.e("hm---data",new Gson().toJson(data));
                showToast("取消成功");
                // The size check covers a list that shrank between the tap and the response; on
                // success the row is removed locally, with no refetch.
                if (mAdapter.getList().size() > position) {
                    mAdapter.getList().remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void OnFailure(String s) {
                showToast(s);
            }
        });
    }

    /**
     * 年级科目
     */
    private void getAllSubject() {
        Get("/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradeAll.class, new SHttpUtil.IHttpCallBack<GradeAll>() {
            @Override
            public void OnMoreSuccess(String code, ODataPage pageData, ArrayList<GradeAll> list) {
                // gradeAll points at the received list itself, while mGradeBeans copies its
                // elements into the list the grade adapter already holds.
                gradeAll = list;
                mGradeBeans.addAll(list);
                mAdapterGrade.notifyDataSetChanged();
                // 获得年级数据
                for (int i = 0; i < list.size(); i++) {
                    GradeAll gradeBean = list.get(i);
                    for (int j = 0; j < gradeBean.getGrade().size(); j++) {
                        SelectGradeBean s = new SelectGradeBean();
                        s.name = gradeBean.getGrade().get(j).getGradeName();
                        s.id = gradeBean.getGrade().get(j).getId();
                        mGrade.add(s);
                    }
                }
                getSubject(list);
            }

            @Override
            public void OnFailure(String s) {
            }
        });
    }

    /**
     * Builds subs with one subject list per grade, in the same flattened order as mGrade, so
     * subs.get(i) belongs to mGrade.get(i).
     */
    private void getSubject(ArrayList<GradeAll> list) {
        // 获得年级科目
        for (int i = 0; i < list.size(); i++) {
            GradeAll gradeBean = list.get(i);
            for (int j = 0; j < gradeBean.getGrade().size(); j++) {
                GradeBean gradeBean1 = gradeBean.getGrade().get(j);
                List<SelectGradeBean> subject = new ArrayList<>();
                for (int k = 0; k < gradeBean1.getSubject().size(); k++) {
                    SelectGradeBean s = new SelectGradeBean();
                    s.name = gradeBean1.getSubject().get(k).getName();
                    s.id = gradeBean1.getSubject().get(k).getId();
                    subject.add(s);
                }
                subs.add(subject);
            }
        }
        // Seeds mSubject with the first grade's subjects; an empty catalogue makes subs.get(0)
        // throw.
        mSubject.addAll(subs.get(0));
    }

    /**
     * 获得城市
     */
    private void getAllCity() {
        // Uses OkHttpUtils directly rather than the base class helpers, so no loading dialog is
        // shown, and the raw JSON string is parsed by hand.
        OkHttpUtils.post().url("http://www.study-api.example/app/city.json").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("hm---地区", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("hm---地区", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 is parsed; any other code leaves the picker lists empty, and a
                    // JSONException is only printed.
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject jsonDate = jsonObject.getJSONObject("data");
                        // The TypeToken keeps the generic List<ProvinceBean> type, which Gson
                        // needs to build typed elements.
                        Type type = new TypeToken<List<ProvinceBean>>() {
                        }.getType();
                        List<ProvinceBean> areaBeanList = new Gson().fromJson(jsonDate.getJSONArray("city").toString(), type);
                        provinceBeanList = areaBeanList;
                        for (int i = 0; i < areaBeanList.size(); i++) {
                            ProvinceBean provinceBean = areaBeanList.get(i);
                            // While building the lists, names are resolved for any preset ids;
                            // with the empty defaults nothing matches.
                            if (provinceId.equals(provinceBean.getId())) {
                                province = provinceBean.getName();
                            }
                            provinceList.add(provinceBean.getName());
                            List<CityBean> childBeans = provinceBean.getChild();
                            List<String> childList = new ArrayList<>();
                            // A fresh areasList for each province keeps one province's areas from
                            // piling into the next province's entry.
                            areasList = new ArrayList<>();
                            for (int j = 0; j < childBeans.size(); j++) {
                                CityBean childBean = childBeans.get(j);
                                if (cityId.equals(childBean.getId())) {
                                    city = childBean.getName();
                                }
                                childList.add(childBean.getName());

                                List<AreaBean> lastBeans = childBean.getChild();
                                List<String> last = new ArrayList<>();
                                for (int k = 0; k < lastBeans.size(); k++) {
                                    AreaBean lastBean = lastBeans.get(k);
                                    if (areaId.equals(lastBean.getId())) {
                                        area = lastBean.getName();
                                    }
                                    last.add(lastBean.getName());
                                }
                                areasList.add(last);
                            }
                            citiesList.add(childList);
                            // After the loop, index i of provinceList, citiesList and
                            // areasListsList describes the same province.
                            areasListsList.add(areasList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every filter change calls this with true, so the first page replaces the current rows.
     */
    private void shuaXin(boolean b) {
        mPage = 1;
        getData(b);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request; getData undoes the step if the request fails.
        mPage++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 1;
        getData(true);
    }

    /**
     * Both finish calls are made, since the same callback serves both the refresh and the
     * load-more gesture.
     */
    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * 地区选择
     */
    private void showAreaPop() {
        PickerViewUtils.get().initOptionCityPicker(this, "地区", provinceList, citiesList, areasListsList, new PickerViewUtils.OnOptionsListener() {
            @Override
            public void onSelect(int options1, int options2, int options3) {
                // The picker may have been built before getAllCity returned; with no provinces the
                // selection is ignored.
                if (provinceList.size() == 0) {
                    return;
                }
                province = provinceList.get(options1);
                city = citiesList.get(options1).get(options2);
                area = areasListsList.get(options1).get(options2).get(options3);
                tvCity.setText(area);

                // The picker returns only indexes and names, so the ids are found by matching
                // names back through provinceBeanList, and the first match wins. If no area name
                // matches, areaId keeps its earlier value while tvCity shows the new name, and the
                // reload below uses that old id.
                for (ProvinceBean provinceBean : provinceBeanList) {
                    if (provinceBean.getName().equals(province)) {
                        provinceId = provinceBean.getId();
                        for (CityBean cityBean : provinceBean.getChild()) {
                            if (cityBean.getName().equals(city)) {
                                cityId = cityBean.getId();
                                for (AreaBean areaBean : cityBean.getChild()) {
                                    if (areaBean.getName().equals(area)) {
                                        areaId = areaBean.getId();
                                        shuaXin(true);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                }
                shuaXin(true);
            }
        });
    }

    /**
     * 年级
     */
    private void showGradePop() {
        // The popup is built once and reused; mView is kept as the anchor for showAtLocation.
        if (mPopGrades == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.pop_grade_home, null);
            RecyclerView rv = mView.findViewById(R.id.rv1);
            // Tapping the empty part of the popup closes it.
            mView.findViewById(R.id.view_empty).setOnClickListener(v -> mPopGrades.dissmiss());
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(mAdapterGrade);

            mPopGrades = new CustomPopWindow.PopupWindowBuilder(this)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setView(mView)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.8f)
                    .create();
        }
        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 科目选择
     */
    private void showSubjectPop() {
        // Names are rebuilt from mSubjects on every opening; the list is empty until a grade has
        // been picked.
        List<String> subjectList = new ArrayList<>();
        for (int id = 0; id < mSubjects.size(); id++) {
            subjectList.add(mSubjects.get(id).getName());
        }

        PickerViewUtils.get().initOptionPicker(this, "", subjectList, subjectIndex, position -> {
            // The stored position becomes the initial selection next time, and subjectId comes
            // from mSubjects at the same index.
            subjectIndex = position;
            tvSub.setText(subjectList.get(position));
            subjectId = mSubjects.get(position).getId();
            shuaXin(true);
        });
    }

}
