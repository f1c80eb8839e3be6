/*
 * Stands in for LogUtil of xUtils3 (org.xutils.common.util): writes to android.util.Log.
 */
package org.xutils.common.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "x_log";

    private LogUtil() {
    }

    /**
     * Logs always here; xUtils logs only when debug is on.
     */
    public static void e(String content) {
        Log.e(TAG, String.valueOf(content));
    }
}
