/*
 * Stands in for the entry class `x` of xUtils3 (org.xutils), which no registry here serves. Only its http part
 * is kept: requests described by RequestParams run on the app's shared okhttp3 client
 * (OkHttpUtils.getInstance().getOkHttpClient()), and the callbacks arrive on the main thread.
 */
package org.xutils;

public final class x {

    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }
}
