/*
 * Shows the logged-in user's recharge records in a vertical list, filled by one POST request to
 * balanceIndex.json. initMain binds the views, builds a RecordAdapter in mode 2 over an empty
 * list, and then starts the request. On success the response callback appends the parsed records
 * to that shared list and refreshes the adapter. On failure it shows the server message, and on a
 * network error it only logs.
 */
package com.torlenex.k12study.mine.wallet.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RecordBean;
import com.torlenex.k12study.mine.wallet.adapter.RecordAdapter;
import com.google.gson.Gson;
import com.dordafen.lib.base.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RechargeRecordFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    RecordAdapter adapter;
    /**
     * This is the same list object the adapter renders, so filling it and notifying the adapter is
     * all the update needed.
     */
    private List<RecordBean.Record> datas;

    @Override
    protected int setupLayoutRes() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    protected void initMain() {
        // The bind call must come before recyclerView is touched, or the field is still null.
        ButterKnife.bind(this,_rootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        datas = new ArrayList<>();
        // The third argument, 2, equals the type sent with the request below; the withdrawal list
        // passes 3 and sends type 3.
        adapter = new RecordAdapter(getActivity(),datas,2);
        recyclerView.setAdapter(adapter);

        laodData();
    }

    private void laodData() {
        Log.e("hm---userid", KApp.getUserInfo().getId());
        OkHttpUtils
                .post()
                .url("http://www.api.example/app/balanceIndex.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("time", "3")
                .addParams("dateTime", "")
                .addParams("type", "2")
                .addParams("isIncome", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only logged, so the list stays empty.
                        Log.e("hm---充值记录",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---充值记录",response);
                        RecordBean bean = new Gson().fromJson(response, RecordBean.class);
                        // Code 0 appends the records and refreshes; any other code shows the
                        // returned message as a toast and leaves the list unchanged.
                        if(bean.getCode() == 0){
                            datas.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast(bean.getMessage());
                        }
                    }
                });

    }
}
