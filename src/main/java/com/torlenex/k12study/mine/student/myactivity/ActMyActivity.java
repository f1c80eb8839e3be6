/*
 * Screen that lists the current user's system activities and opens a detail screen when a row is
 * tapped. initMain binds the views, builds the adapter and loads the first batch. getData posts to
 * the server and either replaces or extends the adapter's list, depending on whether it was a
 * fresh load. Refresh and load-more callbacks are wired to the same getData path, and mPage tracks
 * the page count between them.
 */
package com.torlenex.k12study.mine.student.myactivity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.SystemActiveBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class ActMyActivity extends ActBase implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Starts at 1, is reset to 1 by onRefresh and goes up by one on each onLoadMore.
     */
    private int mPage = 1;
    private AdapterSystemActive mAdapter;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @Override
    public void initMain() {

        ButterKnife.bind(this);

        // The lambda reads mAdapter when a row is clicked, after the assignment has finished, so
        // the field is already set; the clicked item's id travels as the "id" extra.
        mAdapter = new AdapterSystemActive(this, position -> {
            NEXT(new Intent(this, ActSystemActiveDetail.class)
                    .putExtra("id", mAdapter.getItem(position).getId()));
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        // true makes the first load replace the adapter contents rather than append to them.
        getData(true);

        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
        // The listeners stay registered, but both pull gestures are switched off, so only the
        // initial getData call runs unless these flags are enabled later.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
    }

    private void getData(boolean isFresh) {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());

        // Only userId goes into the query string; the POST body is the library's default parameter
        // set.
        String url = K12HttpUtil.urlDecorate("/app/systemActive.json?", map);

        Post(getDialog(), url, SHttpUtil.defaultParam(), SystemActiveBean.class, new SHttpUtil.IHttpCallBack<SystemActiveBean>() {
            @Override
            public void OnSuccess(String simpleMessage, ODataPage page, SystemActiveBean bean) {
                // isFresh picks the path: true hands the whole list to reset, false passes it to
                // addList.
                if (isFresh) {
                    mAdapter.reset(bean.getList());
                } else {
                    mAdapter.addList(bean.getList());
                }

                // Called on both success and failure so the refresh layout always leaves its
                // loading state.
                loadComplete();
            }

            @Override
            public void OnFailure(String message) {
                showToast(message);
                loadComplete();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(true);
    }

    /**
     * Finishes both animations, because the same callback serves a pull-to-refresh and a load-more
     * and does not know which one started it.
     */
    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public int setViewRes() {
        return R.layout.myactivity;
    }
}
