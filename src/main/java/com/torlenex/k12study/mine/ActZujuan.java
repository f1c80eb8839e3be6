/*
 * Lists the user's exam papers page by page with pull-to-refresh and load-more, and lets each one
 * be deleted. A refresh resets mPage to 1 and replaces the list; a load-more advances mPage first
 * and appends. A network error or a non-zero code on a load-more steps mPage back. A delete
 * removes the paper from the adapter's list only after the server reports success, and after each
 * change the empty text is shown when the list has no rows.
 */
package com.torlenex.k12study.mine;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.base.BaseHolder;
import com.dordafen.lib.base.MBaseAdapter;
import com.dordafen.lib.utils.MDateUtils;
import com.dordafen.lib.widget.MRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的组卷: the exam papers the teacher has put together (myPaperList.json), 15 a page, each deletable
 * (deleteMyPaper.json).
 */
public class ActZujuan extends ActBase {

    private SmartRefreshLayout smartRefresh;
    private TextView tvEmpty;
    private AdapterPaper mAdapter;
    /**
     * The number of the last page asked for, starting at 1; each request sends it with a limit of
     * 15.
     */
    private int mPage = 1;

    @Override
    public int setViewRes() {
        return R.layout.act_zujuan;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        smartRefresh = findViewById(R.id.smartRefresh);
        MRecyclerView rv = findViewById(R.id.rv);
        mAdapter = new AdapterPaper();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData(true);
        });
        // mPage is advanced before the request, and getData(false) rolls it back on failure. After
        // pages 1 and 2, a failed load of page 3 leaves mPage at 2, so the next pull asks for page
        // 3 again.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData(false);
        });
        getData(true);
    }

    /**
     * clear is true for the first load and for a refresh, which replace the list, and false for a
     * load-more, which appends.
     */
    private void getData(boolean clear) {
        OkHttpUtils.post().url(K12HttpUtil.API.PAGER_LIST)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("page", mPage + "")
                .addParams("limit", "15")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("hm---组卷", String.valueOf(e.getMessage()));
                        // Only a load-more rolls the page back; a refresh has already set it to 1.
                        if (!clear)
                            mPage--;
                        loadComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code 0 marks success and the papers come from data.list; any other
                            // code shows the server's message.
                            if (object.optInt("code") == 0) {
                                List<PaperBean> list = new Gson().fromJson(
                                        object.getJSONObject("data").getJSONArray("list").toString(),
                                        new TypeToken<List<PaperBean>>() {
                                        }.getType());
                                if (clear) {
                                    mAdapter.reset(list);
                                } else {
                                    mAdapter.addList(list);
                                }
                                // Checked after each successful load, so an empty first page or
                                // refresh shows tv_empty.
                                tvEmpty.setVisibility(mAdapter.getListCount() == 0 ? View.VISIBLE : View.GONE);
                            } else {
                                showToast(object.optString("message"));
                                if (!clear)
                                    mPage--;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Both the refresh and load-more indicators are finished after every
                        // response, whichever one started the request.
                        loadComplete();
                    }
                });
    }

    private void delete(PaperBean bean) {
        OkHttpUtils.post().url(K12HttpUtil.API.DELETE_PAGER_LIST)
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("id", bean.id + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optInt("code") == 0) {
                                // The paper is removed by the same object the row was bound with;
                                // PaperBean keeps Object's equals, so it matches by identity.
                                mAdapter.getList().remove(bean);
                                mAdapter.notifyDataSetChanged();
                                // A delete that empties the list brings tv_empty back; mPage is
                                // left unchanged.
                                tvEmpty.setVisibility(mAdapter.getListCount() == 0 ? View.VISIBLE : View.GONE);
                                showToast("删除成功");
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void loadComplete() {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /** One paper of myPaperList.json. */
    static class PaperBean {
        /**
         * Gson fills these fields by name from each element of data.list; id is sent back by
         * delete, and createTime is formatted for the row.
         */
        int id;
        String title;
        long createTime;
    }

    /**
     * An inner class, so that the delete link of each row can call the activity's delete with the
     * row's bean.
     */
    private class AdapterPaper extends MBaseAdapter<PaperBean, PaperHolder> {

        AdapterPaper() {
            super(ActZujuan.this);
        }

        @Override
        public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
            return new PaperHolder(defaultOnCreateView(parent, viewType));
        }

        @Override
        public void onBindView(PaperBean bean, PaperHolder holder, int position) {
            holder.tvTitle.setText(bean.title);
            holder.tvTime.setText(MDateUtils.longToStringDate(bean.createTime));
            // The listener is set on every bind, so a recycled row always deletes the bean it
            // currently shows.
            holder.tvDelete.setOnClickListener(v -> delete(bean));
        }

        @Override
        public int setItemViewRes(int viewType) {
            return R.layout.item_zujuan;
        }
    }

    static class PaperHolder extends BaseHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvDelete;

        PaperHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvDelete = view.findViewById(R.id.tv_delete);
        }
    }
}
