/*
 * Builds a student's weak-spot analysis screen. It posts the user id and optional grade, subject
 * and date-range filters to a weakness endpoint, then fills a word cloud, a pie chart, a bar chart
 * and two lists from the JSON reply. A separate grade query at creation fills mGrade, a flat list
 * of grade options, and subs, a list of subject lists with the same index per grade. The date
 * pickers and the bottom grade/subject popup change startTimes, endTimes, gradeId and subjectId,
 * and then call reqData again.
 */
package com.torlenex.k12study.pack2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterGradeSub2;
import com.torlenex.k12study.beans.GradeAll;
import com.torlenex.k12study.beans.GradeBean;
import com.torlenex.k12study.beans.SelectGradeBean;
import com.torlenex.k12study.beans.SubjectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.pack2.adapter.ColundAdapter;
import com.torlenex.k12study.pack2.adapter.TuiJianAdapter;
import com.torlenex.k12study.pack2.bean.DuanBanBean;
import com.torlenex.k12study.pack2.view.BarChartManager;
import com.torlenex.k12study.pack2.view.ItemDecorationPowerful;
import com.torlenex.k12study.pack2.view.PieChartManager;
import com.torlenex.k12study.pack2.view.WordGroupView;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.TimeUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Call;

/**
 * Screen views are bound through ButterKnife in initMain; chart views are looked up by id each
 * time data arrives.
 */
public class ShortBoardActivity extends ActBase {

    @BindView(R.id.v_statusBar) View vStatusBar;
    @BindView(R.id.startDate) TextView startDate;
    @BindView(R.id.endDate) TextView endDate;
    @BindView(R.id.rv_tuijian) MRecyclerView rvTuijian;
    @BindView(R.id.rv_colund) MRecyclerView rvColund;
    @BindView(R.id.tvType) TextView tvType;

    private ColundAdapter colundAdapter;
    private TuiJianAdapter mTuiJianAdapter;


    /**
     * Written by onViewClicked just before the picker opens, then read inside the picker callback
     * to choose which date field the picked time fills.
     */
    int timeType = 1;   // 1 开始时间 2结束时间
    String startTimes = "";
    String endTimes = "";
    /**
     * Last picked time, shared by both pickers, so each picker opens on whichever date was chosen
     * most recently; it starts at 0.
     */
    private long startSelect;


    /**
     * tvType and layoutType both open the same grade/subject popup.
     */
    @OnClick({R.id.startDate, R.id.endDate, R.id.tvType, R.id.layoutType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startDate:
                timeType = 1;
                showStartDialog();
                break;
            case R.id.endDate:
                timeType = 2;
                showStartDialog();
                break;
            case R.id.tvType:
            case R.id.layoutType:
                showGradePop();
                break;
        }
    }

    /**
     * The first reqData runs before any filter is chosen, so grade, subject and date are all sent
     * as empty strings.
     */
    @Override
    public void initMain() {
        ButterKnife.bind(this);
        MTool.setStatusBarFullTransparent(getWindow());
        MTool.setStatusBarTextColor(getWindow(), true);
        KApp.setStatusBarHeightConstraint(vStatusBar);
        reqData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMain (run by super.onCreate) has bound the views that init() uses.
        init();
        // Runs after init(), so the grade lists are filled asynchronously and the popup shows
        // whatever has arrived when it is opened.
        getAllSubject();
    }


    /**
     * 获取所有年级和科目
     */
    private void getAllSubject() {
        Get("/app/queryAllGradle.json", SHttpUtil.defaultParam(), GradeAll.class, new SHttpUtil.IHttpCallBack<GradeAll>() {
            @Override
            public void OnMoreSuccess(String apiName, ODataPage odp, ArrayList<GradeAll> list) {
                initData(list);
            }

            @Override
            public void OnFailure(String apiName) {
                // A failure only evaluates the name; mGrade and subs stay empty and the popup
                // shows no choices.
                apiName.toString();
            }
        });
    }

    /**
     * Flattens the grades of every GradeAll group, in order, into mGrade, then builds subs in the
     * same order, so mGrade index i matches subs index i. Entries are appended, so a second call
     * would duplicate them.
     */
    private void initData(ArrayList<GradeAll> data) {
        ArrayList<GradeAll> dadta = new ArrayList<>();
        dadta.addAll(data);
        for (int i = 0; i < dadta.size(); i++) {
            GradeAll gd = dadta.get(i);
            for (int j = 0; j < gd.getGrade().size(); j++) {
                SelectGradeBean g = new SelectGradeBean();
                g.name = gd.getGrade().get(j).getGradeName();
                g.id = gd.getGrade().get(j).getId();
                mGrade.add(g);
            }
        }
        getSubject(dadta);
    }

    /**
     * Adds exactly one subject list per grade, even an empty one, to keep the indexes aligned. For
     * example, groups with 3 and 2 grades give 5 entries in both mGrade and subs.
     */
    private void getSubject(ArrayList<GradeAll> data) {
        for (int i = 0; i < data.size(); i++) {
            GradeAll gd = data.get(i);
            for (int j = 0; j < gd.getGrade().size(); j++) {
                GradeBean gb = gd.getGrade().get(j);
                List<SelectGradeBean> subjects = new ArrayList<>();
                for (int k = 0; k < gb.getSubject().size(); k++) {
                    SelectGradeBean sub = new SelectGradeBean();
                    sub.name = gb.getSubject().get(k).getName();
                    sub.id = gb.getSubject().get(k).getId();
                    subjects.add(sub);
                }
                subs.add(subjects);
            }
        }
    }

    private void init() {
        mTuiJianAdapter = new TuiJianAdapter(this);
        rvTuijian.setAdapter(mTuiJianAdapter);
        rvTuijian.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Adds a 10dp vertical gap between recommendation items.
        rvTuijian.addItemDecoration(new ItemDecorationPowerful(RecyclerView.VERTICAL, 0, AutoSizeUtils.dp2px(this, 10)));

        colundAdapter = new ColundAdapter(this);
        rvColund.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvColund.setAdapter(colundAdapter);

        // Both lists sit inside an outer scrolling layout, so their own nested scrolling is turned
        // off.
        rvTuijian.setNestedScrollingEnabled(false);
        rvColund.setNestedScrollingEnabled(false);
    }

    /**
     * The date filter is sent only when both ends are set, as "start~end". Otherwise an empty
     * string is sent and the request has no date limit.
     */
    private void reqData() {
        String date = "";
        if (!TextUtils.isEmpty(startTimes) && !TextUtils.isEmpty(endTimes)) {
            date = startTimes + "~" + endTimes;
        }
        // A gradeId or subjectId of -1 means nothing is selected and is sent as an empty string.
        OkHttpUtils.post().url("http://www.study.example/app/userStudyWeakness.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("grade", gradeId == -1 ? "" : "" + gradeId)
                .addParams("subject", subjectId == -1 ? "" : subjectId + "")
                .addParams("date", date)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged; the charts and lists keep whatever they showed
                        // before.
                        Log.e("hm---短板分析", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---短板分析", response);
                        Gson gson = new Gson();
                        DuanBanBean duanBanBean = gson.fromJson(response, DuanBanBean.class);
                        // Only code 0 updates the screen; any other code is ignored silently.
                        if (duanBanBean.getCode() == 0) {
                            // The getColuds list feeds both the word cloud and the tag list below.
                            DuanBanBean.DuanBan data = duanBanBean.getData();
                            //云词
                            setCloudWords(data.getColuds());
                            //饼状图
                            setPieChart(data.getWrongTypes());
                            //条状图
                            setBarChart(data.getWrongTimes());
                            //推荐
                            setTuiJian(data.getCourse());
                            //标签
                            setColund(data.getColuds());
                        }
                    }
                });
    }

    /**
     * 选择时间
     */
    private void showStartDialog() {
        // The flag array enables year, month and day only, with no hour, minute or second wheels.
        PickerViewUtils.get().selectTime(this, startSelect, new boolean[]{true, true, true, false, false, false}, time -> {
            String txtTime = TimeUtil.timeYMDFigure(time);
            if (timeType == 1) {
                startTimes = txtTime;
                startDate.setText(txtTime);
            } else {
                endTimes = txtTime;
                endDate.setText(txtTime);
            }
            // Changing one end alone does not re-request; the first request with a date range
            // waits until both ends have a value.
            if (!TextUtils.isEmpty(startTimes) && !TextUtils.isEmpty(endTimes)) {
                reqData();
            }
            startSelect = time;
        });
    }

    /**
     * Each slice takes its ratio and name from one list item. Colours cycle through five fixed
     * values by index modulo 5, so items 0 and 5 share a colour, and item 7 (7 % 5 = 2) gets the
     * third colour.
     */
    private void setPieChart(DuanBanBean.DuanBan.WrongTypesBean wrongTypes) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < wrongTypes.getList().size(); i++) {
            entries.add(new PieEntry(wrongTypes.getList().get(i).getRatio(), wrongTypes.getList().get(i).getName()));
            if (i % 5 == 0) {
                colors.add(Color.parseColor("#3C92FE"));
            } else if (i % 5 == 1) {
                colors.add(Color.parseColor("#8A79FD"));
            } else if (i % 5 == 2) {
                colors.add(Color.parseColor("#E70A09"));
            } else if (i % 5 == 3) {
                colors.add(Color.parseColor("#F7C157"));
            } else {
                colors.add(Color.parseColor("#00bb00"));
            }
        }
        // A new PieChartManager wraps the same chart on every response.
        PieChart pieChart = (PieChart) findViewById(R.id.pieChart);
        PieChartManager pieChartManager = new PieChartManager(pieChart, "");
        pieChart.getLegend().setEnabled(true);//是否显示图例列表
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //显示位置 右上方
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setForm(Legend.LegendForm.DEFAULT); // 设置比例图标样式，默认为方块
        l.setFormSize(9);// 设置图例的大小
        l.setTextSize(9);// 设置每个图例实体中标签的字体大小
        l.setDrawInside(false);// 图例在饼状图是否在图内显示
        l.setXEntrySpace(5f);// 设置图例实体之间延X轴的间距（setOrientation = HORIZONTAL有效）
        l.setYEntrySpace(0f);// 设置图例实体之间延Y轴的间距（setOrientation = VERTICAL 有效）
        l.setYOffset(0f);// 设置比例块Y轴偏移量
        l.setXOffset(0f);// 设置比例块X轴偏移量
        pieChart.setDrawHoleEnabled(false);//空心圆
        pieChart.setCenterTextSize(10f);
        pieChart.setCenterTextColor(Color.parseColor("#ffffff"));
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setDrawRoundedSlices(false); //尖端
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationAngle(0);
        // Slices are shown as percentages of the sum of the ratios, not as the raw ratio values.
        pieChart.setUsePercentValues(true);
        pieChart.setRotationEnabled(false);
        pieChart.setExtraOffsets(0, 0, 0, 0); //设置饼图自身的偏移量
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // entries and colors are built in the same loop, so they have the same length and order.
        pieChartManager.showRingPieChart(entries, colors);
    }

    /**
     * Each call replaces the WordGroupView in cloudWordsParent with a new one for these words.
     */
    private void setCloudWords(List<DuanBanBean.DuanBan.ColudsBean> colundWords) {
        // Created in code and added to cloudWordsParent below. The removeAllViews call drops the
        // view from any earlier response.
        WordGroupView pieView = new WordGroupView(this, null);
        pieView.setBackgroundColor(0);
        pieView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout pieViewLayout = findViewById(R.id.cloudWordsParent);
        pieViewLayout.removeAllViews();
        pieViewLayout.addView(pieView);
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < colundWords.size(); i++) {
            dataList.add(colundWords.get(i).getCourseName());
        }
        // With no words, the new view is added but setWords is not called.
        if (!dataList.isEmpty()) {
            pieView.setWords(dataList);
        }
    }

    // 设置条状图
    private void setBarChart(DuanBanBean.DuanBan.WrongTimesBean wrongTimes) {
        // Bars are placed at x = 0, 1, 2, … by position. Each y value is the count at that
        // position in getTimes().
        BarChart barTimes = findViewById(R.id.barChartTimes);
        BarChartManager barChartManager = new BarChartManager(barTimes);
        List<Float> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        for (int i = 0; i < wrongTimes.getTimes().size(); i++) {
            xValues.add(i + 0f);
            yValues.add(wrongTimes.getTimes().get(i) + 0f);
        }
        barTimes.setBackgroundColor(0);
        barTimes.getLegend().setEnabled(false);
        barTimes.setDescription(null);
        barTimes.setDrawGridBackground(false);
        barTimes.setDrawBorders(false);
        barTimes.setTouchEnabled(true);
        barTimes.setDragEnabled(true);
        barTimes.setDoubleTapToZoomEnabled(true);
        barTimes.setScaleEnabled(false);
        barTimes.setNoDataTextColor(Color.parseColor("#0099E1"));
        barTimes.setNoDataText("没有数据");
        barTimes.getAxisLeft().setDrawGridLines(true);
        barTimes.getAxisLeft().setDrawAxisLine(false);
        barTimes.getXAxis().setDrawAxisLine(false);
        barTimes.getXAxis().setDrawGridLines(false);
        barTimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));
        barTimes.getXAxis().setTextColor(Color.parseColor("#cccccc"));

        // Turns an x position back into its label. Position i uses getDateTime().get(i), so the
        // times and dateTime lists are read as parallel. Positions outside that list get an empty
        // label.
        barTimes.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                // Shows characters 6 through 9 of each dateTime string, so every string must be at
                // least 10 characters long.
                return index < wrongTimes.getDateTime().size() && index >= 0 ? wrongTimes.getDateTime().get(index).substring(6, 10) : "";
            }
        });
        barTimes.setScaleXEnabled(false);
        // This runs after the earlier setDoubleTapToZoomEnabled(true), so double-tap zoom ends up
        // disabled.
        barTimes.setDoubleTapToZoomEnabled(false);
        barTimes.setBorderColor(Color.parseColor("#cccccc"));
        barTimes.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        barTimes.getAxisLeft().setEnabled(true);
        // The last setEnabled call wins, so the left axis ends up hidden.
        barTimes.getAxisLeft().setEnabled(false);
        // Draws the bars in a single colour with an empty label; the legend was turned off above.
        barChartManager.showBarChart(xValues, yValues, "", Color.parseColor("#3C92FE"));
    }

    private void setTuiJian(List<DuanBanBean.DuanBan.CourseBean> course) {
        // Replaces the recommendation list with the course items of this response.
        mTuiJianAdapter.setData(course);
    }

    private void setColund(List<DuanBanBean.DuanBan.ColudsBean> colunds) {
        // Feeds the same coluds list used for the word cloud into the tag list.
        colundAdapter.setData(colunds);
    }


    //region 年级科目选择
    private List<List<SelectGradeBean>> subs = new ArrayList<>();
    /**
     * Flat grade options; their selected flags persist across popup openings because the popup
     * reuses these objects.
     */
    private List<SelectGradeBean> mGrade = new ArrayList<>();
    /**
     * A single list instance shared with the subject adapter. It is cleared and refilled in place,
     * so that adapter always sees the current grade's subjects.
     */
    private List<SelectGradeBean> mSubject = new ArrayList<>();
    private View mView;
    private CustomPopWindow mPopGrades;

    /**
     * Both ids start at -1, which reqData sends as "no filter".
     */
    private int gradeId = -1;
    private int subjectId = -1;
    /**
     * Shown joined together in tvType when the popup's OK button is pressed.
     */
    private String mGradeName = "";
    private String mSubName = "";

    /**
     * Inflates a fresh popup view and fresh adapters on each opening. The size is full width by
     * wrap content, and the background is dimmed to 0.7.
     */
    private void showGradePop() {
        mView = LayoutInflater.from(this).inflate(R.layout.pop_grade, null);
        handleOnClick();
        mPopGrades = new CustomPopWindow.PopupWindowBuilder(this).size(-1, -2).setView(mView)
                .enableBackgroundDark(true).setBgDarkAlpha(0.7f).create();
        mPopGrades.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
    }

    private AdapterGradeSub2 mAdapterGradeSub;
    private AdapterGradeSub2 mAdapterGradeSub2;

    /**
     * Wires the popup's grade grid, subject grid and OK button. mAdapterGradeSub2 is created below
     * but before any click can fire, so the grade handler can safely use it.
     */
    private void handleOnClick() {
        RecyclerView rv1 = (RecyclerView) mView.findViewById(R.id.rv1);
        RecyclerView rv2 = (RecyclerView) mView.findViewById(R.id.rv2);
        Button btnOk = (Button) mView.findViewById(R.id.btn_ok);
        // Both grids show four choices per row.
        rv1.setLayoutManager(new GridLayoutManager(this, 4));
        rv2.setLayoutManager(new GridLayoutManager(this, 4));

        // Selecting a grade clears any subject highlight and swaps in that grade's subject list.
        // subjectId and mSubName are reset, so no subject is sent until one is picked again.
        mAdapterGradeSub = new AdapterGradeSub2(this, mGrade, position -> {
            for (int i = 0; i < mGrade.size(); i++)
                mGrade.get(i).selected = false;
            // Position indexes both mGrade and subs, which getSubject built in the same order.
            mGrade.get(position).selected = true;
            gradeId = mGrade.get(position).id;
            mGradeName = mGrade.get(position).name;
            mAdapterGradeSub.notifyDataSetChanged();
            // mSubject holds the same objects stored in subs, so their flags must be cleared
            // before the list is emptied. Otherwise a subject would still be highlighted when its
            // grade is picked again.
            for (SelectGradeBean a : mSubject) {
                a.selected = false;
            }
            mSubject.clear();
            subjectId = -1;
            mSubName = "";
            mSubject.addAll(subs.get(position));
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        // Single choice: clears every subject flag, then marks and records only the tapped one.
        mAdapterGradeSub2 = new AdapterGradeSub2(this, mSubject, position -> {
            for (int i = 0; i < mSubject.size(); i++)
                mSubject.get(i).selected = false;
            mSubject.get(position).selected = true;
            subjectId = mSubject.get(position).id;
            mSubName = mSubject.get(position).name;
            mAdapterGradeSub2.notifyDataSetChanged();
        });

        // The label joins the grade and subject names. If nothing was picked it becomes empty and
        // the request carries no grade or subject.
        btnOk.setOnClickListener(v -> {
            tvType.setText(mGradeName + mSubName);
            mPopGrades.dissmiss();
            reqData();
        });

        rv1.setAdapter(mAdapterGradeSub);
        rv2.setAdapter(mAdapterGradeSub2);
        rv1.setNestedScrollingEnabled(false);
        rv2.setNestedScrollingEnabled(false);
    }
//endregion


    @Override
    public int setViewRes() {
        // Layout inflated by ActBase for this screen.
        return R.layout.activity_short_board;
    }
}
