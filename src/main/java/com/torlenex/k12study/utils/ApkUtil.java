/*
 * Reports whether an app with the given package name is installed by asking the package manager
 * for its info and treating a not-found exception as absent.
 */
package com.torlenex.k12study.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torlenex.k12study.KApp;

public class ApkUtil {

    /**
     * 判断应用是否安装
     */
    public static boolean checkApkExist(String name) {
        Context context = KApp.getContext();
        if (name == null || "".equals(name))
            return false;
        try {
            // A null or empty name returns false before any lookup, and the uninstalled-packages
            // flag also matches apps removed but kept with data.
            context.getPackageManager().getApplicationInfo(name,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
