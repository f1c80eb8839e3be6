package com.torlenex.k12study;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dordafen.lib.SLib;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.beans.UserInfoBean;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.MConstants;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Application: the logged-in user (kept in memory and cached in the file MConstants.CACHE.USERINFO), the
 * status bar helpers, and the one OkHttpClient that OkHttpUtils, SHttpUtil, the xUtils replacement and Glide share.
 */
public class KApp extends Application {

    private static KApp instance;
    /**
     * setUserInfo changes only memory; updateUserInfoCache must be called to keep the cache file
     * in step.
     */
    private static UserInfo mUserInfo;
    /** The profile last loaded by the home/mine pages. */
    public static UserInfoBean mInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This must run first, since the lib helpers reach the context through SLib.
        SLib.init(this);
        K12HttpUtil.configHttp(0);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The property is read on every request, so it can be changed while the app
                    // runs.
                    HttpUrl server = serverUrl();
                    if (server != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkHttpUtils.initClient(client);
        // Glide's image loads go through the same client, and so through the same server swap.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

        mUserInfo = readUserInfoCache();
        // The identify parameters are set only when a cached user was found.
        if (mUserInfo != null) {
            K12HttpUtil.initIdentifyParam();
        }
    }

    /** The server that every request goes to instead of the hosts in the code, when k12.server is set. */
    private static HttpUrl serverUrl() {
        String server = System.getProperty("k12.server");
        // A value that HttpUrl cannot parse gives null, so requests are left unchanged.
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    public static Context getContext() {
        return instance;
    }

    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static void setUserInfo(UserInfo info) {
        mUserInfo = info;
    }

    /** Writes the current user to the cache file, or removes the file when nobody is logged in. */
    public static void updateUserInfoCache() {
        File file = cacheFile();
        try {
            if (mUserInfo == null) {
                // The result of the delete is not checked.
                file.delete();
            } else {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // This is written as UTF-8 JSON, matching how readUserInfoCache reads it.
                    out.write(new Gson().toJson(mUserInfo).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static UserInfo readUserInfoCache() {
        File file = cacheFile();
        if (!file.exists()) {
            return null;
        }
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, UserInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static File cacheFile() {
        // This works only after onCreate has set instance.
        return new File(instance.getFilesDir(), MConstants.CACHE.USERINFO);
    }

    /** Gives a status bar placeholder view (in a ConstraintLayout) the height of the status bar. */
    public static void setStatusBarHeightConstraint(View view) {
        setStatusBarHeight(view);
    }

    /** Gives a status bar placeholder view (in a LinearLayout) the height of the status bar. */
    public static void setStatusBarHeightLinear(View view) {
        setStatusBarHeight(view);
    }

    private static void setStatusBarHeight(View view) {
        // The view must already have layout params (it must be in a parent), or lp is null.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getStatusBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height is 0 when the platform has no status_bar_height dimen.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
