package com.torlenex.k12study;

import android.os.Looper;

import com.dordafen.lib.utils.SPHelper;
import com.google.gson.Gson;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.MConstants;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Shadows;

import server.StudyServer;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/** Helpers the job tests share: waiting for replies of the server stand-in on the main looper, logging in. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the app until the condition holds; fails after 10 s. The condition is looked at only when the app is
     * quiet (see settle), so that a state the app passes through while replies are still on their way (a loading
     * dialog, a list a later reply replaces) is not taken for the end state.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle(end);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    /**
     * Runs the main looper until nothing is queued on it and the app's shared HTTP client has no call queued or
     * running (a call posts its reply to the main looper before it ends), or until the deadline.
     */
    private static void settle(long deadline) {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 || System.currentTimeMillis() > deadline) {
                return;
            }
            sleep(5);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the running stand-in's "student" or "teacher" in as ActLogin stores a user (the teacher also gets is_teacher); start ActMain after it. */
    public static UserInfo loginAs(String who) {
        boolean teacher = "teacher".equals(who);
        UserInfo info = new Gson().fromJson(StudyServer.get().find("users", "type", teacher ? "teach" : "stu"), UserInfo.class);
        KApp.setUserInfo(info);
        KApp.updateUserInfoCache();
        K12HttpUtil.initIdentifyParam();
        SPHelper.putString("lastLogin", info.getPhone());
        SPHelper.putBoolean(MConstants.COMMON.IS_TEACHER, teacher);
        return info;
    }
}
