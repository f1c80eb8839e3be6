package com.dordafen.lib.utils;

import android.app.Dialog;
import android.util.Log;

import com.dordafen.lib.models.ODataPage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's JSON requests, run by xUtils (on the app's one shared OkHttpClient). Every reply is the envelope
 * {"code":0,"message":"...","data":...,"page":{...}}: code 0 is a success, whose data is parsed into the
 * result class (a JSON array into a list, handed to OnMoreSuccess), and anything else a failure carrying the
 * server's message. A path without a scheme is joined to M_HTTP. The dialog passed in is shown while the
 * request runs and dismissed before the callback, which runs on the main thread.
 */
public class SHttpUtil {
    private static final String TAG = "SHttpUtil";

    /** The base URL that relative paths are joined to. */
    public static String M_HTTP;

    /** Parameters that identify the user, sent with every defaultParam(). */
    private static final Map<String, Object> IDENTIFY_PARAMS = new LinkedHashMap<>();

    private static final Gson GSON = new Gson();

    /**
     * The answer to a request. All three have empty default bodies, so a caller overrides the ones it
     * needs (and may call super).
     */
    public abstract static class IHttpCallBack<T> {
        public void OnSuccess(String message, ODataPage page, T data) {
        }

        public void OnMoreSuccess(String message, ODataPage page, ArrayList<T> data) {
        }

        public void OnFailure(String message) {
        }
    }

    public static void addIdentifyParam(String key, String value) {
        synchronized (IDENTIFY_PARAMS) {
            IDENTIFY_PARAMS.put(key, value);
        }
    }

    /** A fresh parameter map holding the identify parameters. */
    public static Map<String, Object> defaultParam() {
        synchronized (IDENTIFY_PARAMS) {
            // This returns a copy, so a caller can add its own parameters without changing those
            // shared by every request.
            return new LinkedHashMap<>(IDENTIFY_PARAMS);
        }
    }

    public static <T> void Post(Dialog dialog, String url, Map<String, Object> params, Class<T> cls,
                                IHttpCallBack<T> callBack) {
        // toParams drops null values and sends every other value as String.valueOf.
        Request(dialog, url, HttpMethod.POST, toParams(params), cls, callBack);
    }

    public static <T> void Post(Dialog dialog, String url, RequestParams params, Class<T> cls,
                                IHttpCallBack<T> callBack) {
        // The identify parameters are added here only if the caller put them in params.
        Request(dialog, url, HttpMethod.POST, params, cls, callBack);
    }

    /** The parameters go into the query. */
    public static <T> void Get(Dialog dialog, String url, Map<String, Object> params, Class<T> cls,
                               IHttpCallBack<T> callBack) {
        Request(dialog, url, HttpMethod.GET, toParams(params), cls, callBack);
    }

    public static <T> Callback.Cancelable Request(Dialog dialog, String url, HttpMethod method, RequestParams params,
                                                  Class<T> cls, IHttpCallBack<T> callBack) {
        if (params == null) {
            params = new RequestParams();
        }
        // This replaces any URI already set in params.
        params.setUri(fullUrl(url));
        // A dialog that is already showing is not shown again. The first request sharing it to
        // finish dismisses it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        final String uri = params.getUri();
        return x.http().request(method, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismiss(dialog);
                deliver(result, cls, callBack);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is rethrown so that an error in the caller's callback is not
                // reported as a network failure.
                if (isOnCallback) {
                    // thrown by the caller's own callback: not a request failure
                    throw ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
                }
                Log.e(TAG, uri + " " + ex);
                dismiss(dialog);
                // Every transport error gives the same message; the cause is only logged.
                callBack.OnFailure("网络连接失败，请检查手机网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // On cancel the dialog is closed, but the caller's callback hears nothing.
                dismiss(dialog);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static RequestParams toParams(Map<String, Object> map) {
        RequestParams params = new RequestParams();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (e.getValue() != null) {
                    params.addBodyParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return params;
    }

    /** A path without a scheme is joined to M_HTTP. */
    private static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = M_HTTP == null ? "" : M_HTTP;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Success, list success or failure with the server's message, from the reply's envelope. */
    @SuppressWarnings("unchecked")
    private static <T> void deliver(String text, Class<T> cls, IHttpCallBack<T> callBack) {
        JsonObject root;
        try {
            // A reply that is JSON but not an object (an array or a bare value) throws here as
            // well.
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            Log.e(TAG, "not a JSON reply: " + text);
            callBack.OnFailure("数据解析失败");
            return;
        }
        String message = string(root.get("message"));
        int code;
        try {
            // A missing or non-numeric code counts as -1, which is a failure. The string "0" is
            // read as 0.
            code = root.get("code").getAsInt();
        } catch (RuntimeException e) {
            code = -1;
        }
        if (code != 0) {
            callBack.OnFailure(message);
            return;
        }
        JsonElement pageJson = root.get("page");
        // A missing page gives an empty ODataPage, so the callbacks never get a null page.
        ODataPage page = pageJson != null && pageJson.isJsonObject()
                ? GSON.fromJson(pageJson, ODataPage.class) : new ODataPage();
        JsonElement data = root.get("data");
        if (cls == null) {
            // No result class: the data as it came, as text.
            callBack.OnSuccess(message, page, (T) string(data));
            return;
        }
        ArrayList<T> list = null;
        T obj = null;
        try {
            // An array always goes to OnMoreSuccess, even when it is empty.
            if (data != null && data.isJsonArray()) {
                list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    list.add(GSON.fromJson(e, cls));
                }
            } else if (data != null && !data.isJsonNull()) {
                obj = GSON.fromJson(data, cls);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot read the data as " + cls, e);
            callBack.OnFailure("数据解析失败");
            return;
        }
        if (list != null) {
            callBack.OnMoreSuccess(message, page, list);
        } else {
            // Missing or null data gives OnSuccess with a null obj.
            callBack.OnSuccess(message, page, obj);
        }
    }

    private static String string(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        // A string is given without quotes; objects and arrays are given as JSON text.
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
