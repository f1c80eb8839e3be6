/*
 * Shows the user's wrong-question list for one subject at a time, filtered by source and an
 * optional date range, with pull-to-refresh and paged load-more. initMain binds the views, wires
 * the adapter and refresh listeners, and calls getDataTab, whose response builds the subject tabs
 * and then triggers the first getData(true). Every later change (tab, source popup, start or end
 * date, pull-to-refresh) calls getData(true), which rebuilds the query from the shared fields
 * subject, source, startTime, endTime and mPage and replaces the list; load-more calls
 * getData(false) to append. Every request path ends in loadComplete, so the refresh layout stops
 * its spinner.
 */
package com.torlenex.k12study.home.errorBook;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.ErrorBean;
import com.torlenex.k12study.beans.SelectBean;
import com.torlenex.k12study.dialogs.CustomPopWindow;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.PickerViewUtils;
import com.torlenex.k12study.utils.TimeUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActErrorBook extends ActBase implements OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit)
    ImageView mEdit;
    @BindView(R.id.timeEnd)
    TextView mTimeEnd;
    @BindView(R.id.timeStart)
    TextView mTimeStart;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tab_titles)
    TabLayout tabLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private CustomPopWindow mCustomPopWindow;
    private View mView;

    private List<ErrorBean> mList = new ArrayList<>();
    private AdapterError mAdapter;
    private List<SelectBean> mSelect = new ArrayList<>();
    /**
     * Holds the value of the chosen SelectBean, not its display name; the value 全部 means no source
     * filter, so getData leaves the source parameter out.
     */
    private String source = "全部";

    /**
     * Both stay null until a date is picked; getData sends the range only when both are set.
     */
    private String startTime, endTime;//开始结束时间
    /**
     * Pages are counted from 1; load-more raises this before the request and refresh sets it back
     * to 1.
     */
    private int mPage = 1;
    private ErrorBean errorBean;
    /**
     * lastStartTime starts at 0 and lastEndTime at Long.MAX_VALUE, so the first pick on either
     * side always passes the ordering checks in initTimePicker.
     */
    private long lastStartTime, lastEndTime = Long.MAX_VALUE;//已选开始、结束时间（毫秒）
    /**
     * subjectId of the selected tab; it stays null until getDataTab's response fills the tabs.
     */
    private String subject;

    @Override
    public int setViewRes() {
        return R.layout.act_error_book;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        mAdapter = new AdapterError(ActErrorBook.this, position -> {
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        // Sends no subject, source or date; the response is used for its subject list, and the
        // success handler then loads the first real page.
        getDataTab();
        // Fills mSelect before showPop can build its adapter from it.
        iniType();

        // Both callbacks pass the adapter item at the clicked position under the key data; a title
        // tap opens ActTextAnswer and a review tap opens ActTextDetail.
        mAdapter.setOnItemChildClickCallBack(new AdapterError.OnItemChildClickCallBack() {
            @Override
            public void onClickTitle(int position) {
                Intent intent = new Intent(ActErrorBook.this, ActTextAnswer.class);
                intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                startActivity(intent);
            }

            @Override
            public void onClickReview(int position) {
                Intent intent = new Intent(ActErrorBook.this, ActTextDetail.class);
                intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    private void getDataTab() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("page", mPage);
        map.put("limit", 15);
        map.put("type", 1);
        String url = K12HttpUtil.urlDecorate("/app/queryWrongQuestion.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), ErrorBean.class, new SHttpUtil.IHttpCallBack<ErrorBean>() {
            @Override
            public void OnSuccess(String description, ODataPage pager, ErrorBean data) {
                Log.e("hm---data", new Gson().toJson(data));
                // initTabLayout sets subject to the first tab's subjectId, so it must run before
                // getData(true) or the first list request would go out with no subject.
                initTabLayout(data);
                getData(true);
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
                loadComplete();
            }
        });
    }

    // true 刷新
    private void getData(boolean clear) {
        // Resetting here means refresh and every filter change start from the first page, whatever
        // mPage held before.
        if (clear) {
            mPage = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("subject", subject);
        // Picking only a start date therefore adds no date filter; the range is sent once the end
        // date is also picked.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        if (!source.equals("全部")) {
            map.put("source", source);
        }
        map.put("page", mPage);
        map.put("limit", 15);
        map.put("type", 1);
        String url = K12HttpUtil.urlDecorate("/app/queryWrongQuestion.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), ErrorBean.class, new SHttpUtil.IHttpCallBack<ErrorBean>() {
            @Override
            public void OnSuccess(String description, ODataPage pager, ErrorBean data) {
                Log.e("hm---data", new Gson().toJson(data));
                errorBean = data;
                if (clear) {
                    // A clear request replaces the adapter's contents; load-more appends the next
                    // page to what is shown.
                    mAdapter.reset(data.getList());
                } else {
                    mAdapter.addList(data.getList());
                }
                loadComplete();
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
                if (!clear)
                    mPage--;
                loadComplete();
            }
        });
    }

    /**
     * The popup reports a position into mSelect, so this order is the order shown; name goes into
     * mTvType and value becomes source.
     */
    private void iniType() {
        SelectBean s0 = new SelectBean();
        s0.value = "全部";
        s0.name = "全部来源";
        SelectBean s1 = new SelectBean();
        s1.value = "搜题";
        s1.name = "搜题记录";
        SelectBean s2 = new SelectBean();
        s2.value = "练习";
        s2.name = "同步练习";
        SelectBean s3 = new SelectBean();
        s3.value = "闯关";
        s3.name = "闯关练习";
        SelectBean s4 = new SelectBean();
        s4.value = "举一反三";
        s4.name = "举一反三";
        mSelect.add(s0);
        mSelect.add(s1);
        mSelect.add(s2);
        mSelect.add(s3);
        mSelect.add(s4);
    }

    /**
     * Finishes both states because the same getData serves refresh and load-more, and either may
     * be the one in progress.
     */
    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * Tab text is grade followed by subject, and the tab listener maps a selection back to a
     * subjectId by comparing that text.
     */
    private void initTabLayout(ErrorBean bean) {
        tabLayout.removeAllTabs();
        // With an empty type list no tab is added and subject keeps its earlier value.
        for (int i = 0; i < bean.getTypeList().size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(
                    bean.getTypeList().get(i).getGrade() + bean.getTypeList().get(i).getSubject()));
            if (i == 0) {
                subject = bean.getTypeList().get(i).getSubjectId();
            }
        }

        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not fire onTabSelected; the first load comes from getDataTab instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (ErrorBean.TypeListBean listBean : bean.getTypeList()) {
                    // When two entries give the same grade plus subject text, the first match in
                    // the list wins.
                    if ((listBean.getGrade() + listBean.getSubject()).equals(tab.getText().toString())) {
                        subject = listBean.getSubjectId();
                        break;
                    }
                }
                mPage = 1;
                getData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    /**
     * The popup and its adapter are built on first use and reused afterwards, so mSelect must be
     * filled before the first call.
     */
    private void showPop() {
        if (mCustomPopWindow == null) {
            mView = LayoutInflater.from(this).inflate(R.layout.pop_error_type, null);
            RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
            View tv = mView.findViewById(R.id.view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Picking a type closes the popup, shows the type's name in the header and reloads
            // from page 1 with the new source.
            AdapterErrorType adapter = new AdapterErrorType(this, mSelect, position -> {
                unselectView();
                mTvType.setText(mSelect.get(position).name);
                source = mSelect.get(position).value;
                mCustomPopWindow.dissmiss();
                getData(true);
            });
            recyclerView.setAdapter(adapter);
            // Tapping this view closes the popup without changing the filter.
            tv.setOnClickListener(v -> {
                unselectView();
                mCustomPopWindow.dissmiss();
            });

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(ActErrorBook.this)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setView(mView)
                    .create();
        }
        // Highlights the header while the popup is open; both close paths above call unselectView
        // to undo it.
        selectView();
        mCustomPopWindow.showAsDropDown(layout);
    }

    /**
     * @param isStart true：设置开始时间，false：设置结束时间
     */
    private void initTimePicker(boolean isStart) {
        // Passes the previously chosen value for the side being edited.
        final long maxTime = isStart ? lastStartTime : lastEndTime;
        PickerViewUtils.get().selectTime(ActErrorBook.this, maxTime, new boolean[]{true, true, true, false, false, false}, time -> {
            String str = PickerViewUtils.get().getDateToString(time);
            if (isStart) {
                // The start must be strictly earlier than the chosen end: with end already set at
                // time T, picking T again is rejected and nothing changes.
                if (time >= lastEndTime) {
                    showToast("开始时间不能大于结束时间");
                    return;
                }
                lastStartTime = time;
                startTime = TimeUtil.timeYMDFigure(time);
                mTimeStart.setText(str);
                getData(true);
            } else {
                // Equal times are rejected here too, so a range of a single day cannot be chosen.
                if (lastStartTime >= time) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                lastEndTime = time;
                endTime = TimeUtil.timeYMDFigure(time);
                mTimeEnd.setText(str);
                getData(true);
            }
        });
    }

    /**
     * selectView and unselectView switch the type label and arrow between the open and closed look
     * of the popup.
     */
    private void selectView() {
        mTvType.setTextColor(getResources().getColor(R.color.blue_3c9));
        iv1.setBackground(getResources().getDrawable(R.mipmap.arrow_up_blue));
    }

    private void unselectView() {
        mTvType.setTextColor(getResources().getColor(R.color.black_33));
        iv1.setBackground(getResources().getDrawable(R.mipmap.jiantou2));
    }

    @OnClick({R.id.back, R.id.timeEnd, R.id.timeStart, R.id.tvType, R.id.iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.timeEnd:
                initTimePicker(false);
                break;
            case R.id.timeStart:
                initTimePicker(true);
                break;
            // The arrow icon and the type label both open the same popup.
            case R.id.iv1:
            case R.id.tvType:
                showPop();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number is raised before the request and is rolled back if the request
        // fails. The next load-more then asks for that page again.
        mPage++;
        getData(false);
    }
}
