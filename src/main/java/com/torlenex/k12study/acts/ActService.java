package com.torlenex.k12study.acts;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 联系客服: the course detail's service entry; shows how to reach the service staff.
 */
public class ActService extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_service;
    }

    @Override
    public void initMain() {
        // The page's text is in the layout; only the back button needs code.
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
