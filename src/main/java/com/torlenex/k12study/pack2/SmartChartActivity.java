/*
 * Shows the logged-in user's study report, with totals as text and line charts, fetched from the
 * report endpoint for an optional date range. initMain binds the views, styles the status bar and
 * sends the first request with no range. Tapping either date opens one shared picker. Its callback
 * writes the start or end date according to timeType and fetches again only once both dates are
 * set. The success callback fills the four totals and hands each report section to a chart
 * builder, which styles its chart, installs an x-axis label formatter over that section's list and
 * plots the values.
 */
package com.torlenex.k12study.pack2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.bean.Report;
import com.torlenex.k12study.pack2.view.LineChartManager;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.TimeUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.MTool;
import com.dordafen.lib.utils.SHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 智能报告
 **/
public class SmartChartActivity extends ActBase {
    /**
     * The view fields below are assigned by SmartChartActivity_ViewBinding from ids in the layout;
     * they are null before ButterKnife.bind runs and after unbind.
     */
    @BindView(R.id.v_statusBar)
    View vStatusBar;
    @BindView(R.id.startDate)
    TextView startDate;
    @BindView(R.id.endDate)
    TextView endDate;
    @BindView(R.id.tvLearningTime)
    TextView tvLearningTime;
    @BindView(R.id.tvVideoTotal)
    TextView tvVideoTotal;
    @BindView(R.id.tvQuestionTotal)
    TextView tvQuestionTotal;
    @BindView(R.id.tvCustomsPassTotal)
    TextView tvCustomsPassTotal;
    @BindView(R.id.lc_learntimes)
    LineChart lcLearntimes;
    @BindView(R.id.lc_videotimes)
    LineChart lcVideotimes;
    @BindView(R.id.lc_datitimes)
    LineChart lcDatitimes;
    @BindView(R.id.lc_chuanguantimes)
    LineChart lcChuanguantimes;


    /**
     * Returns the layout whose ids the view binding looks up, so every bound id must exist in it.
     */
    @Override
    public int setViewRes() {
        return R.layout.activity_smart_chart;
    }

    @Override
    public void initMain() {
        // initMain runs inside super.onCreate and reads bound views, so it binds them first.
        ButterKnife.bind(this);
        MTool.setStatusBarFullTransparent(getWindow());
        MTool.setStatusBarTextColor(getWindow(), true);
        KApp.setStatusBarHeightConstraint(vStatusBar);
        reqUserStudyReport();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    /**
     * Chooses which date the picker result is written to: 1 means start and 2 means end, set by
     * onViewClicked just before the picker opens.
     */
    int timeType = 1;
    /**
     * These hold the chosen dates as formatted by TimeUtil.timeYMDFigure; they stay empty until
     * picked, and while either one is empty the request sends no range.
     */
    String startTimes = "";
    String endTimes = "";
    /**
     * Holds the last value the picker returned, shared by both date fields and passed to
     * selectTime on each open; it is 0 before the first pick.
     */
    private long startSelect;

    /**
     * Both date views open the same picker and differ only in timeType, which is how the callback
     * knows which field to fill.
     */
    @OnClick({R.id.startDate, R.id.endDate})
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
        }
    }

    /**
     * Opens the picker with a flag array whose first three entries are true, then stores the
     * formatted pick in startTimes or endTimes according to timeType and shows it in the matching
     * TextView.
     */
    private void showStartDialog() {
        PickerViewUtils.get().selectTime(_this, startSelect, new boolean[]{true, true, true, false, false, false}, new PickerViewUtils.OnTimeListener() {
            @Override
            public void onSelect(long select) {
                String st = TimeUtil.timeYMDFigure(select);
                if (timeType == 1) {
                    startTimes = st;
                    startDate.setText(st);
                } else {
                    endTimes = st;
                    endDate.setText(st);
                }
                // Refetches only when both ends are set, so picking just one date updates its
                // label but keeps the report already shown.
                if (!TextUtils.isEmpty(startTimes) && !TextUtils.isEmpty(endTimes))
                    reqUserStudyReport();
                // Saved after the request is started, so the next dialog for either date is seeded
                // with this pick.
                startSelect = select;
            }
        });
    }

    /**
     * Builds the date parameter and posts to the report endpoint: with startTimes "A" and endTimes
     * "B" the date is "A~B", and if either is empty it is the empty string.
     */
    private void reqUserStudyReport() {
        String param = "";
        if (!(TextUtils.isEmpty(startTimes) || TextUtils.isEmpty(endTimes))) {
            param = startTimes + "~" + endTimes;
        }
        Map<String, Object> map = new HashMap<>();
        // KApp.getUserInfo() must return a user here, because getId is called on it directly.
        map.put("userId", KApp.getUserInfo().getId());
        map.put("date", param);
        // userId and date travel in the URL through urlDecorate, while the post body is
        // SHttpUtil.defaultParam().
        String url = K12HttpUtil.urlDecorate("/app/userStudyReport.json", map);
        this.Post(getDialog(), url, SHttpUtil.defaultParam(), Report.class, new SHttpUtil.IHttpCallBack<Report>() {
            @Override
            public void OnSuccess(String msg, ODataPage odp, Report o) {
                super.OnSuccess(msg, odp, o);
                // Unit suffixes are appended to the raw counts: minutes, items, questions and
                // times.
                tvLearningTime.setText(o.getLearningTime() + "分钟");
                tvVideoTotal.setText(o.getVideoTotal() + "个");
                tvQuestionTotal.setText(o.getQuestionTotal() + "道");
                tvCustomsPassTotal.setText(o.getCustomsPassTotal() + "次");

                // Each section goes to its own chart builder, and each builder accepts a null
                // section by plotting an empty list.
                setLearnChart(o.getLearning());
                setQuestionChart(o.getQuestions());
                setChuanguanChart(o.getGames());

            }

            // On failure the text views and charts keep whatever they last showed.
            @Override
            public void OnFailure(String msg) {

            }
        });
    }

    /**
     * Labels each x position with the month/day of the matching dateTime entry and plots the
     * learning times in the same index order.
     */
    private void setLearnChart(Report.LearningBean learning) {
        LineChartManager manager = new LineChartManager(lcLearntimes);
        lcLearntimes.setDrawBorders(true);
        lcLearntimes.setBorderColor(Color.parseColor("#cccccc"));//设置表格的边框颜色
        lcLearntimes.getAxisLeft().setDrawGridLines(true);         //是否绘制横穿表格的横竖线 false 不绘制
        lcLearntimes.getAxisLeft().setDrawAxisLine(true);          //是否绘制表格左边的线  false 不绘制
        //Y轴颜色设置
        lcLearntimes.getAxisLeft().setGridColor(Color.parseColor("#cccccc"));//设置横穿表格的横竖线颜色
        lcLearntimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        lcLearntimes.getAxisLeft().setAxisLineColor(Color.parseColor("#cccccc"));// 设置Y 轴线条的颜色
        //X轴颜色设置
        lcLearntimes.getXAxis().setGridColor(Color.parseColor("#cccccc")); //设置横穿表格的横竖线颜色
        lcLearntimes.getXAxis().setTextColor(Color.parseColor("#cccccc"));// x轴刻度文字颜色
        lcLearntimes.getXAxis().setAxisLineColor(Color.parseColor("#cccccc"));// 设置X 轴线条的颜色
        // Asks for about five x labels without forcing that count, and allows the first and last
        // labels to clip at the edges.
        lcLearntimes.getXAxis().setLabelCount(5, false);
        lcLearntimes.getXAxis().setAvoidFirstLastClipping(false);
        //X轴最小值
        lcLearntimes.getXAxis().setAxisMinimum(0f);
        lcLearntimes.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The axis value is truncated to an index into dateTime, so x=2.7 is labelled as
                // entry 2; an index outside the list gets an empty label.
                int index = (int) value;
                String str = "";
                if (learning != null && index < learning.getDateTime().size() && index >= 0) {
                    String[] dimens = learning.getDateTime().get(index).split("-");
                    // A dash-separated value with exactly three parts becomes "second/third", so
                    // YYYY-MM-DD gives MM/DD; any other shape shows "--".
                    str = dimens.length == 3 ? dimens[1] + "/" + dimens[2] : "--";
                }
                return str;
            }
        });


        lcLearntimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        //Y轴颜色设置
        lcLearntimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色

        List<Float> yDatas = new ArrayList<>();
        // A null bean or an empty times list gives an empty data list, and the label formatter
        // above returns empty labels when learning is null.
        if (learning != null && !learning.getTimes().isEmpty()) {
            // Times are cast to float in list order, so point i lines up with the dateTime entry
            // the formatter reads for x=i.
            for (int i = 0; i < learning.getTimes().size(); i++) {
                yDatas.add((float) learning.getTimes().get(i));
            }
        }
        manager.showOneLineChartNoModo(yDatas, "", Color.parseColor("#FF3C91FE"));
    }

    /**
     * Uses the same styling as the learning chart, but both labels and values come from
     * questions.getTotal(), so they stay in step.
     */
    private void setQuestionChart(Report.QuestionsBean questions) {
        LineChartManager manager = new LineChartManager(lcDatitimes);
        lcDatitimes.setDrawBorders(true);
        lcDatitimes.setBorderColor(Color.parseColor("#cccccc"));//设置表格的边框颜色
        lcDatitimes.getAxisLeft().setDrawGridLines(true);         //是否绘制横穿表格的横竖线 false 不绘制
        lcDatitimes.getAxisLeft().setDrawAxisLine(true);          //是否绘制表格左边的线  false 不绘制
        //Y轴颜色设置
        lcDatitimes.getAxisLeft().setGridColor(Color.parseColor("#cccccc"));//设置横穿表格的横竖线颜色
        lcDatitimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        lcDatitimes.getAxisLeft().setAxisLineColor(Color.parseColor("#cccccc"));// 设置Y 轴线条的颜色
        //X轴颜色设置
        lcDatitimes.getXAxis().setGridColor(Color.parseColor("#cccccc")); //设置横穿表格的横竖线颜色
        lcDatitimes.getXAxis().setTextColor(Color.parseColor("#cccccc"));// x轴刻度文字颜色
        lcDatitimes.getXAxis().setAxisLineColor(Color.parseColor("#cccccc"));// 设置X 轴线条的颜色
        lcDatitimes.getXAxis().setLabelCount(5, false);
        lcDatitimes.getXAxis().setAvoidFirstLastClipping(false);
        //X轴最小值
        lcDatitimes.getXAxis().setAxisMinimum(0f);
        lcDatitimes.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                String str = "";
                if (questions != null && index < questions.getTotal().size() && index >= 0) {
                    // Names are split on "/", and a name with three parts shows its last two, so
                    // "a/b/c" gives "b/c"; other names show "--".
                    String[] dimens = questions.getTotal().get(index).getName().split("/");
                    str = dimens.length == 3 ? dimens[1] + "/" + dimens[2] : "--";
                }
                return str;
            }
        });


        lcDatitimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        lcDatitimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色

        List<Float> yDatas = new ArrayList<>();
        if (questions != null && !questions.getTotal().isEmpty()) {
            for (int i = 0; i < questions.getTotal().size(); i++) {
                yDatas.add((float) questions.getTotal().get(i).getValue());
            }
        }
        manager.showOneLineChart(yDatas, "", Color.parseColor("#FF3C91FE"));
    }

    /**
     * Builds the game chart with the same styling and plotting as the question chart, over
     * games.getTotal().
     */
    private void setChuanguanChart(Report.GamesBean games) {
        LineChartManager manager = new LineChartManager(lcChuanguantimes);
        lcChuanguantimes.setDrawBorders(true);
        lcChuanguantimes.setBorderColor(Color.parseColor("#cccccc"));//设置表格的边框颜色
        lcChuanguantimes.getAxisLeft().setDrawGridLines(true);         //是否绘制横穿表格的横竖线 false 不绘制
        lcChuanguantimes.getAxisLeft().setDrawAxisLine(true);          //是否绘制表格左边的线  false 不绘制
        //Y轴颜色设置
        lcChuanguantimes.getAxisLeft().setGridColor(Color.parseColor("#cccccc"));//设置横穿表格的横竖线颜色
        lcChuanguantimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        lcChuanguantimes.getAxisLeft().setAxisLineColor(Color.parseColor("#cccccc"));// 设置Y 轴线条的颜色
        //X轴颜色设置
        lcChuanguantimes.getXAxis().setGridColor(Color.parseColor("#cccccc")); //设置横穿表格的横竖线颜色
        lcChuanguantimes.getXAxis().setTextColor(Color.parseColor("#cccccc"));// x轴刻度文字颜色
        lcChuanguantimes.getXAxis().setAxisLineColor(Color.parseColor("#cccccc"));// 设置X 轴线条的颜色
        lcChuanguantimes.getXAxis().setLabelCount(5, false);
        lcChuanguantimes.getXAxis().setAvoidFirstLastClipping(false);
        //X轴最小值
        lcChuanguantimes.getXAxis().setAxisMinimum(0f);
        lcChuanguantimes.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int) value;
                String str = "";
                if (games != null && index < games.getTotal().size() && index >= 0) {
                    String datimes = games.getTotal().get(index).getName();
                    // The label is characters 6 to 9 of the name, so every name needs at least 10
                    // characters; for example "abcdefghij" is labelled "ghij".
                    str = datimes.substring(6, 10);
                }
                return str;
            }
        });


        lcChuanguantimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色
        //Y轴颜色设置
        lcChuanguantimes.getAxisLeft().setTextColor(Color.parseColor("#cccccc"));// Y轴文字颜色

        List<Float> yDatas = new ArrayList<>();
        if (games != null && !games.getTotal().isEmpty()) {
            for (int i = 0; i < games.getTotal().size(); i++) {
                yDatas.add((float) games.getTotal().get(i).getValue());
            }
        }
        manager.showOneLineChart(yDatas, "", Color.parseColor("#FF3C91FE"));
    }
}
