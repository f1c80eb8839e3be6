/*
 * Hosts a FragMsg in fl_content and tells it, through the type argument 1, which messages to list.
 */
package com.torlenex.k12study.mine;

import android.os.Bundle;

import com.torlenex.k12study.R;
import com.dordafen.lib.base.ActBase;

/**
 * 消息中心: hosts FragMsg with the system messages (type 1).
 */
public class ActMsg extends ActBase {

    @Override
    public int setViewRes() {
        return R.layout.act_msg;
    }

    @Override
    public void initMain() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        FragMsg fragMsg = new FragMsg();
        // The arguments are set before the transaction is committed, so the fragment has them when
        // it is created.
        Bundle args = new Bundle();
        args.putInt("type", 1);
        fragMsg.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragMsg).commit();
    }
}
