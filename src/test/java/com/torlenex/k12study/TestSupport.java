package com.torlenex.k12study;

import android.os.Looper;

import com.dordafen.lib.utils.SPHelper;
import com.google.gson.Gson;
import com.torlenex.k12study.beans.UserInfo;
import com.torlenex.k12study.utils.K12HttpUtil;
import com.torlenex.k12study.utils.MConstants;

import org.robolectric.Shadows;

import server.StudyServer;

import java.util.function.BooleanSupplier;

/** Helpers the job tests share: waiting for replies of the server stand-in on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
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
