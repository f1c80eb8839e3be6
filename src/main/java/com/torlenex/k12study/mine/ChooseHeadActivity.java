/*
 * Lets the user pick an avatar from a three-column grid of image URLs fetched from the server and
 * hands the chosen URL back to the calling screen. initMain sizes the grid cells from the screen
 * width, attaches the adapter and its selection callback, then starts the fetch. The callback and
 * the fetch both work on the shared itemBeans list, and the selection callback keeps headUrl in
 * step with the one selected item. Back closes the screen without setting a result, while commit
 * returns headUrl.
 */
package com.torlenex.k12study.mine;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlenex.k12study.R;
import com.torlenex.k12study.pack2.adapter.ChooseHeadAdapter;
import com.torlenex.k12study.pack2.bean.HeadItemBean;
import com.torlenex.k12study.utils.WonderfulDpPxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordafen.lib.base.ActBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseHeadActivity extends ActBase {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so the grid is updated by clearing and refilling it
     * here and then calling notifyDataSetChanged.
     */
    private List<HeadItemBean> itemBeans = new ArrayList<>();
    private ChooseHeadAdapter mAdapter;

    /**
     * Side length in pixels of each grid cell; it is computed once in initMain and passed to the
     * adapter.
     */
    private int height = 0;
    /**
     * URL of the selected avatar; it stays empty until an item is tapped, so commit can return an
     * empty string.
     */
    private String headUrl = "";

    @Override
    public int setViewRes() {
        return R.layout.act_choose_head;
    }

    @OnClick(R.id.back)
    void back() {
        // No setResult call is made here, so the caller gets Android's default canceled result.
        finish();
    }

    @OnClick(R.id.commit)
    void commit() {
        Intent intent = new Intent();
        intent.putExtra("headUrl", headUrl);
        // The result code is 2, not RESULT_OK, so the caller must check for 2 before reading the
        // headUrl extra.
        setResult(2, intent);
        finish();
    }

    @Override
    public void initMain() {
        ButterKnife.bind(this);
        WindowManager wm = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        // three columns, with 20dp taken off the screen width
        height = (width - WonderfulDpPxUtils.dip2px(this, 20.0F)) / 3;
        mAdapter = new ChooseHeadAdapter(this, itemBeans, height);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnSelectListener(new ChooseHeadAdapter.OnclickListenerSelect() {
            @Override
            public void select(int position) {
                // Every item other than position is cleared, so at most one item stays selected
                // and headUrl follows the last one tapped.
                for (int i = 0; i < itemBeans.size(); i++) {
                    if (i == position) {
                        itemBeans.get(i).setSelect(true);
                        headUrl = itemBeans.get(i).getPicturel();
                    } else {
                        itemBeans.get(i).setSelect(false);
                    }
                }
                // The whole list is refreshed because both the old and the new selection change.
                mAdapter.notifyDataSetChanged();
            }
        });
        // The fetch starts after the adapter is attached, so the grid shows empty until the
        // response arrives.
        initHead();
    }

    private void initHead() {
        OkHttpUtils.post()
                .url("http://www.k12-sample.example/app/headImgs.json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getMessage() may be null, so it is turned into a string before logging.
                        Log.e("hm---获取失败", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("hm---获取可选", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only code 0 updates the list; any other code leaves the grid as it
                            // was and shows nothing to the user.
                            if (object.optInt("code") == 0) {
                                JSONObject jsonData = object.getJSONObject("data");
                                JSONArray jsonArray = jsonData.getJSONArray("list");
                                Gson gson = new Gson();
                                // Gson reads data.list as a plain array of URL strings, and each
                                // string becomes one unselected HeadItemBean.
                                List<String> list = gson.fromJson(jsonArray.toString(), new TypeToken<List<String>>() {
                                }.getType());
                                // The list is cleared before it is refilled, so a repeated
                                // response does not duplicate items.
                                itemBeans.clear();
                                for (String picturel : list) {
                                    HeadItemBean headItemBean = new HeadItemBean();
                                    headItemBean.setPicturel(picturel);
                                    itemBeans.add(headItemBean);
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // Malformed JSON or a missing data or list key ends up here and leaves
                            // the grid unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
