/*
 * Shows the logged-in user's token-use records in a vertical list, loaded by one POST request when
 * the fragment starts. initMain binds the views, attaches an adapter to an empty list, and then
 * calls loadData. The response callback appends to that same list and refreshes the adapter. The
 * request sends page and limit as form parameters.
 */
package com.torlenex.k12study.mine.wallet.fragment;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.TokenListBean;
import com.torlenex.k12study.mine.wallet.adapter.ExchangeRecordAdapter;
import com.google.gson.Gson;
import com.dordafen.lib.base.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExchangeRecordFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page number and page size, sent as strings, so 1 and 50 go out as "1" and "50".
     */
    int page = 1;
    int limit = 50;


    ExchangeRecordAdapter adapter;
    /**
     * The adapter receives this same list object, so rows added here show up once
     * notifyDataSetChanged is called.
     */
    private List<TokenListBean.Token> datas;

    @Override
    protected int setupLayoutRes() {
        return R.layout.fragment_exchange_record;
    }

    @Override
    protected void initMain() {
        // Binding has to happen first, because recyclerView is null until ButterKnife fills it
        // from the root view.
        ButterKnife.bind(this,_rootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The list is created before the adapter so the adapter and the response callback share
        // one instance.
        datas = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(getActivity(),datas);
        recyclerView.setAdapter(adapter);

        // The request starts only after the adapter is attached, so a response always has a list
        // and adapter to update.
        loadData();

    }

    private void loadData() {
        OkHttpUtils
                .post()
                .url("http://www.api.example/app/tokenUseList.json")
                .addParams("userId", KApp.getUserInfo().getId())
                .addParams("page",page+"")
                .addParams("limit",limit+"")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // String.valueOf turns a null exception message into the text "null", so
                        // there is always a string to log; the list stays empty on error.
                        Log.e("hm---代币列表",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---代币列表",response);
                        TokenListBean bean = new Gson().fromJson(response, TokenListBean.class);
                        // Code 0 means success, and the rows are appended rather than replacing
                        // the list; any other code shows the server's message as a toast.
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
