/*
 * Stands in for HttpTask of xUtils3 (org.xutils.http): runs one RequestParams on the app's shared okhttp3
 * client and reports to the CommonCallback on the main thread (onSuccess or onError or onCancelled, then
 * onFinished).
 */
package org.xutils.http;

import com.zhy.http.okhttp.OkHttpUtils;

import org.xutils.common.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpTask implements Callback.Cancelable {

    private final HttpMethod method;
    private final RequestParams params;
    private final Callback.CommonCallback<String> callback;
    private Call call;
    private volatile boolean cancelled;
    private boolean finished;

    public HttpTask(HttpMethod method, RequestParams params, Callback.CommonCallback<String> callback) {
        this.method = method;
        this.params = params;
        this.callback = callback;
    }

    public Callback.Cancelable start() {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request;
        try {
            request = buildRequest();
        } catch (final RuntimeException e) {
            utils.runOnMain(() -> {
                callback.onError(e, false);
                finish();
            });
            return this;
        }
        call = utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                utils.runOnMain(() -> {
                    if (cancelled) {
                        return;
                    }
                    callback.onError(e, false);
                    finish();
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body = null;
                IOException failure = null;
                try {
                    if (!response.isSuccessful()) {
                        // xUtils3 reports a failed reply code as its org.xutils.ex.HttpException,
                        // which carries the code for the callback to read; this stub passes a
                        // plain IOException with the code and reason only in its message.
                        failure = new IOException("errorCode: " + response.code() + ", errorMsg: " + response.message());
                    } else {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    failure = e;
                } finally {
                    response.close();
                }
                final String result = body;
                final IOException error = failure;
                utils.runOnMain(() -> {
                    if (cancelled) {
                        return;
                    }
                    if (error != null) {
                        callback.onError(error, false);
                    } else {
                        try {
                            callback.onSuccess(result);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    }
                    finish();
                });
            }
        });
        return this;
    }

    private Request buildRequest() {
        HttpUrl.Builder url = HttpUrl.get(params.getUri()).newBuilder();
        Request.Builder request = new Request.Builder();
        if (method == HttpMethod.GET) {
            for (Map.Entry<String, String> e : params.bodyParams) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            request.get();
        } else {
            RequestBody body;
            if (params.multipart) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.bodyParams) {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                // a multipart body needs a part: an empty one stands for no fields
                body = params.bodyParams.isEmpty() ? new FormBody.Builder().build() : multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.bodyParams) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                body = form.build();
            }
            request.method(method.toString(), body);
        }
        for (Map.Entry<String, String> e : params.headers.entrySet()) {
            // the body sets its own content type
            if (!"Content-Type".equalsIgnoreCase(e.getKey())) {
                request.header(e.getKey(), e.getValue());
            }
        }
        return request.url(url.build()).build();
    }

    private void finish() {
        if (!finished) {
            finished = true;
            callback.onFinished();
        }
    }

    @Override
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        OkHttpUtils.getInstance().runOnMain(() -> {
            if (!finished) {
                callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                finish();
            }
        });
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
