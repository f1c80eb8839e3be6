/*
 * Shows a student's profile screen with a header (avatar, name, follow count, study days and
 * hours), a list of learning records and a province.city.area address line. initMain runs the
 * setup in order: it registers with ActMgr, binds views, sizes the status bar, and fills the
 * header from the cached KApp.mInfoBean. It then splits the user's area string into three ids and
 * starts two asynchronous POST requests. The record request appends results to mList and hands
 * them to AdapterLearnRecord. The city request walks the returned region tree and turns the three
 * ids stored by init into names. onDestroy removes the ActMgr registration made at setup.
 */
package com.torlenex.k12study.mine.student;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterLearnRecord;
import com.torlenex.k12study.beans.AreaBean;
import com.torlenex.k12study.beans.CityBean;
import com.torlenex.k12study.beans.ProvinceBean;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.mine.bean.CollectBean;
import com.torlenex.k12study.mine.course.CourseActivity;
import com.torlenex.k12study.utils.ActMgr;
import com.torlenex.k12study.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordafen.lib.base.BaseActB;
import com.dordafen.lib.utils.GlideUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.dordafen.lib.widget.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActStudentInfo extends BaseActB {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.group_follow)
    Group groupFollow;
    @BindView(R.id.group_fans)
    Group groupFans;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    @BindView(R.id.fens_ll)
    LinearLayout fensLl;

    /**
     * Created once in init; the record callback resets it with the whole accumulated mList each
     * time.
     */
    private AdapterLearnRecord mAdapter;

    @Override
    public int setViewRes() {
        return R.layout.act_student_info;
    }

    @OnClick({R.id.more})
    void goHistory(){
        GO(CourseActivity.class);
    }
    /**
     * Collects learning records across responses; nothing in this class clears it, so each
     * response adds to what earlier ones brought.
     */
    private List<CollectBean.DataList> mList = new ArrayList<>();

    /**
     * Region ids taken by position from the user's comma-separated area string in init. They keep
     * their initial values when the user or the area is null. getAllCity compares them against
     * region ids to pick display names.
     */
    private String provinceId="";
    private String cityId="";
    private String areaId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void initMain() {
        // Registers the activity with ActMgr; onDestroy removes it again.
        ActMgr.getInstance().addActivity(this);
        ButterKnife.bind(this);
        KApp.setStatusBarHeightLinear(statusBar);
        // init must run before getAllCity because it fills provinceId, cityId and areaId, which
        // the city response reads. Both requests are asynchronous, so their callbacks can arrive
        // in either order.
        init();
        loadData();
        getAllCity();
    }
    private void init() {
        // Reads the cached user; the adapter and layout manager are set up before the null check,
        // so the record list still works when there is no user.
        UserInfoBean.UserBean user = KApp.mInfoBean.getUser();
        Log.e("hm---user", new Gson().toJson(user));
        mAdapter = new AdapterLearnRecord(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        if (user==null){
            return;
        }
        GlideUtil.load(this,user.getImage(),ivHead);
        tvName.setText(StringUtil.getString(user.getUsername()));
        tvFollow.setText(StringUtil.getString(KApp.mInfoBean.getFollowCount()));
        // The day and hour counts get a unit suffix appended before StringUtil formats them.
        tvDays.setText(StringUtil.getString(KApp.mInfoBean.getDayCount() + "天"));
        tvTimes.setText(StringUtil.getString(KApp.mInfoBean.getTimeCount() + "小时"));
        if (user.getArea()!=null){
            // Positions map to levels. For "11,1101", provinceId becomes 11 and cityId becomes
            // 1101, and areaId keeps its value. Any parts after the third are ignored.
            String[] split = user.getArea().split(",");
            if (split.length>0){
                provinceId=split[0];
            }
            if (split.length>1){
                cityId=split[1];
            }
            if (split.length>2){
                areaId=split[2];
            }
        }

    }


    @OnClick({R.id.back, R.id.iv_edit, R.id.fens_ll, R.id.group_fans})
    public void onViewClicked(View view) {
        // back closes the screen; iv_edit opens ActStudentInfoEdit through the base class's NEXT
        // helper.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_edit:
                NEXT(new Intent(ActStudentInfo.this, ActStudentInfoEdit.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the ActMgr registration made in initMain.
        ActMgr.getInstance().removeActivity(this);
    }
    /**
     * Paging values sent with the record request; nothing in this class changes them, so the
     * request always asks for page 1 with 15 rows.
     */
    int page = 1;
    int limit = 15;
    //请求学习记录
    private void  loadData(){
        // Posts the user id, the paging values and empty filter fields; the response body is
        // parsed with Gson into CollectBean.
        OkHttpUtils.post()
                .url("http://www.study-app.example/app/myCourseRecordAll.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("datetime", "")
                .addParams("stage", "")
                .addParams("subjectId", "")
                .addParams("gradeId", "")
                .addParams("keyword", "")
                .addParams("free", "")
                .addParams("type", "")
                .addParams("page", page + "")
                .addParams("limit", limit + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the list and tvHistory keep their current
                        // state.
                        Log.e("hm-----我的课程", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm-----我的课程", response);
                        CollectBean courseBean = new Gson().fromJson(response, CollectBean.class);
                        // Each nested level is null-checked, so a response without data or list
                        // leaves the screen untouched.
                        if (courseBean != null && courseBean.getData()!=null&&courseBean.getData().getList()!=null){
                            mList.addAll(courseBean.getData().getList());
                            // tvHistory shows once at least one record has been collected and is
                            // hidden while the list is empty.
                            if (mList==null||mList.size()==0){
                                tvHistory.setVisibility(View.GONE);
                            }else {
                                tvHistory.setVisibility(View.VISIBLE);
                            }
                            // reset receives the full accumulated list, not only the records from
                            // this response.
                            mAdapter.reset(mList);
                        }
                    }
                });
    }


    private void getAllCity() {
        // Fetches the full region tree with no parameters, then resolves the stored ids to names.
        OkHttpUtils.post()
                .url("http://www.study-app.example/app/city.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---地区", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---地区", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // optInt yields 0 when code is absent, so a body without code goes
                            // down the success branch.
                            int code = object.optInt("code");
                            if (code==0){
                                // Expects data.city to be an array of provinces, each with child
                                // cities that have child areas. getJSONObject and getJSONArray
                                // throw JSONException when a key is missing, and the catch below
                                // logs that.
                                JSONArray city = object.getJSONObject("data").getJSONArray("city");
                                List<ProvinceBean> listProvince = new Gson().fromJson(city.toString(), new TypeToken<List<ProvinceBean>>() {
                                }.getType());
                                String provinceName = "";
                                String cityName = "";
                                String areaName = "";
                                // Visits every province, city and area and keeps the name whose id
                                // equals the stored id at that level. Levels are matched
                                // independently, so the city id is checked against the cities of
                                // every province.
                                for (int i=0;i<listProvince.size();i++){
                                    ProvinceBean provinceBean = listProvince.get(i);
                                    if (provinceId.equals(provinceBean.getId())){
                                        provinceName=provinceBean.getName();
                                    }
                                    List<CityBean> listCity = provinceBean.getChild();
                                    List<String> cityList = new ArrayList<>();
                                    for (int j=0;j<listCity.size();j++){
                                        CityBean cityBean = listCity.get(j);
                                        if (cityId.equals(cityBean.getId())){
                                            cityName=cityBean.getName();
                                        }
                                        cityList.add(cityBean.getName());
                                        List<AreaBean> listAreas = cityBean.getChild();
                                        List<String> areasList = new ArrayList<>();
                                        for (int k=0;k<listAreas.size();k++){
                                            AreaBean areaBean =listAreas.get(k);
                                            if (areaId.equals(areaBean.getId())){
                                                areaName=areaBean.getName();
                                            }
                                            areasList.add(areaBean.getName());
                                        }
                                    }
                                }
                                // Joins the three names with dots: province X, city Y and area Z
                                // give "X.Y.Z". A level with no match leaves its slot empty
                                // between the dots.
                                tvAddress.setText(provinceName+"."+cityName+"."+areaName);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
