/*
 * Stands in for PlatformActionListener of ShareSDK (cn.sharesdk.framework), which no registry here serves: the
 * outcome of a sign-in or share, reported by the Platform stand-in on the main thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
