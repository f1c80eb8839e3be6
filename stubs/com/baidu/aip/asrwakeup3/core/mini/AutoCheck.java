/*
 * Stands in for AutoCheck of the Baidu speech demo core (com.baidu.aip.asrwakeup3.core.mini), which no registry
 * here serves: the set-up check before recognition. checkAsr(...) hands the checker to the given handler as
 * message 100, and its message says that the speech service is not available here.
 */
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class AutoCheck {

    private final Handler handler;

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        Message.obtain(handler, 100, this).sendToTarget();
    }

    public String obtainErrorMessage() {
        return "语音识别服务不可用";
    }
}
