/*
 * Stands in for MobSDK (com.mob), the base of ShareSDK, which no registry here serves: the privacy consent call
 * (nothing to record, as nothing is sent anywhere) and the application context.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }

    /** The running application, as the SDK finds it at start-up. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
