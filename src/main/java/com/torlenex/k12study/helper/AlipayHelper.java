/*
 * payV2 runs on a new thread because it blocks until the payment flow ends. Its result is passed
 * back through the handler, so the handler decides which thread handles it.
 */
package com.torlenex.k12study.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 调起支付宝支付：在后台线程里用签好的订单串调用 PayTask.payV2，把结果（Map）作为 Message.obj 发给 handler，
 * 由 handler 用 PayResult 解析。
 */
public class AlipayHelper {

    private static final int SDK_PAY_FLAG = 1;

    public static void callAlipay(final Handler handler, final Activity activity, final String orderInfo) {
        new Thread(() -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            // what is 1, so the handler can tell this result from its other messages.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
