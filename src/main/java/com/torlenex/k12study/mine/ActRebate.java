/*
 * Requests the logged-in user's rebate record when the screen starts and, once the reply arrives,
 * shows it in a FragRebateRecord placed in layout_content. A failed request only shows the
 * server's message and leaves the content area empty.
 */
package com.torlenex.k12study.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.dordafen.lib.base.ActBase;
import com.dordafen.lib.models.ODataPage;
import com.dordafen.lib.utils.SHttpUtil;
import com.torlenex.k12study.KApp;
import com.torlenex.k12study.R;
import com.torlenex.k12study.beans.RebateBean;
import com.torlenex.k12study.utils.K12HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 推广返利: loads the user's rebates and withdrawals (/app/rebateAndTXRecord.json) and shows the promotion rebates
 * in FragRebateRecord.
 */
public class ActRebate extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_rebate;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvPageTitle)).setText("推广返利");
        Map<String, Object> map = new HashMap<>();
        // The user id rides in the address that urlDecorate builds; KApp.getUserInfo() must not be
        // null here, or this line throws.
        map.put("userId", KApp.getUserInfo().getId());
        Post(getDialog(), K12HttpUtil.urlDecorate(K12HttpUtil.API.REBATE_RECORD, map), SHttpUtil.defaultParam(),
                RebateBean.class, new SHttpUtil.IHttpCallBack<RebateBean>() {
                    @Override
                    public void OnSuccess(String msg, ODataPage page, RebateBean data) {
                        FragRebateRecord frag = new FragRebateRecord();
                        Bundle args = new Bundle();
                        // The whole RebateBean is handed to the fragment under the key data,
                        // serialized into its arguments.
                        args.putSerializable("data", data);
                        frag.setArguments(args);
                        // commitAllowingStateLoss places the fragment even when the reply arrives
                        // after the activity has saved its state, where commit would throw.
                        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, frag).commitAllowingStateLoss();
                    }

                    @Override
                    public void OnFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
}
