/*
 * Pages through the user's learning record with pull-to-refresh and load-more. Each call posts the
 * user id, the page and a limit of 15 through OkHttpUtils and parses the reply with Gson into
 * CollectBean. page is shared state: refresh sets it to 1, load-more raises it before asking, and
 * an error lowers it again. mList collects every loaded page and is handed to the adapter after
 * each reply. tvEmpty shows only while mList is empty.
 */
package com.torlenex.k12study.mine.course;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.adapter.AdapterLearnRecord;
import com.torlenex.k12study.mine.bean.CollectBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.base.ActBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的课程: the whole learning record (myCourseRecordAll.json) that ActStudentInfo shows the start of,
 * 15 a page.
 */
public class CourseActivity extends ActBase {

    private SmartRefreshLayout smartRefresh;
    private TextView tvEmpty;
    private AdapterLearnRecord mAdapter;
    /**
     * Holds all pages loaded so far, in order. Page 1 clears it and later pages append to it.
     */
    private final List<CollectBean.DataList> mList = new ArrayList<>();
    /**
     * 1-based. It always holds the page most recently asked for, which loadData reads when
     * building the request.
     */
    private int page = 1;

    @Override
    public int setViewRes() {
        return R.layout.act_course;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        smartRefresh = findViewById(R.id.smartRefresh);
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView rv = findViewById(R.id.recyclerView);
        mAdapter = new AdapterLearnRecord(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Resetting page to 1 makes the reply clear mList, so a refresh replaces the rows
            // instead of adding to them.
            page = 1;
            loadData();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request so loadData asks for the next page: after page 1 the
            // load-more sends page 2.
            page++;
            loadData();
        });
        // The first load runs with page still at 1.
        loadData();
    }

    private void loadData() {
        OkHttpUtils.post()
                .url(K12HttpUtil.API.MY_COURSE_RECORD_ALL)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("page", page + "")
                .addParams("limit", "15")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm-----我的课程", String.valueOf(e.getMessage()));
                        // Rolls back a failed load-more. If page 3 fails, page returns to 2, so
                        // the next load-more asks for 3 again. A failed page 1 leaves page at 1.
                        if (page > 1)
                            page--;
                        // Both finish calls run because one callback serves refresh and load-more
                        // alike, and either spinner may be showing.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CollectBean bean = new Gson().fromJson(response, CollectBean.class);
                        // A reply without data or without a list leaves mList unchanged, but still
                        // updates the empty view and stops the spinners below.
                        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                            // Only page 1 clears the list; any later page is appended to the rows
                            // already held.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(bean.getData().getList());
                            mAdapter.reset(mList);
                        }
                        // Checked after each reply, so the empty view also reflects a reply that
                        // brought no list.
                        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                });
    }
}
