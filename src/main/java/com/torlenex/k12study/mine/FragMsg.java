/*
 * Shows one type of system message for the signed-in user in a paged list with pull-to-refresh and
 * load-more, and can mark every message as read. Refresh sets mPage to 1 and replaces the list,
 * while load-more advances mPage and appends to it. Both go through getData, which ends by
 * stopping the refresh and load-more indicators. Tapping a message marks it read locally and opens
 * its detail screen. The unbinder taken in initMain is released in onDestroy.
 */
package com.torlenex.k12study.mine;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torlenex.k12study.ActMsgDetail;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.MsgBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dordafen.lib.base.BaseFragment;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FragMsg extends BaseFragment implements OnRefreshListener, OnRefreshLoadMoreListener {

    private Unbinder unbinder;

    /**
     * Message category sent with each request; it is read from the arguments and defaults to 1.
     */
    private int type;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv)
    MRecyclerView rv;

    private AdapterMsg mAdapter;
    private List<MsgBean.ListBean> mList = new ArrayList<>();

    /**
     * 1-based number of the page last requested.
     */
    private int mPage = 1;

    @OnClick(R.id.tv_read_all)
    void readAll() {
        setReadAll();
    }

    @Override
    protected int setupLayoutRes() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initMain() {
        unbinder = ButterKnife.bind(this, _rootView);
        type = getArguments().getInt("type", 1);
        // The lambda refers to mAdapter, which works because it only runs on a tap, after the
        // assignment has finished.
        mAdapter = new AdapterMsg(_baseActivity, (position -> {
            // Status 1 marks the message read in the list at once, before the detail screen opens;
            // no server call is made here.
            mAdapter.getItem(position).setStatus(1);
            mAdapter.notifyItemChanged(position);
            NEXT(new Intent(_baseActivity, ActMsgDetail.class).putExtra("id", mAdapter.getItem(position).getId()));
        }));
        rv.setLayoutManager(new LinearLayoutManager(_baseActivity));
        rv.setAdapter(mAdapter);
        // The first page is requested before the refresh and load-more listeners are attached.
        getData(true);
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);
    }

    private void getData(boolean clear) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("type", type);
        // The query carries the user id, the current page, a page size of 10 and the message type,
        // and urlDecorate combines them with the path.
        String url = K12HttpUtil.urlDecorate("/app/systemMsg.json?", map);
        Post(getDialog(), url, SHttpUtil.defaultParam(), MsgBean.class, new SHttpUtil.IHttpCallBack<MsgBean>() {
            @Override
            public void OnSuccess(String msg, ODataPage page, MsgBean result) {
                Log.e("hm---data", new Gson().toJson(result));
                // clear is true for the first load and for refresh, which replace the list, and
                // false for load-more, which appends a page.
                if (clear) {
                    mAdapter.reset(result.getList());
                } else {
                    mAdapter.addList(result.getList());
                }
                loadComplete();
            }

            @Override
            public void OnFailure(String msg) {
                // Only load-more rolls mPage back; a failed refresh leaves it at 1, which
                // onRefresh already set.
                if (!clear) {
                    --mPage;
                }
                showToast(msg);
                loadComplete();
            }
        });
    }

    /**
     * Asks the server to mark all of the user's messages read. On code 0 every loaded item is set
     * to status 1 locally and the message under data is shown; on any other code the top-level
     * message is shown instead.
     */
    public void setReadAll() {
        OkHttpUtils.post()
                .url("http://www.k12-sample.example/app/readAllMessage.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                for (MsgBean.ListBean item : mAdapter.getList()) {
                                    item.setStatus(1);
                                }
                                mAdapter.notifyDataSetChanged();
                                JSONObject jsonData = object.getJSONObject("data");
                                showToast(jsonData.optString("message"));
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mPage is advanced before the request and is rolled back if it fails, so the next
        // load-more retries that page.
        ++mPage;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        getData(true);
    }

    private void loadComplete() {
        // Both indicators are finished because the callback does not track which gesture started
        // the request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs only once per fragment, because a second unbind throws.
        unbinder.unbind();
    }
}
