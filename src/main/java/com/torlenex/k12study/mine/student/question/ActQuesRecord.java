/*
 * Fills a list with the user's question orders in one request when the screen opens. The adapter
 * starts with no data and gets the list only once the reply arrives.
 */
package com.torlenex.k12study.mine.student.question;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.dordafen.lib.widget.MRecyclerView;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.PayRecordBean;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 提问记录: the questions the user put to teachers (/app/qaOrderRecord.json), each with its teacher and
 * whether it is paid.
 */
public class ActQuesRecord extends ActBase {

    private AdapterPayRecord mAdapter;

    @Override
    public int setViewRes() {
        return R.layout.act_ques_record;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        MRecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Created with a null list and filled later by reset on success.
        mAdapter = new AdapterPayRecord(this, null);
        rv.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", KApp.getUserInfo().getId());
        // Only page 1 with up to 50 entries is asked for, and nothing here loads further pages, so
        // at most 50 orders are fetched.
        map.put("page", 1);
        map.put("limit", 50);
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.PAY_RECORD, map), SHttpUtil.defaultParam(),
                PayRecordBean.class, new SHttpUtil.IHttpCallBack<PayRecordBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, PayRecordBean data) {
                        mAdapter.reset(data.getList());
                    }

                    @Override
                    public void OnFailure(String msg) {
                        // On failure the list is left unchanged.
                        showToast(msg);
                    }
                });
    }
}
