/*
 * Stands in for the HttpManager of xUtils3 (org.xutils): starts a request of the given method and parameters
 * on the app's shared okhttp3 client; the reply body reaches the callback as text on the main thread.
 */
package org.xutils;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.HttpTask;
import org.xutils.http.RequestParams;

public final class HttpManager {

    HttpManager() {
    }

    public Callback.Cancelable get(RequestParams entity, Callback.CommonCallback<String> callback) {
        return request(HttpMethod.GET, entity, callback);
    }

    public Callback.Cancelable post(RequestParams entity, Callback.CommonCallback<String> callback) {
        return request(HttpMethod.POST, entity, callback);
    }

    public Callback.Cancelable request(HttpMethod method, RequestParams entity, Callback.CommonCallback<String> callback) {
        return new HttpTask(method, entity, callback).start();
    }
}
