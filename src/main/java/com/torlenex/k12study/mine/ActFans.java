/*
 * Shows a paged list of follow records for the signed-in user, fetched from /app/userFans.json
 * fifteen at a time, with pull-to-refresh and load-more driven by SmartRefreshLayout. Rows can be
 * picked one by one or through a select-all box; tv_num shows how many are picked and tv_total how
 * many are loaded. tv_cancel asks for confirmation, then sends one cancel request per picked row,
 * counting them in pending; when the last answer arrives the list reloads from page 1. getData's
 * clear flag decides whether a response replaces the list or extends it.
 */
package com.torlenex.k12study.mine;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.FollowBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.widget.RoundCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBaseEd;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝
 */
public class ActFans extends ActBaseEd implements OnRefreshListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.checkbox)
    RoundCheckBox checkbox;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;
    /**
     * Holds the loaded rows and their picked state; the click handlers, getData and the cancel
     * loop all share it.
     */
    private AdapterFans mAdapter;
    private String name;
    private int subjectId;
    private int stageId = 1;
    /**
     * The 1-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int mPage = 1;
    /**
     * Read from the "type" extra, defaulting to 1, and passed unchanged with each list request.
     */
    private int type;
    /**
     * Number of cancel requests still waiting for an answer; the list reloads when it falls back
     * to 0.
     */
    private int pending;

    @Override
    public int setViewRes() {
        return R.layout.act_fans;
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 1);

        mAdapter = new AdapterFans(this, new AdapterFans.Listener() {
            @Override
            public void onItemClick(int position) {
                // Shows the count returned by hasSelectItem once the tapped row has been toggled.
                tvNum.setText("" + mAdapter.hasSelectItem());
            }

            @Override
            public void onFollow(int position) {

            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // The first load runs with clear set, so it replaces the empty list.
        getData(true);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mAdapter.setSelectedAll(isChecked);
            if (isChecked) {
                // Select-all copies the loaded total, for example 30 after two full pages, because
                // every loaded row is then picked.
                tvNum.setText(tvTotal.getText().toString());
            } else {
                tvNum.setText("0");
            }
        });
        // 确定 cancels the follow of each selected row, then the list is reloaded; 取消 only closes.
        tvCancel.setOnClickListener(view -> {

            // When no row is picked, no request is sent and no dialog opens.
            if (mAdapter.hasSelectItem() > 0) {
                AlertDialog dialog = new AlertDialog.Builder(this).setMessage("确定取消关注？")
                        .setPositiveButton("确定", (dialog1, which) -> {
                            for (FollowBean.ListBean bean : mAdapter.getList()) {
                                if (bean.isSelected()) {
                                    // pending is raised before each request goes out, so it
                                    // already counts the request whose callback will lower it.
                                    pending++;
                                    cancelFollow(bean.getId());
                                }
                            }
                        }).setNegativeButton("取消", (dialog2, which) -> {
                        }).create();
                dialog.show();
            } else {
                showToast("请选择");
            }
        });
    }

    private void getData(boolean clear) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        if (!TextUtils.isEmpty(name))
            map.put("name", name);
        map.put("type", type);
        map.put("page", mPage);
        // A limit of 15 fixes the page size, so page 2 covers rows 16 to 30.
        map.put("limit", 15);

        String url = K12HttpUtil.urlDecorate("/app/userFans.json", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), FollowBean.class,
                new SHttpUtil.IHttpCallBack<FollowBean>() {
                    @Override
                    public void OnSuccess(String url, ODataPage op, FollowBean data) {
                        if (clear) {
                            mAdapter.reset(data.getList());
                            // A reload clears select-all and the picked count, because the old
                            // selection no longer applies to the new rows.
                            checkbox.setChecked(false);
                            tvNum.setText("0");
                        } else {
                            mAdapter.addList(data.getList());
                        }
                        // This shows the number of items loaded so far across all pages.
                        tvTotal.setText(mAdapter.getList().size() + "");
                        // Both finish calls are made so that whichever indicator this request
                        // started, refresh or load-more, stops.
                        loadComplete();
                    }

                    @Override
                    public void OnFailure(String error) {
                        showToast(error);
                        // On a failed load-more mPage is rolled back, so the next load-more retries
                        // the failed page.
                        if (!clear)
                            mPage -= 1;
                        // The indicator is stopped on failure too, so the layout does not keep
                        // spinning.
                        loadComplete();
                    }
                });
    }

    /**
     * 取消关注, as ActFollow does; the list is reloaded once the last pending cancel has answered.
     */
    private void cancelFollow(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("sourceId", id + "");
        String url = K12HttpUtil.urlDecorate("/app/cancelFollow.json?", map);
        // No response class is passed, so the data argument arrives untyped and is not read.
        Post(getDialog(), url, SHttpUtil.defaultParam(), new SHttpUtil.IHttpCallBack() {
            @Override
            public void OnSuccess(String msg, ODataPage pageData, Object data) {
                showToast("取消成功");
                // Both success and failure lower pending, so one failed cancel does not block the
                // reload; with three picked rows the reload runs after the third answer, whatever
                // order they arrive in.
                if (--pending == 0)
                    onRefresh(smartRefresh);
            }

            @Override
            public void OnFailure(String s) {
                showToast(s);
                if (--pending == 0)
                    onRefresh(smartRefresh);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced first so that getData asks for the next one; OnFailure takes the
        // step back if the request fails.
        mPage += 1;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1 with clear set, so the response replaces the list instead of being
        // appended.
        mPage = 1;
        getData(true);
    }

    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }
}
